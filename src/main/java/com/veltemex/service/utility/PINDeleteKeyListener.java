/*
 * Handles the delete key in a PIN digit box: pressing delete in a box that is already empty moves
 * focus to the box given at construction and clears that box.
 */
package com.veltemex.service.utility;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.veltemex.service.widgets.PINView;

/*
 Implementation of interface 'OnKeyListener'
 */

public class PINDeleteKeyListener implements View.OnKeyListener
{
  private final EditText pin_box;

  public PINDeleteKeyListener(EditText pin_box)
  {
    this.pin_box = pin_box;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event)
  {
    // v must be a PINView or the cast below fails. Delete actions other than key-down are
    // consumed, and everything else returns false, so normal key handling still runs.
    if ((keyCode == KeyEvent.KEYCODE_DEL))
    {
      if (event.getAction() == KeyEvent.ACTION_DOWN)
      {
        Integer editTextlen = Integer.valueOf(((PINView) v).getText().length());
        if (editTextlen < 1)
        {
          pin_box.requestFocus();
          pin_box.setText("");
        }
      }
      else
        return true;
    }

    return false;
  }
}
