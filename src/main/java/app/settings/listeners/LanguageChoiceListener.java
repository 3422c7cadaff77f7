/*
 * Applies a language picked from a single-choice dialog. The picked label becomes a language code
 * in AppPreferences, then labels are refreshed, preferences are saved, and the parent tab host
 * switches away and back. The picked label is shown and the dialog is closed whatever happened
 * inside.
 */
package app.settings.listeners;

import android.app.TabActivity;
import android.content.DialogInterface;

import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.activities.Settings_Activity;

import app.ids.data.AppPreferences;
import app.ids.data.ArabicText;

public class LanguageChoiceListener implements DialogInterface.OnClickListener {
    public final Settings_Activity activity;
    public final String[] choices;

    public LanguageChoiceListener(Settings_Activity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        activity.selectedIndex = paramInt;
        // choices must be the array the dialog displays, in the same order, so paramInt indexes
        // the label the user saw.
        activity.selectedLanguage = choices[paramInt];

        try {
            if (!activity.selectedLanguage.equals("")) {
                // The current language decides the comparison: in Arabic each resource string
                // passes through ArabicText.convert first, otherwise the raw resource string is
                // compared.
                if (AppPreferences.getInstance().language.equalsIgnoreCase("ar")) {
                    if (activity.selectedLanguage.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.arabic)))) {
                        AppPreferences.getInstance().language = "ar";
                    } else {
                        if (activity.selectedLanguage.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.english)))) {
                            AppPreferences.getInstance().language = "en";
                        } else {
                            if (activity.selectedLanguage.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.french)))) {
                                AppPreferences.getInstance().language = "fr";
                            } else {
                                // A label matching none of Arabic, English or French falls through
                                // to "it", and the other branch has the same fallback.
                                AppPreferences.getInstance().language = "it";
                            }
                        }
                    }
                } else {
                    if (activity.selectedLanguage.equalsIgnoreCase(activity.getResources().getString(R.string.arabic))) {
                        AppPreferences.getInstance().language = "ar";
                    } else {
                        if (activity.selectedLanguage.equalsIgnoreCase(activity.getResources().getString(R.string.english))) {
                            AppPreferences.getInstance().language = "en";
                        } else {
                            if (activity.selectedLanguage.equalsIgnoreCase(activity.getResources().getString(R.string.french))) {
                                AppPreferences.getInstance().language = "fr";
                            } else {
                                AppPreferences.getInstance().language = "it";
                            }
                        }
                    }
                }
            }

            activity.refreshLabels();
            activity.savePreferences();

            // If the parent is not a TabActivity, the cast throws and the catch skips the tab
            // switch. Switching to tab 3 and then to tab 2 leaves tab 2 current.
            TabActivity tabActivity = (TabActivity) activity.getParent();
            tabActivity.getTabHost().setCurrentTab(3);
            tabActivity.getTabHost().setCurrentTab(2);
        } catch (Exception localException) {
        }

        // These lines run outside the try, so the label updates and the dialog closes even if
        // saving or the tab switch threw.
        activity.languageText.setText(activity.selectedLanguage);
        activity.choiceDialog.dismiss();
    }
}
