package com.brirelor.model1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import app.databinding.SettingBinding;
import com.brirelor.model1.bean.entity.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens inflate through DataBindingUtil: ids, binding_N tags and an included layout fill the binding; a variable reaches the screen. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    @Test
    public void activityBindingHoldsViewsAndShowsTheUser() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_my_seting);
        assertSame(activity.findViewById(R.id.seting_avatr), binding.avatarImage);
        assertSame(activity.findViewById(R.id.seting_outlogin), binding.logoutView);
        assertTrue(binding.titleBinding.getRoot().getParent() != null);

        User user = new User();
        user.userId = "10001";
        user.nickname = "Alice";
        binding.setUser(user);
        binding.executePendingBindings();
        assertEquals("Alice", binding.nicknameView.getText().toString());
    }
}
