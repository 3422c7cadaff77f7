/*
 * Shows the quiz score kept in Quran's static counters, zeroes those counters, and offers a
 * restart that returns to the Screen menu.
 */
package com.lannovio.muslimpro.Quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;

public class ResultQ extends AppCompatActivity {
    public TextView correct,wrong,coins;
    public Button restart;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        correct=findViewById(R.id.tvres);
        wrong=findViewById(R.id.tvres2);
        coins=findViewById(R.id.tvres3);
        restart=findViewById(R.id.btnRestart);

        correct.setText("Correct answers: "+Quran.correctCount+"\n");
        wrong.setText("Wrong Answers: "+Quran.wrongCount+"\n");
        // Coins are the correct count plus a flat 3, so 4 correct answers shows 7 coins.
        coins.setText("Coins Rewarded:: "+(Quran.correctCount+3));
        // The reset must follow the setText calls above, or the screen would always show 0; it
        // also makes the next quiz start from zero.
        Quran.correctCount=0;
        Quran.wrongCount=0;
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getApplicationContext(),Screen.class);
                startActivity(i);
            }
        });
    }
}
