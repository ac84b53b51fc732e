/*
 * Binds one horizontally scrolling trending-category card: it picks a thumbnail for the category,
 * shows its name, and rebuilds a list of sub-category links two per row inside a vertical
 * container. The card width is fixed once, in the constructor, while bind runs again each time the
 * holder is reused. Clicks on sub-category links go to the optional listener together with the
 * link's URL, the category and the name.
 */
package com.vallelia.ajio.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.search.SearchCategoriesData
import com.vallelia.ajio.search.TrendingSubCategoriesClickListener
import com.vallelia.ajio.utility.UiUtils
import kotlin.math.roundToInt

class TrendingCategoriesViewHolder(
    itemView: View,
    var listener: TrendingSubCategoriesClickListener? = null
) : RecyclerView.ViewHolder(itemView) {
    val searchCategoryThumbnailView: ImageView =
        itemView.findViewById(R.id.iv_search_category_thumbnail)
    val searchCategoryNameView: AjioTextView = itemView.findViewById(R.id.tv_search_category_name)
    val searchSubCategoriesParent: LinearLayout =
        itemView.findViewById(R.id.search_trending_subcategories_parent)

    init {
        // The card width is 70% of the screen width, rounded to the nearest pixel. For example, a
        // 1080 px screen gives a 756 px card. The height wraps its content.
        itemView.layoutParams = RecyclerView.LayoutParams(
            (UiUtils.getScreenWidth()
            * 0.7).roundToInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(searchCategoriesData: SearchCategoriesData) {
        // categoryType is compared with localized strings, so the match follows the device
        // language. A value that matches none of the four branches leaves the thumbnail as it was
        // before this bind.
        when(searchCategoriesData.categoryType){
            UiUtils.getString(R.string.women) ->{
                searchCategoryThumbnailView.setImageResource(R.drawable.women_category_thumbnail)
            }
            UiUtils.getString(R.string.men) ->{
                searchCategoryThumbnailView.setImageResource(R.drawable.men_category_thumbnail)
            }
            UiUtils.getString(R.string.girls) ->{
                searchCategoryThumbnailView.setImageResource(R.drawable.girls_category_thumbnail)
            }
            UiUtils.getString(R.string.boys) ->{
                searchCategoryThumbnailView.setImageResource(R.drawable.boys_category_thumbnail)
            }
        }
        searchCategoryNameView.text = searchCategoriesData.categoryType
        // The holder is recycled, so rows from an earlier bind must be cleared first. Otherwise
        // the sub-category rows would pile up.
        searchSubCategoriesParent.removeAllViews()

        searchCategoriesData.subCategories?.let { subCategories ->
            // Each inflated row shows two sub-categories
            (subCategories.indices step 2).forEach {
                subCategories.getOrNull(it)?.let { data ->
                    val layoutInflater = LayoutInflater.from(itemView.context)
                    val inflatedView = layoutInflater.inflate(R.layout.row_search_trending_subcategories, null, false)
                    val subCategoryView1 = inflatedView.findViewById<AjioTextView>(R.id.tv_search_trending_subcategory1)
                    val subCategoryView2 = inflatedView.findViewById<AjioTextView>(R.id.tv_search_trending_subcategory2)
                    searchSubCategoriesParent.addView(inflatedView)
                    subCategoryView1.text = data.name
                    // The listener is read at bind time. If it is null, the left link gets no
                    // click handler.
                    listener?.let { clickListener ->
                        subCategoryView1.setOnClickListener {
                            // categoryType is force-unwrapped when the click happens, so a null
                            // category throws at that point rather than during bind.
                            clickListener.onSubCategoryClicked(data.url, searchCategoriesData.categoryType!!, data.name)
                        }
                    }

                    // The right slot is made visible and filled only when an item exists at it +
                    // 1. Otherwise its visibility stays as the inflated layout sets it.
                    subCategories.getOrNull(it + 1)?.let { rightData ->
                        subCategoryView2.visibility = View.VISIBLE
                        subCategoryView2.text = rightData.name

                        listener?.let { clickListener ->
                            subCategoryView2.setOnClickListener {
                                clickListener.onSubCategoryClicked(rightData.url, searchCategoriesData.categoryType!!, rightData.name)
                            }
                        }
                    }
                }
            }
        }
    }
}
