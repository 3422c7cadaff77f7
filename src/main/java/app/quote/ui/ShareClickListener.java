/*
 * Shares one quote when clicked. The quote is read from the adapter's list at click time, not when
 * the listener is built, so the list must still hold an item at that position. It goes out as a
 * plain-text send intent through the system chooser.
 */
package app.quote.ui;

import android.content.Intent;
import android.view.View;

/**
 * Shares the quote at a fixed position as text through the system chooser.
 */
public class ShareClickListener implements View.OnClickListener {

    public final QuoteAdapter adapter;
    public final int position;

    public ShareClickListener(QuoteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, adapter.quotes.get(position));
        adapter.context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
