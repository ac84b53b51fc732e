/*
 * Holds one table from data-binding tag strings to layout resource ids. The table is filled once
 * by the static initializer when the class is first loaded. The class is abstract and has no
 * instance members, so only the static map is ever used. Each key is "layout/" plus the layout
 * name plus "_0", and its value is the R.layout constant with that same name.
 */
package com.vallelia.ajio;

import java.util.HashMap;

// Maps data-binding layout tags to their layout resource ids.
public abstract class LayoutIdLookup {
  /**
   * The constructor argument is the initial table capacity, and the static block adds 32 entries.
   * The map is public and mutable, so any code can add or replace entries after loading. A lookup
   * with a tag that is not listed returns null from get, so callers must handle a missing key.
   */
  public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(32);
  static {
    // Plain and "_luxe" variants are separate keys that point to separate layouts. Picking a
    // variant means asking for its own tag, for example "layout/ajio_coupon_gift_card_luxe_0".
    layoutIdMap.put("layout/ajio_coupon_gift_card_0", R.layout.ajio_coupon_gift_card);
    layoutIdMap.put("layout/ajio_coupon_gift_card_luxe_0", R.layout.ajio_coupon_gift_card_luxe);
    layoutIdMap.put("layout/cancel_request_bottom_sheet_0", R.layout.cancel_request_bottom_sheet);
    layoutIdMap.put("layout/cart_remove_all_bottom_sheet_0", R.layout.cart_remove_all_bottom_sheet);
    layoutIdMap.put("layout/cart_remove_all_bottom_sheet_luxe_0", R.layout.cart_remove_all_bottom_sheet_luxe);
    layoutIdMap.put("layout/cod_fee_ajio_layout_0", R.layout.cod_fee_ajio_layout);
    layoutIdMap.put("layout/cod_fee_luxe_layout_0", R.layout.cod_fee_luxe_layout);
    layoutIdMap.put("layout/convenience_fee_info_bottom_sheet_layout_0", R.layout.convenience_fee_info_bottom_sheet_layout);
    layoutIdMap.put("layout/convenience_fee_info_bottom_sheet_layout_luxe_0", R.layout.convenience_fee_info_bottom_sheet_layout_luxe);
    layoutIdMap.put("layout/filter_apply_discard_bottom_sheet_0", R.layout.filter_apply_discard_bottom_sheet);
    layoutIdMap.put("layout/image_search_bottom_sheet_0", R.layout.image_search_bottom_sheet);
    layoutIdMap.put("layout/image_search_layout_0", R.layout.image_search_layout);
    layoutIdMap.put("layout/image_search_old_bottom_sheet_0", R.layout.image_search_old_bottom_sheet);
    layoutIdMap.put("layout/image_search_upload_layout_0", R.layout.image_search_upload_layout);
    layoutIdMap.put("layout/payment_accessibility_bottom_sheet_0", R.layout.payment_accessibility_bottom_sheet);
    layoutIdMap.put("layout/return_form_bottom_sheet_0", R.layout.return_form_bottom_sheet);
    layoutIdMap.put("layout/review_image_bottom_sheet_0", R.layout.review_image_bottom_sheet);
    layoutIdMap.put("layout/row_ajio_gwp_bottom_sheet_0", R.layout.row_ajio_gwp_bottom_sheet);
    layoutIdMap.put("layout/row_ajio_gwp_bottom_sheet_luxe_0", R.layout.row_ajio_gwp_bottom_sheet_luxe);
    layoutIdMap.put("layout/row_aw_ajio_gift_amount_card_0", R.layout.row_aw_ajio_gift_amount_card);
    layoutIdMap.put("layout/row_aw_ajio_gift_balance_bottom_sheet_0", R.layout.row_aw_ajio_gift_balance_bottom_sheet);
    layoutIdMap.put("layout/row_aw_ajio_gift_bottom_sheet_0", R.layout.row_aw_ajio_gift_bottom_sheet);
    layoutIdMap.put("layout/row_aw_ajio_gift_bottom_sheet_luxe_0", R.layout.row_aw_ajio_gift_bottom_sheet_luxe);
    layoutIdMap.put("layout/row_aw_ajio_gift_card_0", R.layout.row_aw_ajio_gift_card);
    layoutIdMap.put("layout/row_aw_ajio_gift_success_bottom_sheet_0", R.layout.row_aw_ajio_gift_success_bottom_sheet);
    layoutIdMap.put("layout/row_pdp_image_trust_marker_new_0", R.layout.row_pdp_image_trust_marker_new);
    layoutIdMap.put("layout/rto_bottom_sheet_0", R.layout.rto_bottom_sheet);
    layoutIdMap.put("layout/rto_bottom_sheet_luxe_0", R.layout.rto_bottom_sheet_luxe);
    layoutIdMap.put("layout/rto_image_row_0", R.layout.rto_image_row);
    layoutIdMap.put("layout/rto_reason_row_0", R.layout.rto_reason_row);
    layoutIdMap.put("layout/rto_reason_row_luxe_0", R.layout.rto_reason_row_luxe);
    // Tags must be unique, because a second put with the same key would silently replace the
    // earlier id.
    layoutIdMap.put("layout/rvp_bottom_sheet_layout_0", R.layout.rvp_bottom_sheet_layout);
  }
}
