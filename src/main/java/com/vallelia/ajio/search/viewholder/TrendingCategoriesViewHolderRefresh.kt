/*
 * Binds one trending-category card: a thumbnail chosen by category name, the name itself, and the
 * card's sub-categories laid out two per inflated row. init fixes the card's width once. bind
 * rebuilds the sub-category rows from scratch on every call and wires each label to the optional
 * listener, along with its column index.
 */
package com.vallelia.ajio.search.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelia.ajio.R
import com.vallelia.ajio.search.SearchCategoriesData
import com.vallelia.ajio.search.listener.TrendingSubCategoriesClickListener
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import kotlin.math.roundToInt

class TrendingCategoriesViewHolderRefresh(
    itemView: View,
    var listener: TrendingSubCategoriesClickListener? = null
) : RecyclerView.ViewHolder(itemView) {

    private val categoryThumbnail: ImageView = itemView.findViewById(R.id.iv_search_category_thumbnail)
    private val categoryName: TextView = itemView.findViewById(R.id.tv_search_category_name)
    private val subCategoriesParent: LinearLayout = itemView.findViewById(R.id.search_trending_subcategories_parent)

    /**
     * With TalkBack on, the card spans the full width. Otherwise it takes 70% of the screen, so a
     * 1080 px wide screen gives round(756.0) = 756 px.
     */
    init {
        itemView.layoutParams = if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            RecyclerView.LayoutParams(
                (UiUtils.getScreenWidth() * 0.7).roundToInt(), ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    fun bind(searchCategoriesData: SearchCategoriesData){
        // Compares categoryType with localized strings. Any other value loads nothing and leaves
        // the thumbnail as it was.
        when (searchCategoriesData.categoryType) {
            UiUtils.getString(R.string.women) -> {
                Glide.with(categoryThumbnail.context)
                    .load("https://assets.shop.example/cms/STORE/MOBILE/women_category_thumbnail.png")
                    .into(categoryThumbnail)
            }
            UiUtils.getString(R.string.men) -> {
                Glide.with(categoryThumbnail.context)
                    .load("https://assets.shop.example/cms/STORE/MOBILE/men_category_thumbnail.png")
                    .into(categoryThumbnail)
            }
            UiUtils.getString(R.string.girls) -> {
                Glide.with(categoryThumbnail.context)
                    .load("https://assets.shop.example/cms/STORE/MOBILE/girls_category_thumbnail.png")
                    .into(categoryThumbnail)
            }
            UiUtils.getString(R.string.boys) -> {
                Glide.with(categoryThumbnail.context)
                    .load("https://assets.shop.example/cms/STORE/MOBILE/boys_category_thumbnail.png")
                    .into(categoryThumbnail)
            }
        }

        categoryName.text = searchCategoriesData.categoryType

        // Cleared first because holders are recycled. Without this, the previous category's rows
        // would pile up under the new ones.
        subCategoriesParent.removeAllViews()
        // Steps through even indexes, with index i going to the left label and i+1 to the right.
        // Five sub-categories give indexes 0, 2 and 4, so three rows, and the last row has only a
        // left entry. An empty list gives the range 0..-1, and a null list skips the block, so
        // neither adds any rows.
        searchCategoriesData.subCategories?.let { subCategories ->
            // Each inflated row holds two sub-categories
            (0..subCategories.lastIndex step 2).forEach { index ->
                subCategories.getOrNull(index)?.let { subCategory ->
                    val view = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.row_search_trending_subcategories_refresh, null, false)

                    val tvSubCategory1 = view.findViewById<TextView>(R.id.tv_search_trending_subcategory1)
                    val tvSubCategory2 = view.findViewById<TextView>(R.id.tv_search_trending_subcategory2)
                    // The row was inflated without a parent, so the layout attributes on its root
                    // are not applied, and addView gives it the LinearLayout's default params.
                    subCategoriesParent.addView(view)


                    tvSubCategory1.text = subCategory.name
                    // Spoken as "Women's Jeans" when categoryType is "Women" and the name is
                    // "Jeans".
                    tvSubCategory1.contentDescription = searchCategoriesData.categoryType + "'s " + subCategory.name

                    // Click handlers are attached only when a listener was supplied. The 0 passed
                    // to it marks the left column.
                    listener?.let { clickListener ->
                        tvSubCategory1.setOnClickListener {
                            clickListener.onTrendingSubCategoryClick(
                                subCategory,
                                0,
                                searchCategoriesData
                            )
                        }
                    }


                    // The right label is made visible only when a second entry exists. For an odd
                    // count, the last row keeps the visibility its layout declares.
                    subCategories.getOrNull(index+1)?.let { subCategory2 ->
                        tvSubCategory2.isVisible = true

                        tvSubCategory2.text = subCategory2.name
                        tvSubCategory2.contentDescription = searchCategoriesData.categoryType + "'s " + subCategory2.name

                        listener?.let { clickListener ->
                            tvSubCategory2.setOnClickListener {
                                // Reports column 1 for the right-hand label, along with the parent
                                // category data.
                                clickListener.onTrendingSubCategoryClick(subCategory2,
                                    1,
                                    searchCategoriesData
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
