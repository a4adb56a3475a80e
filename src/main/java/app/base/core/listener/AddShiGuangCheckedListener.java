package app.base.core.listener;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.brirelor.model1.activity.AddShiGuangActivity;

/**
 * Pin switch of a new diary entry: tells the choice; the save listener reads the switch.
 */
public class AddShiGuangCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AddShiGuangActivity activity;

    public AddShiGuangCheckedListener(AddShiGuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Toast.makeText(activity, isChecked ? "已置顶" : "已取消置顶", Toast.LENGTH_SHORT).show();
    }
}
