package com.lannovio.muslimpro.Dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lannovio.muslimpro.MainActivity;
import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.classes.AthanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DuaScreensTest {

    @SuppressWarnings("unchecked")
    public static Activity start(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(c, next).setup().get();
    }

    static Activity openCard(int card) throws Exception {
        AthanService.refresh(RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(card).performClick();
        return start(home);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static ListView list(Activity a) {
        ListView list = a.findViewById(R.id.dua_list);
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void duaCardListsDuasAndTheTappedOneShowsItsTextEveryFifthTapWithTheAd() throws Exception {
        Activity duas = openCard(R.id.card5);
        ListView list = list(duas);
        list.getChildAt(1).performClick();
        Activity dua = start(duas);
        assertEquals("After eating", text(dua, R.id.dua_title));
        assertTrue(text(dua, R.id.dua_text).contains("All praise is for Allah who fed me this"));
        assertFalse(dua.getIntent().getBooleanExtra("shouldShowAd", true));
        // the count runs across rows: taps 2 to 5
        List<Boolean> flags = new ArrayList<>();
        for (int tap = 2; tap <= 5; tap++) {
            list.getChildAt(tap % 3).performClick();
            flags.add(shadowOf(duas).getNextStartedActivity().getBooleanExtra("shouldShowAd", false));
        }
        assertEquals(Arrays.asList(false, false, false, true), flags);
    }

    @Test
    public void tasbihCountsTapsAndResets() throws Exception {
        Activity tasbih = openCard(R.id.card6);
        for (int i = 0; i < 3; i++) tasbih.findViewById(R.id.tasbih_add).performClick();
        assertEquals("3", text(tasbih, R.id.tasbih_count));
        tasbih.findViewById(R.id.tasbih_reset).performClick();
        assertEquals("0", text(tasbih, R.id.tasbih_count));
    }

    @Test
    public void athkarAndZikirCardsListTheirTexts() throws Exception {
        ListView athkar = list(openCard(R.id.card7));
        assertEquals(5, athkar.getCount());
        assertTrue(((TextView) athkar.getChildAt(3)).getText().toString().contains("Glory be to Allah and praise be to Him"));
        ListView zikir = list(openCard(R.id.card8));
        assertEquals(6, zikir.getCount());
        assertTrue(((TextView) zikir.getChildAt(0)).getText().toString().contains("SubhanAllah"));
    }
}
