/*
 * Abstract binding for the fragment layout frament_my. It exposes the avatar, money and count
 * texts, three RecyclerViews, several containers and the SmartRefreshLayout as final fields, and
 * holds one User variable. Callers inflate through the static inflate methods, which go to
 * ViewDataBinding.inflateInternal, and then pass data in with setUser; the implementation turns
 * that user into the title label's text.
 */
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.entity.User;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MyFragmentBinding extends ViewDataBinding {
  public final CircleImageView avatarImage;

  public final TextView codeText;

  public final TextView historyText;

  public final FrameLayout msgContainer;

  public final RecyclerView recyclerCoupons;

  public final RecyclerView recyclerFriends;

  public final RecyclerView recyclerTeam;

  public final TextView surplusMoneyText;

  public final TextView sysCountText;

  public final TextView todayMoneyText;

  public final TextView totalMoneyText;

  public final FrameLayout withdrawalContainer;

  public final TextView userAgreementText;

  public final LinearLayout vipContainer;

  public final TextView privacyText;

  public final TextView titleLabel;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Last user given to setUser, read by the implementation on each rebind; it may be null.
   */
  public User mUser;

  /**
   * The implementation supplies every argument from its slot array; for example, slot 0, the root
   * SmartRefreshLayout, becomes refreshLayout and slot 1 becomes titleLabel. Each argument's type
   * must therefore match the view mapped to that slot.
   */
  public MyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView myAvatar, TextView myCode, TextView myHistory, FrameLayout myKaitong,
      FrameLayout myMsg, RecyclerView myRecycler1, RecyclerView myRecycler2, RecyclerView myRecycler3,
      TextView mySurplusMoney, TextView mySytemCount, TextView myTodaoyMoney, TextView myTotalMoney,
      FrameLayout myWithdrawal, TextView myframentUserxieyi, LinearLayout myframentVip,
      TextView myframentYinsi, TextView titleLabel, ClassicsHeader refresh,
      SmartRefreshLayout refreshLayout, LinearLayout s, LinearLayout ss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = myAvatar;
    this.codeText = myCode;
    this.historyText = myHistory;
    this.msgContainer = myMsg;
    this.recyclerCoupons = myRecycler1;
    this.recyclerFriends = myRecycler2;
    this.recyclerTeam = myRecycler3;
    this.surplusMoneyText = mySurplusMoney;
    this.sysCountText = mySytemCount;
    this.todayMoneyText = myTodaoyMoney;
    this.totalMoneyText = myTotalMoney;
    this.withdrawalContainer = myWithdrawal;
    this.userAgreementText = myframentUserxieyi;
    this.vipContainer = myframentVip;
    this.privacyText = myframentYinsi;
    this.titleLabel = titleLabel;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Inflates with the default component set through DataBindingUtil, which is null when none has
   * been set.
   */
  public static MyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the matching binding typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frament_my, root, attachToRoot, component);
  }

  /**
   * The implementation stores the user, registers it for change events and schedules a rebind.
   */
  public abstract void setUser(User user);
}
