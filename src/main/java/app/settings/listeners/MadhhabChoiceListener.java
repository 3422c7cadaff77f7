/*
 * Handles a pick in the madhhab dialog of the settings screen. It records the label on the
 * activity, maps it to hanafi or shafi3i in AppPreferences, saves preferences and recalculates
 * prayer times. It then shows the label and closes the dialog.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.activities.Settings_Activity;
import app.ids.data.ArabicText;
import app.ids.data.AppPreferences;

public class MadhhabChoiceListener implements DialogInterface.OnClickListener{

    public final Settings_Activity activity;

    public final String[] choices;

    public MadhhabChoiceListener(Settings_Activity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.selectedIndex = which;
        activity.selectedMadhhab = choices[which];
        try {
            // Only the hanafi string, compared case-insensitively, yields hanafi; under language
            // ar it is first passed through ArabicText.convert. Every other non-empty label yields
            // shafi3i, and an empty label leaves madhhab unchanged.
            if (!(activity.selectedMadhhab.equals("")))
                if(AppPreferences.getInstance().language.equalsIgnoreCase("ar"))
                	if(!activity.selectedMadhhab.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.hanafi))))
                		AppPreferences.getInstance().madhhab = "shafi3i";
                	else
                		AppPreferences.getInstance().madhhab = "hanafi";
                else
	                if(!activity.selectedMadhhab.equalsIgnoreCase(activity.getResources().getString(R.string.hanafi)))
	                	AppPreferences.getInstance().madhhab = "shafi3i";
	                else
	                	AppPreferences.getInstance().madhhab = "hanafi";
            activity.savePreferences();
            activity.refreshPrayerTimes();
        } catch (Exception e) {
        }

        activity.madhhabTextView.setText(activity.selectedMadhhab);
        activity.currentDialog.dismiss();
    }

}
