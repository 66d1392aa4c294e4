/*
 * Callbacks for adding an item and for selecting, editing or deleting one by position.
 */
package com.veltemex.service.interfaces;

public interface OnActionListener {

    void onAdded();

    void onSelected(int position);

    void onEditClicked(int position);

    void onDeleteClicked(int position);
}
