/*
 * A CheckBox subclass that adds no behaviour; both constructors simply pass through to CheckBox's
 * own.
 */
package com.veltemex.service.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SCheckBox extends CheckBox {

    public SCheckBox(Context context) {
        super(context);
    }

    public SCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
