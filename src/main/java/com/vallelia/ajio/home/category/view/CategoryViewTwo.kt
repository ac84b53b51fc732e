/*
 * Shows a category card with a title, a header banner image and up to five text rows, each row
 * tappable. The constructor inflates the layout, collects the five rows in a fixed order, hides
 * them and sends their taps to onClick. setData walks the page details by position. Section1 sets
 * the title, a Section2 navigation list sets the rows' top spacing and text, and Section4 loads
 * the banner. Each shown row carries its category as its view tag, and onClick reads that tag
 * back, so no list is kept as a field.
 */
package com.vallelia.ajio.home.category.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.home.category.OnCategoryClickListener
import com.vallelia.ajio.home.category.UrlRedirectManager
import com.vallelia.ajio.services.data.Home.Banner
import com.vallelia.ajio.services.data.Home.CategoryPageDetail
import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

class CategoryViewTwo(context: Context, private val onCategoryClickListener: OnCategoryClickListener) : BaseCategoryView(context), View.OnClickListener {

    private val context: Context = context
    private var titleTv: TextView? = null
    private val layoutArray = arrayOfNulls<RelativeLayout>(5)
    private var headerImv: ImageView? = null

    init {
        initLayout()
    }

    private fun initLayout() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.category_detail_view_two, this, true)

        titleTv = contentView.findViewById(R.id.category_detailview_tv_title)

        layoutArray[0] = contentView.findViewById(R.id.category_detailview_layout_one)
        layoutArray[1] = contentView.findViewById(R.id.category_detailview_layout_two)
        layoutArray[2] = contentView.findViewById(R.id.category_detailview_layout_three)
        layoutArray[3] = contentView.findViewById(R.id.category_detailview_layout_four)
        layoutArray[4] = contentView.findViewById(R.id.category_detailview_layout_five)

        headerImv = contentView.findViewById(R.id.category_detailview_imv_header)

        for (relativeLayout in layoutArray) {
            relativeLayout?.visibility = View.GONE
            relativeLayout?.setOnClickListener(this)
        }
    }

    override fun setData(homeCategory: HomeCategory?) {
        val pageDetails = homeCategory?.pageDetails
        if (pageDetails != null) {
            var i = 0
            val count = pageDetails.size
            // Top margin of the category rows; an unexpected list size keeps the previous value
            var padding = 10
            while (i < count) {
                val pageDetail = pageDetails[i]
                if (pageDetail != null && !TextUtils.isEmpty(pageDetail.position)) {
                    when (pageDetail.position) {
                        "Section1" -> {
                            if (!TextUtils.isEmpty(pageDetail.content)) {
                                setText(titleTv!!, pageDetail.content!!)
                            }
                        }
                        "Section2" ->
                            if (pageDetail.typeCode.equals("NativeCategoryNavigationList", ignoreCase = true)) {
                                val categoryList = pageDetail.nativeCategoryNavigationListDetails
                                // Three entries give 30, four give 20 and five give 10; a null
                                // list or any other size matches no case.
                                when (categoryList?.size) {
                                    3 -> padding = 30
                                    4 -> padding = 20
                                    5 -> padding = 10
                                }
                                // The loop starts at 1, so the first row keeps its layout margin;
                                // for example, four entries give rows 1 to 4 a top margin of
                                // dpToPx(20).
                                for (j in 1 until layoutArray.size) {
                                    setLayoutParam(layoutArray[j], padding)
                                }
                                setSection2View(layoutArray, categoryList)
                            }
                        "Section4" ->
                            setSection4View(pageDetail)
                        else -> {
                        }
                    }
                }

                i++
            }
        }
    }

    private fun setLayoutParam(layout: RelativeLayout?, leftPadding: Int) {
        // The given dp value is converted with Utility.dpToPx and used as the top margin; the cast
        // requires each row's parent to be a LinearLayout.
        val params = layout?.layoutParams as LinearLayout.LayoutParams
        params.topMargin = Utility.dpToPx(leftPadding)
        layout.layoutParams = params
    }

    private fun setSection2View(viewArray: Array<RelativeLayout?>, categoryList: List<NativeCategoryNavigationListDetail>?) {
        // All rows are hidden first, so a shorter list from a later call leaves no stale rows
        // showing.
        for (layout in viewArray) {
            layout?.visibility = View.GONE
        }
        if (categoryList == null) {
            return
        }

        val count = if (categoryList.size > 5) 5 else categoryList.size
        for (i in 0 until count) {
            val category = categoryList[i]
            // The redirect is handled for each of the first five entries, whether or not its row
            // ends up shown.
            UrlRedirectManager.handleRedirectForNavCategory(category)
            // A row is shown only when its entry has a name; hidden rows get a null tag, so
            // onClick ignores them.
            if (!TextUtils.isEmpty(category.nativeCategoryName)) {
                val textView = viewArray[i]?.findViewById<View>(R.id.category_detailview_tv) as TextView
                textView.text = category.nativeCategoryName
                viewArray[i]?.visibility = View.VISIBLE
                viewArray[i]?.tag = category
            } else {
                viewArray[i]?.visibility = View.GONE
                viewArray[i]?.tag = null
            }
        }
    }

    private fun setSection4View(pageDetail: CategoryPageDetail) {
        // With no banner nothing changes, so the header keeps any earlier image and tag.
        val banner: Banner? = if (pageDetail.banner != null)
            pageDetail.banner!!
        else
            null

        banner?.let {
            val imgUrl = banner.imageUrl
            // An empty URL clears the tag but leaves any image already loaded in the header.
            if (!TextUtils.isEmpty(imgUrl)) {
                AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getImageUrl(imgUrl), headerImv!!)
                headerImv!!.tag = pageDetail
            } else {
                headerImv!!.tag = null
            }

        }
    }

    override fun onDestroyView() {

    }

    override fun onClick(view: View) {
        // Only tags set by setSection2View are categories; null tags and tags of any other type
        // are ignored.
        if (view.tag is NativeCategoryNavigationListDetail) {
            this.onCategoryClickListener.onCategoryClick(view.tag as NativeCategoryNavigationListDetail)
        }
    }
}
