/*
 * A RadioButton subclass that adds no behaviour; both constructors simply pass through to
 * RadioButton's own constructors.
 */
package com.veltemex.service.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class SRadioButton extends RadioButton {

    public SRadioButton(Context context) {
        super(context);
    }

    public SRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
