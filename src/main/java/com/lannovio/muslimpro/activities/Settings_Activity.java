package com.lannovio.muslimpro.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * Settings screen (to be completed by the settings issue).
 */
public class Settings_Activity extends AppCompatActivity {

    public AlertDialog choiceDialog, currentDialog;
    public ProgressDialog progressDialog;
    public Context dialogContext;

    public int selectedIndex;
    public String selectedCountry, selectedCity, selectedLanguage, selectedReciter, selectedTimeFormat,
            selectedTimeZone, selectedAuthority, selectedAsrMethod, selectedMadhhab, selectedLocale;
    public String[] countryNames, cityNames;
    public List<City> cityList;

    public TextView countryText, languageText, locationText, primaryCityText, secondaryCityText, reciterText,
            timeFormatText, timeZoneText, timeZoneValueText, authorityTextView, asrMethodTextView, madhhabTextView,
            localeTextView, customTextView, pickerValueText;
    public EditText countryEdit, cityEdit, customTextInput;
    public String countryInput, cityInput, customText, locationSuffix = "";

    public double latitude, longitude, cityLatitude, cityLongitude;
    public double pickerValue, pickerMin = -12, pickerMax = 14;
    public View pickerUpButton, pickerDownButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void loadCities() {
    }

    public void savePreferences() {
    }

    public void refreshLabels() {
    }

    public void refreshPrayerTimes() {
    }

    public void applyLocale() {
    }

    public void setLocale(String language) {
    }

    public static class City {
        public String name;
        public int latitude, longitude;
    }

    public class ManualLocationDialog {
        public final Settings_Activity activity = Settings_Activity.this;
    }
}
