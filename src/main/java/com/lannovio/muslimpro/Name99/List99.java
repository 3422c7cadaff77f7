/*
 * Lists names through NameListAdapter in a window with no title bar and opens ListData for the
 * tapped row, passing the row position under the "Position" extra. ListData uses that number as an
 * index into its arrays, so the adapter's row order must line up with them.
 */
package com.lannovio.muslimpro.Name99;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lannovio.muslimpro.R;

import app.names.list.NameListAdapter;

public class List99 extends Activity {

    public ListView listView;
    public NameListAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_list);

        listView = findViewById(R.id.ListView);
        adapter = new NameListAdapter(getApplicationContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                Log.e("Position", String.valueOf(position));

                Intent intent = new Intent(List99.this, ListData.class);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }
}
