/*
 * Static slot for the cursor used while reading the surah list.
 */
package app.database.cursor;

import android.annotation.SuppressLint;
import android.database.Cursor;

public class SurahCursor {
    @SuppressLint("StaticFieldLeak")
    public static Cursor surahCursor;

}
