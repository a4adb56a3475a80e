package com.brirelor.model1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The phone number field of the phone login layout.
 */
public class AutoEditTextView extends EditText {
    public AutoEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
