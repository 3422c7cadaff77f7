/*
 * Lists the zikir array resource, one string per row, in the dua_list layout shared with the
 * athkar and dua screens. The rows have no click handling.
 */
package com.lannovio.muslimpro.Zikir;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;

public class Zikir_Main extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dua_list);
        setTitle(R.string.zikir);
        ListView listView = findViewById(R.id.dua_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.zikir)));
    }
}
