/*
 * Abstract binding for a layout with a close icon and a title text. Both views are exposed as
 * final fields, set once by the constructor from views that the implementation takes out of its
 * mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.view.FontIconView;

public abstract class ExpertBinding extends ViewDataBinding {
  public final FontIconView closeButton;

  public final TextView titleText;

  public ExpertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontIconView expertColse, TextView expertText, FrameLayout s) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = expertColse;
    this.titleText = expertText;
  }
}
