/*
 * Shows hadith texts one per page in a swipeable pager and opens it on the hadith whose chapter
 * and book match the launching intent. onCreate builds the repository first, then the adapter,
 * which loads the entries from it, sets the adapter, and finally scans the same entry list for the
 * target. The adapter sizes the pager by the Ahadith table's row count, making one fragment per
 * row and giving each page the entry text at its position.
 */
package com.lannovio.muslimpro.New_Hadith.UI.HadithView;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.book.db.BookDatabase;
import app.book.model.HadithItem;
import app.hadith.data.HadithRepository;
import app.hadith.data.HadithSource;
import app.hadith.ui.fragment.HadithFragment;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;

import java.util.ArrayList;
import java.util.List;

public class HadithActivity extends AppCompatActivity implements HadithSource {
    public HadithRepository repository;
    public ViewPager viewPager;

    public HadithActivity(){ }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadith);
        // Must run before the adapter is built two lines down, because the adapter constructor
        // reads this field to load its entries.
        repository=new HadithRepository(this);
        this.viewPager = findViewById(R.id.view_pager);
        HadithPagerAdapter pagerAdapter=new HadithPagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(pagerAdapter);

        Intent intent=getIntent();
        int chapterId = intent.getIntExtra("CHAPTER_ID", 0);
        int bookId=intent.getIntExtra("BOOK_ID", 0);
        // index counts entries in the order loadHadiths returns them, the same order getItem uses,
        // so it equals the page position: a match on the third entry gives index 2 and opens page
        // 2.
        int index=0;
        List<HadithItem> hadiths=repository.loadHadiths(this);
        for(HadithItem item:hadiths) {
            // Only an entry whose chapter equals CHAPTER_ID and whose book equals BOOK_ID is
            // matched. If none matches, or both extras are missing and default to 0 with no entry
            // at 0/0, the pager stays on page 0.
            if(item.chapterId==chapterId && item.bookId==bookId) {
                viewPager.setCurrentItem(index);
                break;
            }
            index++;
        }
    }
    public class HadithPagerAdapter extends FragmentPagerAdapter {
        public List<HadithItem> hadithEntries;
        public ArrayList<Fragment> pages;

        public HadithPagerAdapter(FragmentManager fm){
            super(fm);
            hadithEntries=HadithActivity.this.repository.loadHadiths(HadithActivity.this.getApplicationContext());
            pages=new ArrayList<>();
            // The cursor is used only for its row count and is closed right after the loop.
            Cursor cursor=BookDatabase.getInstance(HadithActivity.this).getDatabase().rawQuery(" Select * from Ahadith",null);
            Log.e("CURSOR_COUNT",""+cursor.getCount());
            // one page per row of the Ahadith table
            for(int i=1;i<=cursor.getCount();i++){
                Log.e("COUNT",""+i);
                pages.add(new HadithFragment());
            }
            cursor.close();
        }

        // number of pages
        @Override
        public int getCount() {
            return pages.size();
        }

        // each page shows the text of its own row
        @Override
        public Fragment getItem(int position) {
            // Page positions come from the table's row count, so hadithEntries must hold at least
            // getCount() entries or get(position) throws IndexOutOfBoundsException.
            Fragment page = pages.get(position);
            Bundle arguments = new Bundle();
            arguments.putString("HADITH_TEXT", hadithEntries.get(position).text);
            page.setArguments(arguments);
            return page;
        }
    }
}
