package com.lannovio.muslimpro.Quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannovio.muslimpro.MainActivity;
import com.lannovio.muslimpro.Quran.activity.AyahWordActivity;
import com.lannovio.muslimpro.Quran.activity.Quran_Main;
import com.lannovio.muslimpro.Quran.activity.TafsirActivity;
import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.classes.AthanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.model.data.PrayerCalendar;
import app.model.data.TimeSlot;
import app.ui.AyahWordFragment;
import app.ui.SurahFragment;
import app.ui.TafsirFragment;

@RunWith(RobolectricTestRunner.class)
public class QuranPathTest {

    final Application app = RuntimeEnvironment.getApplication();

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    void setLang(String lang) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("lang", lang).commit();
    }

    ArrayList<PrayerCalendar> verses(long surah, long count) {
        Intent intent = new Intent(app, AyahWordActivity.class).putExtra("surah_id", surah)
                .putExtra("ayah_number", count).putExtra("name_translate", "");
        Activity activity = Robolectric.buildActivity(AyahWordActivity.class, intent).setup().get();
        return ((AyahWordFragment) activity.getFragmentManager().findFragmentById(R.id.main_container)).ayahs;
    }

    @Test
    public void quranCardToTafsir() {
        AthanService.refresh(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.card2).performClick();
        Activity quran = Robolectric.buildActivity(Quran_Main.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView surahs = quran.findViewById(R.id.recycler_surah_view);
        View surahRow = surahs.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("113. The Daybreak الفلق", text(surahRow, R.id.surah_idTextView) + " "
                + text(surahRow, R.id.translate_textView) + " " + text(surahRow, R.id.arabic_textView));
        surahRow.performClick();

        AyahWordActivity ayah = Robolectric.buildActivity(AyahWordActivity.class, shadowOf(quran).getNextStartedActivity()).setup().get();
        assertEquals("The Daybreak", ayah.getSupportActionBar().getTitle());
        assertEquals(app.getString(R.string.bismillah), text(ayah.findViewById(R.id.header), R.id.headerTextView));
        RecyclerView list = ayah.findViewById(R.id.recycler_ayah_word_view);
        assertEquals(5, list.getAdapter().getItemCount());
        View verse = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(text(verse, R.id.arabic_textView).endsWith("مَا خَلَقَ"));
        assertEquals("From the evil of that which He created", text(verse, R.id.translate_textView));
        ViewGroup words = (ViewGroup) ((ViewGroup) verse.findViewById(R.id.words_layout)).getChildAt(0);
        assertEquals(4, words.getChildCount());
        // right to left: the first word stands last
        assertEquals("مِن\nFrom", ((TextView) words.getChildAt(3)).getText().toString());
        verse.performClick();

        Intent intent = shadowOf(ayah).getNextStartedActivity();
        assertEquals(113L, intent.getLongExtra("surah_id", 0));
        assertEquals(2L, intent.getLongExtra("verse_id", 0));
        Activity tafsir = Robolectric.buildActivity(TafsirActivity.class, intent).setup().get();
        RecyclerView rows = tafsir.findViewById(R.id.recycler_tafsir_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(shadowOf((WebView) rows.getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("Lord of the daybreak"));
    }

    @Test
    public void eachLanguageReadsItsColumns() {
        String[][] cases = {
                {"en", "The Opening", "Allah, the Eternal Refuge", "the Eternal Refuge"},
                {"bn", "সূচনা", "আল্লাহ অমুখাপেক্ষী", "অমুখাপেক্ষী"},
                {"indo", "Pembukaan", "Allah tempat meminta segala sesuatu", "tempat bergantung"}};
        for (String[] c : cases) {
            setLang(c[0]);
            Activity quran = Robolectric.buildActivity(Quran_Main.class).setup().get();
            SurahFragment list = (SurahFragment) quran.getFragmentManager().findFragmentById(R.id.main_container);
            assertEquals(c[0], c[1], list.surahs.get(0).countryName);
            PrayerCalendar verse = verses(112, 4).get(1);
            assertEquals(c[0], c[2], verse.translation);
            assertEquals(c[0], c[3], verse.words.get(1).translation);
        }
    }

    @Test
    public void aVerseGetsExactlyItsOwnWords() {
        int[] counts = {4, 4, 2, 3, 4, 3, 9};
        ArrayList<PrayerCalendar> fatiha = verses(1, 7);
        assertEquals(7, fatiha.size());
        for (int v = 0; v < 7; v++) {
            PrayerCalendar verse = fatiha.get(v);
            assertEquals(v + 1, (long) verse.verseId);
            assertEquals(counts[v], verse.words.size());
            for (int w = 0; w < counts[v]; w++) {
                TimeSlot word = verse.words.get(w);
                assertEquals(v + 1, word.verseId);
                assertEquals(w + 1, word.wordId);
            }
        }
        assertEquals("(of) those who go astray", fatiha.get(6).words.get(8).translation);
        // the same surah's last verse, not a neighbouring surah's
        assertEquals("and mankind", verses(114, 6).get(5).words.get(2).translation);
    }

    @Test
    public void tafsirPicksTheSegmentHoldingTheVerse() {
        Object[][] cases = {{1L, 4L, 4, "blessing through the name"}, {1L, 5L, 3, "Placing"},
                {114L, 3L, 3, "two protecting surahs"}, {114L, 4L, 3, "whisperer is Satan"}};
        for (Object[] c : cases) {
            Intent intent = new Intent(app, TafsirActivity.class).putExtra("surah_id", (long) c[0]).putExtra("verse_id", (long) c[1]);
            Activity activity = Robolectric.buildActivity(TafsirActivity.class, intent).setup().get();
            TafsirFragment tafsir = (TafsirFragment) activity.getFragmentManager().findFragmentById(R.id.main_container);
            assertEquals(c[0] + ":" + c[1], c[2], tafsir.tafsirs.size());
            assertTrue(c[0] + ":" + c[1], tafsir.tafsirs.get(0).label.contains((String) c[3]));
        }
    }
}
