/*
 * Runs the settings screen. onCreate loads the preferences, fills each row's value text, and gives
 * every row a click handler that builds that row's items and opens a dialog through choose or
 * dialog. The listener classes receive the activity, or the location dialog, and its item arrays.
 * Its public fields carry the state they share: the selected values, the city arrays, the picker
 * values and the open dialogs. Text shown to the user goes through text, which shapes it for
 * Arabic when the language is ar.
 */
package com.lannovio.muslimpro.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.classes.AthanService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.ids.data.AppPreferences;
import app.ids.data.CountryDatabase;
import app.settings.listeners.AsrMethodChoiceListener;
import app.settings.listeners.AuthorityChoiceListener;
import app.settings.listeners.CountryLoadTask;
import app.settings.listeners.CustomTextInputListener;
import app.settings.listeners.DialogDismissListener;
import app.settings.listeners.LanguageChoiceListener;
import app.settings.listeners.LocaleChoiceListener;
import app.settings.listeners.MadhhabChoiceListener;
import app.settings.listeners.ManualLocationConfirmListener;
import app.settings.listeners.OffsetInputListener;
import app.settings.listeners.PrimaryLocationChoiceListener;
import app.settings.listeners.ReciterChoiceListener;
import app.settings.listeners.SecondaryLocationChoiceListener;
import app.settings.listeners.StepDownHalfListener;
import app.settings.listeners.StepDownWholeListener;
import app.settings.listeners.StepUpHalfListener;
import app.settings.listeners.StepUpWholeListener;
import app.settings.listeners.TimeFormatChoiceListener;
import app.util.text.ArabicStrings;

/**
 * The settings: one row per setting showing its value; a tap opens the dialog whose listener
 * (app.settings.listeners) stores the choice. Choosing a country leads to its cities
 * (PrimaryLocationChoiceListener); the city row lists the cities of the current country
 * (SecondaryLocationChoiceListener). Both show in the city row.
 */
public class Settings_Activity extends AppCompatActivity {

    /** Language and locale codes, in the order of LANGUAGES. */
    public static final String[] CODES = {"ar", "en", "fr", "it"};
    /**
     * Parallel to CODES: LANGUAGES[i] is the label of code CODES[i], so both arrays must keep the
     * same order and length. For example, "fr" at index 2 shows R.string.french.
     */
    public static final int[] LANGUAGES = {R.string.arabic, R.string.english, R.string.french, R.string.italian};
    /**
     * Reciter labels in dialog order. The row's current value comes from
     * label(preferences.reciter), so a stored key must name one of these resources for its item to
     * come up checked.
     */
    public static final int[] RECITERS = {R.string.ali_ben_ahmed_mala, R.string.abd_el_basset_abd_essamad,
            R.string.farou9_abd_errehmane_hadraoui, R.string.mohammad_ali_el_banna, R.string.mohammad_khalil_raml};
    /**
     * Authority labels in dialog order. As with reciters, the stored key is the resource name, so
     * "UmmAlQuraUniv" shows R.string.UmmAlQuraUniv.
     */
    public static final int[] AUTHORITIES = {R.string.UmmAlQuraUniv, R.string.EgytionGeneralAuthorityofSurvey,
            R.string.UnivOfIslamicScincesKarachi, R.string.IslamicSocietyOfNorthAmerica,
            R.string.FederationofIslamicOrganizationsinFrance, R.string.TheMinistryofAwqafandIslamicAffairsinKuwait,
            R.string.InstituteOfGeophysicsUniversityOfTehran, R.string.ShiaIthnaAshariLevaInstituteQum,
            R.string.GulfRegion, R.string.Qatar, R.string.MajlisUgamaIslamSingapuraSingapore,
            R.string.DirectorateOfReligiousAffairsTurkey, R.string.SpiritualAdministrationOfMuslimsOfRussia,
            R.string.MuslimWorldLeague};
    /** Each row and its title. */
    public static final int[][] ROWS = {{R.id.row_language, R.string.settings_language},
            {R.id.row_country, R.string.country}, {R.id.row_city, R.string.settings_city},
            {R.id.row_location, R.string.settings_location}, {R.id.row_time_zone, R.string.settings_time_zone},
            {R.id.row_time_format, R.string.settings_time_format}, {R.id.row_reciter, R.string.settings_reciter},
            {R.id.row_authority, R.string.settings_authority}, {R.id.row_asr_method, R.string.settings_asr_method},
            {R.id.row_madhhab, R.string.settings_madhhab}, {R.id.row_locale, R.string.settings_locale},
            {R.id.row_custom_text, R.string.settings_custom_text}};

