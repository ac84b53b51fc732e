/*
 * Shows one category card: a title plus up to five tappable images, filled from a HomeCategory's
 * page details. The constructor inflates the layout, collects the five image slots in a fixed
 * order and hides them. setData then walks the page details by position. Section1 text goes into
 * the title, and a Section2 navigation list is kept, sets the slot weights and shows one image per
 * entry. The kept list is the state shared with onClick, which maps a tapped slot back to the
 * entry at the same index, so a slot can only be seen and tapped after setData has stored a list.
 */
package com.vallelia.ajio.home.category.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.home.category.OnCategoryClickListener
import com.vallelia.ajio.home.category.UrlRedirectManager
import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.glide.AjioImageLoader

class CategoryViewOne(context: Context, private val onCategoryClickListener: OnCategoryClickListener) : BaseCategoryView(context), View.OnClickListener {

    private val context: Context = context
    private var titleTv: TextView? = null
    /**
     * Slot order matches list order, from index 0 for the first entry to index 4 for the fifth;
     * entries past the fifth are never shown.
     */
    private val mImageViewArray = arrayOfNulls<ImageView>(5)
    private var mNavigationList: ArrayList<NativeCategoryNavigationListDetail>? = null

    init {
        initLayout()
    }

    private fun initLayout() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.category_detail_view_one, this, true)

        titleTv = contentView.findViewById(R.id.category_detailview_tv_title)

        mImageViewArray[0] = contentView.findViewById(R.id.category_detailview_imv_one)
        mImageViewArray[1] = contentView.findViewById(R.id.category_detailview_imv_two)
        mImageViewArray[2] = contentView.findViewById(R.id.category_detailview_imv_three)
        mImageViewArray[3] = contentView.findViewById(R.id.category_detailview_imv_four)
        mImageViewArray[4] = contentView.findViewById(R.id.category_detailview_imv_five)

        // Slots start hidden and each one sends its taps to this view's onClick, so only slots
        // that later get an image can be seen or tapped.
        for (imageView in mImageViewArray) {
            imageView?.visibility = View.GONE
            imageView?.setOnClickListener(this)
        }
    }

    /**
     * Entries with a null or empty position are skipped; if several Section2 entries match, the
     * last one decides which list the taps use.
     */
    override fun setData(homeCategory: HomeCategory?) {
        val pageDetails = homeCategory?.pageDetails
        if (pageDetails != null) {
            var i = 0
            val count = pageDetails.size
            while (i < count) {
                val pageDetail = pageDetails[i]
                if (pageDetail != null && !TextUtils.isEmpty(pageDetail.position)) {
                    when (pageDetail.position) {
                        "Section1" -> {
                            if (!TextUtils.isEmpty(pageDetail.content)) {
                                setText(titleTv!!, pageDetail.content!!)
                            }
                        }
                        "Section2" -> {
                            // The type match ignores case; a Section2 entry with any other type
                            // code leaves the stored list and the slots unchanged.
                            if (pageDetail.typeCode.equals("NativeCategoryNavigationList", ignoreCase = true)) {
                                mNavigationList = pageDetail.nativeCategoryNavigationListDetails
                                setSectionLayout(mNavigationList)
                                setSection2View(mImageViewArray, mNavigationList)
                            }
                        }
                        else -> {
                        }
                    }
                }

                i++
            }
        }
    }

    // Spreads the lower row of images evenly over its width, depending on how many categories there are
    private fun setSectionLayout(categoryList: List<NativeCategoryNavigationListDetail>?) {
        if (categoryList == null) {
            return
        }

        // Each case gives the slots from index 2 onward a total weight of 6, e.g. four entries
        // give slots 2 and 3 a weight of 3 each; any other size leaves the weights as they were.
        when (categoryList.size) {
            3 -> {
                setViewWeight(mImageViewArray[2], 6)
            }
            4 -> {
                setViewWeight(mImageViewArray[2], 3)
                setViewWeight(mImageViewArray[3], 3)
            }
            5 -> {
                setViewWeight(mImageViewArray[2], 2)
                setViewWeight(mImageViewArray[3], 2)
                setViewWeight(mImageViewArray[4], 2)
            }
        }
    }

    private fun setViewWeight(view: View?, weight: Int) {
        // The cast requires the slot's parent to be a LinearLayout; the changed params are set
        // back on the view so the new weight takes effect.
        val parms = view?.layoutParams as LinearLayout.LayoutParams
        parms.weight = weight.toFloat()
        view.layoutParams = parms
        view.invalidate()
    }

    private fun setSection2View(imageViewArray: Array<ImageView?>, categoryList: List<NativeCategoryNavigationListDetail>?) {
        // Hiding every slot first clears images from an earlier setData, so a shorter list leaves
        // no stale slots visible.
        for (imageView in imageViewArray) {
            imageView?.visibility = View.GONE
        }
        if (categoryList == null) {
            return
        }

        val count = if (categoryList.size > 5) 5 else categoryList.size
        // The redirect is handled for each of the first count entries, even when the entry has no
        // image and its slot stays hidden.
        for (i in 0 until count) {
            setSection2Image(imageViewArray[i], categoryList[i])
            updatePageID(categoryList[i])
        }
    }

    private fun setSection2Image(imageView: ImageView?, category: NativeCategoryNavigationListDetail) {
        // A slot becomes visible only when its first image detail has a non-empty URL, which is
        // passed through UrlHelper before loading.
        if (category.imageDetails != null && category.imageDetails!!.size != 0 && category.imageDetails!![0] != null) {
            val imgUrl = category.imageDetails!![0].imageUrl
            if (!TextUtils.isEmpty(imgUrl)) {
                imageView?.visibility = View.VISIBLE
                val imageUrl = UrlHelper.getInstance().getImageUrl(imgUrl)
                AjioImageLoader.getInstance().loadFirstCategoryImage(imageUrl, imageView!!)
            }
        }
    }

    private fun updatePageID(navigationListDetail: NativeCategoryNavigationListDetail) {
        UrlRedirectManager.handleRedirectForNavCategory(navigationListDetail)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The slot index equals the list index, and a slot is only visible for an index below
            // the shown count, so the lookup stays within the list.
            R.id.category_detailview_imv_one -> onCategoryClickListener.onCategoryClick(mNavigationList!![0])
            R.id.category_detailview_imv_two -> onCategoryClickListener.onCategoryClick(mNavigationList!![1])
            R.id.category_detailview_imv_three -> onCategoryClickListener.onCategoryClick(mNavigationList!![2])
            R.id.category_detailview_imv_four -> onCategoryClickListener.onCategoryClick(mNavigationList!![3])
            R.id.category_detailview_imv_five -> onCategoryClickListener.onCategoryClick(mNavigationList!![4])
        }
    }

    override fun onDestroyView() {

    }
}
