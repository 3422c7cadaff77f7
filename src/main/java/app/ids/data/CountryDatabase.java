package app.ids.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * The bundled countries database (assets/countries.db): table sally, one row per city with its
 * country as _id and its coordinates in degrees x 10000. Copied to the app's databases on first use.
 */
public class CountryDatabase extends SQLiteOpenHelper {

    public static final String NAME = "countries.db";
    public final Context context;
    public SQLiteDatabase database;

    public CountryDatabase(Context context) {
        // Version 1 and the empty onCreate and onUpgrade: the schema comes only from the bundled
        // file.
        super(context, NAME, null, 1);
        this.context = context;
    }

    /**
     * Copies the bundled database unless a copy is already there.
     */
    public void createDatabase() throws IOException {
        File file = context.getDatabasePath(NAME);
        // An existing copy is never replaced, so a changed bundled file reaches only devices with
        // no copy yet.
        if (file.exists()) {
            return;
        }
        // The databases directory may not exist on first run.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(NAME)) {
            Files.copy(in, file.toPath());
        }
    }

    public SQLiteDatabase openDatabase() {
        // Opened directly rather than through the helper; close below closes this handle too.
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    @Override
    public synchronized void close() {
        // Null until openDatabase has run.
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
