/*
 * Shows a screen with a banner ad above a fixed list of fifty entries. onCreate inflates the
 * layout, titles the action bar and turns on its up arrow, then creates the banner, attaches it to
 * banner_container and loads it. It then fills items from string resources and hands that list to
 * MoreListAdapter for the ListView. onDestroy releases the banner before the activity is torn
 * down, and tapping the up arrow finishes the activity.
 */
package com.lannovio.muslimpro.More;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.lannovio.muslimpro.R;

import app.dua.model.DuaItem;
import app.more.list.MoreListAdapter;

import java.util.ArrayList;
import java.util.List;

public class More_Main extends AppCompatActivity {

    public ListView listView;

    /**
     * Built once in onCreate and passed as the same list object to the adapter, so its order is
     * the order of the rows on screen.
     */
    public List<DuaItem> items;
    public MoreListAdapter adapter;
    /**
     * Created in onCreate and the only field released in onDestroy.
     */
    public AdView bannerAd;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more__main);

        // Assumes the activity theme supplies an action bar, since getSupportActionBar() returns
        // null without one.
        getSupportActionBar().setTitle("More Activity");
        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The placement id comes from the facebook_banner string resource, and the banner is a
        // fixed 50dp strip.
        bannerAd = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner is attached to the container before loading, so it shows in place when the
        // asynchronous loadAd request completes without blocking onCreate.
        adContainer.addView(bannerAd);
        bannerAd.loadAd();


        listView = findViewById(R.id.list_view);
        items = new ArrayList<>();
        // Rows are added in order, so list position i shows string m(i+1): position 0 is m1 and
        // position 49 is m50. Every row uses the same drawable a1 and the same description d01.
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m1), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m2), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m3), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m4), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m5), getString(R.string.d01)));

        items.add(new DuaItem(R.drawable.a1, getString(R.string.m6), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m7), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m8), getString(R.string.d01)));


        items.add(new DuaItem(R.drawable.a1, getString(R.string.m9), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m10), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m11), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m12), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m13), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m14), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m15), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m16), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m17), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m18), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m19), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m20), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m21), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m22), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m23), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m24), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m25), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m26), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m27), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m28), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m29), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m30), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m31), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m32), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m33), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m34), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m35), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m36), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m37), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m38), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m39), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m40), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m41), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m42), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m43), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m44), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m45), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m46), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m47), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m48), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m49), getString(R.string.d01)));
        items.add(new DuaItem(R.drawable.a1, getString(R.string.m50), getString(R.string.d01)));

        // The adapter gets this activity as its context and the full fifty-item list, and it is
        // set on the ListView only after the list is complete.
        adapter = new MoreListAdapter(this, items);
        listView.setAdapter(adapter);


    }

    @Override
    public void onDestroy() {
        // The banner's web view and loader hold this activity until the ad is destroyed.
        bannerAd.destroy();
        // The banner is destroyed first, so its resources are released while the activity is still
        // alive.
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the up arrow is handled here: finish() closes this screen rather than starting a
        // parent activity, so the user returns to whatever activity lies beneath it on the back
        // stack. Returning true marks the event as consumed.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
