/*
 * Saves the time zone offset set with the step buttons. The picker's text is parsed as decimal
 * hours and reformatted, then stored in AppPreferences. Preferences are saved and prayer times
 * refreshed before the label updates and the dialog closes.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.lannovio.muslimpro.activities.Settings_Activity;

import java.util.Locale;

import app.ids.data.AppPreferences;

public class OffsetInputListener implements DialogInterface.OnClickListener {
    public final Settings_Activity activity;

    public OffsetInputListener(Settings_Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Reads the displayed decimal hours and stores them as "hh.mm", the form
        // ManualLocationConfirmListener stores: "5.75" becomes "05.45", "-4.5" becomes "-04.30".
        double hours = Double.parseDouble(activity.pickerValueText.getText().toString());
        // Locale.US keeps ASCII digits whatever the device language. Hours are truncated toward
        // zero, and only the minutes are rounded.
        activity.selectedTimeZone = String.format(Locale.US, "%s%02d.%02d", hours < 0 ? "-" : "",
                (int) Math.abs(hours), Math.round(Math.abs(hours) * 60) % 60);

        try {
            if (!activity.selectedTimeZone.equals("")) {
                AppPreferences.getInstance().timeZone = activity.selectedTimeZone;
            }
            activity.savePreferences();
            activity.refreshPrayerTimes();
        } catch (Exception localException) {
        }
        // These lines run after the try, so the label updates and the dialog closes even if saving
        // threw.
        activity.timeZoneText.setText(activity.selectedTimeZone);
        activity.choiceDialog.dismiss();
    }
}
