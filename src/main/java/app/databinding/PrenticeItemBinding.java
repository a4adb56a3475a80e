package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.bean.Prentice;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PrenticeItemBinding extends ViewDataBinding {
  public final CircleImageView prenticeAvtar;

  public final TextView prenticeConfirm;

  public final TextView prenticeId;

  public final TextView prenticeMoney;

  public final TextView prenticeNickname;

  public final TextView prenticeYichang;

  /**
   * Last bean passed to setPrentice. The implementation reads its createTime in executeBindings to
   * fill the date text.
   */
  public Prentice mPrentice;

  public PrenticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView prenticeAvtar, TextView prenticeConfirm, TextView prenticeId,
      TextView prenticeMoney, TextView prenticeNickname, TextView prenticeYichang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prenticeAvtar = prenticeAvtar;
    this.prenticeConfirm = prenticeConfirm;
    this.prenticeId = prenticeId;
    this.prenticeMoney = prenticeMoney;
    this.prenticeNickname = prenticeNickname;
    this.prenticeYichang = prenticeYichang;
  }

  /**
   * Implementations store the bean and schedule a rebind instead of writing to views at once.
   */
  public abstract void setPrentice(Prentice prentice);
}
