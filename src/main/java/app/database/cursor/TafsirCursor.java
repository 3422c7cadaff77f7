/*
 * Static slot for the cursor used while reading tafsir rows.
 */
package app.database.cursor;

import android.annotation.SuppressLint;
import android.database.Cursor;

public class TafsirCursor {
    @SuppressLint("StaticFieldLeak")
    public static Cursor tafsirCursor;
}
