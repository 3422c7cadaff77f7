/*
 * Builds one item per entry of the dua titles array. Each item pairs its title with the
 * description at the same index and uses the same drawable. The items are shown through
 * DuaListAdapter. The descriptions array must have at least as many entries as the titles.
 */
package com.lannovio.muslimpro.Dua;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;

import app.dua.list.DuaListAdapter;
import app.dua.model.DuaItem;

import java.util.ArrayList;
import java.util.List;

public class Dua_Main extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dua_list);
        setTitle(R.string.dua);
        String[] titles = getResources().getStringArray(R.array.dua_titles);
        String[] descs = getResources().getStringArray(R.array.dua_descs);
        List<DuaItem> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            items.add(new DuaItem(R.drawable.a1, titles[i], descs[i]));
        }
        ListView listView = findViewById(R.id.dua_list);
        listView.setAdapter(new DuaListAdapter(this, items));
    }
}
