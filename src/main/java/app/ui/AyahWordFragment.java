/*
 * Builds, in onCreate, every verse of one surah with its word-by-word breakdown, taken from the
 * bundled database in the language stored under the "lang" preference, and shows the verses in a
 * scrolling list. The "surah_id" argument picks the surah and "ayah_number" sets how many verses
 * are built. A word cursor and a verse cursor, held in QueryCursors' static fields, are walked in
 * step with a verse counter and merged into Ayah objects that each carry their AyahWord list; both
 * cursors and the database are closed before onCreate returns. onCreateView then builds the
 * adapter from that list, and onViewCreated attaches it with a linear layout, a fast scroller and
 * a header, so onCreate has to run first.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHelper;
import app.database.cursor.QueryCursors;
import app.model.data.Ayah;
import app.model.data.AyahWord;
import app.quran.ui.adapter.AyahWordAdapter;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.lannovio.muslimpro.R;

import java.util.ArrayList;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

public class AyahWordFragment extends Fragment {

    public RecyclerView recyclerView;
    public AyahWordAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    /**
     * Filled once in onCreate with one entry per verse from 1 to ayahNumber; it stays empty for an
     * unknown language.
     */
    public ArrayList<Ayah> ayahs;

    /**
     * Chooses which translation columns are read; only "indo", "en" and "bn" load any data.
     */
    public String language;

    /**
     * Taken from the "surah_id" argument; it filters both queries and is also handed to the
     * adapter.
     */
    public long surahId;
    /**
     * Taken from the "ayah_number" argument and used as the upper bound of the verse loop; 0
     * builds no verses.
     */
    public long ayahNumber;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An unset preference yields "en", and any other unknown value falls to the default
        // branch.
        language = PreferenceManager.
                getDefaultSharedPreferences(
                        getActivity())
                .getString("lang", "en");

        // getArguments() must be non-null here; Bundle.getLong returns 0 for a missing key, which
        // matches no rows.
        surahId = AyahWordFragment.this.getArguments().getLong("surah_id") ;
        ayahNumber = AyahWordFragment.this.getArguments().getLong("ayah_number");

        long surahNumber = surahId;
        long ayahCount = ayahNumber;

        Activity activity = getActivity();
        // Each branch opens a readable database from this helper and closes it itself before
        // leaving the branch.
        DatabaseHelper myDbHelper = new DatabaseHelper(activity);

        // The three language branches are identical except for the translation columns they select
        // and read.
        switch (language) {

            case "indo": {
                ayahs = new ArrayList<>();
                SQLiteDatabase readableSqLiteDatabase = myDbHelper.getReadableDatabase();

                // Reads every word row of the surah. There is no ORDER BY, so the merge below
                // depends on the table returning rows grouped by verse_id in ascending order.
                String bywordsQuery = "" +
                        "SELECT bywords._id," +
                        "bywords.surah_id," +
                        "bywords.verse_id," +
                        "bywords.words_id," +
                        "bywords.words_ar," +
                        "bywords.translate_indo" +
                        " FROM bywords" +
                        " where bywords.surah_id =  " + surahNumber;

                QueryCursors.bywordsCursor = readableSqLiteDatabase.rawQuery(bywordsQuery, null);
                // On an empty result the cursor is already after the last row, so every verse gets
                // an empty word list.
                QueryCursors.bywordsCursor.moveToFirst();


                String quranQuery = "" +
                        "SELECT quran.verse_id," +
                        "quran.arabic," +
                        "quran.indo" +
                        " from quran WHERE quran.surah_id = " + surahNumber;

                // Expects one row per verse carrying the Arabic text and the Indonesian
                // translation.
                QueryCursors.quranCursor = readableSqLiteDatabase.rawQuery(quranQuery, null);
                QueryCursors.quranCursor.moveToFirst();

                // Verses are numbered from 1, and each pass consumes the cursor rows for exactly
                // one verse.
                for (long verse_id = 1; verse_id <= ayahCount; verse_id++) {
                    Ayah ayah = new Ayah();
                    ArrayList<AyahWord> bywordsRecords = new ArrayList<>();

                    // Seeding id with verse_id lets the loop enter. It exits when the current row
                    // belongs to another verse or the rows run out. For example, with rows for
                    // verses 1, 1, 2: pass 1 reads two rows and stops on the third, and pass 2
                    // then reads that row.
                    long id = verse_id;
                    while (verse_id == id && !QueryCursors.bywordsCursor.isAfterLast()) {
                        id = QueryCursors.bywordsCursor.getLong(QueryCursors.bywordsCursor.getColumnIndex("verse_id"));
                        // A row for a different verse is left unread, with the cursor not moved,
                        // so the next pass can pick it up.
                        if (id == verse_id) {

                            AyahWord bywordsRecord = new AyahWord();
                            bywordsRecord.verseId = QueryCursors.bywordsCursor.getLong(QueryCursors.bywordsCursor.getColumnIndex("verse_id"));
                            bywordsRecord.wordId = QueryCursors.bywordsCursor.getLong(QueryCursors.bywordsCursor.getColumnIndex("words_id"));
                            bywordsRecord.arabic = QueryCursors.bywordsCursor.getString(QueryCursors.bywordsCursor.getColumnIndex("words_ar"));
                            bywordsRecord.translation = QueryCursors.bywordsCursor.getString(QueryCursors.bywordsCursor.getColumnIndex("translate_indo"));

                            bywordsRecords.add(bywordsRecord);
                            // The cursor advances only after a matching row has been copied.
                            QueryCursors.bywordsCursor.moveToNext();
                        }
                    }

                    // Reset so the verse-cursor loop can enter for this verse.
                    id = verse_id;
                    while (verse_id == id && !QueryCursors.quranCursor.isAfterLast()) {
                        id = QueryCursors.quranCursor.getLong(QueryCursors.quranCursor.getColumnIndex("verse_id"));
                        // If several rows shared one verse_id, the last one read would set the
                        // ayah's fields. A verse with no row keeps whatever a new Ayah holds.
                        if (id == verse_id) {
                            ayah.verseId = QueryCursors.quranCursor.getLong(QueryCursors.quranCursor.getColumnIndex("verse_id"));
                            ayah.arabic = QueryCursors.quranCursor.getString(QueryCursors.quranCursor.getColumnIndex("arabic"));
                            ayah.translation = QueryCursors.quranCursor.getString(QueryCursors.quranCursor.getColumnIndex("indo"));
                            QueryCursors.quranCursor.moveToNext();
                        }
                    }

                    // The word list is attached even when it is empty.
                    ayah.words = bywordsRecords;
                    ayahs.add(ayah);

                }
                // Every value has already been copied out into ayahs, so the cursors and database
                // can be closed before the view is built.
                QueryCursors.quranCursor.close();
                QueryCursors.bywordsCursor.close();
                readableSqLiteDatabase.close();
                break;
            }

            // Same merge as the "indo" branch, reading translate_en for words and english for
            // verses.
            case "en": {
                ayahs = new ArrayList<>();
                SQLiteDatabase readableSqLiteDatabase = myDbHelper.getReadableDatabase();

                String bywordsQuery = "" +
                        "SELECT bywords._id," +
                        "bywords.surah_id," +
                        "bywords.verse_id," +
                        "bywords.words_id," +
                        "bywords.words_ar," +
                        "bywords.translate_en" +
                        " FROM bywords" +
                        " where bywords.surah_id = " + surahNumber;

                QueryCursors.bywordsCursor = readableSqLiteDatabase.rawQuery(bywordsQuery, null);
                QueryCursors.bywordsCursor.moveToFirst();


                String quranQuery = "" +
                        "SELECT quran.verse_id," +
                        "quran.arabic," +
                        "quran.english" +
                        " from quran WHERE quran.surah_id = " + surahNumber;

                QueryCursors.quranCursor = readableSqLiteDatabase.rawQuery(quranQuery, null);
                QueryCursors.quranCursor.moveToFirst();

                for (long verse_id = 1; verse_id <= ayahCount; verse_id++) {
                    Ayah ayah = new Ayah();
                    ArrayList<AyahWord> bywordsRecords = new ArrayList<>();

                    long id = verse_id;
                    while (verse_id == id && !QueryCursors.bywordsCursor.isAfterLast()) {
                        id = QueryCursors.bywordsCursor.getLong(QueryCursors.bywordsCursor.getColumnIndex("verse_id"));
                        if (id == verse_id) {

                            AyahWord bywordsRecord = new AyahWord();
                            bywordsRecord.verseId = QueryCursors.bywordsCursor.getLong(QueryCursors.bywordsCursor.getColumnIndex("verse_id"));
                            bywordsRecord.wordId = QueryCursors.bywordsCursor.getLong(QueryCursors.bywordsCursor.getColumnIndex("words_id"));
                            bywordsRecord.arabic = QueryCursors.bywordsCursor.getString(QueryCursors.bywordsCursor.getColumnIndex("words_ar"));
                            bywordsRecord.translation = QueryCursors.bywordsCursor.getString(QueryCursors.bywordsCursor.getColumnIndex("translate_en"));

                            bywordsRecords.add(bywordsRecord);
                            QueryCursors.bywordsCursor.moveToNext();
                        }
                    }

                    id = verse_id;
                    while (verse_id == id && !QueryCursors.quranCursor.isAfterLast()) {
                        id = QueryCursors.quranCursor.getLong(QueryCursors.quranCursor.getColumnIndex("verse_id"));
                        if (id == verse_id) {
                            ayah.verseId = QueryCursors.quranCursor.getLong(QueryCursors.quranCursor.getColumnIndex("verse_id"));
                            ayah.arabic = QueryCursors.quranCursor.getString(QueryCursors.quranCursor.getColumnIndex("arabic"));
                            ayah.translation = QueryCursors.quranCursor.getString(QueryCursors.quranCursor.getColumnIndex("english"));
                            QueryCursors.quranCursor.moveToNext();
                        }
                    }

                    ayah.words = bywordsRecords;
                    ayahs.add(ayah);

                }
                QueryCursors.quranCursor.close();
                QueryCursors.bywordsCursor.close();
                readableSqLiteDatabase.close();
                break;
            }

            // Same merge as the "indo" branch, reading translate_bn for words and bangla for
            // verses.
            case "bn": {
                ayahs = new ArrayList<>();
                SQLiteDatabase readableSqLiteDatabase = myDbHelper.getReadableDatabase();

                String bywordsQuery = "" +
                        "SELECT bywords._id," +
                        "bywords.surah_id," +
                        "bywords.verse_id," +
                        "bywords.words_id," +
                        "bywords.words_ar," +
                        "bywords.translate_bn" +
                        " FROM bywords" +
                        " where bywords.surah_id = " + surahNumber;

                QueryCursors.bywordsCursor = readableSqLiteDatabase.rawQuery(bywordsQuery, null);
                QueryCursors.bywordsCursor.moveToFirst();


                String quranQuery = "" +
                        "SELECT quran.verse_id," +
                        "quran.arabic," +
                        "quran.bangla" +
                        " from quran WHERE quran.surah_id = " + surahNumber;

                QueryCursors.quranCursor = readableSqLiteDatabase.rawQuery(quranQuery, null);
                QueryCursors.quranCursor.moveToFirst();

                for (long verse_id = 1; verse_id <= ayahCount; verse_id++) {
                    Ayah ayah = new Ayah();
                    ArrayList<AyahWord> bywordsRecords = new ArrayList<>();

                    long id = verse_id;
                    while (verse_id == id && !QueryCursors.bywordsCursor.isAfterLast()) {
                        id = QueryCursors.bywordsCursor.getLong(QueryCursors.bywordsCursor.getColumnIndex("verse_id"));
                        if (id == verse_id) {

                            AyahWord bywordsRecord = new AyahWord();
                            bywordsRecord.verseId = QueryCursors.bywordsCursor.getLong(QueryCursors.bywordsCursor.getColumnIndex("verse_id"));
                            bywordsRecord.wordId = QueryCursors.bywordsCursor.getLong(QueryCursors.bywordsCursor.getColumnIndex("words_id"));
                            bywordsRecord.arabic = QueryCursors.bywordsCursor.getString(QueryCursors.bywordsCursor.getColumnIndex("words_ar"));
                            bywordsRecord.translation = QueryCursors.bywordsCursor.getString(QueryCursors.bywordsCursor.getColumnIndex("translate_bn"));

                            bywordsRecords.add(bywordsRecord);
                            QueryCursors.bywordsCursor.moveToNext();
                        }
                    }

                    id = verse_id;
                    while (verse_id == id && !QueryCursors.quranCursor.isAfterLast()) {
                        id = QueryCursors.quranCursor.getLong(QueryCursors.quranCursor.getColumnIndex("verse_id"));
                        if (id == verse_id) {
                            ayah.verseId = QueryCursors.quranCursor.getLong(QueryCursors.quranCursor.getColumnIndex("verse_id"));
                            ayah.arabic = QueryCursors.quranCursor.getString(QueryCursors.quranCursor.getColumnIndex("arabic"));
                            ayah.translation = QueryCursors.quranCursor.getString(QueryCursors.quranCursor.getColumnIndex("bangla"));
                            QueryCursors.quranCursor.moveToNext();
                        }
                    }

                    ayah.words = bywordsRecords;
                    ayahs.add(ayah);

                }
                QueryCursors.quranCursor.close();
                QueryCursors.bywordsCursor.close();
                readableSqLiteDatabase.close();
                break;
            }


            // Unknown language: no query is made, and the adapter receives an empty list.
            default: {
                ayahs = new ArrayList<>();
                break;
            }
        }

    }

    /**
     * Relies on onCreate having filled ayahs, which the adapter is built from here but only
     * attached in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ayah_word, container, false);


        recyclerView = view.findViewById(R.id.recycler_ayah_word_view);

        VerticalRecyclerViewFastScroller fastScroller = view.findViewById(R.id.fast_scroller);
        // Binds the fast scroller to this list so its handle can drive the list's position.
        fastScroller.setRecyclerView(recyclerView);
        // Forwards list scroll events to the scroller so its handle follows the list.
        recyclerView.setOnScrollListener(fastScroller.getOnScrollListener());

        adapter = new AyahWordAdapter(ayahs, getActivity(), surahId);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attaches the adapter built in onCreateView; recyclerView was also set there.
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setVerticalScrollBarEnabled(true);


        // The header shows the bismillah string above the verse list.
        final RecyclerViewHeader header = view.findViewById(R.id.header);
        TextView headerTextView = header.findViewById(R.id.headerTextView);
        headerTextView.setText(getString(R.string.bismillah));
        header.attachTo(recyclerView, true);

    }
}
