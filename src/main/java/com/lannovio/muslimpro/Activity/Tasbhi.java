/*
 * A tap counter. The add button increments count and shows the new value, and the reset button
 * sets it back to 0. The count lives only in this activity instance, so it starts again from 0
 * whenever the screen is created, including after a rotation.
 */
package com.lannovio.muslimpro.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;

public class Tasbhi extends AppCompatActivity {
    public int count = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tasbih);
        setTitle(R.string.tasbih);
        final TextView countText = findViewById(R.id.tasbih_count);
        findViewById(R.id.tasbih_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countText.setText(String.valueOf(++count));
            }
        });
        findViewById(R.id.tasbih_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count = 0;
                countText.setText(String.valueOf(count));
            }
        });
    }
}
