/*
 * Hosts a three-tab screen. onCreate sets the theme and window flags, inflates the layout through
 * data binding, builds the home, timeline and profile fragments, and hands them to the inner
 * TabController. The controller adds the first tab, then switches tabs on each click. It reads the
 * outer activity's binding, so binding must be set before the controller is built. A launch flag
 * stored under "fisrt" is read before the tabs are made and written at the end of onCreate, so the
 * tabs see the value left by earlier launches.
 */
package com.brirelor.model1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.core.MainTabListener;
import app.base.core.databinding.MainActivityBinding;
import app.base.core.fragment.HomeFragment;
import app.base.core.fragment.ProfileFragment;
import app.base.core.fragment.TimelineFragment;
import app.base.core.util.PreferenceHelper;

import app.log.common.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate; TabController also reads it, to set the tab icon.
     */
    public MainActivityBinding binding;
    public TabController tabController;
    /**
     * Ends up the same object as this: the weak reference is read while this is still strongly
     * held, so get() cannot return null there.
     */
    public Activity activity;

    public MainActivity() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme is in place when the window and layout are built.
        setTheme(R.style.AppTheme);
        WeakReference<MainActivity> mainActivityWeakReference = new WeakReference<>(this);
        activity = mainActivityWeakReference.get();

        super.onCreate(savedInstanceState);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // These flags lay the content out under the now transparent status bar, keep insets
        // stable, and ask for dark status-bar icons.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        binding = DataBindingUtil.setContentView(activity, R.layout.activity_main2);

        // Read before the write at the end of this method, so on this launch it still holds the
        // value from earlier launches.
        boolean launchedBefore = (boolean) PreferenceHelper.get("fisrt", "fisrt", false);
        Logger.log("DIYICI MA:" + launchedBefore);


        // A recreated activity adds its tabs anew below, so the ones the manager restored go first.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                restored.remove(fragment);
            }
            // commitNow runs the removals at once, so they finish before the new tabs are added.
            restored.commitNow();
        }

        fragments.clear();
        // List order sets the tab index that onClick uses: 0 home, 1 timeline, 2 profile.
        fragments.add(new HomeFragment(launchedBefore));
        fragments.add(new TimelineFragment(launchedBefore));
        fragments.add(new ProfileFragment());


        // The constructor adds tab 0 right away; the listener is set on the next line, after the
        // constructor has returned.
        tabController = new TabController(this, fragments, R.id.home_framelayout);
        tabController.listener = new MainTabListener(this);
        binding.llTabOne.setOnClickListener(this);
        binding.llTabTwo.setOnClickListener(this);
        binding.llTabThere.setOnClickListener(this);

        // Mark that the app has been launched at least once.
        Boolean firstValue = Boolean.TRUE;
        // firstValue is Boolean.TRUE, so the Boolean branch is the one taken and putBoolean writes
        // true; apply saves it without waiting for the disk write.
        SharedPreferences.Editor editor = PreferenceHelper.context.getSharedPreferences("fisrt", Context.MODE_PRIVATE).edit();
        if ((Object) firstValue instanceof String) {
            editor.putString("fisrt", (String) (Object) firstValue);
        } else if ((Object) firstValue instanceof Integer) {
            editor.putInt("fisrt", (Integer) (Object) firstValue);
        } else if (firstValue instanceof Boolean) {
            editor.putBoolean("fisrt", firstValue);
        } else if ((Object) firstValue instanceof Float) {
            editor.putFloat("fisrt", (Float) (Object) firstValue);
        } else if ((Object) firstValue instanceof Long) {
            editor.putLong("fisrt", (Long) (Object) firstValue);
        } else if ((Object) firstValue instanceof Set) {
            editor.putStringSet("fisrt", (Set) (Object) firstValue);
        } else if (firstValue == null) {
            editor.remove("fisrt");
        }
        editor.apply();
    }

    @Override
    public void onClick(View v) {
        // Maps each tab view to its index in fragments; a click from any other view id does
        // nothing.
        switch (v.getId()) {
            case R.id.ll_tab_one:
                tabController.selectTab(0);
                break;
            case R.id.ll_tab_two:
                tabController.selectTab(1);
                break;
            case R.id.ll_tab_there:
                tabController.selectTab(2);
                break;
        }
    }


    public ArrayList<Fragment> fragments = new ArrayList<>();


    /**
     * Switches tabs among a fixed list of fragments in one container. Only fragment 0 is added up
     * front; the others are added the first time they are picked, then kept and shown or hidden.
     */
    public class TabController {

        public List<Fragment> fragments;

        /**
         * Index of the tab shown now; it starts at 0, matching the fragment added in the
         * constructor.
         */
        public int selectedIndex;

        public androidx.fragment.app.FragmentActivity hostActivity;


        public TabController(androidx.fragment.app.FragmentActivity hostActivity, List<Fragment> fragments, int containerViewId) {
            this.fragments = fragments;
            this.hostActivity = hostActivity;

            FragmentManager manager = hostActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();

            fragmentTransaction.add(containerViewId, fragments.get(0));
            // Sets the tab icon through the outer activity's binding, so that binding must already
            // exist when this runs.
            binding.tabIcon.setImageResource(R.drawable.shudong_zhu);
            try {
                // commit only queues the add; if it throws, the stack trace is printed and the
                // constructor goes on.
                fragmentTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // listener must be a MainTabListener, since it is cast without a check.
            if (null != listener) {
                ((MainTabListener) listener).onTabSelected(0);
            }
        }

        public TabSelectListener listener;


        /**
         * Example: going from tab 0 to tab 1 pauses fragment 0, adds fragment 1 if it is not yet
         * added (or calls its onResume if it is), shows 1 and hides 0 and 2, then records 1 as
         * selected. A position outside the list throws from fragments.get before anything changes.
         */
        public void selectTab(int position) {
            Fragment toFragment = fragments.get(position);
            FragmentManager manager =
                    hostActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();

            Fragment fragment = fragments.get(selectedIndex);
            // onPause and onResume are called directly on the fragments here, beside the show and
            // hide transactions below.
            fragment.onPause();
            if (toFragment.isAdded()) {
                toFragment.onResume();
            } else {
                fragmentTransaction.add(R.id.home_framelayout, toFragment);
            }


            // Each fragment gets its own transaction, committed at the end of each pass of the
            // loop.
            for (int i = 0; i < fragments.size(); i++) {
                Fragment tab = fragments.get(i);
                FragmentManager tabManager =
                        hostActivity.getSupportFragmentManager();
                FragmentTransaction tabTransaction = tabManager.beginTransaction();

                if (position == i) {
                    FragmentManager attachedManager = tab.getFragmentManager();
                    // Showing or hiding a fragment owned by another manager is refused with an
                    // IllegalStateException; a fragment not yet added has no manager and passes.
                    if (attachedManager != null && attachedManager != tabManager) {
                        throw new IllegalStateException(new StringBuilder("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                                .append(tab.toString()).append(" is already attached to a FragmentManager.")
                                .toString());
                    }
                    // Operation 5 shows the fragment
                    tabTransaction.show(tab);
                } else {
                    FragmentManager attachedManager = tab.getFragmentManager();
                    if (attachedManager != null && attachedManager != tabManager) {
                        throw new IllegalStateException(new StringBuilder("Cannot hide Fragment attached to a different FragmentManager. Fragment ")
                                .append(tab.toString()).append(" is already attached to a FragmentManager.")
                                .toString());
                    }
                    // Operation 4 hides the fragment
                    tabTransaction.hide(tab);
                }
                tabTransaction.commit();
            }


            // Updated only after every show and hide is committed, so the next call pauses this
            // tab.
            selectedIndex = position;
            // Commits the add from above; when toFragment was already added, this transaction is
            // empty.
            fragmentTransaction.commit();

            if (null != listener) {
                ((MainTabListener) listener).onTabSelected(position);
            }
        }
    }

    /**
     * Marker type with no methods; selectTab casts listener to MainTabListener to call
     * onTabSelected.
     */
    public interface TabSelectListener {
    }
}
