package com.brirelor.model1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The verification code field of the phone login layout.
 */
public class VerCodeInputView extends EditText {
    public VerCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
