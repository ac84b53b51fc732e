/*
 * Callback that receives a root category plus a list of additional categories.
 */
package com.vallelia.ajio.callbacks;

import com.vallelia.ajio.data.Category;

import java.util.List;

public interface CategoriesCallback {

    void setCategories(Category rootCategory, List<Category> additionalCategories);
}
