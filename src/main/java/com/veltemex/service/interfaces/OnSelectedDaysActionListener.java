/*
 * Callbacks for picking days, passed as two strings, and for editing, deleting or cancelling.
 */
package com.veltemex.service.interfaces;

public interface OnSelectedDaysActionListener {

    void onSelectClicked(String days, String daysNo);

    void onEditClicked(int position);

    void onDeleteClicked(int position);

    void onCancelClicked();
}
