/*
 * Fills a vertical RecyclerView from the SQLite database held by BookDatabase. With no BOOK_ID
 * extra it shows every book; with a nonzero BOOK_ID it shows the chapter titles of that book. Book
 * mode copies the En_Name of each Books row into a BookItem, then closes the database and clears
 * the shared BookDatabase handle and instance. Chapter mode reads the whole Chapters table and
 * keeps the names whose Book_ID matches bookId. Both branches work through presenter.navigator
 * cast to BooksActivity, and each installs a click handler into a static listener field of its
 * adapter class.
 */
package com.lannovio.muslimpro.New_Hadith.UI.BookAndChaptersView;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannovio.muslimpro.R;

import app.book.db.BookDatabase;
import app.book.model.ChapterItem;
import app.book.model.BookItem;
import app.hadith.ui.adapter.BookListAdapter;
import app.hadith.ui.adapter.ChapterListAdapter;
import app.hadith.ui.navigation.BookClickHandler;
import app.hadith.ui.navigation.ChapterClickHandler;
import app.hadith.ui.navigation.Navigator;
import app.hadith.ui.navigation.NavigatorHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BooksActivity extends AppCompatActivity implements Navigator {

    public RecyclerView recyclerView;
    public NavigatorHolder presenter;

    /**
     * Zero means no book was chosen and selects the book list; it is also the getIntExtra default
     * when BOOK_ID is missing.
     */
    public int bookId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_hadith);

        presenter = new NavigatorHolder(this);

        bookId = getIntent().getIntExtra("BOOK_ID", 0);

        if (bookId == 0) {
            // No book selected: list all books
            BooksActivity activity = (BooksActivity) presenter.navigator;
            activity.recyclerView = activity.findViewById(R.id.recycler_view);

            activity.recyclerView.setHasFixedSize(true);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            activity.recyclerView.setLayoutManager(layoutManager);

            SQLiteDatabase database = BookDatabase.getInstance(activity).getDatabase();
            List<BookItem> books = new LinkedList<>();
            // Reads every row, and the loop below creates one BookItem per row with only its name
            // set.
            Cursor cursor = database.rawQuery("Select * from Books", null);
            if (cursor == null) {
                books = null;
            } else {
                cursor.moveToFirst();
                do {
                    BookItem book = new BookItem();
                    book.name = cursor.getString(cursor.getColumnIndex("En_Name"));
                    cursor.getString(cursor.getColumnIndex("En_Name"));
                    cursor.getLong(cursor.getColumnIndex("Book_ID"));
                    books.add(book);
                } while (cursor.moveToNext());
                cursor.close();
            }

            RecyclerView.Adapter adapter;

            adapter = new BookListAdapter(activity, books);

            BookDatabase bookDatabase = BookDatabase.getInstance(activity);
            // This runs after the cursor is closed and its rows are copied into books. The list
            // shown therefore no longer depends on the connection closed here or on the cleared
            // singleton.
            bookDatabase.database.close();
            bookDatabase.database = null;
            BookDatabase.instance = null;

            activity.recyclerView.setAdapter(adapter);

            // The listener is a static field, so it is shared by every BookListAdapter and the
            // most recent assignment wins.
            BookListAdapter.listener = new BookClickHandler(activity);
        } else {
            // A book is selected: list the titles of its chapters
            BooksActivity activity = (BooksActivity) presenter.navigator;
            ArrayList<String> titles = new ArrayList<>();
            SQLiteDatabase database = BookDatabase.getInstance(activity).getDatabase();
            LinkedList<ChapterItem> chapters = new LinkedList<>();
            List<ChapterItem> chapterList = null;
            // The whole table is loaded and then filtered in memory below. With bookId 3, only
            // rows whose Book_ID is 3 contribute titles, kept in table order.
            Cursor cursor = database.rawQuery(" Select * from Chapters", null);
            if (cursor != null) {
                cursor.moveToFirst();
                do {
                    ChapterItem chapter = new ChapterItem();
                    chapter.bookId = cursor.getLong(cursor.getColumnIndex("Book_ID"));
                    chapter.name = cursor.getString(cursor.getColumnIndex("En_Name"));
                    chapters.add(chapter);
                } while (cursor.moveToNext());
                cursor.close();
                chapterList = chapters;
            }
            for (ChapterItem chapter : chapterList) {
                // bookId is an int that is widened to long for the comparison with the Book_ID
                // value.
                if (chapter.bookId == activity.bookId) {
                    titles.add(chapter.name);
                }
            }

            activity.recyclerView = activity.findViewById(R.id.recycler_view);

            activity.recyclerView.setHasFixedSize(true);

            RecyclerView.LayoutManager layoutManager =
                    new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            activity.recyclerView.setLayoutManager(layoutManager);

            RecyclerView.Adapter adapter;
            adapter = new ChapterListAdapter(activity, titles);
            activity.recyclerView.setAdapter(adapter);

            // This listener is static like the book listener, so the handler from the latest
            // chapter screen replaces any earlier one.
            ChapterListAdapter.listener = new ChapterClickHandler(activity);
        }
    }

}
