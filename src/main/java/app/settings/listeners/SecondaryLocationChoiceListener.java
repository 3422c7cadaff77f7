package app.settings.listeners;

import android.content.DialogInterface;

import com.lannovio.muslimpro.activities.Settings_Activity;

import app.ids.data.AppPreferences;

/**
 * Same as the primary listener, but shows the result in the secondary city field.
 */
public class SecondaryLocationChoiceListener implements DialogInterface.OnClickListener {
    public final Settings_Activity activity;

    public SecondaryLocationChoiceListener(Settings_Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        activity.selectedIndex = paramInt;
        // Dividing by 10000 turns stored integers into degrees, e.g. 367538 becomes 36.7538.
        activity.cityLatitude = ((Double.valueOf(activity.cityList.get(paramInt).latitude) / 10000.0));
        activity.cityLongitude = ((Double.valueOf(activity.cityList.get(paramInt).longitude) / 10000.0));
        // cityNames and cityList must share the same index order.
        activity.selectedCity = activity.cityNames[paramInt];

        try {
            if (!activity.selectedCity.equals("")) {
                AppPreferences.getInstance().city = activity.selectedCity;
                AppPreferences.getInstance().country = activity.selectedCountry;
            }
            // Device coordinates win when both are non-zero; otherwise the city's are used if
            // non-zero.
            if ((activity.longitude != 0) && (activity.latitude != 0)) {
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
        activity.secondaryCityText.setText(activity.selectedCity);
        activity.locationText.setText(activity.selectedCountry + "/" + activity.selectedCity);
        activity.choiceDialog.dismiss();
    }
}
