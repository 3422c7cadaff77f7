/*
 * Wraps a BooksActivity so chapter-row taps can start the hadith screen from it and read the
 * current book id.
 */
package app.hadith.ui.navigation;

import app.hadith.ui.adapter.ChapterListAdapter.OnChapterClickListener;
import com.lannovio.muslimpro.New_Hadith.UI.BookAndChaptersView.BooksActivity;

public class ChapterClickHandler implements  OnChapterClickListener{

    public final BooksActivity activity;

    public ChapterClickHandler(BooksActivity activity) {
        this.activity = activity;
    }
}
