/*
 * Lists DuaItem rows in a ListView and opens HadithTextActivity when a row is tapped. getView
 * inflates a new row, fills its image, title and description from items, and attaches a click
 * listener. That listener shares one tap counter across all rows. Every fifth tap sends the
 * shouldShowAd extra as true and restarts the count, and the tapped title goes out as the title
 * extra.
 */
package app.dua.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.dua.model.DuaItem;
import app.dua.model.HadithTextActivity;
import com.lannovio.muslimpro.R;

import java.util.List;

public class DuaListAdapter extends BaseAdapter {
    public Context context;
    public List<DuaItem> items;
    public int clickCount = 0;
    public boolean showAd = false;
    public String title;
    public DuaListAdapter(Context context, List<DuaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Callers get no item object or id; rows are read straight from items by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates a fresh list_item1 row.
        View rowView = LayoutInflater.from(context).inflate(R.layout.list_item1, parent, false);

        ImageView imageView = rowView.findViewById(R.id.image);
        TextView titleTextView = rowView.findViewById(R.id.title);
        TextView descriptionTextView = rowView.findViewById(R.id.desc);

        titleTextView.setText(items.get(position).title);
        descriptionTextView.setText(items.get(position).description);
        imageView.setImageResource(items.get(position).imageRes);

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: starting from 0, taps one to four leave showAd false; the fifth makes
                // clickCount 5, so showAd turns true and the count goes back to 0.
                clickCount++;
                if (clickCount > 4){
                    showAd = true;
                    clickCount = 0;
                }else {
                    showAd = false;
                }
                Intent intent = new Intent(context, HadithTextActivity.class);
                // HadithTextActivity finds the text by this title, so it must exactly match an
                // entry of its dua_titles array.
                intent.putExtra("title",items.get(position).title);
                intent.putExtra("shouldShowAd", showAd);
                context.startActivity(intent);
            }
        });

        return rowView;
    }
}
