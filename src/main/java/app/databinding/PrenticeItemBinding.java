/*
 * Abstract binding for a list item showing a prentice's avatar, nickname, id, money,
 * abnormal-status text and confirm text, with one Prentice variable that the implementation turns
 * into a formatted creation time.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.bean.Prentice;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PrenticeItemBinding extends ViewDataBinding {
  public final CircleImageView avatarImage;

  public final TextView confirmButton;

  public final TextView idText;

  public final TextView moneyText;

  public final TextView nicknameText;

  public final TextView abnormalText;

  /**
   * Last value given to setPrentice, read on every rebind. Null is allowed and yields a zero
   * timestamp.
   */
  public Prentice mPrentice;

  public PrenticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView prenticeAvtar, TextView prenticeConfirm, TextView prenticeId,
      TextView prenticeMoney, TextView prenticeNickname, TextView prenticeYichang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = prenticeAvtar;
    this.confirmButton = prenticeConfirm;
    this.idText = prenticeId;
    this.moneyText = prenticeMoney;
    this.nicknameText = prenticeNickname;
    this.abnormalText = prenticeYichang;
  }

  public abstract void setPrentice(Prentice prentice);
}
