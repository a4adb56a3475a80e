package com.brirelor.model1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import app.adapter.SdksAdapter;
import app.databinding.SettingBinding;
import app.databinding.SdksItemBinding;
import com.brirelor.model1.bean.Sdks;
import com.brirelor.model1.bean.entity.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens inflate through DataBindingUtil: ids, binding_N tags and an included layout fill the binding; variables reach the screen. */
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

        user.nickname = "Bob";
        user.notifyPropertyChanged(0);
        binding.executePendingBindings();
        assertEquals("Bob", binding.nicknameView.getText().toString());
    }

    @Test
    public void adapterBindingShowsItsItem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SdksAdapter adapter = new SdksAdapter(activity);
        SdksAdapter.SdksHolder holder = adapter.onCreateItem(new FrameLayout(activity), R.layout.adapter_sdks);
        Sdks sdks = new Sdks();
        sdks.titel = "Weather SDK";
        sdks.context = "Earn by trying it";
        holder.bind(sdks, 0);
        holder.binding.executePendingBindings();
        SdksItemBinding item = (SdksItemBinding) holder.binding;
        assertEquals("Weather SDK", item.title.getText().toString());
        assertEquals("Earn by trying it", item.context.getText().toString());
    }
}
