/*
 * Click listener for a trending sub-category item. It passes the sub-category's url and name, plus
 * the category type, to the listener. viewType does not change the call made. categoryType is
 * asserted non-null, so a null value throws NullPointerException on click.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.search.SearchCategoriesData
import com.vallelia.ajio.search.SubCategoryData
import com.vallelia.ajio.search.listener.TrendingSubCategoriesClickListener

class TrendingSubCategoryClickHandler(
    val listener: TrendingSubCategoriesClickListener,
    val subCategory: SubCategoryData,
    val searchCategories: SearchCategoriesData,
    val viewType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (viewType) {
            0 -> {
                listener.onSubCategoryClicked(subCategory.url, searchCategories.categoryType!!, subCategory.name)
            }
            else -> {
                listener.onSubCategoryClicked(subCategory.url, searchCategories.categoryType!!, subCategory.name)
            }
        }
    }
}
