/*
 * Reads every distinct _id value from the bundled country database on a background thread, then
 * offers the values in a single-choice dialog. onPreExecute shows the activity's progress dialog,
 * and doInBackground fills activity.countryNames. onPostExecute builds the choice dialog, replaces
 * the progress dialog with it and closes the database helper. Taps on rows go to
 * CountryDialogClickListener, which indexes the same countryNames array.
 */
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
import app.util.text.ArabicStrings;

public class CountryLoadTask extends AsyncTask<Void, Void, String[]> {
    public final Settings_Activity activity;
    public final CountryDatabase dbHelper;

    public CountryLoadTask(Settings_Activity activity, CountryDatabase dbHelper) {
        this.activity = activity;
        this.dbHelper = dbHelper;
    }

    public String[] doInBackground(Void... params) {
        try {
            // An IOException while creating the database is ignored, and the query below still
            // runs.
            dbHelper.createDatabase();
        } catch (IOException ignored) {
        }
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        dbHelper.openDatabase();
        // The leading true makes the query distinct, so each value appears once.
        Cursor cursor = database.query(true, "sally", new String[]{"_id"}, null, null, null, null, null, null);
        cursor.moveToFirst();
        // The array is sized by the row count and filled on the background thread; the dialog and
        // its click listener index into it later.
        activity.countryNames = new String[cursor.getCount()];
        int i = 0;
        while (!cursor.isAfterLast()) {
            activity.countryNames[i] = cursor.getString(0);
            i++;
            cursor.moveToNext();
        }
        cursor.close();
        return activity.countryNames;
    }

    public void onPostExecute(String[] countryNames) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.dialogContext, R.style.AlertDialogCustom);
        if (AppPreferences.getInstance().language.equalsIgnoreCase("ar"))
            builder.setTitle(ArabicStrings.localizedString(activity, R.string.country));
        else
            builder.setTitle(activity.getResources().getString(R.string.country));

        // selectedIndex pre-checks the previously chosen row.
        builder.setSingleChoiceItems(activity.countryNames, activity.selectedIndex, new CountryDialogClickListener(this));

        activity.choiceDialog = builder.create();
        activity.progressDialog.dismiss();
        activity.choiceDialog.show();
        dbHelper.close();
    }

    public void onPreExecute() {
        activity.progressDialog.show();
    }
}
