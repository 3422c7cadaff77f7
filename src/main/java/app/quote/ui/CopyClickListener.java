/*
 * Copies one quote to the system clipboard as plain text and confirms the copy with a short toast.
 */
package app.quote.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyClickListener implements View.OnClickListener {

    public final QuoteAdapter adapter;
    /**
     * The row index fixed at bind time; each click reads whatever the adapter's list holds at that
     * index at the moment of the click.
     */
    public final int position;

    public CopyClickListener(QuoteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", adapter.quotes.get(position));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(adapter.context, "Copied", Toast.LENGTH_SHORT).show();
    }
}
