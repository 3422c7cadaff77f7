/*
 * Loads, in onCreate, the English tafsir passages for the segment of a surah that contains a given
 * verse, and shows them as a list. The "surah_id" and "verse_id" arguments pick the surah and the
 * verse. A single query finds the segment whose ayah_begin to ayah_end range holds that verse and
 * returns every tafsir row of the surah inside that range. Only each row's text is kept. The
 * cursor lives in TafsirCursor's static field and is closed with the database before onCreate
 * ends; onCreateView builds the adapter and onViewCreated attaches it.
 */
package app.ui;

import android.app.Activity;
import android.app.Fragment;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHelper;
import app.database.cursor.TafsirCursor;
import app.model.data.Tafsir;
import app.quran.ui.adapter.TafsirAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.lannovio.muslimpro.R;

import java.util.ArrayList;

public class TafsirFragment extends Fragment {

    public RecyclerView recyclerView;
    public TafsirAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public ArrayList<Tafsir> tafsirs;

    public long surahId;
    public long verseId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null; a missing key reads as 0.
        surahId = TafsirFragment.this.getArguments().getLong("surah_id") ;
        verseId = TafsirFragment.this.getArguments().getLong("verse_id");

        long surahNumber = surahId;
        long verseNumber = verseId;

        Activity activity = getActivity();
        DatabaseHelper myDbHelper = new DatabaseHelper(activity);

                // Filled once below, one entry per tafsir row returned.
                tafsirs = new ArrayList<>();


                SQLiteDatabase readableSqLiteDatabase = myDbHelper.getReadableDatabase();

                // Tafsir rows of the segment that contains the given verse
                String tafsirQuery = "" +
                        "select " +
                        "tafsir_ibne_kathir_english.tafsir_text," +
                        "tafsir_ibne_kathir_english.ayah_num," +
                        "tafsir_ibne_kathir_english.surah_num" +
                        " from tafsir_ibne_kathir_english \n" +
                        "where tafsir_ibne_kathir_english.surah_num = " + surahNumber + " and tafsir_ibne_kathir_english.ayah_num >= (select tafsir_ibne_kathir_english_segment.ayah_begin\n" +
                        "from tafsir_ibne_kathir_english_segment where  tafsir_ibne_kathir_english_segment.surah_num=  " +
                        surahNumber +
                        " and " +
                        verseNumber +
                        " between " +
                        "tafsir_ibne_kathir_english_segment.ayah_begin and tafsir_ibne_kathir_english_segment.ayah_end) \n" +
                        "and tafsir_ibne_kathir_english.ayah_num <= (select tafsir_ibne_kathir_english_segment.ayah_end from tafsir_ibne_kathir_english_segment \n" +
                        "where  tafsir_ibne_kathir_english_segment.surah_num = " +
                        surahNumber +
                        " and " +
                        verseNumber +
                        " between " +
                        "tafsir_ibne_kathir_english_segment.ayah_begin and tafsir_ibne_kathir_english_segment.ayah_end)";

                // Example: if a segment for surah 2 runs from ayah 6 to 7 and the verse is 7, both
                // subqueries pick that segment and rows with ayah_num 6 and 7 are returned. If no
                // segment holds the verse, the subqueries give NULL, the comparisons are not true,
                // and the list stays empty.
                TafsirCursor.tafsirCursor = readableSqLiteDatabase.rawQuery(tafsirQuery, null);
                TafsirCursor.tafsirCursor.moveToFirst();

                while (!TafsirCursor.tafsirCursor.isAfterLast()) {
                    Tafsir tafsir = new Tafsir();

                    // Only tafsir_text is copied into each Tafsir, in the order the rows arrive.
                    tafsir.text = TafsirCursor.tafsirCursor.getString(TafsirCursor.tafsirCursor.getColumnIndex("tafsir_text"));

                    tafsirs.add(tafsir);
                    TafsirCursor.tafsirCursor.moveToNext();
                }
                // The text has already been copied out, so the cursor and database can be closed
                // here.
                TafsirCursor.tafsirCursor.close();
                readableSqLiteDatabase.close();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tafsir, container, false);
        recyclerView = v.findViewById(R.id.recycler_tafsir_view);
        // Uses the list filled in onCreate; it is attached in onViewCreated.
        adapter = new TafsirAdapter(getActivity(), tafsirs);



        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        // recyclerView was found in onCreateView, which runs first.
        recyclerView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


    }
}
