/*
 * Handles a tap on a country row when the dialog holds the activity directly: stores the index and
 * name, shows the name, closes the dialog and starts loading the cities for that country.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.lannovio.muslimpro.activities.Settings_Activity;

public class CountrySelectListener implements DialogInterface.OnClickListener {
    public final Settings_Activity activity;

    public CountrySelectListener(Settings_Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        activity.selectedIndex = paramInt;
        activity.selectedCountry = activity.countryNames[paramInt];
        activity.countryText.setText(activity.selectedCountry);
        activity.choiceDialog.dismiss();
        activity.loadCities();
    }
}
