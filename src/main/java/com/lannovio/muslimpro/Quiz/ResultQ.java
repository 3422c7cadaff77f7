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

        // The three results are read from Quran's static counters, so they show the most recent
        // quiz.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("Correct answers: "+Quran.A+"\n");

        StringBuffer stringBuffer2 = new StringBuffer();
        stringBuffer2.append("Wrong Answers: "+Quran.B+"\n");

        StringBuffer stringBuffer3 = new StringBuffer();
        stringBuffer3.append("Coins Rewarded:: "+(Quran.A+3));



        correct.setText(stringBuffer);
        wrong.setText(stringBuffer2);
        coins.setText(stringBuffer3);
        // The shared counters are reset only after the texts above are built from them, so the
        // next quiz starts from zero. Moving these lines earlier would show zeros.
        Quran.A=0;
        Quran.B=0;
        // Restart opens the quiz start screen as a new activity.
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getApplicationContext(),Screen.class);
                startActivity(i);
            }
        });
    }
}
