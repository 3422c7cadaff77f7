/*
 * Greets the user by the name passed in the myname extra, through the quiz_hello format string.
 * Below the greeting it lists the quiz facts array, one fact per row.
 */
package com.lannovio.muslimpro.Quiz;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;

public class Didyouknow extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_facts);
        ((TextView) findViewById(R.id.quiz_name)).setText(getString(R.string.quiz_hello, getIntent().getStringExtra("myname")));
        ListView listView = findViewById(R.id.quiz_facts);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.quiz_facts)));
    }
}
