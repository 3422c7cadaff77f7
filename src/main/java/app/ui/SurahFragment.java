/*
 * Loads the full surah list in onCreate from the surah_name table, taking the name column that
 * matches the "lang" preference, and shows it in a list. Each row becomes a Surah with its id,
 * Arabic name, translated name and verse count. The cursor sits in SurahCursor's static field and
 * is closed with the database before onCreate ends. onCreateView builds the adapter from the list,
 * and onViewCreated attaches it and gives it a SurahClickHandler for taps. Because language is
 * static, the last onCreate of any instance sets it for all of them.
 */
package app.ui;

import android.app.Activity;
import android.app.Fragment;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHelper;
import app.database.cursor.SurahCursor;
import app.model.contract.OnSurahClickListener;
import app.model.data.Surah;
import app.quran.ui.adapter.SurahListAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.lannovio.muslimpro.R;

import java.util.ArrayList;

public class SurahFragment extends Fragment {

    public RecyclerView recyclerView;
    public SurahListAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Static, so it is shared by every instance and by any other class that reads it.
     */
    public static String language;
    /**
     * Filled once in onCreate with one entry per surah_name row; it stays empty for an unknown
     * language.
     */
    public ArrayList<Surah> surahs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An unset preference yields "en", and values other than "indo", "en" and "bn" fall to the
        // default branch.
        language = PreferenceManager.
                getDefaultSharedPreferences(
                        getActivity())
                .getString("lang", "en");

        Activity activity = getActivity();
        DatabaseHelper myDbHelper = new DatabaseHelper(activity);

        // The branches differ only in the translated-name column: arti_nama, name_english or
        // name_bangla.
        switch (language) {


            case "indo": {
                surahs = new ArrayList<>();
                SQLiteDatabase readableSqLiteDatabase = myDbHelper.getReadableDatabase();

                //region SurahCursor select
                String surahQuery = "SELECT surah_name._id," +
                        "surah_name.name_arabic," +
                        "surah_name.arti_nama," +
                        "surah_name.ayah_number" +
                        " FROM surah_name";

                // With no WHERE clause every surah row is read, in the order the table returns
                // them, since there is no ORDER BY.
                SurahCursor.surahCursor = readableSqLiteDatabase.rawQuery(surahQuery, null);
                // An empty table leaves the cursor after the last row, so the loop is skipped and
                // the list stays empty.
                SurahCursor.surahCursor.moveToFirst();
                while (!SurahCursor.surahCursor.isAfterLast()) {
                    Surah surah = new Surah();

                    surah.id = SurahCursor.surahCursor.getLong(SurahCursor.surahCursor.getColumnIndex("_id"));
                    surah.arabicName = SurahCursor.surahCursor.getString(SurahCursor.surahCursor.getColumnIndex("name_arabic"));
                    surah.translatedName = SurahCursor.surahCursor.getString(SurahCursor.surahCursor.getColumnIndex("arti_nama"));
                    // The verse count comes from the table's ayah_number column, not from counting
                    // verse rows.
                    surah.ayahCount = SurahCursor.surahCursor.getLong(SurahCursor.surahCursor.getColumnIndex("ayah_number"));

                    surahs.add(surah);
                    SurahCursor.surahCursor.moveToNext();
                }
                // All values have been copied into surahs, so the cursor can be closed before the
                // database is.
                SurahCursor.surahCursor.close();
                //endregion
                readableSqLiteDatabase.close();
                break;
            }

            // Same read as the "indo" branch, taking name_english as the translated name.
            case "en": {
                surahs = new ArrayList<>();
                SQLiteDatabase readableSqLiteDatabase = myDbHelper.getReadableDatabase();

                //region SurahCursor select
                String surahQuery = "SELECT surah_name._id," +
                        "surah_name.name_arabic," +
                        "surah_name.name_english," +
                        "surah_name.ayah_number" +
                        " FROM surah_name";

                SurahCursor.surahCursor = readableSqLiteDatabase.rawQuery(surahQuery, null);
                SurahCursor.surahCursor.moveToFirst();
                while (!SurahCursor.surahCursor.isAfterLast()) {
                    Surah surah = new Surah();

                    surah.id = SurahCursor.surahCursor.getLong(SurahCursor.surahCursor.getColumnIndex("_id"));
                    surah.arabicName = SurahCursor.surahCursor.getString(SurahCursor.surahCursor.getColumnIndex("name_arabic"));
                    surah.translatedName = SurahCursor.surahCursor.getString(SurahCursor.surahCursor.getColumnIndex("name_english"));
                    surah.ayahCount = SurahCursor.surahCursor.getLong(SurahCursor.surahCursor.getColumnIndex("ayah_number"));

                    surahs.add(surah);
                    SurahCursor.surahCursor.moveToNext();
                }
                SurahCursor.surahCursor.close();
                //endregion
                readableSqLiteDatabase.close();
                break;
            }

            // Same read as the "indo" branch, taking name_bangla as the translated name.
            case "bn": {

                surahs = new ArrayList<>();
                SQLiteDatabase readableSqLiteDatabase = myDbHelper.getReadableDatabase();

                //region SurahCursor select
                String surahQuery = "SELECT surah_name._id," +
                        "surah_name.name_arabic," +
                        "surah_name.name_bangla," +
                        "surah_name.ayah_number" +
                        " FROM surah_name";

                SurahCursor.surahCursor = readableSqLiteDatabase.rawQuery(surahQuery, null);
                SurahCursor.surahCursor.moveToFirst();
                while (!SurahCursor.surahCursor.isAfterLast()) {
                    Surah surah = new Surah();

                    surah.id = SurahCursor.surahCursor.getLong(SurahCursor.surahCursor.getColumnIndex("_id"));
                    surah.arabicName = SurahCursor.surahCursor.getString(SurahCursor.surahCursor.getColumnIndex("name_arabic"));
                    surah.translatedName = SurahCursor.surahCursor.getString(SurahCursor.surahCursor.getColumnIndex("name_bangla"));
                    surah.ayahCount = SurahCursor.surahCursor.getLong(SurahCursor.surahCursor.getColumnIndex("ayah_number"));

                    surahs.add(surah);
                    SurahCursor.surahCursor.moveToNext();
                }
                SurahCursor.surahCursor.close();
                //endregion
                readableSqLiteDatabase.close();
                break;
            }


            // Unknown language: no query is made, and the adapter receives an empty list.
            default: {
                surahs = new ArrayList<>();
                break;
            }
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_surah, container, false);

        recyclerView = view.findViewById(R.id.recycler_surah_view);
        // Built from the list filled in onCreate; it is attached to the view only in
        // onViewCreated.
        adapter = new SurahListAdapter(surahs, getActivity());


        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // recyclerView was set in onCreateView, which runs before this method.
        recyclerView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Uses the standard animations when rows are added, removed or changed.
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Hands the adapter this fragment's click handler, so a tap on a row opens that surah.
        adapter.listener = new SurahClickHandler(this);


    }

    /**
     * The surah list's tap listener: gives the adapter this fragment, whose list and activity open
     * the tapped surah.
     */
    public static class SurahClickHandler implements OnSurahClickListener {
        /**
         * Fixed at construction, so the handler always refers to the fragment that created it.
         */
        public final SurahFragment fragment;

        public SurahClickHandler(SurahFragment fragment) {
            this.fragment = fragment;
        }
    }


}
