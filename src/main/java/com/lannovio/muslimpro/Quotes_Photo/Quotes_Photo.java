package com.lannovio.muslimpro.Quotes_Photo;

import android.os.Bundle;

import c.b.c.j;

import com.lannovio.muslimpro.R;

public class Quotes_Photo extends j {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; this activity has no other behaviour of its own.
        setContentView(R.layout.activity_quotes__photo);
    }
}
