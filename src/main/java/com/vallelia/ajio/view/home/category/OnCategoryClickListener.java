/*
 * Callback receiving the native category navigation entry a user chose.
 */
package com.vallelia.ajio.view.home.category;

import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail;

public interface OnCategoryClickListener {
    void onCategoryClick(NativeCategoryNavigationListDetail category);
}
