/*
 * Builds the home screen: it colours the status bar, shows a banner ad, and fills in a random
 * quotation, today's Gregorian and Hijri dates, the five prayer times and the saved city. It also
 * wires each header button and grid card to start another screen or an outside app. All of this
 * runs once in onCreate, so the values shown are a snapshot taken when the activity is created;
 * onResume adds nothing. Location permission is asked for at the start of onCreate through
 * EasyPermissions, and onRequestPermissionsResult hands the answer back to that library so it can
 * run the method tagged with request code 1 again. The banner made in onCreate is destroyed in
 * onDestroy, and the back key opens an exit dialog instead of closing the screen.
 */
package com.lannovio.muslimpro;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.lannovio.muslimpro.Activity.Tasbhi;
import com.lannovio.muslimpro.Athker.Athker_Main;
import com.lannovio.muslimpro.Dua.Dua_Main;
import com.lannovio.muslimpro.More.More_Main;
import com.lannovio.muslimpro.Name99.List99;
import com.lannovio.muslimpro.New_Hadith.UI.BookAndChaptersView.BooksActivity;
import com.lannovio.muslimpro.Quiz.Screen;
import com.lannovio.muslimpro.Quotes_Photo.categories.Activity1;
import com.lannovio.muslimpro.Quotes_Text.Quotes_Main;
import com.lannovio.muslimpro.Quran.activity.Quran_Main;
import com.lannovio.muslimpro.Zikir.Zikir_Main;
import com.lannovio.muslimpro.activities.Kibla_Activity;
import com.lannovio.muslimpro.activities.Prayers_Activity;
import com.lannovio.muslimpro.activities.Settings_Activity;
import com.lannovio.muslimpro.classes.AthanService;

