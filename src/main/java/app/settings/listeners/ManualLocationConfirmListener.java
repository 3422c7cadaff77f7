/*
 * Confirms a manually typed country and city. The two fields are copied to the activity and shown,
 * and the names go to AppPreferences. When both coordinates are non-zero, the formatted
 * coordinates and the current time zone offset are stored too, before preferences are saved and
 * prayer times refreshed. A blank field shows a coordinate but stores "none".
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.lannovio.muslimpro.activities.Settings_Activity;

import java.text.DecimalFormat;
import java.util.TimeZone;

import app.ids.data.AppPreferences;

public class ManualLocationConfirmListener implements DialogInterface.OnClickListener {
    public final Settings_Activity.ManualLocationDialog owner;

    public ManualLocationConfirmListener(Settings_Activity.ManualLocationDialog owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        owner.activity.countryInput = owner.activity.countryEdit.getText().toString();
        owner.activity.cityInput = owner.activity.cityEdit.getText().toString();
        // selectedCountry and selectedCity hold the values to store; countryInput and cityInput
        // become the text shown.
        owner.activity.selectedCountry = owner.activity.countryInput;
        owner.activity.selectedCity = owner.activity.cityInput;
        // The check is made after trimming, so a field of only spaces counts as blank. The label
        // then shows the latitude, e.g. "36.75", and "none" is stored. The city check below uses
        // the longitude in the same way.
        if (owner.activity.countryInput.trim().equals("")) {
            owner.activity.countryInput = String.valueOf(owner.activity.latitude);
            owner.activity.selectedCountry = "none";
        }
        if (owner.activity.cityInput.trim().equals("")) {
            owner.activity.cityInput = String.valueOf(owner.activity.longitude);
            owner.activity.selectedCity = "none";
        }
        owner.activity.locationText.setText(owner.activity.countryInput + "/" + owner.activity.cityInput + " " + owner.activity.locationSuffix);
        owner.activity.countryText.setText(owner.activity.countryInput);
        owner.activity.secondaryCityText.setText(owner.activity.cityInput);
        try {
            if (!owner.activity.selectedCountry.equals("")) {
                AppPreferences.getInstance().country = owner.activity.selectedCountry;
            }
            if (!owner.activity.selectedCity.equals("")) {
                AppPreferences.getInstance().city = owner.activity.selectedCity;
            }

            // A zero on either axis skips the coordinates and the time zone, so their stored
            // values stay unchanged.
            if ((owner.activity.longitude != 0)
                    && (owner.activity.latitude != 0)) {
                // Coordinates and the offset are formatted with English digits, then the user's locale is restored
                owner.activity.setLocale("en");
                // The pattern gives at least two and at most four decimals: 3.1 gives "3.10" and
                // 3.123456 gives "3.1235".
                DecimalFormat decimalFormat = new DecimalFormat("##0.00##");
                AppPreferences.getInstance().longitude = String.valueOf(decimalFormat
                        .format(owner.activity.longitude));
                AppPreferences.getInstance().latitude = String
                        .valueOf(decimalFormat.format(owner.activity.latitude));
                try {
                    // This is the offset at the current moment in milliseconds, so daylight saving
                    // is included. For +5:45 it is 20700000, which gives 5 hours and 20700000 /
                    // 60000 % 60 = 45 minutes, shown as "05.45".
                    int locationCode = TimeZone.getDefault().getOffset(System.currentTimeMillis());

                    String hoursMinutes = String.format("%02d.%02d",
                            new Object[]{Integer.valueOf(Math.abs(locationCode / 3600000)),
                                    Integer.valueOf(Math.abs(locationCode / 60000 % 60))});
                    // Both parts are formatted from absolute values, so the sign is added here:
                    // -3:30 gives "-03.30".
                    String locationCodeString = (locationCode < 0 ? "-"
                            : "") + hoursMinutes;
                    AppPreferences.getInstance().timeZone = locationCodeString;
                    owner.activity.timeZoneValueText.setText(locationCodeString);
                    owner.activity.timeZoneText.setText(locationCodeString);
                } catch (Exception localException5) {
                }
                owner.activity.setLocale(AppPreferences.getInstance().language);
            }
            owner.activity.savePreferences();
            owner.activity.refreshPrayerTimes();
        } catch (Exception localException6) {
        }
        // This runs outside the try, so the dialog closes even if saving or refreshing threw.
        owner.activity.choiceDialog.dismiss();
    }
}
