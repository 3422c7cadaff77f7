package app.hadith.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.book.db.BookDatabase;
import app.book.model.HadithItem;

import java.util.LinkedList;
import java.util.List;

public class HadithRepository {

    public HadithSource source;


    public HadithRepository(HadithSource source){
        this.source = source;
    }

    /**
     * Reads every row of Ahadith; each holds its chapter, text and book.
     */
    public List<HadithItem> loadHadiths(Context context) {
        SQLiteDatabase bookDb = BookDatabase.getInstance(context).getDatabase();
        List<HadithItem> items = new LinkedList<>();
        Cursor cursor = bookDb.rawQuery(" Select * from Ahadith", null);
        Log.e("CURSOR_COUNT", cursor.getCount() + "");
        // The do-while reads the first row unchecked, so an empty table makes the column reads
        // fail.
        cursor.moveToFirst();
        do {
            HadithItem item = new HadithItem();
            item.chapterId = cursor.getLong(cursor.getColumnIndex("Chapter_ID"));
            item.text = cursor.getString(cursor.getColumnIndex("En_Text"));
            item.bookId = cursor.getLong(cursor.getColumnIndex("Book_ID"));
            items.add(item);
        } while (cursor.moveToNext());
        cursor.close();
        return items;
    }
}
