package app.settings.listeners;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.activities.Settings_Activity;

import java.io.IOException;

import app.ids.data.AppPreferences;
import app.ids.data.CountryDatabase;
import app.util.text.TextJoiner;

/**
 * Loads distinct country names from the bundled database off the UI thread, then shows them in a
 * single-choice dialog.
 */
public class CountryLoadTask extends AsyncTask<Void, Void, String[]> {
    public final Settings_Activity activity;
    public final CountryDatabase dbHelper;

    public CountryLoadTask(Settings_Activity activity, CountryDatabase dbHelper) {
        this.activity = activity;
        this.dbHelper = dbHelper;
    }

    public String[] doInBackground(Void... paramVarArgs) {
        try {
            // A copy failure is ignored; the query below then fails if the database is missing.
            dbHelper.createDatabase();
        } catch (IOException localIOException) {
        }
        SQLiteDatabase localSQLiteDatabase = dbHelper.getReadableDatabase();
        dbHelper.openDatabase();
        // A distinct query on the one column gives each country once; column 0 is read below.
        Cursor localCursor = localSQLiteDatabase.query(true, "sally", new String[]{"_id"}, null, null, null, null, null, null);
        localCursor.moveToFirst();
        // The array is sized from the row count, so the loop fills it exactly.
        activity.countryNames = new String[localCursor.getCount()];
        localCursor.moveToFirst();
        int i = 0;
        while (localCursor.isAfterLast() == false) {
            activity.countryNames[i] = localCursor.getString(0);
            i++;
            localCursor.moveToNext();
        }
        localCursor.close();
        return activity.countryNames;
    }

    public void onPostExecute(String[] paramArrayOfString) {
        // Runs on the UI thread; it uses the field the background step filled rather than the
        // parameter.
        AlertDialog.Builder localBuilder1 = new AlertDialog.Builder(activity.dialogContext, R.style.AlertDialogCustom);
        if (AppPreferences.getInstance().language.equalsIgnoreCase("ar"))
            localBuilder1.setTitle(TextJoiner.localizedString(activity, R.string.country));
        else
            localBuilder1.setTitle(activity.getResources().getString(R.string.country));

        // selectedIndex preselects the item last chosen in any dialog.
        localBuilder1.setSingleChoiceItems(activity.countryNames, activity.selectedIndex, new CountryDialogClickListener(this));

        activity.choiceDialog = localBuilder1.create();
        activity.progressDialog.dismiss();
        activity.choiceDialog.show();
        // The database is closed only after the dialog is built.
        dbHelper.close();
    }

    public void onPreExecute() {
        activity.progressDialog.show();
    }
}
