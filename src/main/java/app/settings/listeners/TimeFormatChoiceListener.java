/*
 * Applies the 12- or 24-hour format picked in a dialog to AppPreferences and to AthanService's
 * static time settings. It then saves, refreshes the labels, shows the pick and closes the dialog.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.activities.Settings_Activity;
import com.lannovio.muslimpro.classes.AthanService;

import app.ids.data.AppPreferences;

public class TimeFormatChoiceListener implements DialogInterface.OnClickListener {
    public final Settings_Activity activity;
    public final String[] choices;

    public TimeFormatChoiceListener(Settings_Activity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        activity.selectedIndex = paramInt;
        activity.selectedTimeFormat = choices[paramInt];

        try {
            if (!activity.selectedTimeFormat.equals("")) {
                // Only the 12-hour label, ignoring case, selects 12; any other non-empty label
                // selects 24. AthanService.timeSettings is static, so every reader of it sees the
                // new format.
                if (activity.selectedTimeFormat.equalsIgnoreCase(activity.getResources().getString(R.string.time12or24_12))) {
                    AppPreferences.getInstance().timeFormat = "12";
                    AthanService.timeSettings.hourFormat = 12;
                } else {
                    AppPreferences.getInstance().timeFormat = "24";
                    AthanService.timeSettings.hourFormat = 24;
                }
            }

            activity.savePreferences();
            activity.refreshLabels();
        } catch (Exception localException) {
        }

        // These lines run outside the try, so the label and the dialog update even if saving or
        // refreshing threw.
        activity.timeFormatText.setText(activity.selectedTimeFormat);
        activity.choiceDialog.dismiss();
    }
}
