package com.lannovio.muslimpro.New_Hadith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lannovio.muslimpro.MainActivity;
import com.lannovio.muslimpro.New_Hadith.UI.BookAndChaptersView.BooksActivity;
import com.lannovio.muslimpro.New_Hadith.UI.HadithView.HadithActivity;
import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.classes.AthanService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.book.db.BookDatabase;
import app.book.db.BookDbHelper;
import app.hadith.ui.adapter.BookListAdapter;
import app.hadith.ui.adapter.HadithListAdapter;
import app.hadith.ui.fragment.HadithFragment;

@RunWith(RobolectricTestRunner.class)
public class HadithPathTest {

    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetSingletons() {
        BookDatabase.instance = null;
        BookDbHelper.instance = null;
        BookListAdapter.listener = null;
        HadithListAdapter.listener = null;
    }

    BooksActivity books(int bookId) {
        return Robolectric.buildActivity(BooksActivity.class, new Intent(app, BooksActivity.class).putExtra("BOOK_ID", bookId)).setup().get();
    }

    static String shownText(HadithActivity activity) {
        HadithActivity.HadithPagerAdapter pager = (HadithActivity.HadithPagerAdapter) activity.viewPager.getAdapter();
        return ((HadithFragment) pager.pages.get(activity.viewPager.getCurrentItem())).hadithText.getText().toString();
    }

    @Test
    public void booksToChaptersToFirstHadithOfChapter() {
        AthanService.refresh(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.card3).performClick();
        BooksActivity books = Robolectric.buildActivity(BooksActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(3, books.recyclerView.getAdapter().getItemCount());
        books.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        BooksActivity chapters = Robolectric.buildActivity(BooksActivity.class, shadowOf(books).getNextStartedActivity()).setup().get();
        assertEquals(3, chapters.recyclerView.getAdapter().getItemCount());
        chapters.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        HadithActivity hadith = Robolectric.buildActivity(HadithActivity.class, shadowOf(chapters).getNextStartedActivity()).setup().get();
        assertTrue(shownText(hadith).startsWith("Abu Malik al-Ash'ari reported: The Messenger of Allah (ﷺ) said: Cleanliness is half of faith"));
        hadith.viewPager.setCurrentItem(hadith.viewPager.getCurrentItem() + 1);
        assertTrue(shownText(hadith).startsWith("Ibn 'Umar reported: I heard the Messenger of Allah (ﷺ) say: No prayer is accepted"));
    }

    @Test
    public void chaptersAreFilteredByTheOpenBook() {
        String[] first = {"Revelation", "The Book of Faith", "Sincerity and Significance of Intentions"};
        String[] last = {"Knowledge", "The Book of Prayers", "Patience"};
        for (int book = 1; book <= 3; book++) {
            HadithListAdapter chapters = (HadithListAdapter) books(book).recyclerView.getAdapter();
            assertEquals(3, chapters.chapters.size());
            assertEquals(first[book - 1], chapters.chapters.get(0));
            assertEquals(last[book - 1], chapters.chapters.get(2));
        }
    }

    @Test
    public void pagerLandsOnTheChapterOfALaterBook() {
        Intent intent = new Intent(app, HadithActivity.class).putExtra("CHAPTER_ID", 2).putExtra("BOOK_ID", 3);
        HadithActivity hadith = Robolectric.buildActivity(HadithActivity.class, intent).setup().get();
        assertEquals(27, hadith.viewPager.getAdapter().getCount());
        assertEquals(21, hadith.viewPager.getCurrentItem());
        assertTrue(shownText(hadith).startsWith("Abu Hurairah reported: I heard the Messenger of Allah (ﷺ) say, \"By Allah, I seek the forgiveness"));
    }

    @Test
    public void databaseIsCopiedOnceAndReopenedAfterTheBookList() {
        File copy = new File(BookDbHelper.getInternalDbPath(app), "book.sqlite");
        books(0);
        assertNull(BookDatabase.instance);
        assertTrue(copy.setLastModified(1000000L));
        assertEquals(3, books(0).recyclerView.getAdapter().getItemCount());
        assertEquals(3, books(2).recyclerView.getAdapter().getItemCount());
        assertEquals(1000000L, copy.lastModified());
    }
}
