/*
 * Lowers the offset picker value by half an hour and writes it to pickerValueText. The down button
 * is drawn pressed and the up button normal. The step applies only while the value lies within
 * pickerMin to pickerMax inclusive.
 */
package app.settings.listeners;

import android.view.View;

import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.activities.Settings_Activity;

public class StepDownHalfListener implements View.OnClickListener {
    public final Settings_Activity activity;

    public void onClick(View view) {
        activity.pickerDownButton.setBackgroundResource(R.drawable.timepicker_down_pressed);
        activity.pickerUpButton.setBackgroundResource(R.drawable.timepicker_up_normal);
        if ((activity.pickerValue >= activity.pickerMin) && (activity.pickerValue <= activity.pickerMax)) {
            activity.pickerValue -= 0.5D;
        }
        // A step below pickerMin resets the value to 0.0 instead of stopping at the bound.
        // Starting at pickerMin itself, one tap shows 0.0.
        if (activity.pickerValue < activity.pickerMin) {
            activity.pickerValue = 0.0D;
        }
        activity.pickerValueText.setText(String.valueOf(activity.pickerValue));
    }

    public StepDownHalfListener(Settings_Activity activity) {
        this.activity = activity;
    }
}
