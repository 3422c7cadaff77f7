/*
 * Shows the text of one bundled raw resource on a screen that also carries a banner ad and, on
 * request, an interstitial ad. onCreate reads the "title" and "shouldShowAd" extras from the
 * launching intent and creates and loads both ads. It then compares the title against fifty string
 * resources and copies the raw resource paired with each match into the TextView. The
 * interstitial's listener runs later, once the ad network answers, and shows the ad only if
 * shouldShowAd was set. onDestroy releases both ads, and the action bar's home button finishes the
 * activity.
 */
package com.lannovio.muslimpro.More;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dua.model.HadithTextActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lannovio.muslimpro.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Everything happens in onCreate; the other two overrides only clean up ads and handle the up
 * button.
 */
public class More_Text_View extends AppCompatActivity {
    /**
     * Set from the intent's "title" extra and used only to pick which raw resource to show; the
     * action bar title is a fixed string and never uses it.
     */
    public String title="";
    /**
     * Bound in onCreate before any of the resource blocks run, because each block writes its text
     * into it.
     */
    public TextView textView;
    /**
     * Created in onCreate and referenced from its own listener's onAdLoaded, so it has to be a
     * field rather than a local.
     */
    public InterstitialAd interstitialAd;
    /**
     * Kept as a field so onDestroy can release it.
     */
    public AdView bannerAd;
    /**
     * Stays false unless the launching intent carries a true "shouldShowAd" extra. It is only read
     * inside onAdLoaded, after loading has finished.
     */
    public boolean shouldShowAd = false;
    /**
     * All log lines from this activity appear under HadithTextActivity's simple class name rather
     * than this class's name.
     */
    public final String logTag = HadithTextActivity.class.getSimpleName();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and findViewById, as in any activity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more__text__view);
        // Fixed title text; it does not change with the selected entry.
        getSupportActionBar().setTitle("Al Hadith Deleils");
        // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The Audience Network SDK is initialized before any ad object is created or loaded.
        AudienceNetworkAds.initialize(this);
        // The extras bundle is null when the intent was started without extras. In that case title
        // keeps its field default and shouldShowAd stays false.
        if (getIntent().getExtras() != null) {
            title = getIntent().getStringExtra("title");
            // Missing "shouldShowAd" falls back to false, so the interstitial is loaded but never
            // shown.
            shouldShowAd = getIntent().getBooleanExtra("shouldShowAd", false);
        }
        AudienceNetworkAds.initialize(this);

        // Instantiate an AdView view
        bannerAd = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(bannerAd);

