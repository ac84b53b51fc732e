/*
 * Callback that receives the product code of a tapped order summary item.
 */
package com.vallelia.ajio.fragment.myaccount;

public interface ProductSelectedListener
{
    void onProductItemClicked(String productCode);
}
