/*
 * Callbacks for editing a staff entry, given with its StaffInfoDetail, or deleting one by
 * position.
 */
package com.veltemex.service.interfaces;

import com.veltemex.service.models.StaffInfoDetail;

public interface OnStaffDetailsActionListener {

    void onStaffEditClicked(int position, StaffInfoDetail staffInfo);

    void onStaffDeleteClicked(int position);
}
