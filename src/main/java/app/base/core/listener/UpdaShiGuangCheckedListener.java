package app.base.core.listener;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.brirelor.model1.activity.UpdaShiGuangActivity;

/**
 * Pin switch of an edited diary entry: sets the entry's pin, written on save.
 */
public class UpdaShiGuangCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final UpdaShiGuangActivity activity;

    public UpdaShiGuangCheckedListener(UpdaShiGuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.shiGuangData.top = isChecked;
        Toast.makeText(activity, isChecked ? "已置顶" : "已取消置顶", Toast.LENGTH_SHORT).show();
    }
}
