/*
 * Builds a horizontal bar holding an icon and white text inside a RelativeLayout that starts
 * hidden. The setters fill in the bar's colour, icon, text and height. showToast makes the bar
 * visible above its siblings and schedules hideTask on the view's own message queue.
 */
package com.brirelor.model1.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirelor.model1.R;

/**
 * Toast bar added to an activity's content by ToastUtil. Its inner bar has the id rl_toast, which
 * is how ToastUtil finds it again. showToast shows it and hides it after the given time.
 */
public class ToastLayout extends RelativeLayout {
    private final LinearLayout toastView;
    private final ImageView iconView;
    private final TextView contentView;
    /**
     * The hide action is kept as one instance so that showToast can remove a pending one before
     * posting again.
     */
    private final Runnable hideTask = () -> setVisibility(GONE);

    public ToastLayout(Activity activity) {
        super(activity);
        // 10 dp converted to pixels and truncated; at density 2.5 this gives 25. It pads both
        // sides of the bar and separates the text from the icon.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        toastView = new LinearLayout(activity);
        toastView.setId(R.id.rl_toast);
        toastView.setGravity(Gravity.CENTER_VERTICAL);
        toastView.setPadding(padding, 0, padding, 0);
        iconView = new ImageView(activity);
        contentView = new TextView(activity);
        contentView.setTextColor(Color.WHITE);
        contentView.setPadding(padding, 0, 0, 0);
        toastView.addView(iconView);
        toastView.addView(contentView);
        addView(toastView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts hidden; only showToast makes the bar visible.
        setVisibility(GONE);
    }

    public void setBgColor(int resId) {
        toastView.setBackgroundResource(resId);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /**
     * height is in dp.
     */
    public void setHeight(int height) {
        // The layout params exist because addView set them in the constructor. For example, 40 dp
        // at density 2.5 becomes 100 px.
        toastView.getLayoutParams().height = (int) (height * getResources().getDisplayMetrics().density);
        toastView.requestLayout();
    }

    public void showToast(long durationMillis) {
        // A second call cancels the first hide, so the bar stays for the full new duration.
        // Showing for 2500 ms and calling again after 1000 ms hides it 2500 ms after the second
        // call.
        removeCallbacks(hideTask);
        setVisibility(VISIBLE);
        bringToFront();
        postDelayed(hideTask, durationMillis);
    }
}
