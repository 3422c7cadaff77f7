/*
 * Binds chapter titles to rows and, on a tap, opens HadithActivity for that chapter of the book
 * currently shown. Like the book list, it reuses the book_list_item layout and its book_name view.
 * It reaches the activity through a static listener that must hold a ChapterClickHandler before
 * any tap. The book id it sends is the one BookListAdapter stored on that BooksActivity, so a book
 * must be chosen first for that value to mean anything.
 */
package app.hadith.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.hadith.ui.navigation.ChapterClickHandler;
import com.lannovio.muslimpro.New_Hadith.UI.HadithView.HadithActivity;
import com.lannovio.muslimpro.R;

import java.util.List;

public class ChapterListAdapter extends RecyclerView.Adapter {

    public List<String> chapters;
    public Context context;
    public static OnChapterClickListener listener = null;

    public ChapterListAdapter(Context con, List<String> chapters) {
        this.chapters = chapters;
        this.context = con;
    }

    public class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView nameText;
        public ChapterViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.book_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            OnChapterClickListener clickListener = listener;
            // getAdapterPosition gives the row's current index, so the third row (index 2) sends
            // CHAPTER_ID 3.
            int position = this.getAdapterPosition();
            ChapterClickHandler handler = (ChapterClickHandler) clickListener;
            Intent intent = new Intent(handler.activity, HadithActivity.class);
            // Chapter ids are 1-based
            intent.putExtra("CHAPTER_ID", position + 1);
            // The id of the book whose chapters this screen lists
            intent.putExtra("BOOK_ID", handler.activity.bookId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // setFlags above replaces every existing flag, so CLEAR_TASK is added afterward to
            // keep both flags set.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            handler.activity.startActivity(intent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.book_list_item, parent, false);
        return new ChapterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChapterViewHolder viewHolder = (ChapterViewHolder) holder;
        String chapter = chapters.get(position);
        viewHolder.nameText.setText(chapter);
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public interface OnChapterClickListener {};
}
