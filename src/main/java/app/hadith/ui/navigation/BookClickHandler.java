/*
 * Wraps a BooksActivity so book-row taps can start screens from it and record the chosen book id.
 */
package app.hadith.ui.navigation;

import app.hadith.ui.adapter.BookListAdapter.OnBookClickListener;
import com.lannovio.muslimpro.New_Hadith.UI.BookAndChaptersView.BooksActivity;

public class BookClickHandler implements OnBookClickListener {

    public final BooksActivity activity;

    public BookClickHandler(BooksActivity activity) {
        this.activity = activity;
    }
}
