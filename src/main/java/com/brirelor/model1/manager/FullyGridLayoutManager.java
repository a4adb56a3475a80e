/*
 * Grid layout manager that sizes its RecyclerView to fit all items, not only the visible ones.
 * onMeasure stores the current State for measureItem, measures every item through it, and adds up
 * one size per row or column. A parent's EXACTLY size still overrides the sum.
 */
package com.brirelor.model1.manager;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch buffer reused for every item, so an item that is skipped or fails leaves the
     * previous values in place.
     */
    public int[] childSizes = new int[2];
    /**
     * Until onMeasure replaces it, this fresh State reports zero items, so measureItem measures
     * nothing.
     */
    public RecyclerView.State state = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int numColumns, int orientation, boolean reverseLayout) {
        super(context, numColumns, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthSizeTemp = 0, heightSizeTemp = 0, widthMode = MeasureSpec.getMode(widthSpec), heightMode = MeasureSpec.getMode(heightSpec),
                widthSize = MeasureSpec.getSize(widthSpec), heightSize = MeasureSpec.getSize(heightSpec);
        // measureItem checks positions against the RecyclerView's own state.
        this.state = state;
        // The value of getSpanCount() is the divisor in the modulus below. It must be nonzero whenever there
        // are items, or the loop throws ArithmeticException.
        int count = getItemCount(),columnCount = getSpanCount();
        // Example: vertical, span 3, seven items 100px tall. Rows start at 0, 3 and 6, so the
        // height sums to 300.
        for (int i = 0; i<count; i++) {
            measureItem(recycler, i,MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED)
                    , MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED), childSizes);
            // Only the first item of each line adds to the length; the cross size comes from item
            // 0 alone.
            if (getOrientation() == HORIZONTAL) {
                //横向
                if (i % columnCount == 0) //每列
                    widthSizeTemp += childSizes[0];
                if (i == 0)
                    heightSizeTemp = childSizes[1];
            } else {
                //竖向
                if (i % columnCount == 0) //每行
                    heightSizeTemp += childSizes[1];
                if (i == 0)
                    widthSizeTemp = childSizes[0];
            }
        }
        // A fixed parent size replaces the sum, whatever the items measured.
        if (widthMode == MeasureSpec.EXACTLY)
            widthSizeTemp = widthSize;
        if (heightMode == MeasureSpec.EXACTLY)
            heightSizeTemp = heightSize;
        setMeasuredDimension(widthSizeTemp, heightSizeTemp);
    }

    public final void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] sizes) {
        if (position<state.getItemCount())
            try {
                View view = recycler.getViewForPosition(position);
                if(view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() , p.width),
                            ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height));
                    sizes[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    sizes[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