    /**
     * Each field holds the last dialog opened by the rows that assign it, and is replaced whenever
     * one of those rows opens another dialog.
     */
    public AlertDialog choiceDialog, currentDialog;
    public ProgressDialog progressDialog;
    public Context dialogContext;

    public int selectedIndex;
    /**
     * Working copies of the choices. selectedCountry starts as the saved country and decides which
     * cities chooseCity reads.
     */
    public String selectedCountry, selectedCity, selectedLanguage, selectedReciter, selectedTimeFormat,
            selectedTimeZone, selectedAuthority, selectedAsrMethod, selectedMadhhab, selectedLocale;
    /**
     * cityNames[i] and cityList.get(i) describe the same row of the last city query, so an index
     * picked in the city dialog finds its coordinates in cityList.
     */
    public String[] countryNames, cityNames;
    public List<City> cityList;

    public TextView countryText, languageText, locationText, primaryCityText, secondaryCityText, reciterText,
            timeFormatText, timeZoneText, timeZoneValueText, authorityTextView, asrMethodTextView, madhhabTextView,
            localeTextView, customTextView, pickerValueText;
    public EditText countryEdit, cityEdit, customTextInput;
    public String countryInput, cityInput, customText, locationSuffix = "";

    /**
     * latitude and longitude stay 0 unless onCreate finds a last known location.
     */
    public double latitude, longitude, cityLatitude, cityLongitude;
    /**
     * pickerValue is in hours. pickerMin and pickerMax hold -12 and +14, the span of UTC offsets
     * in use.
     */
    public double pickerValue, pickerMin = -12, pickerMax = 14;
    public View pickerUpButton, pickerDownButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        AppPreferences preferences = AppPreferences.getInstance();
        // Loading first means the rows show stored values rather than only the defaults; because
        // the instance is shared, this also refreshes it for the other screens.
        preferences.load(this);
        dialogContext = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.settings_loading));
        selectedCountry = preferences.country;
        // The device's last known place: the manual location stores it, and the city lists let it
        // take priority over a city's own coordinates
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Reached only when fine location is granted, which getLastKnownLocation requires.
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // GPS is tried first, then the network provider. Either one returns null when it has
            // no fix yet, and with both null the coordinates stay 0.
            Location known = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (known == null) {
                known = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (known != null) {
                latitude = known.getLatitude();
                longitude = known.getLongitude();
            }
        }

        languageText = findViewById(R.id.languageText);
        countryText = findViewById(R.id.countryText);
        // Both city fields point at the same view, so updating either one changes the single city
        // row.
        primaryCityText = secondaryCityText = findViewById(R.id.cityText);
        locationText = findViewById(R.id.locationText);
        timeZoneValueText = findViewById(R.id.timeZoneValueText);
        timeZoneText = findViewById(R.id.timeZoneText);
        timeFormatText = findViewById(R.id.timeFormatText);
        reciterText = findViewById(R.id.reciterText);
        authorityTextView = findViewById(R.id.authorityTextView);
        asrMethodTextView = findViewById(R.id.asrMethodTextView);
        madhhabTextView = findViewById(R.id.madhhabTextView);
        localeTextView = findViewById(R.id.localeTextView);
        customTextView = findViewById(R.id.customTextView);

        // The values as the dialogs show them; the other keys are named after their label
        languageText.setText(text(LANGUAGES[Arrays.asList(CODES).indexOf(preferences.language)]));
        countryText.setText(preferences.country);
        primaryCityText.setText(preferences.city);
        // The location row shows country/city, for example "Saudi Arabia/Mecca" with the defaults.
        locationText.setText(preferences.country + "/" + preferences.city);
        timeZoneText.setText(preferences.timeZone);
        // Any stored format other than "12" shows the 24-hour label.
        timeFormatText.setText(getString("12".equals(preferences.timeFormat) ? R.string.time12or24_12 : R.string.time12or24_24));
        // For example, the default reciter key ali_ben_ahmed_mala shows the text of
        // R.string.ali_ben_ahmed_mala.
        reciterText.setText(label(preferences.reciter));
        authorityTextView.setText(label(preferences.authority));
        asrMethodTextView.setText(label(preferences.asrMethod));
        madhhabTextView.setText(label(preferences.madhhab));
        // Locale and custom text are shown as stored, without shaping.
        localeTextView.setText(preferences.locale);
        customTextView.setText(preferences.customText);
        // Row titles are set in code so they go through text's Arabic shaping, and refreshLabels
        // can run again after the language changes.
        refreshLabels();

        // A named reference for the anonymous listeners below, because inside them this is the
        // click listener.
        final Settings_Activity activity = this;
        findViewById(R.id.row_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] items = labels(LANGUAGES);
                // The listener gets the same items array that the dialog shows, so a tapped index
                // maps back to its label.
                choiceDialog = choose(R.string.settings_language, items, languageText, new LanguageChoiceListener(activity, items));
            }
        });
        findViewById(R.id.row_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new database helper and hands it, with the activity, to the
                // task that loads the countries.
                new CountryLoadTask(activity, new CountryDatabase(activity)).execute();
            }
        });
        findViewById(R.id.row_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists the cities of selectedCountry, which is the saved country until another
                // country is chosen.
                chooseCity(new SecondaryLocationChoiceListener(activity));
            }
        });
        findViewById(R.id.row_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ManualLocationDialog().show();
            }
        });
        findViewById(R.id.row_time_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with a null parent because the dialog supplies the container. The
                // picker views go into fields so the step listeners can reach them through the
                // activity.
                View picker = getLayoutInflater().inflate(R.layout.settings_time_zone_dialog, null);
                pickerValueText = picker.findViewById(R.id.pickerValueText);
                pickerUpButton = picker.findViewById(R.id.pickerUpButton);
                pickerDownButton = picker.findViewById(R.id.pickerDownButton);
                pickerUpButton.setOnClickListener(new StepUpWholeListener(activity));
                pickerDownButton.setOnClickListener(new StepDownWholeListener(activity));
                picker.findViewById(R.id.pickerUpHalf).setOnClickListener(new StepUpHalfListener(activity));
                picker.findViewById(R.id.pickerDownHalf).setOnClickListener(new StepDownHalfListener(activity));
                // Converts the saved zone to hours for display: 180 minutes shows 3.0, and 330
                // shows 5.5, a value the half-hour buttons can reach.
                pickerValue = AthanService.zoneMinutes(AppPreferences.getInstance().timeZone) / 60.0;
                pickerValueText.setText(String.valueOf(pickerValue));
                choiceDialog = dialog(R.string.settings_time_zone).setView(picker)
                        .setPositiveButton(text(R.string.ok), new OffsetInputListener(activity)).show();
            }
        });
        findViewById(R.id.row_time_format).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not converted: the listener compares with the plain resource
                String[] items = {getString(R.string.time12or24_12), getString(R.string.time12or24_24)};
                choiceDialog = choose(R.string.settings_time_format, items, timeFormatText, new TimeFormatChoiceListener(activity, items));
            }
        });
        findViewById(R.id.row_reciter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] items = labels(RECITERS);
                choiceDialog = choose(R.string.settings_reciter, items, reciterText, new ReciterChoiceListener(activity, items));
            }
        });
        findViewById(R.id.row_authority).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] items = labels(AUTHORITIES);
                // From this row on, the dialogs are kept in currentDialog rather than
                // choiceDialog.
                currentDialog = choose(R.string.settings_authority, items, authorityTextView, new AuthorityChoiceListener(activity, items));
            }
        });
        findViewById(R.id.row_asr_method).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two shaped labels. The row's text, set through label from the stored key,
                // decides which of them comes up checked.
                String[] items = labels(new int[]{R.string.standard, R.string.sayfi});
                currentDialog = choose(R.string.settings_asr_method, items, asrMethodTextView, new AsrMethodChoiceListener(activity, items));
            }
        });
        findViewById(R.id.row_madhhab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] items = labels(new int[]{R.string.hanafi, R.string.shafi3i});
                currentDialog = choose(R.string.settings_madhhab, items, madhhabTextView, new MadhhabChoiceListener(activity, items));
            }
        });
        findViewById(R.id.row_locale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The locale choices are the raw codes. The row also shows the stored code, so the
                // saved locale comes up checked.
                currentDialog = choose(R.string.settings_locale, CODES, localeTextView, new LocaleChoiceListener(activity, CODES));
            }
        });
        findViewById(R.id.row_custom_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new input for each dialog, kept in the field so code outside this handler can
                // read what was typed.
                customTextInput = new EditText(activity);
                currentDialog = dialog(R.string.settings_custom_text).setView(customTextInput)
                        .setPositiveButton(text(R.string.ok), new CustomTextInputListener(activity)).show();
            }
        });
    }

    /**
     * Reads the cities of selectedCountry from the countries database and shows them; the choice
     * goes to the given listener.
     */
    public void chooseCity(DialogInterface.OnClickListener listener) {
        CountryDatabase database = new CountryDatabase(this);
        try {
            // Copies the bundled database on first use. An IOException is dropped here, so the
            // open below needs a copy that is already in place.
            database.createDatabase();
        } catch (IOException e) {
        }
        // In table sally, _id holds the country name, so selectedCountry must match it exactly,
        // for example "Saudi Arabia".
        Cursor cursor = database.openDatabase().query("sally", new String[]{"city", "latitude", "longitude"},
                "_id = ?", new String[]{selectedCountry}, null, null, null);
        // The array is sized from the row count and filled at each cursor position, so
        // cityNames[i] is row i.
        cityNames = new String[cursor.getCount()];
        cityList = new ArrayList<>();
        while (cursor.moveToNext()) {
            cityNames[cursor.getPosition()] = cursor.getString(0);
            City city = new City();
            // Coordinates stay as the stored integers, degrees times 10000; 214225 stands for
            // 21.4225 degrees.
            city.latitude = cursor.getInt(1);
            city.longitude = cursor.getInt(2);
            cityList.add(city);
        }
        // Closed before the dialog opens, because every row is already copied into cityNames and
        // cityList.
        cursor.close();
        database.close();
        // The dialog checks the city whose name equals the city row's current text; with no match,
        // nothing is checked.
        choiceDialog = choose(R.string.settings_city, cityNames, primaryCityText, listener);
    }

    /**
     * The same city list as the city row, but the choice is handled by
     * PrimaryLocationChoiceListener.
     */
    public void loadCities() {
        chooseCity(new PrimaryLocationChoiceListener(this));
    }

    public void savePreferences() {
        // Writes every field of the shared preferences, not only the one that changed.
        AppPreferences.getInstance().save(this);
    }

    public void refreshLabels() {
        // The title and row headings go through text, so after a language change this re-shapes
        // them for Arabic, or leaves them plain.
        setTitle(text(R.string.settings));
        // row[0] is the row id and row[1] its title string; the row's first child must be the
        // TextView that holds the heading.
        for (int[] row : ROWS) {
            ((TextView) ((ViewGroup) findViewById(row[0])).getChildAt(0)).setText(text(row[1]));
        }
    }

    public void refreshPrayerTimes() {
        // Recomputes the prayer times for the present moment.
        AthanService.calculate(Calendar.getInstance());
    }

    public void applyLocale() {
        setLocale(AppPreferences.getInstance().locale);
    }

    public void setLocale(String language) {
        Locale locale = new Locale(language);
        // Changes the JVM default and this activity's resources. Views already showing text keep
        // it until it is set again.
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        // The resources are updated in place, so getString calls after this one return text in the
        // new language.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /** A string resource, shaped by ArabicText when the language is Arabic. */
    public String text(int id) {
        // The check ignores case, so "AR" also counts as Arabic.
        return AppPreferences.getInstance().language.equalsIgnoreCase("ar") ? ArabicStrings.localizedString(this, id) : getString(id);
    }

    /**
     * Keeps the order of ids, so labels[i] is the text of ids[i].
     */
    public String[] labels(int[] ids) {
        String[] labels = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            labels[i] = text(ids[i]);
        }
        return labels;
    }

    /** The label of a stored key, from the string resource of the same name. */
    public String label(String key) {
        // getIdentifier returns 0 when no string resource has that name, so each stored key must
        // be a resource name.
        return text(getResources().getIdentifier(key, "string", getPackageName()));
    }

    public AlertDialog.Builder dialog(int title) {
        // Every dialog shares the custom style and gets its title through text.
        return new AlertDialog.Builder(this, R.style.AlertDialogCustom).setTitle(text(title));
    }

    /** A single-choice dialog with the row's current value checked. */
    public AlertDialog choose(int title, String[] items, TextView value, DialogInterface.OnClickListener listener) {
        // indexOf gives -1 when the row's text is not among the items, and the dialog then opens
        // with nothing checked. With items {A, B, C} and row text B, index 1 is checked.
        return dialog(title).setSingleChoiceItems(items, Arrays.asList(items).indexOf(value.getText().toString()), listener).show();
    }

    /**
     * City coordinates as read from the countries table, in degrees times 10000.
     */
    public static class City {
        public int latitude, longitude;
    }

    /**
     * The typed country and city; OK applies them, Cancel closes.
     */
    public class ManualLocationDialog {
        /**
         * The enclosing activity, reachable by listeners that receive this dialog object instead
         * of the activity.
         */
        public final Settings_Activity activity = Settings_Activity.this;

        public void show() {
            View form = getLayoutInflater().inflate(R.layout.settings_location_dialog, null);
            // The inputs are stored on the activity, replacing any from an earlier location
            // dialog.
            countryEdit = form.findViewById(R.id.countryEdit);
            cityEdit = form.findViewById(R.id.cityEdit);
            choiceDialog = dialog(R.string.settings_location).setView(form)
                    .setPositiveButton(text(R.string.ok), new ManualLocationConfirmListener(this))
                    .setNegativeButton(text(R.string.cancel), new DialogDismissListener(this)).show();
        }
    }
}
