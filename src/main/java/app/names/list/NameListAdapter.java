/*
 * Shows the 99 names in a ListView, reading each row's name, meaning and image by position from
 * the static Name99 arrays. Every getView call fetches the layout inflater service again and
 * inflates a fresh listview_item row. Item ids are the positions themselves, and getItem carries
 * no object.
 */
package app.names.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannovio.muslimpro.Name99.Name99;
import com.lannovio.muslimpro.R;

public class NameListAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public NameListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Fixed at 99 rows; Name99.names, meanings and images must each hold at least 99 entries or getView
        // throws.
        return 99;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView name,meaning;
        ImageView nameImage;

        // The inflater field is overwritten on every call, so it only ever holds the latest one
        // fetched.
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.listview_item, parent, false);

        meaning = rowView.findViewById(R.id.LVmeaning);
        name = rowView.findViewById(R.id.LVname);
        nameImage = rowView.findViewById(R.id.LVimg);

        // Capture position and set to the TextViews
        name.setText(Name99.names[position]);
        meaning.setText(Name99.meanings[position]);
        nameImage.setImageResource(Name99.images[position]);
        return rowView;
    }
}
