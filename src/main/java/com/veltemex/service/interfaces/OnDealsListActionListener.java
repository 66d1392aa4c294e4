/*
 * Adds to OnActionListener callbacks for a deal edited with its DealsInfo or switched active or
 * inactive at a position.
 */
package com.veltemex.service.interfaces;

import com.veltemex.service.models.DealsInfo;

public interface OnDealsListActionListener extends OnActionListener {

    void onDealsEdited(int position, DealsInfo dealsInfo);

    void onDealsStatusChanged(int position, boolean isActive);
}
