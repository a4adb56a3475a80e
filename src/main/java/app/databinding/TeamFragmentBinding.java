package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.entity.User;

/**
 * Views of the team fragment layout, plus the user whose prentice count the subclass shows in
 * teanmLength.
 */
public abstract class TeamFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView teanmAverageCount;
    @NonNull
    public final LinearLayout teanmHaibao;
    @NonNull
    public final TextView teanmLength;
    @NonNull
    public final LinearLayout teanmLianjie;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout teanmSeeLayout;
    @NonNull
    public final TextView teanmSeeMoney;
    @NonNull
    public final TextView teanmTotalMoney;
    @NonNull
    public final LinearLayout teanmWchat;
    @NonNull
    public final TextView teanmWithdraw;
    @NonNull
    public final TextView teanmWithdrawMoney;
    public User mUser;

    public TeamFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ClassicsHeader refresh, SmartRefreshLayout refreshLayout,
                               TextView teanmAverageCount, LinearLayout teanmHaibao,
                               TextView teanmLength, LinearLayout teanmLianjie,
                               LinearLayout teanmSeeLayout, TextView teanmSeeMoney,
                               TextView teanmTotalMoney, LinearLayout teanmWchat,
                               TextView teanmWithdraw, TextView teanmWithdrawMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.teanmAverageCount = teanmAverageCount;
        this.teanmHaibao = teanmHaibao;
        this.teanmLength = teanmLength;
        this.teanmLianjie = teanmLianjie;
        this.refreshLayout = refreshLayout;
        this.teanmSeeLayout = teanmSeeLayout;
        this.teanmSeeMoney = teanmSeeMoney;
        this.teanmTotalMoney = teanmTotalMoney;
        this.teanmWchat = teanmWchat;
        this.teanmWithdraw = teanmWithdraw;
        this.teanmWithdrawMoney = teanmWithdrawMoney;
    }

    /**
     * Implementations register the user for change callbacks and schedule a rebind.
     */
    public abstract void setUser(@Nullable User User);

    @NonNull
    public static TeamFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TeamFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.frament_team. With attachToRoot false, root only supplies layout
        // params and the view is not added to it.
        return inflateInternal(inflater, R.layout.frament_team, root, attachToRoot, component);
    }
}
