package com.brirelor.model1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view the layouts use for their icon glyphs; it draws with the default font.
 */
public class FontIconView extends TextView {
    public FontIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
