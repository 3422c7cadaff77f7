/*
 * Lists DuaItem rows in a ListView and starts More_Text_View with the tapped row's title. Each
 * getView call inflates list_item1 anew, fills in the image, title and description, and sets a
 * click listener. Every listener shares one tap counter across rows. Every fifth tap sends
 * shouldShowAd as true and resets the counter; other taps send false.
 */
package app.more.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.dua.model.DuaItem;
import com.lannovio.muslimpro.More.More_Text_View;
import com.lannovio.muslimpro.R;

import java.util.List;

public class MoreListAdapter extends BaseAdapter {
    public Context context;
    public List<DuaItem> items;
    public String title;
    public int clickCount = 0;
    public boolean showAd = false;
    public MoreListAdapter(Context context, List<DuaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object or id is exposed; getView reads rows straight from items by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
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
                // Example: taps one to four leave showAd false; the fifth makes clickCount 5,
                // which is above 4, so showAd is true and the count restarts at 0.
                clickCount++;
                if(clickCount>4){
                    showAd=true;
                    clickCount=0;
                }else{
                    showAd=false;
                }
                Intent intent = new Intent(context, More_Text_View.class);
                // items is read again at click time, so a list changed after binding decides which
                // title is sent.
                intent.putExtra("title",items.get(position).title);
                intent.putExtra("shouldShowAd", showAd);
                context.startActivity(intent);
            }
        });

        return rowView;
    }
}
