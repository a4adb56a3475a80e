package app.base.core.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brirelor.model1.R;
import com.brirelor.model1.activity.ShudongUpdaActivity;
import com.brirelor.model1.bean.HomeData;

import app.base.core.util.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Home tab: the tree-hole entries kept on the device, newest first; an entry opens its edit screen.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    public LinearLayout entryList;

    public HomeFragment() {
    }

    /**
     * launchedBefore: whether the app had been launched before (MainActivity's "fisrt"
     * preference); the list reads the same either way.
     */
    public HomeFragment(boolean launchedBefore) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entry_list, container, false);
        ((TextView) view.findViewById(R.id.entry_title)).setText("树洞");
        entryList = view.findViewById(R.id.entry_list);
        return view;
    }

    /**
     * Also called by MainActivity when this tab is selected again, so the list is read afresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (entryList == null) {
            return;
        }
        entryList.removeAllViews();
        List<HomeData> list = PreferenceHelper.getList(PreferenceHelper.SHUDONG, HomeData.class);
        Collections.sort(list, new Comparator<HomeData>() {
            @Override
            public int compare(HomeData a, HomeData b) {
                return Long.compare(b.createTime, a.createTime);
            }
        });
        for (HomeData data : list) {
            View item = getLayoutInflater().inflate(R.layout.adapter_entry, entryList, false);
            ((TextView) item.findViewById(R.id.entry_date)).setText(new SimpleDateFormat("yyyy.MM.dd").format(data.createTime) + " " + data.week);
            ((TextView) item.findViewById(R.id.entry_text)).setText(data.context);
            item.setTag(data);
            item.setOnClickListener(this);
            entryList.addView(item);
        }
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), ShudongUpdaActivity.class).putExtra("data", (HomeData) v.getTag()));
    }
}
