/*
 * Lays out every adapter item side by side from x = 0, each stretched to the view's height, and
 * scrolls the whole row with scrollTo as the user drags. There is no view recycling: each fill
 * asks the adapter for fresh views at every position. Fill runs when an adapter is set and on each
 * data change through the registered observer. Item clicks reach the AdapterView's listener
 * through performItemClick.
 */
package com.rensavex.excel.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** An AdapterView that lays its items out in one row, scrolled by dragging or by scrollToX. */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Only stored. getSelectedView returns the child at this index, or null when the index is
     * outside the children.
     */
    private int selection;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };
    private final GestureDetector gestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is the previous x minus the current x, so dragging left gives a positive
            // value and scrolls further along the row.
            scrollToX(getScrollX() + (int) distanceX);
            return true;
        }
    });

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaching from the old adapter stops its data changes from rebuilding this view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        // The new adapter must not be null, because it is dereferenced here and in fill.
        adapter.registerDataSetObserver(observer);
        fill();
    }

    private void fill() {
        // The InLayout variants avoid a layout pass per child; a single requestLayout follows the
        // loop.
        removeAllViewsInLayout();
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            // Copied into an effectively final local so the click lambda captures this item's
            // position.
            int position = i;
            child.setOnClickListener(v -> performItemClick(v, position, adapter.getItemId(position)));
            // Default params are filled in when the adapter's view has none, so onMeasure can
            // always read a width from getLayoutParams.
            addViewInLayout(child, -1, child.getLayoutParams() != null ? child.getLayoutParams() : generateDefaultLayoutParams(), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return getChildAt(selection);
    }

    @Override
    public void setSelection(int position) {
        selection = position;
    }

    /** Scrolls the row to x px, kept within its width. */
    public void scrollToX(int x) {
        // The content width is the right edge of the last child, or 0 with no children. For
        // example, children ending at 900 px in a 400 px view clamp x to 0..500. When the content
        // is narrower than the view the upper bound goes negative, and max pins x to 0.
        int width = getChildCount() > 0 ? getChildAt(getChildCount() - 1).getRight() : 0;
        scrollTo(Math.max(0, Math.min(x, width - getWidth())), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        // The detector sees every event but consumes none, so children still receive their clicks.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child is forced to exactly the view's own measured height.
        int childHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child's width comes from its layout params, resolved against the parent's width
            // spec with no padding.
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width), childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit edge to edge with no gap. Scrolling shifts the drawing offset, not
            // these positions.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }
}
