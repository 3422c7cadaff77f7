package com.lannovio.muslimpro.Dua;

import androidx.appcompat.app.AppCompatActivity;

public class Dua_Main extends AppCompatActivity {
}
