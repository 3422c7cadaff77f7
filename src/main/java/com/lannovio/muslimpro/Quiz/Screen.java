/*
 * Serves as the quiz menu: a name field plus five categories, each reachable from both a button
 * and an image that start the same activity. Every click reads the name as typed at that moment
 * and passes it to the started activity under the extra key "myname", so the name is not stored
 * here. Listeners are set up once in onCreate and share no state beyond the name field.
 */
package com.lannovio.muslimpro.Quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;

public class Screen extends AppCompatActivity {
    public Animation animation;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_main);
        // A trailing 1 neither marks button or image nor matches the id: quran1 is the button on
        // R.id.Quran while quran is the image on R.id.Quran1, so go by the declared type when
        // rewiring.
        Button home1 = findViewById(R.id.Home1);
        Button quran1=findViewById(R.id.Quran);
        Button hadith=findViewById(R.id.Hadith1);
        Button history1=findViewById(R.id.History1);
        Button dyk=findViewById(R.id.did1);


        ImageView home=findViewById(R.id.Home);
        ImageView quran=findViewById(R.id.Quran1);
        ImageView hadith1=findViewById(R.id.Hadith);
        ImageView history=findViewById(R.id.History);
        ImageView dyk1=findViewById(R.id.did);


        // Loaded once per onCreate and attached only to the name field; no button or image gets
        // it.
        animation= AnimationUtils.loadAnimation(this,R.anim.botton_animation);

        // Final so the anonymous listeners can capture it; they call getText on each click, so
        // later edits are picked up and an empty field sends an empty string.
        final EditText editText=findViewById(R.id.editName);
        editText.setAnimation(animation);

        // Each target below is wired twice, once for the image and once for the button, with
        // identical bodies, so a change to what a category launches or sends must be made in both
        // listeners.
        dyk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name=editText.getText().toString();
                Intent i=new Intent(getApplicationContext(),Didyouknow.class);
                i.putExtra("myname",name);
                startActivity(i);
            }
        });
        dyk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name=editText.getText().toString();
                Intent i=new Intent(getApplicationContext(),Didyouknow.class);
                i.putExtra("myname",name);
                startActivity(i);
            }
        });
        // Both home views launch QuestionsActivity.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name=editText.getText().toString();
                Intent i=new Intent(getApplicationContext(),QuestionsActivity.class);
                i.putExtra("myname",name);
                startActivity(i);
            }
        });
        home1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name=editText.getText().toString();
                Intent i=new Intent(getApplicationContext(),QuestionsActivity.class);
                i.putExtra("myname",name);
                startActivity(i);
            }
        });
        // Both Quran views open Quran, whose static counters ResultQ later reads and resets.
        quran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name=editText.getText().toString();
                Intent i=new Intent(getApplicationContext(),Quran.class);
                i.putExtra("myname",name);
                startActivity(i);
            }
        });
        quran1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name=editText.getText().toString();
                Intent i=new Intent(getApplicationContext(),Quran.class);
                i.putExtra("myname",name);
                startActivity(i);
            }
        });
        hadith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name=editText.getText().toString();
                Intent i=new Intent(getApplicationContext(),Hadith.class);
                i.putExtra("myname",name);
                startActivity(i);
            }
        });
        hadith1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name=editText.getText().toString();
                Intent i=new Intent(getApplicationContext(),Hadith.class);
                i.putExtra("myname",name);
                startActivity(i);
            }
        });
        // Both history views open History with the same name extra.
        history1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name=editText.getText().toString();
                Intent i=new Intent(getApplicationContext(),History.class);
                i.putExtra("myname",name);
                startActivity(i);
            }
        });
        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name=editText.getText().toString();
                Intent i=new Intent(getApplicationContext(),History.class);
                i.putExtra("myname",name);
                startActivity(i);
            }
        });
    }
}
