/*
 * Shows a centered custom confirm dialog with a message, an optional title and the current time as
 * HH:mm, and routes its two buttons to optional callbacks. The dialog is built and shown first,
 * and the button listeners are attached afterwards. Each button passes null to its observer and
 * then dismisses the dialog.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brirelor.model1.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ConfirmDialog {


    /**
     * @param title    标题
     * @param text     提示文本
     * @param cancelOnTouchOutside       是否点击空白消失
     * @param cancel   点击dialog_clear按钮的回调
     * @param ok       点击dialog_ok按钮的回调
     */
    public static void show(Activity activity, String title, String text, boolean cancelOnTouchOutside, final androidx.lifecycle.Observer cancel, final androidx.lifecycle.Observer ok) {
        // A null text shows nothing, and neither callback ever runs.
        if (text == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        /*弹出的view*/
        View layout = inflater.inflate(R.layout.dlalog_confirm, null);

        final TextView tv_title = layout.findViewById(R.id.dialog_title);
        final TextView tv_center = layout.findViewById(R.id.dialog_message);
        final TextView tv_time = layout.findViewById(R.id.dialog_hour);
        final TextView okButton = layout.findViewById(R.id.dialog_ok);
        final TextView cancelButton = layout.findViewById(R.id.dialog_clear);


        //获取当前时间
        Date date = Calendar.getInstance().getTime();
        // The time is taken once while the dialog is built, in 24-hour form, so it stays at, say,
        // 14:05 however long the dialog stays open.
        DateFormat format = new SimpleDateFormat("HH:mm");
        String time = format.format(date);

        tv_center.setText(text);
        // An empty or null title leaves the title text from the layout unchanged.
        if (!StringUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        tv_time.setText(time);


        builder.setView(layout);//使用自定义的
        final AlertDialog dialog = builder.create();
        // The window settings need the dialog that builder.create() produced, because getWindow
        // belongs to the dialog and not to the builder.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置背景透明
        dialog.getWindow().setGravity(Gravity.CENTER);//对齐方式
        // When this is true, a tap outside closes the dialog without calling either observer.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);//触摸屏幕关闭
        dialog.show();


        // The observer runs before dismiss, so it runs while the dialog is still on screen.
        // Observers always receive null as their value.
        okButton.setOnClickListener(v ->{
            if(ok != null){
                ok.onChanged(null);
            }
            dialog.dismiss();
        });

        cancelButton.setOnClickListener(v ->{
            if(cancel != null){
                cancel.onChanged(null);
            }
            dialog.dismiss();
        });
    }
}
