/*
 * Holds views of the frament_sign_in layout and provides static inflate helpers that create it.
 * The constructor forwards the binding component, root and field count to ViewDataBinding and
 * stores eleven views in final fields. The three-argument inflate adds the default component and
 * delegates to the four-argument form, which calls inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelor.model1.R;

public abstract class SignInBindingBase extends ViewDataBinding {


    @NonNull
    public final TextView firstTime;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A ViewStubProxy, not a view: the stubbed layout exists only after the stub inflates, and
     * isInflated tells which case holds.
     */
    @NonNull
    public final ViewStubProxy noDataStub;

    /**
     * One of three RecyclerViews here; each needs its own adapter and layout manager from the
     * caller.
     */
    @NonNull
    public final RecyclerView redRecycler;

    @NonNull
    public final RecyclerView dakaRecycler;

    @NonNull
    public final LinearLayout signInDataLayout;

    @NonNull
    public final TextView getMoney;

    @NonNull
    public final RecyclerView seeRecycler;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView todayMoney;

    @NonNull
    public final TextView todayMoney3;

    public SignInBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstTime, ProgressBar progressBar, ViewStubProxy noDataStub, RecyclerView redRecycler
            , RecyclerView dakaRecycler, LinearLayout signInDataLayout, TextView getMoney
            , RecyclerView seeRecycler, TextView time, TextView todayMoney, TextView todayMoney3
            , LinearLayout signInSss, LinearLayout signInSssss) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTime = firstTime;
        this.progressBar = progressBar;
        this.noDataStub = noDataStub;
        this.redRecycler = redRecycler;
        this.dakaRecycler = dakaRecycler;
        this.signInDataLayout = signInDataLayout;
        this.getMoney = getMoney;
        this.seeRecycler = seeRecycler;
        this.time = time;
        this.todayMoney = todayMoney;
        this.todayMoney3 = todayMoney3;
    }

    @NonNull
    public static SignInBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignInBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type; inflateInternal builds the binding for the
        // layout and casts it to SignInBindingBase.
        return ViewDataBinding.<SignInBindingBase>inflateInternal(inflater, R.layout.frament_sign_in, root, attachToRoot, component);
    }


}
