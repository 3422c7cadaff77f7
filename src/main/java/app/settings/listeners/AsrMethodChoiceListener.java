/*
 * Handles a pick in the Asr-method dialog of the settings screen. It records the picked index and
 * label on the activity, maps the label to the stored key standard or sayfi in AppPreferences,
 * saves the preferences and recalculates prayer times. It then shows the label and closes the
 * dialog.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.activities.Settings_Activity;
import app.ids.data.ArabicText;
import app.ids.data.AppPreferences;

public class AsrMethodChoiceListener implements DialogInterface.OnClickListener {

    public final Settings_Activity activity;

    public final String[] choices;

    public AsrMethodChoiceListener(Settings_Activity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedIndex = which;
        activity.selectedAsrMethod = choices[which];
        try {
            // Only the standard string, compared case-insensitively, yields standard. Under
            // language ar it is first passed through ArabicText.convert so it matches the Arabic
            // label. Every other non-empty label yields sayfi, and an empty label leaves asrMethod
            // unchanged while the save and refresh still run.
            if (!(activity.selectedAsrMethod.equals("")))
               if(AppPreferences.getInstance().language.equalsIgnoreCase("ar"))
	                if(!activity.selectedAsrMethod.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.standard))))
	                	AppPreferences.getInstance().asrMethod = "sayfi";
	                else
	                	AppPreferences.getInstance().asrMethod = "standard";
                else
	                if(!activity.selectedAsrMethod.equalsIgnoreCase(activity.getResources().getString(R.string.standard)))
	                	AppPreferences.getInstance().asrMethod = "sayfi";
	                else
	                	AppPreferences.getInstance().asrMethod = "standard";
            activity.savePreferences();
            activity.refreshPrayerTimes();
        } catch (Exception e) {
        }

        activity.asrMethodTextView.setText(activity.selectedAsrMethod);
        activity.currentDialog.dismiss();
    }

}
