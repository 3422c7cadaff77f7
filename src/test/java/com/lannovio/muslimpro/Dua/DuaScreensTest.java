/*
 * Checks the dua, tasbih, athkar and zikir screens, each opened through HomeScreenTest.fromCard.
 * That helper first recomputes the prayer times, then clicks a home card and builds the screen it
 * started. The list screens are read through their ListView rows, which exist only after list()
 * populates them.
 */
package com.lannovio.muslimpro.Dua;

import static com.lannovio.muslimpro.HomeScreenTest.fromCard;
import static com.lannovio.muslimpro.HomeScreenTest.next;
import static com.lannovio.muslimpro.HomeScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.lannovio.muslimpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DuaScreensTest {

    /**
     * A Robolectric ListView has no child views until populateItems builds them from its adapter.
     * Without it, getChildAt would give null.
     */
    static ListView list(Activity a) {
        ListView list = a.findViewById(R.id.dua_list);
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void duaCardListsDuasAndTheTappedOneShowsItsTextEveryFifthTapWithTheAd() throws Exception {
        Activity duas = fromCard(R.id.card5);
        ListView list = list(duas);
        // Row 1 is the dua titled "After eating", and this is the first counted tap.
        list.getChildAt(1).performClick();
        Activity dua = next(duas);
        assertEquals("After eating", text(dua, R.id.dua_title));
        assertTrue(text(dua, R.id.dua_text).contains("All praise is for Allah who fed me this"));
        // The default here is true, so the assertion holds only if the extra is present and false.
        assertFalse(dua.getIntent().getBooleanExtra("shouldShowAd", true));
        // the count runs across rows: taps 2 to 5
        List<Boolean> flags = new ArrayList<>();
        for (int tap = 2; tap <= 5; tap++) {
            // For taps 2 to 5, tap % 3 picks rows 2, 0, 1 and 2, so a row is tapped twice and the
            // count cannot be per row.
            list.getChildAt(tap % 3).performClick();
            // Reading the started intent, without building the screen, is enough to see the flag
            // of each tap.
            flags.add(shadowOf(duas).getNextStartedActivity().getBooleanExtra("shouldShowAd", false));
        }
        // Only the fifth tap overall, which is the second on row 2, carries true.
        assertEquals(Arrays.asList(false, false, false, true), flags);
    }

    @Test
    public void tasbihCountsTapsAndResets() throws Exception {
        Activity tasbih = fromCard(R.id.card6);
        // Three clicks should show "3", and reset should bring it back to "0".
        for (int i = 0; i < 3; i++) tasbih.findViewById(R.id.tasbih_add).performClick();
        assertEquals("3", text(tasbih, R.id.tasbih_count));
        tasbih.findViewById(R.id.tasbih_reset).performClick();
        assertEquals("0", text(tasbih, R.id.tasbih_count));
    }

    @Test
    public void athkarAndZikirCardsListTheirTexts() throws Exception {
        ListView athkar = list(fromCard(R.id.card7));
        // The row counts are the adapter sizes, 5 for athkar and 6 for zikir.
        assertEquals(5, athkar.getCount());
        // Rows are cast straight to TextView, so each athkar and zikir row must be a plain
        // TextView.
        assertTrue(((TextView) athkar.getChildAt(3)).getText().toString().contains("Glory be to Allah and praise be to Him"));
        ListView zikir = list(fromCard(R.id.card8));
        assertEquals(6, zikir.getCount());
        assertTrue(((TextView) zikir.getChildAt(0)).getText().toString().contains("SubhanAllah"));
    }
}
