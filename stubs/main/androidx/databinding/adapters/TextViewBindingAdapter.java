// Stand-in for the unserved androidx data-binding runtime (adapters): the text setter the bindings call, which
// leaves a text view alone when it already shows that text (null counts as empty).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence wanted = text == null ? "" : text;
        if (!TextUtils.equals(wanted, view.getText())) {
            view.setText(text);
        }
    }
}
