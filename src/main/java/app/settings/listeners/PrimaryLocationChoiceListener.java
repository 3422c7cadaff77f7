/*
 * Applies a city picked from the primary city dialog. The tapped index selects the name from
 * cityNames and the scaled coordinates from cityList, so the two must stay parallel. The city and
 * country are stored, then the coordinates, before preferences are saved and prayer times
 * refreshed. The primary city and location labels update and the dialog closes even if those steps
 * threw.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.lannovio.muslimpro.activities.Settings_Activity;

import app.ids.data.AppPreferences;

public class PrimaryLocationChoiceListener implements DialogInterface.OnClickListener {
    public final Settings_Activity activity;

    public PrimaryLocationChoiceListener(Settings_Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        activity.selectedIndex = paramInt;
        // The stored values are divided by 10000, so 367525 becomes 36.7525.
        activity.cityLatitude = ((Double.valueOf(activity.cityList.get(paramInt).latitude) / 10000.0));
        activity.cityLongitude = ((Double.valueOf(activity.cityList.get(paramInt).longitude) / 10000.0));
        activity.selectedCity = activity.cityNames[paramInt];

        try {
            if (!activity.selectedCity.equals("")) {
                AppPreferences.getInstance().city = activity.selectedCity;
                AppPreferences.getInstance().country = activity.selectedCountry;
            }
            // The activity's own coordinates are used when both are non-zero, and the picked
            // city's coordinates are used otherwise. If each pair has a zero, no coordinates are
            // written.
            if ((activity.longitude != 0)
                    && (activity.latitude != 0)) {
                AppPreferences.getInstance().longitude = String.valueOf(activity.longitude);
                AppPreferences.getInstance().latitude = String.valueOf(activity.latitude);
            } else if ((activity.cityLongitude != 0) &&
                    (activity.cityLatitude != 0)) {
                AppPreferences.getInstance().longitude = String.valueOf(activity.cityLongitude);
                AppPreferences.getInstance().latitude = String.valueOf(activity.cityLatitude);
            }
            activity.savePreferences();
            activity.refreshPrayerTimes();
        } catch (Exception localException) {
        }
        activity.primaryCityText.setText(activity.selectedCity);
        activity.locationText.setText(activity.selectedCountry + "/" + activity.selectedCity);
        activity.choiceDialog.dismiss();
    }
}
