/*
 * Opens the bundled "wordbyword.db" asset database at version 8. The forced upgrade replaces an
 * older installed copy with the asset.
 */
package app.database;

import android.content.Context;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper extends SQLiteAssetHelper {


    public DatabaseHelper(Context context) {
        super(context, "wordbyword.db", null, 8);
        setForcedUpgrade();
        Log.d("DatabaseHelper  ", "constructor");

    }



}
