/*
 * Extends OnActionListener with a callback carrying an edited ProductInfo and its position.
 */
package com.veltemex.service.interfaces;

import com.veltemex.service.models.ProductInfo;

public interface OnProductListActionListener extends OnActionListener {

    void onProductEdited(int position, ProductInfo productInfo);
}
