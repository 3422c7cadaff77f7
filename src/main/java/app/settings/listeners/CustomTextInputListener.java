/*
 * Stores the text from the settings screen's custom-text input when its dialog button is pressed.
 * The preference changes only if the text is non-empty; the text is then shown and the dialog
 * closed.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.lannovio.muslimpro.activities.Settings_Activity;
import app.ids.data.AppPreferences;

public class CustomTextInputListener implements DialogInterface.OnClickListener {

    public final Settings_Activity activity;

    public CustomTextInputListener(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.customText = activity.customTextInput.getText().toString();
        try {
            if(!(activity.customText.equals("")))
            	AppPreferences.getInstance().customText = activity.customText;
            activity.savePreferences();
        } catch (Exception e) {
        }
        // Shows the typed text even when it is empty, though an empty entry leaves the stored
        // customText as it was.
        activity.customTextView.setText(activity.customText);
        activity.currentDialog.dismiss();
    }

}
