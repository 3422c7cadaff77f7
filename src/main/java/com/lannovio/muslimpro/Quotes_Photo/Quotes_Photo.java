/*
 * Shows the quotes photo screen by inflating its layout when the activity is created, and adds no
 * behaviour of its own.
 */
package com.lannovio.muslimpro.Quotes_Photo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;

public class Quotes_Photo extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes__photo);
    }
}
