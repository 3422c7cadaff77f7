/*
 * Shows a list of quote strings, each row holding its text and two buttons. Each bind gives the
 * buttons fresh copy and share listeners that carry this adapter and the row position. The copy
 * listener reads context and quotes straight from the adapter's public fields, so both must stay
 * set while rows are shown.
 */
package app.quote.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannovio.muslimpro.R;

import java.util.List;

public class QuoteAdapter extends RecyclerView.Adapter {

    public List<String> quotes = null;
    public Context context = null;

    public QuoteAdapter(List<String> quotes, Context context) {
        this.quotes = quotes;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_quote, parent, false);

        return new QuoteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuoteViewHolder holder = (QuoteViewHolder) viewHolder;

        String currentQuote = quotes.get(position);

        holder.quoteText.setText(currentQuote);

        // A recycled holder gets new listeners here, replacing those of the row it showed before,
        // so a button always acts on the row now bound.
        holder.copyButton.setOnClickListener(new CopyClickListener(this, position));
        holder.shareButton.setOnClickListener(new ShareClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    public class QuoteViewHolder extends RecyclerView.ViewHolder {

        public TextView quoteText;
        public Button copyButton;
        public Button shareButton;

        public QuoteViewHolder(View item) {
            super(item);
            quoteText = item.findViewById(R.id.textQuote);
            copyButton = item.findViewById(R.id.copyBtn);
            shareButton = item.findViewById(R.id.shareBtn);
        }
    }
}
