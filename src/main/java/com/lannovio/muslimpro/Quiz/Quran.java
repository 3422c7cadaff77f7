package com.lannovio.muslimpro.Quiz;

import androidx.appcompat.app.AppCompatActivity;

public class Quran extends AppCompatActivity {
    public static int A, B;
}
