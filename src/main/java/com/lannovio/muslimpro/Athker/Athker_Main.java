package com.lannovio.muslimpro.Athker;

import androidx.appcompat.app.AppCompatActivity;

public class Athker_Main extends AppCompatActivity {
}
