/*
 * Runs a three-choice quiz over a string array. onCreate resets the shared score, loads the array
 * and gives each button its choice number, then show displays the question at index. Each tap
 * compares the button's number with the entry's fifth field, counts the answer right or wrong,
 * advances index and calls show again. Once index passes the last question, show starts the
 * results screen and finishes.
 */
package com.lannovio.muslimpro.Quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;

/**
 * One question at a time from the string-array named by questions ("question|choice 1|choice 2|
 * choice 3|number of the right choice"); the other quizzes extend it and name their own array.
 */
public class Quran extends AppCompatActivity {
    /**
     * The totals are static, so they outlive this activity and are shared by every quiz subclass.
     */
    public static int correctCount, wrongCount;
    public int questions = R.array.quiz_quran;
    public String[] items;
    public int index = 0;
    public TextView question;
    public Button[] choices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_question);
        // A quiz counts from 0, even after one left with Back
        correctCount = wrongCount = 0;
        ((TextView) findViewById(R.id.quiz_name)).setText(getString(R.string.quiz_hello, getIntent().getStringExtra("myname")));
        items = getResources().getStringArray(questions);
        question = findViewById(R.id.quiz_question);
        choices = new Button[]{findViewById(R.id.quiz_choice1), findViewById(R.id.quiz_choice2), findViewById(R.id.quiz_choice3)};
        for (int i = 0; i < choices.length; i++) {
            // Choice numbers are 1-based to match the answer field, so the first button answers
            // "1".
            final String choice = String.valueOf(i + 1);
            choices[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For the entry "Q|a|b|c|2", only the second button counts as right.
                    if (items[index].split("\\|")[4].equals(choice)) correctCount++; else wrongCount++;
                    index++;
                    show();
                }
            });
        }
        show();
    }

    public void show() {
        // Equality is enough here, because each tap advances index by exactly one before calling
        // show.
        if (index == items.length) {
            startActivity(new Intent(getApplicationContext(), ResultQ.class));
            finish();
            return;
        }
        String[] q = items[index].split("\\|");
        question.setText(q[0]);
        for (int i = 0; i < choices.length; i++) choices[i].setText(q[i + 1]);
    }
}
