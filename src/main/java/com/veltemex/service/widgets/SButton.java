/*
 * A Button subclass that adds no behaviour; both constructors simply pass through to Button's own.
 */
package com.veltemex.service.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SButton extends Button {

    public SButton(Context context) {
        super(context);
    }

    public SButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
