package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.entity.User;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Exposes the views of frament_my. Only titleLabel is filled by binding, from mUser.
 */
public abstract class MyFragmentBinding extends ViewDataBinding {
  public final CircleImageView myAvatar;

  public final TextView myCode;

  public final TextView myHistory;

  public final FrameLayout myMsg;

  public final RecyclerView myRecycler1;

  public final RecyclerView myRecycler2;

  public final RecyclerView myRecycler3;

  public final TextView mySurplusMoney;

  public final TextView mySytemCount;

  public final TextView myTodaoyMoney;

  public final TextView myTotalMoney;

  public final FrameLayout myWithdrawal;

  public final TextView myframentUserxieyi;

  public final LinearLayout myframentVip;

  public final TextView myframentYinsi;

  public final TextView titleLabel;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Last user passed to setUser. Its nickname feeds titleLabel.
   */
  public User mUser;

  /**
   * myKaitong, refresh, s and ss are taken only so the subclass call matches; they are not kept.
   */
  public MyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView myAvatar, TextView myCode, TextView myHistory, FrameLayout myKaitong,
      FrameLayout myMsg, RecyclerView myRecycler1, RecyclerView myRecycler2, RecyclerView myRecycler3,
      TextView mySurplusMoney, TextView mySytemCount, TextView myTodaoyMoney, TextView myTotalMoney,
      FrameLayout myWithdrawal, TextView myframentUserxieyi, LinearLayout myframentVip,
      TextView myframentYinsi, TextView titleLabel, ClassicsHeader refresh,
      SmartRefreshLayout refreshLayout, LinearLayout s, LinearLayout ss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myAvatar = myAvatar;
    this.myCode = myCode;
    this.myHistory = myHistory;
    this.myMsg = myMsg;
    this.myRecycler1 = myRecycler1;
    this.myRecycler2 = myRecycler2;
    this.myRecycler3 = myRecycler3;
    this.mySurplusMoney = mySurplusMoney;
    this.mySytemCount = mySytemCount;
    this.myTodaoyMoney = myTodaoyMoney;
    this.myTotalMoney = myTotalMoney;
    this.myWithdrawal = myWithdrawal;
    this.myframentUserxieyi = myframentUserxieyi;
    this.myframentVip = myframentVip;
    this.myframentYinsi = myframentYinsi;
    this.titleLabel = titleLabel;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Uses the default binding component set through DataBindingUtil.
   */
  public static MyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only while frament_my is inflated into a MyFragmentBinding.
    return (MyFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frament_my, root, attachToRoot, component);
  }

  /**
   * Implementations observe the user, so later changes to it also trigger a rebind.
   */
  public abstract void setUser(User user);
}
