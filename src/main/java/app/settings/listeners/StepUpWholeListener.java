/*
 * Raises the offset picker value by one hour and writes it to pickerValueText. The up button is
 * drawn pressed and the down button normal. The step applies only while the value lies within
 * pickerMin to pickerMax inclusive.
 */
package app.settings.listeners;

import android.view.View;

import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.activities.Settings_Activity;

public class StepUpWholeListener implements View.OnClickListener {
    public final Settings_Activity activity;

    public void onClick(View view) {
        activity.pickerDownButton.setBackgroundResource(R.drawable.timepicker_down_normal);
        activity.pickerUpButton.setBackgroundResource(R.drawable.timepicker_up_pressed);
        if ((activity.pickerValue >= activity.pickerMin) && (activity.pickerValue <= activity.pickerMax)) {
            activity.pickerValue += 1.0D;
        }
        // A result above pickerMax resets to 0.0. For example, pickerMax - 0.5 plus 1 goes past
        // the bound, so 0.0 is shown.
        if (activity.pickerValue > activity.pickerMax) {
            activity.pickerValue = 0.0D;
        }
        activity.pickerValueText.setText(String.valueOf(activity.pickerValue));
    }

    public StepUpWholeListener(Settings_Activity activity) {
        this.activity = activity;
    }
}
