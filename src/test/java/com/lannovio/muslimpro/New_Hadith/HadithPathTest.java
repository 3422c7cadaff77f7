/*
 * Walks the hadith path from the home screen. It opens the books list from a home card and taps
 * the second book. It then builds the chapters screen from the intent that tap started and taps a
 * chapter. Last, it checks that the hadith pager opens on that chapter's first hadith and that
 * paging forward shows the one after it. Static singletons are cleared before each test, so
 * database and adapter state from one test does not reach the next.
 */
package com.lannovio.muslimpro.New_Hadith;

import static com.lannovio.muslimpro.HomeScreenTest.fromCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.lannovio.muslimpro.New_Hadith.UI.BookAndChaptersView.BooksActivity;
import com.lannovio.muslimpro.New_Hadith.UI.HadithView.HadithActivity;
import com.lannovio.muslimpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.book.db.BookDatabase;
import app.book.db.BookDbHelper;
import app.hadith.ui.adapter.BookListAdapter;
import app.hadith.ui.adapter.ChapterListAdapter;
import app.hadith.ui.fragment.HadithFragment;

@RunWith(RobolectricTestRunner.class)
public class HadithPathTest {

    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetSingletons() {
        // Static fields outlive a single test in the same sandbox, so both database holders and
        // both static adapter listeners are nulled before any activity is built.
        BookDatabase.instance = null;
        BookDbHelper.instance = null;
        BookListAdapter.listener = null;
        ChapterListAdapter.listener = null;
    }

    /**
     * Takes the fragment at the pager's current index from the adapter's pages list, so it relies
     * on pages being indexed in pager order and every page being a HadithFragment.
     */
    static String shownText(HadithActivity activity) {
        HadithActivity.HadithPagerAdapter pager = (HadithActivity.HadithPagerAdapter) activity.viewPager.getAdapter();
        return ((HadithFragment) pager.pages.get(activity.viewPager.getCurrentItem())).hadithText.getText().toString();
    }

    @Test
    public void booksToChaptersToFirstHadithOfChapter() throws Exception {
        BooksActivity books = fromCard(R.id.card3);
        assertEquals(3, books.recyclerView.getAdapter().getItemCount());
        books.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        // A click only records the started intent under Robolectric, so the chapters screen,
        // another BooksActivity, has to be built from that intent by hand.
        BooksActivity chapters = Robolectric.buildActivity(BooksActivity.class, shadowOf(books).getNextStartedActivity()).setup().get();
        // only the open book's chapters
        assertEquals(Arrays.asList("The Book of Faith", "The Book of Purification", "The Book of Prayers"),
                ((ChapterListAdapter) chapters.recyclerView.getAdapter()).chapters);
        // Position 1 is the second chapter, "The Book of Purification".
        chapters.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        HadithActivity hadith = Robolectric.buildActivity(HadithActivity.class, shadowOf(chapters).getNextStartedActivity()).setup().get();
        // The pager index is zero-based: "12 of 27" means the chapter opens on item 12 of a
        // 27-page pager, not on page 0.
        assertEquals("12 of 27", hadith.viewPager.getCurrentItem() + " of " + hadith.viewPager.getAdapter().getCount());
        assertTrue(shownText(hadith).startsWith("Abu Malik al-Ash'ari reported: The Messenger of Allah (ﷺ) said: Cleanliness is half of faith"));
        // One step forward must show the following hadith within the same pager.
        hadith.viewPager.setCurrentItem(hadith.viewPager.getCurrentItem() + 1);
        assertTrue(shownText(hadith).startsWith("Ibn 'Umar reported: I heard the Messenger of Allah (ﷺ) say: No prayer is accepted"));
    }
}
