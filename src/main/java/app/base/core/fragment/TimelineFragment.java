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
import com.brirelor.model1.activity.UpdaShiGuangActivity;
import com.brirelor.model1.bean.ShiGuangData;

import app.base.core.util.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Timeline tab: the diary entries kept on the device, pinned ones first, then newest first; an
 * entry opens its edit screen.
 */
public class TimelineFragment extends Fragment implements View.OnClickListener {
    public LinearLayout entryList;

    public TimelineFragment() {
    }

    /**
     * launchedBefore: whether the app had been launched before (MainActivity's "fisrt"
     * preference); the list reads the same either way.
     */
    public TimelineFragment(boolean launchedBefore) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entry_list, container, false);
        ((TextView) view.findViewById(R.id.entry_title)).setText("时光");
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
        List<ShiGuangData> list = PreferenceHelper.getList(PreferenceHelper.SHIGUANG, ShiGuangData.class);
        Collections.sort(list, new Comparator<ShiGuangData>() {
            @Override
            public int compare(ShiGuangData a, ShiGuangData b) {
                return a.top != b.top ? (a.top ? -1 : 1) : Long.compare(b.createTime, a.createTime);
            }
        });
        for (ShiGuangData data : list) {
            View item = getLayoutInflater().inflate(R.layout.adapter_entry, entryList, false);
            ((TextView) item.findViewById(R.id.entry_date)).setText(new SimpleDateFormat("yyyy.MM.dd").format(data.createTime) + " " + data.week);
            item.findViewById(R.id.entry_top).setVisibility(data.top ? View.VISIBLE : View.GONE);
            ((TextView) item.findViewById(R.id.entry_text)).setText(data.context);
            item.setTag(data);
            item.setOnClickListener(this);
            entryList.addView(item);
        }
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), UpdaShiGuangActivity.class).putExtra("data", (ShiGuangData) v.getTag()));
    }
}