import app.ids.core.utils.HijriDate;
import app.ids.core.utils.MiladiDate;
import app.ids.data.AppPreferences;
import app.ids.data.ArabicText;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Prayer time values and their labels, the two date lines, the city and the quotation; each is
     * looked up and written exactly once in onCreate.
     */
    public TextView
            fajrTime,
            duhrTime,
            asrTime,
            maghribTime,
            ishaaTime,
            miladiTime,
            hijriTime,
            locationCity,
            fajrLabel,
            duhrLabel,
            asrLabel,
            maghribLabel,
            ishaaLabel,
            quotationText
            ;
    /**
     * Header buttons; each click listener set in onCreate starts another screen or hands an intent
     * to an outside app.
     */
    public ImageButton
            settingsButton,
            prayerButton,
            shareButton,contactButton,updateButton
            ;

    public Button moreButton;

    /**
     * Tiles of the home grid, each starting one feature screen; namesCard is bound to R.id.card13,
     * so the card ids do not run straight from 1 to 12.
     */
    public CardView prayerCard,quranCard,booksCard,qiblaCard,
            duaCard,tasbihCard,athkarCard,zikirCard,
            quizCard,quotesCard,photoCard,namesCard;

    //facebook ads
    public AdView adView;

    /**
     * This app's own package information, fetched near the end of onCreate; it stays null if the
     * lookup throws.
     */
    public PackageInfo packageInfo;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, otherwise every lookup returns
        // null.
        setContentView(R.layout.activity_main);

        // permission
        requestLocationPermission();

        //change statues bar color
        Window window = this.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Setting FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and clearing the translucent flag are both
        // needed, or the colour given to setStatusBarColor is not drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.green));


        // The 50 dp banner uses the placement id from the facebook_banner string; it is built in
        // code, added to banner_container, and only then loaded, and this same instance is
        // destroyed in onDestroy.
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        //button click
        settingsButton = findViewById(R.id.imageView);
        // The view ids do not follow the field names: settings is R.id.imageView, the prayer
        // button R.id.alam and the more button R.id.button01.
        contactButton = findViewById(R.id.contract);
        updateButton= findViewById(R.id.update);
        shareButton=findViewById(R.id.share);
        prayerButton = findViewById(R.id.alam);
        moreButton=findViewById(R.id.button01);
        // Like every launcher below, this one starts its screen with an explicit intent and passes
        // no extras.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override  public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this,  More_Main.class);
                startActivity(intent);

            }
        });

        //card click
        prayerCard = findViewById(R.id.card1);
        quranCard = findViewById(R.id.card2);
        booksCard = findViewById(R.id.card3);
        qiblaCard = findViewById(R.id.card4);
        duaCard = findViewById(R.id.card5);
        tasbihCard = findViewById(R.id.card6);
        athkarCard = findViewById(R.id.card7);
        zikirCard = findViewById(R.id.card8);
        quizCard = findViewById(R.id.card9);
        quotesCard = findViewById(R.id.card10);
        photoCard = findViewById(R.id.card11);
        namesCard = findViewById(R.id.card13);


      //random quotation
        quotationText = findViewById(R.id.tvQuotation);
        // The quotation pool is the N1 string array, read through the text view's resources.
        String[] texts = quotationText.getResources().getStringArray(R.array.N1);
        // nextInt(n) returns 0 to n-1, so with 5 entries the index is 0 to 4 and always valid; an
        // empty N1 array makes nextInt throw. A new pick is made each time the activity is
        // created, so a rotation can change the quote.
        String randomText = texts[ new Random().nextInt( texts.length ) ];
        quotationText.setText(randomText);

        //set image on click
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Settings_Activity.class);
                startActivity(intent);
            }
        });

        //call setting alam

        prayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same Prayers_Activity that prayerCard opens further down.
                Intent i = new Intent(MainActivity.this, Prayers_Activity.class);
                startActivity(i);
            }
        });

        //apps share

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain-text share carrying a subject and the store link in the body.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String string = "kurbani masyala";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, string);
                sharingIntent.putExtra(Intent.EXTRA_TEXT,
                        "Apps Link:"
                                + "https://play.google.com/store/apps/details?id=com.lannovio.muslimpro"
                                + ";");
                // createChooser shows the app picker every time, even if the user has set a
                // default share target.
                startActivity(Intent.createChooser(sharingIntent, "share with"));
            }
        });

        //update apps click

        updateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The https store link opens in whatever app handles it, the store app or a
                // browser.
                Intent viewIntent =
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.lannovio.muslimpro"));
                startActivity(viewIntent);
            }
        });


        //mail sand droide
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a mailto URI hands the address to an email app.
                Intent contactIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:developer@example.com"));
                startActivity(contactIntent);
            }
        });


        // call card sand click statements

        prayerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent s = new Intent(MainActivity.this, Prayers_Activity.class);
                startActivity(s);
            }
        });

        //quran
        quranCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent quran = new Intent(MainActivity.this, Quran_Main.class);
                startActivity(quran);
            }
        });


        //hadith
        booksCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hadith tile opens the list of books.
                Intent book = new Intent(MainActivity.this, BooksActivity.class);
                startActivity(book);
            }
        });


        // kibla shorif
        qiblaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent qibla = new Intent(MainActivity.this, Kibla_Activity.class);
                startActivity(qibla);
            }
        });


       // sunnah Dua
        duaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dua = new Intent(MainActivity.this,Dua_Main.class);
                startActivity(dua);
            }
        });

        //tasbih
        tasbihCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sbh = new Intent(MainActivity.this,Tasbhi.class);
                startActivity(sbh);
            }
        });


        //Athker
        athkarCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent athkar = new Intent(MainActivity.this, Athker_Main.class);
                startActivity(athkar);
            }
        });


        //zikir
        zikirCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent zikir = new Intent(MainActivity.this, Zikir_Main.class);
                startActivity(zikir);
            }
        });






        //quiz
        quizCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent quiz = new Intent(MainActivity.this, Screen.class);
                startActivity(quiz);
            }
        });


        //quotes
        quotesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent quotes = new Intent(MainActivity.this, Quotes_Main.class);
                startActivity(quotes);
            }
        });


        //photos
        photoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Photo quotes start at the category screen Activity1.
                Intent photo = new Intent(MainActivity.this, Activity1.class);
                startActivity(photo);
            }
        });


        //99 names

        namesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent names = new Intent(MainActivity.this, List99.class);
                startActivity(names);
            }
        });

        //dates
        miladiTime = findViewById(R.id.miladi_time);
        hijriTime = findViewById(R.id.hijri_time);

        // Each date gets its own Calendar.getInstance(), so both show the moment of creation and
        // are not updated while the screen stays open.
        try {
            // An IOException from either date blanks both lines, including a Gregorian date that
            // was already set; String.format("%s", …) shows a null result as the text "null".
            miladiTime.setText(String.format("%s", new MiladiDate(Calendar.getInstance(), getApplicationContext()).getDateText()));
            hijriTime.setText(String.format("%s", new HijriDate(Calendar.getInstance(), getApplicationContext()).getDateText()));
        } catch (IOException e) {
            miladiTime.setText("");
            hijriTime.setText("");
        }

        //prayerTimes
        fajrTime = findViewById(R.id.fajrTime);
        duhrTime = findViewById(R.id.duhrTime);
        asrTime = findViewById(R.id.asrTime);
        maghribTime = findViewById(R.id.maghribTime);
        ishaaTime = findViewById(R.id.ishaaTime);

        //prayersLabels
        fajrLabel = findViewById(R.id.fajr_label);
        duhrLabel = findViewById(R.id.duhr_label);
        asrLabel = findViewById(R.id.asr_label);
        maghribLabel = findViewById(R.id.maghrib_label);
        ishaaLabel = findViewById(R.id.ishaa_label);

        // Times are read once from the static AthanService.prayerTimes, so they show whatever that
        // object holds when this activity is created.
        fajrTime.setText(AthanService.prayerTimes.getFajrTime());
        duhrTime.setText(AthanService.prayerTimes.getDuhrTime());
        asrTime.setText(AthanService.prayerTimes.getAsrTime());
        maghribTime.setText(AthanService.prayerTimes.getMaghribTime());
        ishaaTime.setText(AthanService.prayerTimes.getIshaaTime());

        // Labels come from string resources, so they follow the language resources the device
        // selects.
        fajrLabel.setText(getResources().getString(R.string.fajr));
        duhrLabel.setText(getResources().getString(R.string.duhr));
        asrLabel.setText(getResources().getString(R.string.asr));
        maghribLabel.setText(getResources().getString(R.string.maghrib));
        ishaaLabel.setText(getResources().getString(R.string.ishaa));


        locationCity = findViewById(R.id.location_city);
        // The city comes from the shared AppPreferences instance and is passed through
        // ArabicText.convert before display.
        String place = AppPreferences.getInstance().city;
        locationCity.setText(String.format("%s", ArabicText.convert(place)));


        //check deeplinks or url listeners
        // To listen to deep links
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();


        HashMap<String,String> retHash = new HashMap<String, String>();

        packageInfo = null;
        try {
            // Flags 0 asks only for the basic package information of this app, which includes
            // versionCode.
            packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("MYLOG", "NameNotFoundException: "+e.getMessage());
        }
        retHash.put("new_version_code", String.valueOf(packageInfo.versionCode));


    }


    /**
     * Only calls super; the dates, times, city and quote are not recomputed when the user returns
     * to this screen.
     */
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onDestroy() {
        // The banner's web view and loader hold this activity until the ad is destroyed.
        adView.destroy();
        super.onDestroy();
    }



    //permission setting


    @AfterPermissionGranted(1)
    public void requestLocationPermission() {
        // Only one permission is requested, fine location, under request code 1.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        // This branch also runs when EasyPermissions calls the method again after a grant, because
        // of @AfterPermissionGranted(1); it then just shows the toast.
        if ( EasyPermissions.hasPermissions( this, perms) ) {
            Toast.makeText(this, "Permission already granted", Toast.LENGTH_SHORT).show();
        } else {
            // The helper is chosen for this activity host; the steps below check again, decide
            // whether a rationale is due, then either show the rationale dialog or ask the system
            // directly.
            PermissionHelper<?> helper = PermissionHelper.newInstance( this );
            String okText = helper.getContext().getString(android.R.string.ok);
            String cancelText = helper.getContext().getString(android.R.string.cancel);
            // Checked again through the helper's context; if the permission arrived since the
            // first check, control falls to the all-granted report below.
            if ( !EasyPermissions.hasPermissions( helper.getContext(), perms) ) {
                boolean showRationale = false;
                for (String perm : perms) {
                    // This is true when the user denied before without choosing not to ask again;
                    // a single such permission is enough to show the rationale.
                    if (helper.shouldShowRequestPermissionRationale(perm)) {
                        showRationale = true;
                        break;
                    }
                }
                if (showRationale) {
                    // Theme -1 selects the default dialog theme, and request code 1 matches the
                    // annotation, so a grant made after this dialog leads back into this method.
                    helper.showRequestPermissionRationale(
                            "Please grant the location permission",
                            okText,
                            cancelText,
                            -1,
                            1,
                            perms);
                    return;
                }
                // Shows the system permission dialog; the user's answer arrives in
                // onRequestPermissionsResult with request code 1.
                helper.directRequestPermissions(1, perms);
                return;
            }
            // granted in the meantime: report every permission as granted
            int[] grantResults = new int[perms.length];
            // Builds a result for each permission, e.g. one permission gives {PERMISSION_GRANTED}.
            for (int index = 0; index < perms.length; index++) {
                grantResults[index] = PackageManager.PERMISSION_GRANTED;
            }
            // Feeding these results to EasyPermissions makes it run the @AfterPermissionGranted(1)
            // method, which re-enters this method and now takes the toast branch.
            EasyPermissions.onRequestPermissionsResult( 1, perms, grantResults, helper.getHost() );
        }
    }


    /**
     * super is not called, so back never closes the screen by itself; each press builds and shows
     * a fresh dialog.
     */
    public void onBackPressed() {

        // Every button below is looked up in custom_dialog_layout, so each id must exist there or
        // findViewById returns null.
        final Dialog dialog = new Dialog(MainActivity.this, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.custom_dialog_layout);
        dialog.setTitle("সহীহ নুরানী নামাজ শিক্ষা");


        Button cancelButton = dialog.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only hides the dialog; the activity stays.
                dialog.dismiss();
            }
        });

        // Okay is the only way the back key leads to closing this activity.
        Button okayButton = dialog.findViewById(R.id.btn_okay);
        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The dialog is dismissed first, so its window does not outlive the activity.
               dialog.dismiss();
               finish();
            }
        });
        Button donateButton = dialog.findViewById(R.id.donate_us);
        donateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a messaging app through an smsto URI with no recipient; the dialog stays
                // open behind it.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")));

            }
        });

        Button ratingButton = dialog.findViewById(R.id.rating);
        ratingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The market scheme is handled by the store app and opens this app's listing
                // directly.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                goToMarket.setData(Uri.parse("market://details?id=com.lannovio.muslimpro"));
                startActivity(goToMarket);

            }
        });

        // Every listener is attached before the dialog appears, so no tap can reach a button
        // without its handler.
        dialog.show();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first, then EasyPermissions matches request code 1 to the annotated method
        // and runs it once every requested permission is granted.
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        EasyPermissions.onRequestPermissionsResult( requestCode, permissions, grantResults, this );
    }



}
