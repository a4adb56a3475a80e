/*
 * Abstract binding that holds an item layout's views under its own field names, plus a sign-in
 * text that subclasses bind through setSignInText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RedItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconImage;

  public final LinearLayout contentLayout;

  public final TextView subtitleText;

  public final TextView signInTextView;

  public final TextView moneyText;

  public String mSignInText;

  public RedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dakaArrage, TextView fisrtTime, ImageView redImg, LinearLayout redOpen, TextView redQianText,
      TextView signInTextView, View s, TextView signInHighestMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views are taken by position, not by name: fisrtTime becomes titleText, redImg iconImage,
    // redOpen contentLayout, redQianText subtitleText and signInHighestMoney moneyText.
    this.titleText = fisrtTime;
    this.iconImage = redImg;
    this.contentLayout = redOpen;
    this.subtitleText = redQianText;
    this.signInTextView = signInTextView;
    this.moneyText = signInHighestMoney;
  }

  public abstract void setSignInText(String signInText);
}
