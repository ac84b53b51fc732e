/*
 * Receives a picked category with its child list; CategoriesNavigationView implements it.
 */
package com.vallelia.ajio.view.home.category;

import com.vallelia.ajio.home.category.model.Category;
import java.util.List;

public interface CategoriesCallback {

    void setCategories(Category category, List<Category> categories);
}
