/*
 * Covers MainActivity's three tabs and two kinds of dated entries. Each kind is added in its own
 * screen, listed on a tab fragment, and edited or deleted in an update screen. An entry saved by
 * an add screen is read later by a freshly built MainActivity, and an edit made in an update
 * screen shows up only after MainActivity is paused and resumed. Most steps idle the main looper,
 * so posted work finishes before views are read. rows() turns a list into one string, which lets a
 * single assertion check dates, texts and the pinned mark.
 */
package com.brirelor.model1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brirelor.model1.activity.AboutMeActivity;
import com.brirelor.model1.activity.AddShiGuangActivity;
import com.brirelor.model1.activity.ShudongActivity;
import com.brirelor.model1.activity.ShudongUpdaActivity;
import com.brirelor.model1.activity.UpdaShiGuangActivity;
import app.base.core.fragment.HomeFragment;
import app.base.core.fragment.TimelineFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The other version's screens (MainActivity tabs, diary and tree-hole entries, About), opened by class name. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    private static void idle() {
        // Runs every task queued on the main looper, so posted list loads and fragment changes are
        // done before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds MainActivity through setup and idles, so the first tab's list is filled on return.
     */
    private static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return c;
    }

    /** Texts of the rows of a list tab; a pinned row is marked with "[top]". */
    private static String rows(LinearLayout list) {
        // Each row adds "date|text", an optional "[top]" and a ';', so an empty list gives "". One
        // pinned row dated 2023-01-15 gives "2023.01.15 周日|first day[top];".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            sb.append(((TextView) row.findViewById(R.id.entry_date)).getText()).append('|')
                    .append(((TextView) row.findViewById(R.id.entry_text)).getText());
            if (row.findViewById(R.id.entry_top).getVisibility() == View.VISIBLE) sb.append("[top]");
            sb.append(';');
        }
        return sb.toString();
    }

    /** Picks 2023-01-15 (a Sunday) in the date dialog the date row opens. */
    private static void pickDate(View dateButton) {
        Ui.tap(dateButton);
        // Relies on the tap having made the date picker the latest dialog.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 0 is January.
        d.updateDate(2023, 0, 15);
        Ui.tap(d.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }

    /** Clicks the list row showing text and builds the edit screen it starts. */
    private static <T extends Activity> T openRow(ActivityController<MainActivity> main, LinearLayout list, String text, Class<T> cls) {
        // Taps every row whose text matches, but only the first started intent is read, so texts
        // must be unique in the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(R.id.entry_text)).getText().toString())) Ui.tap(row);
        }
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The edit screen is started with the entry in the "data" extra; building it from this
        // intent gives it that entry.
        assertNotNull(next.getSerializableExtra("data"));
        T a = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return a;
    }

    private static void resume(ActivityController<MainActivity> main) {
        // Pausing and resuming makes MainActivity reload its lists. Without it, rows() would still
        // show the state from before the edit or delete.
        main.pause().resume();
        idle();
    }

    @Test
    public void mainActivityTabsSwitch() {
        MainActivity a = main().get();
        // fragments holds the tabs in order: llTabOne shows index 0, llTabTwo index 1 and
        // llTabThere index 2.
        assertTrue(a.fragments.get(0).isVisible());
        Ui.tap(a.binding.llTabTwo);
        assertTrue(a.fragments.get(1).isVisible());
        assertFalse(a.fragments.get(0).isVisible());
        assertTrue(a.binding.llTabTwo.isSelected());
        Ui.tap(a.binding.llTabThere);
        assertTrue(a.fragments.get(2).isVisible());
        assertFalse(a.fragments.get(1).isVisible());
        Ui.tap(a.binding.llTabOne);
        assertTrue(a.fragments.get(0).isVisible());
        assertFalse(a.fragments.get(2).isVisible());
        assertTrue(a.binding.llTabOne.isSelected());
    }

    @Test
    public void recreatedMainActivityShowsOneTabAtATime() {
        ActivityController<MainActivity> c = main();
        // Recreation restores fragments from saved state. The counts below check that only the
        // shown tab is in the manager, with no copies from before the recreation.
        c.recreate();
        idle();
        MainActivity a = c.get();
        assertEquals(1, a.getSupportFragmentManager().getFragments().size());
        Ui.tap(a.binding.llTabTwo);
        // Tapping the second tab adds its fragment, and of the two only fragments.get(1) is
        // visible.
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            assertEquals(f == a.fragments.get(1), f.isVisible());
        }
    }

    @Test
    public void diaryEntryAddEditDeleteOnTimeline() {
        AddShiGuangActivity add = Robolectric.buildActivity(AddShiGuangActivity.class).setup().get();
        pickDate(add.binding.dateButton);
        // The add screen shows the date as yyyy.MM.dd. The list row below also adds the weekday.
        assertEquals("2023.01.15", add.binding.dateText.getText().toString());
        add.binding.contentText.setText("first day");
        // Pinning on save must show up as "[top]" on the timeline row.
        add.binding.topSwitch.setChecked(true);
        Ui.tap(add.binding.saveButton);
        assertTrue(add.isFinishing());

        ActivityController<MainActivity> main = main();
        Ui.tap(main.get().binding.llTabTwo);
        LinearLayout list = ((TimelineFragment) main.get().fragments.get(1)).entryList;
        assertEquals("2023.01.15 周日|first day[top];", rows(list));

        UpdaShiGuangActivity edit = openRow(main, list, "first day", UpdaShiGuangActivity.class);
        // The edit screen opens with the saved pin state.
        assertTrue(edit.binding.topSwitch.isChecked());
        edit.binding.contentText.setText("edited day");
        // Unpinning removes "[top]" from the row after the resume.
        edit.binding.topSwitch.setChecked(false);
        Ui.tap(edit.binding.saveButton);
        assertTrue(edit.isFinishing());
        resume(main);
        assertEquals("2023.01.15 周日|edited day;", rows(list));

        UpdaShiGuangActivity del = openRow(main, list, "edited day", UpdaShiGuangActivity.class);
        // The title bar's right button is visible in the edit screen and deletes the entry.
        assertEquals(View.VISIBLE, del.binding.titleBar.rightButton.getVisibility());
        Ui.tap(del.binding.titleBar.rightButton);
        assertTrue(del.isFinishing());
        resume(main);
        assertEquals("", rows(list));
    }

    @Test
    public void treeHoleEntryAddEditDeleteOnHome() {
        ShudongActivity add = Robolectric.buildActivity(ShudongActivity.class).setup().get();
        pickDate(add.binding.dateButton);
        add.binding.contentText.setText("a secret");
        Ui.tap(add.binding.saveButton);
        assertTrue(add.isFinishing());

        ActivityController<MainActivity> main = main();
        // Entries of this kind are listed on the first tab, so no tab tap is needed.
        LinearLayout list = ((HomeFragment) main.get().fragments.get(0)).entryList;
        assertEquals("2023.01.15 周日|a secret;", rows(list));

        ShudongUpdaActivity edit = openRow(main, list, "a secret", ShudongUpdaActivity.class);
        edit.binding.contentText.setText("another secret");
        Ui.tap(edit.binding.saveButton);
        assertTrue(edit.isFinishing());
        resume(main);
        assertEquals("2023.01.15 周日|another secret;", rows(list));

        ShudongUpdaActivity back = openRow(main, list, "another secret", ShudongUpdaActivity.class);
        // Leaving with the back button makes no change, so the row is the same after the resume.
        Ui.tap(back.binding.titleBar.backButton);
        assertTrue(back.isFinishing());
        resume(main);
        assertEquals("2023.01.15 周日|another secret;", rows(list));

        ShudongUpdaActivity del = openRow(main, list, "another secret", ShudongUpdaActivity.class);
        // Only the delete tap is made here; the empty list after resume shows it took effect.
        Ui.tap(del.binding.titleBar.rightButton);
        resume(main);
        assertEquals("", rows(list));
    }

    @Test
    public void aboutPageBackButtonCloses() {
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        // The back button must be on screen before it is tapped.
        assertTrue(about.binding.backButton.isShown());
        Ui.tap(about.binding.backButton);
        assertTrue(about.isFinishing());
    }
}
