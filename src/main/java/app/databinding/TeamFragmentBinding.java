/*
 * Abstract binding for the team fragment layout. It keeps a refresh layout, the team count text,
 * several money texts, a withdraw control and four row layouts, plus the bound User in mUser. The
 * static inflate methods are the entry point: they inflate the layout through the data-binding
 * library and return the binding typed as this class.
 */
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.entity.User;

public abstract class TeamFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView averageMoneyText;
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
    public final TextView prenticeMoneyText;
    @NonNull
    public final LinearLayout teanmWchat;
    @NonNull
    public final TextView withdrawButton;
    @NonNull
    public final TextView withdrawMoneyText;
    public User mUser;

    /**
     * Arguments are stored by position under different names, for example teanmAverageCount
     * becomes averageMoneyText and teanmTotalMoney becomes prenticeMoneyText, so
     * TeamFragmentBindingImpl must pass views in exactly this order.
     */
    public TeamFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ClassicsHeader refresh, SmartRefreshLayout refreshLayout,
                               TextView teanmAverageCount, LinearLayout teanmHaibao,
                               TextView teanmLength, LinearLayout teanmLianjie,
                               LinearLayout teanmSeeLayout, TextView teanmSeeMoney,
                               TextView teanmTotalMoney, LinearLayout teanmWchat,
                               TextView teanmWithdraw, TextView teanmWithdrawMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.averageMoneyText = teanmAverageCount;
        this.teanmHaibao = teanmHaibao;
        this.teanmLength = teanmLength;
        this.teanmLianjie = teanmLianjie;
        this.refreshLayout = refreshLayout;
        this.teanmSeeLayout = teanmSeeLayout;
        this.teanmSeeMoney = teanmSeeMoney;
        this.prenticeMoneyText = teanmTotalMoney;
        this.teanmWchat = teanmWchat;
        this.withdrawButton = teanmWithdraw;
        this.withdrawMoneyText = teanmWithdrawMoney;
    }

    public abstract void setUser(@Nullable User User);

    @NonNull
    public static TeamFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, passing the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TeamFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.frament_team under root, attaching only when attachToRoot is true, and
        // returns the resulting binding as this type.
        return inflateInternal(inflater, R.layout.frament_team, root, attachToRoot, component);
    }
}
