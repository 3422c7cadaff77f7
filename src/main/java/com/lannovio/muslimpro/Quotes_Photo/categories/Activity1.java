/*
 * Shows one quote at a time from the N1 string array resource. The next and back buttons move
 * index and redraw quotesText and countText from it. The share button sends the quote text through
 * a chooser. The copy button draws the rl layout into a bitmap with screenShot, plays the
 * dingsound clip and saves the picture to the device gallery.
 */
package com.lannovio.muslimpro.Quotes_Photo.categories;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;

import java.util.Arrays;
import java.util.List;

public class Activity1 extends AppCompatActivity implements View.OnClickListener {

    public CardView shareCard,nextCard,backCard,copyCard;
    public TextView countText,quotesText;
    public String[] quotesArray=null;
    public List<String> quotes;
    /**
     * Zero-based position of the shown quote, kept between 0 and quotes.size() - 1 by onClick.
     */
    public int index=0;
    public MediaPlayer mp;
    @Override
    public void onResume(){
        super.onResume();
        // Runs on every return to the foreground, so the request with code 1 repeats each time.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.shareBtn:
                Intent intent=new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,quotesText.getText());
                startActivity(Intent.createChooser(intent,"share via"));

                break;
            case R.id.backBtn:
                // Back stops at the first quote rather than wrapping; index - 1 is then below the
                // size, so the modulo leaves it unchanged.
                if (index>0){
                    index=(index-1)% quotes.size();
                    quotesText.setText(quotes.get(index));
                    countText.setText(index+"/"+quotes.size());
                }
                break;
            case R.id.nextBtn:

                // Wraps after the last quote: with 5 quotes, index 4 becomes 0. The counter shows
                // the zero-based index, so the first quote reads 0/5.
                index=(index+1)% quotes.size();
                quotesText.setText(quotes.get(index));
                countText.setText(index+"/"+quotes.size());
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custom_layout);

        countText=findViewById(R.id.countTEXT);
        quotesText=findViewById(R.id.quotesTEXT);
        backCard=findViewById(R.id.backBtn);
        shareCard=findViewById(R.id.shareBtn);
        nextCard=findViewById(R.id.nextBtn);

        backCard.setOnClickListener(this);
        shareCard.setOnClickListener(this);
        nextCard.setOnClickListener(this);

        mp = MediaPlayer.create(this, R.raw.dingsound);

        final RelativeLayout layout=findViewById(R.id.rl);

        copyCard=findViewById(R.id.copyBtn1);

        copyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap screen = screenShot(layout);
                mp.start();
                // Adds the bitmap to the shared image store through the content resolver, with the
                // two strings as its title and description.
                MediaStore.Images.Media.insertImage(getContentResolver(),screen,"Muslim Life Pro","Captured ScreenShot");
                Toast.makeText(getApplicationContext(),"Download completed",Toast.LENGTH_SHORT).show();

            }
        });

        quotesArray=getResources().getStringArray(R.array.N1);
        // Arrays.asList gives a fixed-size list backed by the resource array.
        quotes= Arrays.asList(quotesArray);

        // N1 must hold at least one entry: get(0) throws on an empty list, and the modulo in
        // onClick would divide by zero.
        quotesText.setText(quotes.get(0));
        countText.setText(index+"/"+quotes.size());







    }

    @Override
    public void onDestroy() {
        // The player holds native audio resources until it is released; create gives null when
        // the sound cannot be opened.
        if (mp != null) mp.release();
        super.onDestroy();
    }

    // Renders the given view into a bitmap of its current size
    public Bitmap screenShot(View view) {
        // ARGB_8888 takes four bytes per pixel; createBitmap throws if the view has zero width or
        // height, as it does before layout.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Home closes the screen, yet the event still goes on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
