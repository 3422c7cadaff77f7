/*
 * Walks from the Quran card to the word-by-word verse screen and on to the tafsir. It opens the
 * third surah row (113) and checks the title, the header, five verses, right-to-left word order
 * and each verse's own word ids. It then taps verses 2 and 3 to check the ids passed to the tafsir
 * screen and the size of the segment it shows. Last, it sets the "lang" preference to "bn" and
 * then "indo" and rebuilds the verse screen, to check that translations come from that language.
 */
package com.lannovio.muslimpro.Quran;

import static com.lannovio.muslimpro.HomeScreenTest.fromCard;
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

import com.lannovio.muslimpro.Quran.activity.AyahWordActivity;
import com.lannovio.muslimpro.Quran.activity.TafsirActivity;
import com.lannovio.muslimpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.model.data.Ayah;
import app.ui.AyahWordFragment;

@RunWith(RobolectricTestRunner.class)
public class QuranPathTest {

    final Application app = RuntimeEnvironment.getApplication();

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    void setLang(String lang) {
        // commit writes synchronously, so the activity built next already reads the new language.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("lang", lang).commit();
    }

    @Test
    public void quranCardToTafsir() throws Exception {
        Activity quran = fromCard(R.id.card2);
        RecyclerView surahs = quran.findViewById(R.id.recycler_surah_view);
        // The third row holds surah 113, which the assertion checks through the number, English
        // and Arabic name.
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
        // The word views sit in the first child of words_layout; verse 2 has four of them.
        ViewGroup words = (ViewGroup) ((ViewGroup) verse.findViewById(R.id.words_layout)).getChildAt(0);
        assertEquals(4, words.getChildCount());
        // right to left: the first word stands last
        assertEquals("مِن\nFrom", ((TextView) words.getChildAt(3)).getText().toString());
        // each verse gets exactly its own words, in order, not those of the same verse of another surah
        ArrayList<Ayah> verses = ((AyahWordFragment) ayah.getFragmentManager().findFragmentById(R.id.main_container)).ayahs;
        // Word counts of the five verses. Each word must carry verseId:wordId equal to its
        // one-based place; for example, verse index 2, word index 4 gives "3:5".
        int[] counts = {4, 4, 5, 5, 5};
        for (int v = 0; v < 5; v++) {
            assertEquals(counts[v], verses.get(v).words.size());
            for (int w = 0; w < counts[v]; w++) {
                assertEquals((v + 1) + ":" + (w + 1), verses.get(v).words.get(w).verseId + ":" + verses.get(v).words.get(w).wordId);
            }
        }
        verse.performClick();

        Intent intent = shadowOf(ayah).getNextStartedActivity();
        // The tapped list position 1 must pass the one-based verse number 2.
        assertEquals(113L, intent.getLongExtra("surah_id", 0));
        assertEquals(2L, intent.getLongExtra("verse_id", 0));
        Activity tafsir = Robolectric.buildActivity(TafsirActivity.class, intent).setup().get();
        RecyclerView rows = tafsir.findViewById(R.id.recycler_tafsir_view);
        // the segment holding the verse: 1-2 for the last verse of a segment, 3-5 for the first
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(shadowOf((WebView) rows.getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("Lord of the daybreak"));
        // Scrolling and draining the looper lays out row 2 so it has a view holder to click.
        list.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The intent this reads is the one the verse 3 click started.
        tafsir = Robolectric.buildActivity(TafsirActivity.class, shadowOf(ayah).getNextStartedActivity()).setup().get();
        assertEquals(3, ((RecyclerView) tafsir.findViewById(R.id.recycler_tafsir_view)).getAdapter().getItemCount());

        // the other languages read their own columns
        String[][] languages = {{"bn", "তিনি যা সৃষ্টি করেছেন, তার অনিষ্ট থেকে", "অনিষ্ট"}, {"indo", "dari kejahatan (makhluk yang) Dia ciptakan", "kejahatan"}};
        for (String[] language : languages) {
            setLang(language[0]);
            // Rebuilt with the same intent, so only the language differs from the first run.
            ayah = Robolectric.buildActivity(AyahWordActivity.class, ayah.getIntent()).setup().get();
            Ayah second = ((AyahWordFragment) ayah.getFragmentManager().findFragmentById(R.id.main_container)).ayahs.get(1);
            assertEquals(language[1], second.translation);
            // words.get(1) is the second word of the verse, whose translation must come from the
            // chosen language.
            assertEquals(language[2], second.words.get(1).translation);
        }
    }
}
