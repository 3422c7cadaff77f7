/*
 * Shows one dua's title and text, chosen by the title extra, alongside a banner and an
 * interstitial ad. onCreate finds the title's index in the dua_titles array and shows the
 * dua_texts entry at that same index, so the two arrays must stay aligned. It then adds a banner
 * to banner_container. Last, it loads an interstitial whose listener shows it once ready, but only
 * if the shouldShowAd extra was true. The home arrow finishes the screen.
 */
package app.dua.model;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lannovio.muslimpro.R;

import java.util.Arrays;

public class HadithTextActivity extends AppCompatActivity {
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public final String tag = HadithTextActivity.class.getSimpleName();
    public boolean shouldShowAd = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__text);
        getSupportActionBar().setTitle("Al Hadith Deleils");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The Audience Network SDK is initialized before either ad object is created below.
        AudienceNetworkAds.initialize(this);

        if (getIntent().getExtras() != null) {
            String text = getIntent().getStringExtra("title");
            // indexOf gives -1 for a title absent from dua_titles, and indexing dua_texts with -1
            // throws, so the extra must be an exact title.
            int i = Arrays.asList(getResources().getStringArray(R.array.dua_titles)).indexOf(text);
            ((TextView) findViewById(R.id.dua_title)).setText(text);
            ((TextView) findViewById(R.id.dua_text)).setText(getResources().getStringArray(R.array.dua_texts)[i]);
            // A missing extra defaults to false; with no extras at all the field keeps its initial
            // false.
            shouldShowAd = getIntent().getBooleanExtra("shouldShowAd", false);
        }
        // Create a banner ad view
        bannerAd = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        // Request an ad
        bannerAd.loadAd();

        // The interstitial is loaded in every case; shouldShowAd decides only whether it is shown
        // once ready.
        interstitialAd = new InterstitialAd(this, getString(R.string.topupads));
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(tag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(tag, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Interstitial ad is loaded and ready to be displayed
                Log.d(tag, "Interstitial ad is loaded and ready to be displayed!");
                // The field is read when loading finishes, by which time onCreate has already set
                // it from the intent.
                if(shouldShowAd) interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(tag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(tag, "Interstitial ad impression logged!");
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    public void onDestroy() {
        // Both ads hold this activity until they are destroyed.
        bannerAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled by setDisplayHomeAsUpEnabled(true) closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
