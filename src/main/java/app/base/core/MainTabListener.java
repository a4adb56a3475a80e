package app.base.core;

import com.brirelor.model1.MainActivity;

/**
 * Told by MainActivity's tab controller which tab is shown; marks that tab as selected.
 */
public class MainTabListener implements MainActivity.TabSelectListener {
    public final MainActivity activity;

    public MainTabListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onTabSelected(int position) {
        activity.binding.llTabOne.setSelected(position == 0);
        activity.binding.llTabTwo.setSelected(position == 1);
        activity.binding.llTabThere.setSelected(position == 2);
    }
}
