/*
 * Small replacement for a fast-scroller library whose published build targets the old support
 * library's RecyclerView: a handle beside the list that follows its scrolling and, when dragged,
 * scrolls the list to the same place. Only the members the app calls are here.
 */
package xyz.danoz.recyclerviewfastscroller.vertical;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerViewFastScroller extends View {

    public RecyclerView recyclerView;
    /** Where the handle stands, from 0 (top) to 1 (bottom). */
    public float fraction;
    public final Paint handlePaint = new Paint();

    public VerticalRecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        handlePaint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerView.OnScrollListener getOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                int range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
                fraction = range <= 0 ? 0 : Math.min(1f, (float) list.computeVerticalScrollOffset() / range);
                invalidate();
            }
        };
    }

    public int handleHeight() {
        return Math.max(getHeight() / 8, 1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float top = fraction * (getHeight() - handleHeight());
        canvas.drawRect(getWidth() / 4f, top, getWidth() * 3 / 4f, top + handleHeight(), handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null || getHeight() <= handleHeight()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP;
        }
        fraction = Math.max(0f, Math.min(1f, (event.getY() - handleHeight() / 2f) / (getHeight() - handleHeight())));
        int last = recyclerView.getAdapter().getItemCount() - 1;
        recyclerView.scrollToPosition(Math.round(fraction * Math.max(last, 0)));
        invalidate();
        return true;
    }
}
