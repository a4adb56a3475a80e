package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelor.model1.view.FontIconView;

/**
 * Exposes the feedback form's views. No variables are bound, so callers read and write these views
 * directly.
 */
public abstract class FeedbackBinding extends ViewDataBinding {
  public final FontIconView feedBackColse;

  public final TextView feedBackCommit;

  public final EditText feedBackEmail;

  public final EditText feedBackQq;

  public final TextView feedEdtextCount;

  public final EditText inputText;

  public final RecyclerView recycler;

  /**
   * s is accepted only to match the subclass call and is not stored.
   */
  public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontIconView feedBackColse, TextView feedBackCommit, EditText feedBackEmail,
      EditText feedBackQq, TextView feedEdtextCount, EditText inputText, RecyclerView recycler,
      FrameLayout s) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedBackColse = feedBackColse;
    this.feedBackCommit = feedBackCommit;
    this.feedBackEmail = feedBackEmail;
    this.feedBackQq = feedBackQq;
    this.feedEdtextCount = feedEdtextCount;
    this.inputText = inputText;
    this.recycler = recycler;
  }
}
