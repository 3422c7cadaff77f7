/*
 * Lazily opens the book.sqlite database and shares one instance through a synchronized static
 * accessor. On its first call, getDatabase looks for the file in the internal database directory,
 * then in the external one. If it finds neither, it copies the database in through BookDbHelper.
 * It then builds or reuses BookDbHelper.instance on whichever directory exists and caches that
 * helper's readable database. The context is held only through a weak reference and is read again
 * during that first getDatabase call.
 */
package app.book.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class BookDatabase {

    public WeakReference<Context> contextRef;
    public SQLiteDatabase database;
    public static BookDatabase instance;

    /**
     * Only the first call creates the instance; later calls return it and ignore their context
     * argument.
     */
    public static synchronized BookDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new BookDatabase(context);
        }
        return instance;
    }

    public BookDatabase(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public final SQLiteDatabase getDatabase() {
        if (database == null) {
            Context context = contextRef.get();
            boolean databaseExists = false;
            File internalDir = new File(BookDbHelper.getInternalDbPath(context));
            File internalFile = new File(internalDir.toString(), "book.sqlite");
            Log.e("TAG_PATH","internal : "+internalFile.getPath());
            // A missing directory or a missing file sends the check on to the external location,
            // and the file counts as present if either location has it.
            if (!internalDir.exists() || !internalFile.exists()) {
                File externalDir = new File(BookDbHelper.getExternalDbPath(context));
                File externalFile = new File(externalDir.toString(), "book.sqlite");
                Log.e("TAG_PATH","external : "+externalFile.getPath());
                if (externalDir.exists() && externalFile.exists()) {
                    databaseExists = true;
                }
            } else {
                databaseExists = true;
            }
            // Copy the bundled database when neither location has it yet
            if (!databaseExists) {
                // A failed copy is only printed, so the code still goes on to open whichever
                // directory exists.
                try {
                    BookDbHelper.copyDatabase(contextRef.get());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Context context2 = contextRef.get();
            BookDbHelper bookDbHelper;
            if (BookDbHelper.instance == null) {
                File dbDir = new File(BookDbHelper.getInternalDbPath(context2));
                // Prefer the internal location, fall back to the external one
                String filePath = (dbDir.exists() || (dbDir = new File(BookDbHelper.getExternalDbPath(context2))).exists())
                        ? dbDir.toString() : null;
                if (filePath != null) {
                    // The new helper becomes the shared BookDbHelper.instance, so later opens
                    // reuse it whatever path they would have chosen.
                    BookDbHelper.instance = bookDbHelper = new BookDbHelper(context2, filePath);
                } else {
                    bookDbHelper = BookDbHelper.instance;
                }
            } else {
                bookDbHelper = BookDbHelper.instance;
            }
            // Caching the result in database means the checks and the copy run only while it is
            // still null.
            database = bookDbHelper.getReadableDatabase();
        }
        return database;
    }

}
