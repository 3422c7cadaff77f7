/*
 * Closes the activity's shared choice dialog and saves nothing; it reaches the activity through
 * the manual location dialog that owns it.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.lannovio.muslimpro.activities.Settings_Activity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final Settings_Activity.ManualLocationDialog owner;

    public DialogDismissListener(Settings_Activity.ManualLocationDialog owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        owner.activity.choiceDialog.dismiss();
    }
}
