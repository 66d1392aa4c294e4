/*
 * One callback passing only the position of the selected item.
 */
package com.veltemex.service.interfaces;

public interface onSelectItemClickListener {

    void onSelectItemClickListener(int position);
}
