/*
 * Locates and opens the book database. copyDatabase writes the bundled asset into
 * filesDir/databases and replaces any earlier copy there. Each helper instance opens the file of
 * that name, read-only, in the directory it was built with. A helper built on getInternalDbPath
 * finds the file only after copyDatabase has run. getExternalDbPath names a directory under the
 * external files area, which copyDatabase never writes to.
 */
package app.book.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Opens the hadith book database, book.sqlite, in one directory; the bundled copy comes from the
 * assets.
 */
public class BookDbHelper {

    public static final String NAME = "book.sqlite";
    public static BookDbHelper instance;
    public final String directory;

    public BookDbHelper(Context context, String directory) {
        this.directory = directory;
    }

    public static String getInternalDbPath(Context context) {
        return new File(context.getFilesDir(), "databases").getPath();
    }

    public static String getExternalDbPath(Context context) {
        return new File(context.getExternalFilesDir(null), "databases").getPath();
    }

    /**
     * Copies the bundled database into the internal directory.
     */
    public static void copyDatabase(Context context) throws IOException {
        File directory = new File(getInternalDbPath(context));
        directory.mkdirs();
        try (InputStream in = context.getAssets().open(NAME)) {
            Files.copy(in, new File(directory, NAME).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public SQLiteDatabase getReadableDatabase() {
        // The database is opened read-only, so nothing opened through this helper can change the
        // book.
        return SQLiteDatabase.openDatabase(new File(directory, NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }
}
