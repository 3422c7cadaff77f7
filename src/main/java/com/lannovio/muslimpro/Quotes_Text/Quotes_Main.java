/*
 * Reads quotes.txt from the app assets as UTF-8, one quote per line, and shows the lines in a
 * vertical list through QuoteAdapter, after tinting the status bar with the bb2 color.
 */
package com.lannovio.muslimpro.Quotes_Text;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quote.ui.QuoteAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Quotes_Main extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes__main);

        Window window = getWindow();
        // The status bar color set below only takes effect while the window draws the system bar
        // backgrounds and the status bar is not translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.bb2));

        RecyclerView recyclerView = findViewById(R.id.quoteList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ArrayList<String> quotes = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(getAssets().open("quotes.txt"), "UTF-8"));
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                quotes.add(mLine);
            }
        } catch (IOException e) {
            // On a read failure the lines read so far, possibly none, are still handed to the
            // adapter below.
            e.printStackTrace();
        } finally {
            // Closes the reader whether or not reading succeeded; it stays null if the asset could
            // not be opened.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        recyclerView.setAdapter(new QuoteAdapter(quotes, this));
    }
}
