package com.lannovio.muslimpro.Quiz;

import androidx.appcompat.app.AppCompatActivity;

public class QuestionsActivity extends AppCompatActivity {
}
