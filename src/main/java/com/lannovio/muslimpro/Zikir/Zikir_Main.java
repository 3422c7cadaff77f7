package com.lannovio.muslimpro.Zikir;

import androidx.appcompat.app.AppCompatActivity;

public class Zikir_Main extends AppCompatActivity {
}
