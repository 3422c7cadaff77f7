/*
 * Handles a pick in the locale dialog of the settings screen. It lowercases and stores the label,
 * saves preferences, recalculates prayer times and applies the locale, then shows the label and
 * closes the dialog.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import app.ids.data.AppPreferences;
import com.lannovio.muslimpro.activities.Settings_Activity;

public class LocaleChoiceListener implements DialogInterface.OnClickListener {

    public final Settings_Activity activity;

    public final String[] choices;

    public LocaleChoiceListener(Settings_Activity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedIndex = which;
        // Lowercasing means both the stored locale and the displayed text are lower case; for
        // example, a choice of EN becomes en.
        activity.selectedLocale = choices[which].toLowerCase();

        try {
            if (!(activity.selectedLocale.equals("")))
                AppPreferences.getInstance().locale = activity.selectedLocale;
            activity.savePreferences();
            activity.refreshPrayerTimes();
            // Runs last of the three; an exception in any earlier call is swallowed and skips the
            // calls after it.
            activity.applyLocale();
        } catch (Exception e) {
        }

        activity.localeTextView.setText(activity.selectedLocale);
        activity.currentDialog.dismiss();
    }

}
