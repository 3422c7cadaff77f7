/*
 * RecyclerView adapter for a surah's verses. Each row shows the verse number in parentheses, the
 * Arabic text, the translation and a grid of the verse's words, built at bind time. Tapping a row
 * starts the tafsir screen with the surah id given to the constructor and the tapped verse's id.
 * The adapter keeps the list it was given, so a change to that list needs a notify call before it
 * shows.
 */
package app.quran.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.data.Ayah;
import app.model.data.AyahWord;
import com.lannovio.muslimpro.Quran.activity.TafsirActivity;
import com.lannovio.muslimpro.R;

import java.util.ArrayList;

/**
 * Shows each verse with its number, Arabic text, translation and its words; a tap opens the
 * verse's tafsir.
 */
public class AyahWordAdapter extends RecyclerView.Adapter {

    public ArrayList<Ayah> ayahs;
    public Context context;
    public long surahId;

    public AyahWordAdapter(ArrayList<Ayah> ayahList, Context context, long surahId) {
        this.ayahs = ayahList;
        this.context = context;
        this.surahId = surahId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_ayah_word, parent, false);
        return new AyahViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AyahViewHolder viewHolder = (AyahViewHolder) holder;
        Ayah ayah = this.ayahs.get(position);

        viewHolder.numberText.setText("(" + ayah.verseId + ")");
        viewHolder.arabicText.setText(ayah.arabic);
        viewHolder.translationText.setText(ayah.translation);

        // The words, right to left, four to a line: each the Arabic word over its translation
        viewHolder.wordsLayout.removeAllViews();
        // line stays null until i = 0 creates the first line, so every word has a line to go into.
        LinearLayout line = null;
        for (int i = 0; i < ayah.words.size(); i++) {
            // A new line starts every fourth word. With 6 words, i = 0 starts line one for words
            // 0-3 and i = 4 starts line two for words 4-5, which leaves two empty quarters.
            if (i % 4 == 0) {
                line = new LinearLayout(context);
                // A weight sum of 4 with weight 1 per word gives each word a quarter of the width,
                // even on a last line with fewer than four words.
                line.setWeightSum(4);
                line.setGravity(Gravity.RIGHT);
                viewHolder.wordsLayout.addView(line);
            }
            AyahWord word = ayah.words.get(i);
            TextView wordText = new TextView(context);
            wordText.setGravity(Gravity.CENTER);
            wordText.setText(word.arabic + "\n" + word.translation);
            // Index 0 puts each new word to the left of those already added, so the first word
            // ends up rightmost. Width 0 with weight 1 lets the weight alone set the width.
            line.addView(wordText, 0, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    public int getItemCount() {
        return this.ayahs.size();
    }

    public class AyahViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView numberText;
        public TextView arabicText;
        public TextView translationText;
        public LinearLayout wordsLayout;

        public AyahViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.verse_idTextView);
            arabicText = itemView.findViewById(R.id.arabic_textView);
            translationText = itemView.findViewById(R.id.translate_textView);
            wordsLayout = itemView.findViewById(R.id.words_layout);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, TafsirActivity.class);
            intent.putExtra("surah_id", surahId);
            // getAdapterPosition gives the row's current position, not the one it had when bound.
            // The verse id goes in as a long, like surah_id, so the receiver must read both with
            // getLongExtra.
            intent.putExtra("verse_id", (long) ayahs.get(getAdapterPosition()).verseId);
            context.startActivity(intent);
        }
    }
}
