/*
 * Maps a reciter name picked from a single-choice dialog to the reciter key stored in
 * AppPreferences and saves the preferences. It then shows the picked name and closes the dialog.
 * The key is found by comparing the picked label, ignoring case, with each reciter's string
 * resource in turn, and the first match wins.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.activities.Settings_Activity;

import app.ids.data.AppPreferences;
import app.ids.data.ArabicText;

public class ReciterChoiceListener implements DialogInterface.OnClickListener {
    public final Settings_Activity activity;
    public final String[] choices;

    public ReciterChoiceListener(Settings_Activity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        activity.selectedIndex = paramInt;
        // paramInt indexes choices, which must list the labels in the same order the dialog shows
        // them.
        activity.selectedReciter = choices[paramInt];

        try {
            if (!activity.selectedReciter.equals("")) {
                // In Arabic each resource string passes through ArabicText.convert before the
                // comparison; otherwise the raw resource string is compared. Both branches assign
                // the same five keys in the same order.
                if (AppPreferences.getInstance().language.equalsIgnoreCase("ar")) {
                    if (activity.selectedReciter.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.ali_ben_ahmed_mala)))) {
                        AppPreferences.getInstance().reciter = "ali_ben_ahmed_mala";
                    } else {
                        if (activity.selectedReciter.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.abd_el_basset_abd_essamad)))) {
                            AppPreferences.getInstance().reciter = "abd_el_basset_abd_essamad";
                        } else {
                            if (activity.selectedReciter.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.farou9_abd_errehmane_hadraoui)))) {
                                AppPreferences.getInstance().reciter = "farou9_abd_errehmane_hadraoui";
                            } else {
                                if (activity.selectedReciter.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.mohammad_ali_el_banna)))) {
                                    AppPreferences.getInstance().reciter = "mohammad_ali_el_banna";
                                } else {
                                    // A label that matches none of the first four names falls
                                    // through to this key, so any non-empty label still sets a
                                    // reciter.
                                    AppPreferences.getInstance().reciter = "mohammad_khalil_raml";
                                }
                            }
                        }
                    }
                } else {
                    if (activity.selectedReciter.equalsIgnoreCase(activity.getResources().getString(R.string.ali_ben_ahmed_mala))) {
                        AppPreferences.getInstance().reciter = "ali_ben_ahmed_mala";
                    } else {
                        if (activity.selectedReciter.equalsIgnoreCase(activity.getResources().getString(R.string.abd_el_basset_abd_essamad))) {
                            AppPreferences.getInstance().reciter = "abd_el_basset_abd_essamad";
                        } else {
                            if (activity.selectedReciter.equalsIgnoreCase(activity.getResources().getString(R.string.farou9_abd_errehmane_hadraoui))) {
                                AppPreferences.getInstance().reciter = "farou9_abd_errehmane_hadraoui";
                            } else {
                                if (activity.selectedReciter.equalsIgnoreCase(activity.getResources().getString(R.string.mohammad_ali_el_banna))) {
                                    AppPreferences.getInstance().reciter = "mohammad_ali_el_banna";
                                } else {
                                    // This is the same fallback as in the Arabic branch.
                                    AppPreferences.getInstance().reciter = "mohammad_khalil_raml";
                                }
                            }
                        }
                    }
                }
            }

            // Only the preferences are saved here; neither the labels nor the prayer times are
            // refreshed.
            activity.savePreferences();
        } catch (Exception localException) {
        }

        // These lines run outside the try, so the label and the dialog update even if saving
        // threw.
        activity.reciterText.setText(activity.selectedReciter);
        activity.choiceDialog.dismiss();
    }
}
