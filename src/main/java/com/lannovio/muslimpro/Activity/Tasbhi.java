package com.lannovio.muslimpro.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class Tasbhi extends AppCompatActivity {
}
