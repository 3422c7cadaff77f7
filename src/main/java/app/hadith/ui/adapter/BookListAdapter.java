/*
 * Binds a list of books to rows showing each book's name, and turns a tap on a row into a launch
 * of BooksActivity carrying that row's book id. Click handling goes through the static listener,
 * which every adapter instance and holder shares. The holder casts that listener to
 * BookClickHandler to reach the owning activity, so it must hold one before any row is tapped.
 */
package app.hadith.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.book.model.BookItem;
import app.hadith.ui.navigation.BookClickHandler;
import com.lannovio.muslimpro.New_Hadith.UI.BookAndChaptersView.BooksActivity;
import com.lannovio.muslimpro.R;

import java.util.List;

public class BookListAdapter extends RecyclerView.Adapter {

    public List<BookItem> books;
    public Context context;
    /**
     * Static so the static holder class can read it; one value serves every adapter at once, and
     * the last assignment wins.
     */
    public static OnBookClickListener listener = null;

    public BookListAdapter(Context con, List<BookItem> books) {
        this.books = books;
        this.context = con;
    }

    public static class BookViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView nameText;
        public BookViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            this.nameText = view.findViewById(R.id.book_name);
        }

        @Override
        public void onClick(View v) {
            OnBookClickListener clickListener = listener;
            int position = this.getAdapterPosition();
            BookClickHandler handler = (BookClickHandler) clickListener;
            // Adapter position 0 becomes BOOK_ID 1, and the bookId stored on the activity is what
            // ChapterListAdapter later sends along with a chapter.
            Intent intent = new Intent(handler.activity, BooksActivity.class);
            // Book ids are 1-based; the chosen id is also kept on the activity
            intent.putExtra("BOOK_ID", handler.activity.bookId = position + 1);
            handler.activity.startActivity(intent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.book_list_item, parent, false);
        return new BookViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookViewHolder viewHolder = (BookViewHolder) holder;
        BookItem book = books.get(position);
        viewHolder.nameText.setText(book.name);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public interface OnBookClickListener{};
}
