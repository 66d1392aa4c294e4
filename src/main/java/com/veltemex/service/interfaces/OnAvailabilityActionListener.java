/*
 * Callbacks for taps on an item's status or its staff count, given by position.
 */
package com.veltemex.service.interfaces;

public interface OnAvailabilityActionListener {

    void onStatusClicked(int position);

    void onStaffCountClicked(int position);
}
