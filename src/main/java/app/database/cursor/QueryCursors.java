/*
 * Static slots for the verse and word cursors the word-by-word loader opens.
 */
package app.database.cursor;

import android.database.Cursor;

public class QueryCursors {

    public static Cursor quranCursor;
    public static Cursor bywordsCursor;

}
