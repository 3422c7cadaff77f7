/*
 * Lowers the offset picker value by one hour and writes it to pickerValueText. The down button is
 * drawn pressed and the up button normal. The step applies only while the value lies within
 * pickerMin to pickerMax inclusive.
 */
package app.settings.listeners;

import android.view.View;

import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.activities.Settings_Activity;

public class StepDownWholeListener implements View.OnClickListener {
    public final Settings_Activity activity;

    public void onClick(View view) {
        activity.pickerDownButton.setBackgroundResource(R.drawable.timepicker_down_pressed);
        activity.pickerUpButton.setBackgroundResource(R.drawable.timepicker_up_normal);
        if ((activity.pickerValue >= activity.pickerMin) && (activity.pickerValue <= activity.pickerMax)) {
            activity.pickerValue -= 1.0D;
        }
        // A result below pickerMin resets to 0.0. For example, pickerMin + 0.5 minus 1 falls below
        // the bound, so 0.0 is shown.
        if (activity.pickerValue < activity.pickerMin) {
            activity.pickerValue = 0.0D;
        }
        activity.pickerValueText.setText(String.valueOf(activity.pickerValue));
    }

    public StepDownWholeListener(Settings_Activity activity) {
        this.activity = activity;
    }
}
