/*
 * An EditText subclass that adds no behaviour; both constructors simply pass through to EditText's
 * own.
 */
package com.veltemex.service.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SEditText extends EditText {

    public SEditText(Context context) {
        super(context);
    }

    public SEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
