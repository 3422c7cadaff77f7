package app.quran.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.data.Tafsir;
import com.lannovio.muslimpro.R;

import java.util.ArrayList;

/**
 * Shows each tafsir's text as HTML in a WebView, styled with a bundled font.
 */
public class TafsirAdapter extends RecyclerView.Adapter {

    public ArrayList<Tafsir> tafsirs;

    public TafsirAdapter(Context context, ArrayList<Tafsir> tafsirList) {
        this.tafsirs = tafsirList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_tafsir, parent, false);
        return new TafsirViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TafsirViewHolder viewHolder = (TafsirViewHolder) holder;

        // Get the data model based on position
        Tafsir tafsir = this.tafsirs.get(position);

        // Set items
        String outHtml = "<html><head> <style type='text/css'>@font-face {font-family: MyFont;src: url('file:///android_asset/amiri.ttf')}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>" + tafsir.text + "</body></html>";
        // The asset base URL lets the page load amiri.ttf from the assets folder.
        viewHolder.webView.loadDataWithBaseURL("file:///android_asset/",outHtml,"text/html", "utf-8", null);
        // Transparent so the row's own background shows behind the text.
        viewHolder.webView.setBackgroundColor(Color.TRANSPARENT);
    }

    // Return the size of the dataset
    @Override
    public int getItemCount() {
        return this.tafsirs.size();
    }

    // Provide a reference to the views for each data item
    public static class TafsirViewHolder extends RecyclerView.ViewHolder {

        public WebView webView;

        public TafsirViewHolder(View v) {
            super(v);

            webView = v.findViewById(R.id.tafsirTextWebView);
        }
    }
}
