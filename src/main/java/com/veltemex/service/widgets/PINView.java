/*
 * EditText subclass with the code and XML inflation constructors and no added behaviour.
 */
package com.veltemex.service.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class PINView extends EditText {

    public PINView(Context context) {
        super(context);
    }

    public PINView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
