/*
 * Extends OnActionListener with callbacks for a ServiceInfo that was added or edited at a
 * position.
 */
package com.veltemex.service.interfaces;

import com.veltemex.service.models.ServiceInfo;

public interface OnServiceListActionListener extends OnActionListener {

    void onServiceAdded(ServiceInfo serviceInfo);

    void onEdited(int position, ServiceInfo serviceInfo);
}
