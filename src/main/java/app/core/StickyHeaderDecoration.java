/*
 * Draws group headers in a RecyclerView. getItemOffsets reserves height pixels above each item
 * that starts a group, and onDrawOver paints headers into those gaps. The topmost visible child
 * always gets a header pinned at the top. Groups come from the HeaderProvider and are found by
 * comparing an item's header text with that of the item before it, so only neighbouring items
 * share a header.
 */
package app.core;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Group headers drawn above the first item of each group (items whose header text differs from
 * the previous item's); the current group's header stays pinned at the top while scrolling.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface HeaderProvider {
        String getHeaderText(int position);

        int getItemCount();
    }

    private final HeaderProvider provider;
    private final int height;
    private final int padding;
    private final Paint background = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickyHeaderDecoration(Activity activity, HeaderProvider provider) {
        this.provider = provider;
        float density = activity.getResources().getDisplayMetrics().density;
        // Turns the 30 dp header height and the 15 dp text inset into pixels; at density 3 these
        // are 90 and 45 px.
        this.height = (int) (30 * density);
        this.padding = (int) (15 * density);
        background.setColor(Color.parseColor("#F2F2F2"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(13 * density);
    }

    private boolean isFirstInGroup(int position) {
        // Equal texts that are not next to each other still produce two headers; getHeaderText
        // must not return null, or equals throws.
        return position == 0 || !provider.getHeaderText(position).equals(provider.getHeaderText(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Positions at or beyond the provider's count, such as extra footer rows, get no header
        // gap.
        if (position != RecyclerView.NO_POSITION && position < provider.getItemCount() && isFirstInGroup(position)) {
            outRect.top = height;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = provider.getItemCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count) {
                continue;
            }
            String text = provider.getHeaderText(position);
            // A header sits at the bottom of its child's gap, but never higher than the top band,
            // so the top child's header stays pinned at 0 to height.
            int bottom = Math.max(height, child.getTop());
            // The first visible child always draws a header, even in the middle of a group.
            if (i == 0) {
                // The pinned header is pushed up by the next group's header.
                if (position + 1 < count && isFirstInGroup(position + 1) && child.getBottom() < height) {
                    // Example: with height 90, if the next item starts a group and this child's
                    // bottom is 60, the header is drawn from -30 to 60, so it slides out as the
                    // next header arrives.
                    bottom = child.getBottom();
                }
            } else if (!isFirstInGroup(position)) {
                // Other children draw a header only when they start a group.
                continue;
            }
            c.drawRect(left, bottom - height, right, bottom, background);
            // Centres the text vertically in the band: with height 90 and text size 39, the
            // baseline sits 25.5 px above the bottom, less half the descent.
            c.drawText(text, left + padding, bottom - (height - textPaint.getTextSize()) / 2 - textPaint.descent() / 2, textPaint);
        }
    }
}
