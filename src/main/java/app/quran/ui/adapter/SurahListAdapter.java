/*
 * Lists surahs and, on a tap, opens AyahWordActivity for the chosen one. Each row shows the surah
 * number with a trailing dot, the translated name and the Arabic name. A tap only does something
 * when listener is set. The holder then casts the listener to SurahFragment.SurahClickHandler,
 * takes the fragment from it, and reads the surah from that fragment's adapter, packing its id,
 * ayah count and translated name into the extras.
 */
package app.quran.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.contract.OnSurahClickListener;
import app.ui.SurahFragment;
import app.model.data.Surah;
import com.lannovio.muslimpro.Quran.activity.AyahWordActivity;
import com.lannovio.muslimpro.R;

import java.util.ArrayList;

/**
 * Shows surah rows: the number, the translation and the Arabic name.
 */
public class SurahListAdapter extends RecyclerView.Adapter {

    /**
     * Null by default, and until it is set, taps on rows are ignored. Once set, it has to be a
     * SurahFragment.SurahClickHandler or the cast in the click handler fails.
     */
    public OnSurahClickListener listener;
    public ArrayList<Surah> surahs;

    public SurahListAdapter(ArrayList<Surah> surahList, Context context) {
        this.surahs = surahList;
    }

    @Override
    public long getItemId(int i) {
        // Stable ids come from the surah number, so they only help if ids are unique within the list.
        return this.surahs.get(i).id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_surah, parent, false);

        return new SurahViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SurahViewHolder viewHolder = (SurahViewHolder) holder;

        // Get the data model based on position
        Surah surah = this.surahs.get(position);

        // Set items
        String numberText = surah.id + ".";
        // A surah with id 2 is shown as 2 followed by a dot.
        viewHolder.numberText.setText(numberText);
        String translationText = surah.translatedName;
        viewHolder.translationText.setText(translationText);
        String arabicText = surah.arabicName;
        viewHolder.arabicText.setText(arabicText);
    }

    @Override
    public int getItemCount() {
        return this.surahs.size();
    }

    // Provide a reference to the views for each data item
    public class SurahViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView translationText;
        public TextView arabicText;
        public TextView numberText;

        public SurahViewHolder(View itemView) {
            super(itemView);

            this.translationText = itemView.findViewById(R.id.translate_textView);
            this.arabicText = itemView.findViewById(R.id.arabic_textView);
            this.numberText = itemView.findViewById(R.id.surah_idTextView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getLayoutPosition is the row's position as currently laid out, and it is used to
                // index the fragment adapter's list below.
                int position = this.getLayoutPosition();
                SurahFragment.SurahClickHandler handler = (SurahFragment.SurahClickHandler) listener;

                SurahFragment fragment = handler.fragment;

                // The surah comes from the fragment's adapter, not this one, so the two must be
                // the same adapter or hold their surahs in the same order.
                Surah surah = fragment.adapter.surahs.get(position);

                long surahId = surah.id;
                long ayahCount = surah.ayahCount;
                String translatedName = surah.translatedName;

                Log.d("SurahFragment", "ID: " + surahId + " Surah Name: " + translatedName);

                Bundle bundle = new Bundle();
                bundle.putLong("surah_id", surahId);
                // The key ayah_number carries the surah's ayah count, not a single ayah number.
                bundle.putLong("ayah_number", ayahCount);
                bundle.putString("name_translate", translatedName);
                Intent intent = new Intent(fragment.getActivity(), AyahWordActivity.class);
                intent.putExtras(bundle);
                fragment.startActivity(intent);

            }
        }
    }
}
