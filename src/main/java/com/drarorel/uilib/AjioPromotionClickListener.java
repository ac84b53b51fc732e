/*
 * Callback that receives the name of a clicked promotion.
 */
package com.drarorel.uilib;

public interface AjioPromotionClickListener {

    void OnClick(String promotionName);
}
