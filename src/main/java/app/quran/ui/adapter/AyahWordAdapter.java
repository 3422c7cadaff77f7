package app.quran.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.data.PrayerCalendar;

import java.util.ArrayList;

public class AyahWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<PrayerCalendar> ayahs;

    public AyahWordAdapter(ArrayList<PrayerCalendar> ayahs, Context context, long surahId) {
        this.ayahs = ayahs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return ayahs.size();
    }
}
