package app.settings.listeners;

import android.content.DialogInterface;

import com.lannovio.muslimpro.activities.Settings_Activity;

import app.ids.data.AppPreferences;

/**
 * Stores the time zone offset currently shown in the picker text and recalculates prayer times.
 */
public class OffsetInputListener implements DialogInterface.OnClickListener {
    public final Settings_Activity activity;

    public OffsetInputListener(Settings_Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Reads the displayed string rather than pickerValue, so the stored text matches the
        // label, e.g. "5.5".
        activity.selectedTimeZone = activity.pickerValueText.getText().toString();

        try {
            // An empty text keeps the previous stored zone.
            if (!activity.selectedTimeZone.equals("")) {
                AppPreferences.getInstance().timeZone = activity.selectedTimeZone;
            }
            activity.savePreferences();
            activity.refreshPrayerTimes();
        } catch (Exception localException) {
        }
        activity.timeZoneText.setText(activity.selectedTimeZone);
        activity.choiceDialog.dismiss();
    }
}
