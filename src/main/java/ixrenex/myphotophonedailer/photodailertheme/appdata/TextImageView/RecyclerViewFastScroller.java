/*
 * Couples a handle and a RecyclerView both ways. Scrolling the list moves the handle through an
 * OnScrollListener. A touch in the handle column turns its Y into a proportion from 0 to 1, which
 * moves the handle and scrolls the list. The handle's selected state is shared by both paths:
 * while it is held, list scroll callbacks leave the handle where the finger put it.
 * setRecyclerView must run before any touch reaches the handle, because scrollListTo reads the
 * stored list, its adapter and its LinearLayoutManager.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.TextImageView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A handle beside a RecyclerView: dragging it scrolls the list, and while it is held a bubble
 * shows the adapter's text for the position reached.
 */
public class RecyclerViewFastScroller extends LinearLayout {

    /**
     * An adapter implements this to supply the bubble text for an item position; with other
     * adapters the bubble keeps its old text.
     */
    public interface BubbleTextGetter {
        String getTextToShowInBubble(int pos);
    }

    private final TextView bubble;
    private final View handle;
    private RecyclerView recyclerView;

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The bubble side is 44dp in pixels, and the handle is a quarter as wide and just as tall;
        // at density 2 the bubble is 88px square and the handle 22 by 88px.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        bubble = new TextView(context);
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextSize(22);
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(0xff3f51b5);
        // INVISIBLE rather than GONE keeps the bubble's width in the row, so the handle doesn't
        // shift sideways when the bubble appears.
        bubble.setVisibility(INVISIBLE);
        addView(bubble, new LayoutParams(size, size));
        handle = new View(context);
        handle.setBackgroundColor(0xff757575);
        addView(handle, new LayoutParams(size / 4, size));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!handle.isSelected()) {
                    // This is the scrollable distance in pixels. A list that fits on screen gives
                    // 0 or less, and the handle then stays at the top instead of being placed by
                    // dividing by that range.
                    int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                    moveTo(range <= 0 ? 0 : rv.computeVerticalScrollOffset() / (float) range);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Presses left of the handle, over the bubble's area, aren't claimed and go to the
                // views beneath.
                if (event.getX() < handle.getLeft()) {
                    return false;
                }
                handle.setSelected(true);
                bubble.setVisibility(VISIBLE);
                // fall through: the press itself scrolls to where it lands
            case MotionEvent.ACTION_MOVE:
                // The Y is clamped to 0..1, so dragging past either end pins to the first or last
                // item; y 300 on a 600px-tall view gives 0.5.
                float proportion = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
                moveTo(proportion);
                scrollListTo(proportion);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle.setSelected(false);
                bubble.setVisibility(INVISIBLE);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float proportion) {
        // The proportion sets the handle's top within the track, so at 1 the handle's bottom meets
        // the view's bottom. The bubble follows at the same height.
        float y = proportion * (getHeight() - handle.getHeight());
        handle.setY(y);
        bubble.setY(y);
    }

    private void scrollListTo(float proportion) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter.getItemCount();
        if (count == 0) {
            return;
        }
        // The index is proportion times count, capped at the last item because a proportion of 1
        // would give count itself; with 26 items, 0.5 gives 13 and 1.0 gives 25.
        int pos = Math.min(count - 1, (int) (proportion * count));
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
        if (adapter instanceof BubbleTextGetter) {
            bubble.setText(((BubbleTextGetter) adapter).getTextToShowInBubble(pos));
        }
    }
}
