package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SignInBinding extends ViewDataBinding {
  public final TextView fisrtTime;

  public final ImageView redImg;

  public final LinearLayout redOpen;

  public final TextView redQianText;

  public final TextView signInTextView;

  public final TextView signInHighestMoney;

  public String mSignInText;

  /**
   * dakaArrage and s are accepted only to match the subclass call and are not stored.
   */
  public SignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dakaArrage, TextView fisrtTime, ImageView redImg, LinearLayout redOpen, TextView redQianText,
      TextView signInTextView, View s, TextView signInHighestMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fisrtTime = fisrtTime;
    this.redImg = redImg;
    this.redOpen = redOpen;
    this.redQianText = redQianText;
    this.signInTextView = signInTextView;
    this.signInHighestMoney = signInHighestMoney;
  }

  /**
   * Implementations store the text and schedule a rebind of signInTextView.
   */
  public abstract void setSignInText(String signInText);
}
