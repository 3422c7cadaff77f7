/*
 * Shows one entry by reading the "Position" extra sent by List99. It uses that value as a single
 * index into four parallel Name99 arrays for the image, name, meaning and description.
 */
package com.lannovio.muslimpro.Name99;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;

public class ListData extends AppCompatActivity {

    public ImageView imageView;
    public TextView nameView, meaningView, descriptionView;

    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_data);

        imageView = findViewById(R.id.imageShow);
        nameView = findViewById(R.id.textName);
        meaningView = findViewById(R.id.textMeaning);
        descriptionView = findViewById(R.id.textDescription);

        // The value must be a valid index into every Name99 array; -1 is what getIntExtra returns
        // when the extra is absent.
        position = getIntent().getIntExtra("Position", -1);
        Log.e("position", String.valueOf(position));



        imageView.setImageResource(Name99.images[position]);
        nameView.setText(Name99.names[position]);
        meaningView.setText(Name99.meanings[position]);
        descriptionView.setText(Name99.descriptions[position]);


    }

}
