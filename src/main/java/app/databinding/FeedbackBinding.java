/*
 * Abstract binding for a feedback form layout: a close icon, a commit text, email, QQ and main
 * input fields, a count text and a RecyclerView, each stored once in a final field by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelor.model1.view.FontIconView;

public abstract class FeedbackBinding extends ViewDataBinding {
  public final FontIconView closeButton;

  public final TextView commitButton;

  public final EditText emailEdit;

  public final EditText qqEdit;

  public final TextView countText;

  public final EditText inputEdit;

  public final RecyclerView recycler;

  /**
   * The implementation fills these arguments from its slot array out of slot order (slot 8 feeds
   * feedBackCommit, slot 3 feeds inputText), so each argument's type must match the view mapped to
   * that slot.
   */
  public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontIconView feedBackColse, TextView feedBackCommit, EditText feedBackEmail,
      EditText feedBackQq, TextView feedEdtextCount, EditText inputText, RecyclerView recycler,
      FrameLayout s) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = feedBackColse;
    this.commitButton = feedBackCommit;
    this.emailEdit = feedBackEmail;
    this.qqEdit = feedBackQq;
    this.countText = feedEdtextCount;
    this.inputEdit = inputText;
    this.recycler = recycler;
  }
}
