/*
 * Covers four home-screen entries. The text quotes list must copy a quote to the clipboard and
 * share it through a chooser. The photo quotes screen steps through the N1 array with wrap-around,
 * shares, and saves an image with a sound and a toast. The 99 names list must open a detail
 * screen. The More list loads texts from raw resources, flags an ad on the fifth tap, and destroys
 * its banner when closed. setUp lets ShadowMediaPlayer accept any source and keeps the shadow of
 * the last created player in ding.
 */
package com.lannovio.muslimpro;

import static com.lannovio.muslimpro.HomeScreenTest.fromCard;
import static com.lannovio.muslimpro.HomeScreenTest.next;
import static com.lannovio.muslimpro.HomeScreenTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannovio.muslimpro.More.More_Main;
import com.lannovio.muslimpro.More.More_Text_View;
import com.lannovio.muslimpro.Name99.List99;
import com.lannovio.muslimpro.Name99.ListData;
import com.lannovio.muslimpro.Quotes_Photo.categories.Activity1;
import com.lannovio.muslimpro.Quotes_Text.Quotes_Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Collectors;

import app.quote.ui.QuoteAdapter;

import com.facebook.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class QuotesNamesMoreTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * The quotation texts the photo screen shows; index k is expected while the counter reads
     * "k/12".
     */
    final String[] n1 = app.getResources().getStringArray(R.array.N1);
    ShadowMediaPlayer ding;

    @Before
    public void setUp() {
        // Supplies media info for every data source, so a player given any source is accepted
        // rather than failing for an unregistered one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Each newly created player overwrites ding, so it holds the shadow of the most recent
        // one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> ding = shadow);
    }

    /** Records the banners that were destroyed. */
    @Implements(AdView.class)
    public static class ShadowBanner extends ShadowViewGroup {
        static final List<AdView> destroyed = new ArrayList<>();
        @RealObject AdView banner;

        @Implementation
        protected void destroy() {
            destroyed.add(banner);
        }
    }

    /**
     * Consumes the next activity started on the application, requires it to be a chooser, and
     * returns the EXTRA_TEXT of the intent wrapped inside it.
     */
    String sharedText() {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void quotesCardListsCopiesAndShares() throws Exception {
        Quotes_Main screen = fromCard(R.id.card10);
        // Reads quotes.txt as UTF-8 lines; the adapter must hold exactly these 12 lines in the
        // same order.
        List<String> lines = new BufferedReader(new InputStreamReader(app.getAssets().open("quotes.txt"), "UTF-8")).lines().collect(Collectors.toList());
        RecyclerView list = screen.findViewById(R.id.quoteList);
        assertEquals(12, lines.size());
        assertEquals(lines, ((QuoteAdapter) list.getAdapter()).quotes);
        // The second row must already be laid out, or findViewHolderForAdapterPosition returns
        // null.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals(lines.get(1), ((TextView) row.itemView.findViewById(R.id.textQuote)).getText().toString());
        row.itemView.findViewById(R.id.copyBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(lines.get(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        row.itemView.findViewById(R.id.shareBtn).performClick();
        assertEquals(lines.get(1), sharedText());
    }

    @Test
    public void photosCardBrowsesSharesAndSaves() throws Exception {
        Activity1 screen = fromCard(R.id.card11);
        assertEquals(n1[0], text(screen, R.id.quotesTEXT));
        assertEquals("0/12", text(screen, R.id.countTEXT));
        screen.findViewById(R.id.nextBtn).performClick();
        assertEquals(n1[1], text(screen, R.id.quotesTEXT));
        assertEquals("1/12", text(screen, R.id.countTEXT));
        // Two back taps from index 1 end at 0, not at the last quotation, so back stops at the
        // first rather than wrapping.
        screen.findViewById(R.id.backBtn).performClick();
        screen.findViewById(R.id.backBtn).performClick();
        assertEquals("0/12", text(screen, R.id.countTEXT));
        // past the last quotation, next goes back to the first
        for (int i = 0; i < n1.length; i++) {
            screen.findViewById(R.id.nextBtn).performClick();
        }
        assertEquals("0/12", text(screen, R.id.countTEXT));
        screen.findViewById(R.id.shareBtn).performClick();
        assertEquals(n1[0], sharedText());
        // Saving must do three things: insert one row into external images, start the ding player,
        // and show the completion toast.
        screen.findViewById(R.id.copyBtn1).performClick();
        assertEquals(1, shadowOf(screen.getContentResolver()).getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getUri());
        assertTrue(ding.isReallyPlaying());
        assertEquals("Download completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void namesCardOpensTheTenthName() throws Exception {
        List99 screen = fromCard(R.id.card13);
        assertEquals(99, screen.listView.getCount());
        // Position and id 9 select the tenth name.
        screen.listView.performItemClick(screen.adapter.getView(9, null, screen.listView), 9, 9);
        ListData detail = next(screen);
        assertEquals("Al-Mutakabbir", text(detail, R.id.textName));
        assertEquals("The Supreme in Greatness", text(detail, R.id.textMeaning));
        assertTrue(text(detail, R.id.textDescription).startsWith("He to whom alone true greatness"));
        assertEquals(R.drawable.a1, shadowOf(detail.imageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    @Config(shadows = ShadowBanner.class, instrumentedPackages = "com.facebook.ads")
    public void moreButtonOpensTextsAndFlagsTheFifthTap() throws Exception {
        More_Main screen = fromCard(R.id.button01);
        assertEquals(50, screen.listView.getCount());
        // Row position 2 must show raw resource m3, so rows map to m(position + 1).
        screen.adapter.getView(2, null, screen.listView).performClick();
        More_Text_View view = next(screen);
        assertEquals(raw(3), view.textView.getText().toString());
        assertFalse(view.shouldShowAd);
        // Taps 2 to 5 on the same row: only the fifth intent carries shouldShowAd true. Each
        // getNextStartedActivity consumes the intent its own click started.
        for (int tap = 2; tap <= 5; tap++) {
            screen.adapter.getView(2, null, screen.listView).performClick();
            assertEquals(tap == 5, shadowOf(screen).getNextStartedActivity().getBooleanExtra("shouldShowAd", false));
        }
        // leaving the list destroys its banner
        ActivityController<More_Main> left = Robolectric.buildActivity(More_Main.class).setup().pause().stop().destroy();
        assertTrue(ShadowBanner.destroyed.contains(left.get().bannerAd));
    }

    /**
     * Looks up a resource of the given type by the name "m" + k; getIdentifier returns 0 when no
     * such name exists.
     */
    int id(String type, int k) {
        return app.getResources().getIdentifier("m" + k, type, app.getPackageName());
    }

    String raw(int k) {
        // The \A delimiter reads the whole stream as one token; an empty resource makes next()
        // throw NoSuchElementException.
        return new Scanner(app.getResources().openRawResource(id("raw", k)), "UTF-8").useDelimiter("\\A").next();
    }
}