// Request an ad
        bannerAd.loadAd();
        // Uses a different placement id from the banner. Nothing is requested until loadAd is
        // called further down with the listener attached.
        interstitialAd = new InterstitialAd(this, getString(R.string.topupads));

        // The callbacks run after onCreate has returned, whenever the ad network responds. So the
        // order of the text blocks below has no bearing on when the ad appears.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            // Only logs; the activity's content is not touched while the interstitial covers it.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(logTag, "Interstitial ad displayed.");
            }

            // Only logs; the text was already set in onCreate, so nothing needs to be restored
            // after dismissal.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(logTag, "Interstitial ad dismissed.");
            }

            // A failed load is only logged. There is no retry, so the screen simply shows no
            // interstitial.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // The only place show() is called, so the interstitial can never appear before loading
            // has completed.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                if (shouldShowAd) {
                    // Reads the field at load time. Its value was fixed in onCreate from the
                    // intent, before loadAd was called.
                    interstitialAd.show();
                }
            }

            // Logging only; the click is handled by the ad SDK.
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(logTag, "Interstitial ad clicked!");
            }

            // Logging only.
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(logTag, "Interstitial ad impression logged!");
            }
        };

        // The listener is attached through the load config, so the callbacks above only fire for
        // this load request.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        // Has to come before the title checks, since every matching block calls setText on this
        // view.
        textView=findViewById(R.id.text_view2);

        // Reads the same "title" extra again under the same null-extras guard, so title ends up
        // with the same value as the earlier read.
        if(getIntent().getExtras()!=null)
            title=getIntent().getStringExtra("title");
        // Each of the fifty blocks below compares title with one string resource, ignoring case,
        // and on a match shows the raw resource of the same name. For example, a title of "Foo"
        // would match a string resource "foo" or "FOO". None of the blocks is an else branch, so
        // every comparison runs even after a match has been found.
        if(title.equalsIgnoreCase(getString(R.string.m1)))
        {
            // Opens the raw resource as a byte stream. The resource must exist under this id or
            // the build fails, so each string resource in these checks needs a raw counterpart.
            InputStream x = getResources().openRawResource(R.raw.m1);
            // Collects the whole resource in memory before any decoding. The buffer grows as bytes
            // are added, so its final size equals the resource's size.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                // read() returns one byte as a value from 0 to 255, or -1 at the end of the
                // stream. A 3-byte resource gives three writes, and the fourth read returns -1 and
                // ends the loop.
                while ( (i=x.read())!=-1){
                    // write(int) stores only the low eight bits, which is the full byte value here
                    // because read() never returns more than 255.
                    outputStream.write(i);
                }
                // Reached only when the loop ends normally; an IOException jumps straight to the
                // catch.
                x.close();
            } catch (IOException e) {
                // The failure is printed and execution continues. Whatever bytes were read before
                // the error are still shown below.
                e.printStackTrace();
            }
            // toString() decodes the collected bytes with the platform default charset. Decoding
            // runs once over the complete buffer, so multi-byte characters are never split between
            // reads.
            textView.setText(outputStream.toString());
        }
        // Evaluated even when the first check matched. If two string resources were equal ignoring
        // case, the later block would overwrite the earlier text, because setText replaces rather
        // than appends.
        if(title.equalsIgnoreCase(getString(R.string.m2)))
        {
            InputStream x = getResources().openRawResource(R.raw.m2);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Replaces any text set by an earlier block or by the layout.
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m3)))
        {
            InputStream x = getResources().openRawResource(R.raw.m3);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m4)))
        {
            InputStream x = getResources().openRawResource(R.raw.m4);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m5)))
        {
            InputStream x = getResources().openRawResource(R.raw.m5);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m6)))
        {
            InputStream x = getResources().openRawResource(R.raw.m6);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m7)))
        {
            InputStream x = getResources().openRawResource(R.raw.m7);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m8)))
        {
            InputStream x = getResources().openRawResource(R.raw.m8);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m9)))
        {
            InputStream x = getResources().openRawResource(R.raw.m9);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        // Every block repeats the same read-and-display steps and differs only in the string and
        // raw ids. A change to how text is read has to be made in all fifty copies.
        if(title.equalsIgnoreCase(getString(R.string.m10)))
        {
            InputStream x = getResources().openRawResource(R.raw.m10);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        // Adding an entry needs a new string resource, a new raw resource and another copy of this
        // block. Block order only matters when two string resources match the same title.
        if(title.equalsIgnoreCase(getString(R.string.m11)))
        {
            InputStream x = getResources().openRawResource(R.raw.m11);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        if(title.equalsIgnoreCase(getString(R.string.m12)))
        {
            InputStream x = getResources().openRawResource(R.raw.m12);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m13)))
        {
            InputStream x = getResources().openRawResource(R.raw.m13);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        if(title.equalsIgnoreCase(getString(R.string.m14)))
        {
            InputStream x = getResources().openRawResource(R.raw.m14);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        if(title.equalsIgnoreCase(getString(R.string.m15)))
        {
            InputStream x = getResources().openRawResource(R.raw.m15);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m16)))
        {
            InputStream x = getResources().openRawResource(R.raw.m16);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m17)))
        {
            InputStream x = getResources().openRawResource(R.raw.m17);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }



        // getString is called once per block on every creation, so all fifty lookups happen
        // whether or not a match was found earlier.
        if(title.equalsIgnoreCase(getString(R.string.m18)))
        {
            InputStream x = getResources().openRawResource(R.raw.m18);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m19)))
        {
            InputStream x = getResources().openRawResource(R.raw.m19);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m20)))
        {
            InputStream x = getResources().openRawResource(R.raw.m20);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        if(title.equalsIgnoreCase(getString(R.string.m21)))
        {
            InputStream x = getResources().openRawResource(R.raw.m21);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m22)))
        {
            InputStream x = getResources().openRawResource(R.raw.m22);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m23)))
        {
            InputStream x = getResources().openRawResource(R.raw.m23);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m24)))
        {
            InputStream x = getResources().openRawResource(R.raw.m24);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m25)))
        {
            InputStream x = getResources().openRawResource(R.raw.m25);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }


        // When no string resource matches, no block runs. The TextView then keeps whatever its
        // layout defines, and no error is shown.
        if(title.equalsIgnoreCase(getString(R.string.m26)))
        {
            InputStream x = getResources().openRawResource(R.raw.m26);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m27)))
        {
            InputStream x = getResources().openRawResource(R.raw.m27);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m28)))
        {
            InputStream x = getResources().openRawResource(R.raw.m28);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        if(title.equalsIgnoreCase(getString(R.string.m29)))
        {
            InputStream x = getResources().openRawResource(R.raw.m29);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        if(title.equalsIgnoreCase(getString(R.string.m30)))
        {
            InputStream x = getResources().openRawResource(R.raw.m30);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        if(title.equalsIgnoreCase(getString(R.string.m31)))
        {
            InputStream x = getResources().openRawResource(R.raw.m31);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        if(title.equalsIgnoreCase(getString(R.string.m32)))
        {
            InputStream x = getResources().openRawResource(R.raw.m32);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m33)))
        {
            InputStream x = getResources().openRawResource(R.raw.m33);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m34)))
        {
            InputStream x = getResources().openRawResource(R.raw.m34);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m35)))
        {
            InputStream x = getResources().openRawResource(R.raw.m35);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        // Reading and decoding happen on the thread running onCreate, before the activity's first
        // frame is drawn. A larger resource makes the screen appear later.
        if(title.equalsIgnoreCase(getString(R.string.m36)))
        {
            InputStream x = getResources().openRawResource(R.raw.m36);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m37)))
        {
            InputStream x = getResources().openRawResource(R.raw.m37);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m38)))
        {
            InputStream x = getResources().openRawResource(R.raw.m38);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        if(title.equalsIgnoreCase(getString(R.string.m39)))
        {
            InputStream x = getResources().openRawResource(R.raw.m39);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        if(title.equalsIgnoreCase(getString(R.string.m40)))
        {
            InputStream x = getResources().openRawResource(R.raw.m40);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        if(title.equalsIgnoreCase(getString(R.string.m41)))
        {
            InputStream x = getResources().openRawResource(R.raw.m41);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m42)))
        {
            InputStream x = getResources().openRawResource(R.raw.m42);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m43)))
        {
            InputStream x = getResources().openRawResource(R.raw.m43);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m44)))
        {
            InputStream x = getResources().openRawResource(R.raw.m44);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        if(title.equalsIgnoreCase(getString(R.string.m45)))
        {
            InputStream x = getResources().openRawResource(R.raw.m45);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        if(title.equalsIgnoreCase(getString(R.string.m46)))
        {
            InputStream x = getResources().openRawResource(R.raw.m46);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m47)))
        {
            InputStream x = getResources().openRawResource(R.raw.m47);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m48)))
        {
            InputStream x = getResources().openRawResource(R.raw.m48);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }
        if(title.equalsIgnoreCase(getString(R.string.m49)))
        {
            InputStream x = getResources().openRawResource(R.raw.m49);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }

        // Last check. After it, onCreate returns with the TextView holding the text of the last
        // matching resource, or left unchanged if none matched.
        if(title.equalsIgnoreCase(getString(R.string.m50)))
        {
            InputStream x = getResources().openRawResource(R.raw.m50);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int i;
                while ( (i=x.read())!=-1){
                    outputStream.write(i);
                }
                x.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(outputStream.toString());
        }


    }

    /**
     * Runs once when the activity is finished or recreated. Both ad objects were created
     * unconditionally in onCreate, so each is non-null here.
     */
    @Override
    public void onDestroy() {
        // Both ads hold this activity until they are destroyed.
        bannerAd.destroy();
        // Released like the banner, whether or not the interstitial was ever loaded or shown.
        interstitialAd.destroy();
        // The superclass teardown runs only after both ads have been released.
        super.onDestroy();
    }

    /**
     * Handles only the up arrow enabled in onCreate; this activity adds no other menu items
     * itself.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The switch has a single case; any other id falls through to the superclass call.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes this screen, so the user returns to whichever activity started it, and
                // onDestroy then releases the ads.
                finish();
                // Returning true tells the framework the click was consumed, so it is not passed
                // on.
                return true;

        }
        // Items other than home are left to AppCompatActivity's default handling.
        return super.onOptionsItemSelected(item);
    }
}
