/*
 * Binds a product page row that lists colour options in a horizontal RecyclerView, shows the
 * selected colour name and, under one display mode, shows previous and next arrows. bindView must
 * run first, because setColourUi and the arrow logic use the views and layout manager it sets up.
 * setColourUi creates the adapter on its first non-empty call and afterwards only replaces the
 * adapter's list. It then scrolls to the selected option. The display mode applies when
 * ConfigUtils.isNewColorPaletteOn() is true and LuxeUtil.isLuxeEnabled() is false. In that mode
 * the arrows are looked up and a scroll listener refreshes them, using colorCount from the last
 * call.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdprefresh.adapter.NewProductDetailColorAdapter
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.setHeading

/**
 * Clicks on colour items go to onColorClickListener through the adapter built in setColourUi.
 */
class PDPColorHolder(private val onColorClickListener: OnColorClickListener): EpoxyHolder(),
    View.OnClickListener {

    lateinit var rootView: View
    lateinit var colorRecyclerView: RecyclerView
    lateinit var colorTopDivider: View
    lateinit var colorLayout: View
    lateinit var colorLayoutManager: LinearLayoutManager
    lateinit var selectedColorTv: AjioTextView
    lateinit var titleTv: AjioTextView
    lateinit var prevIv : AjioImageView
    lateinit var nextIv : AjioImageView
    /**
     * Stays null until setColourUi gets a non-empty list, then is kept for later calls.
     */
    private var colorAdapter: NewProductDetailColorAdapter? = null
    /**
     * Size of the last list passed to setColourUi; handleArrowVisiblity compares it with the last
     * fully visible position.
     */
    private var colorCount: Int = 0

    override fun bindView(itemView: View) {
        rootView = itemView
        colorRecyclerView = itemView.findViewById(R.id.pdp_rv_color)
        // Kept in a field because setColourUi scrolls through it and handleArrowVisiblity reads
        // the visible positions from it.
        colorLayoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
        colorRecyclerView.layoutManager = colorLayoutManager
        colorTopDivider = rootView.findViewById(R.id.color_top_divider)
        colorLayout = rootView.findViewById(R.id.pdp_color_layout)
        selectedColorTv = rootView.findViewById(R.id.pdp_tv_selected_color)
        titleTv = rootView.findViewById(R.id.pdp_tv_title)
        titleTv.setHeading()

        // prevIv and nextIv are only set in this mode; the scroll listener that uses them is
        // registered under the same condition.
        if (ConfigUtils.isNewColorPaletteOn() &&
                !LuxeUtil.isLuxeEnabled()) {
            prevIv = rootView.findViewById(R.id.pdp_Imv_prev_color)
            nextIv = rootView.findViewById(R.id.pdp_Imv_next_color)
        }
    }

    fun setColourUi(rvOptionVariantList: ArrayList<ProductOptionVariant>?, selectedColor: String?, selection1Name : String?) {
        // A null list leaves the row as it was, while an empty list hides the colour layout
        // further down.
        if (rvOptionVariantList == null) return
        colorCount = rvOptionVariantList.size
        // A new ArrayList, so the adapter holds a different list object from the caller's.
        val colorList: ArrayList<ProductOptionVariant> = ArrayList()
        colorList.addAll(rvOptionVariantList)
        if (!TextUtils.isEmpty(selectedColor)) {
            selectedColorTv.text = selectedColor
            selectedColorTv.visibility = View.VISIBLE
            colorTopDivider.visibility = View.VISIBLE
        } else {
            selectedColorTv.visibility = View.GONE
        }
        // In the new palette mode the selected-colour label stays hidden, whatever the branch
        // above did.
        if (ConfigUtils.isNewColorPaletteOn() &&
                !LuxeUtil.isLuxeEnabled()) {
            selectedColorTv.visibility = View.GONE
        }
        if (colorList.size > 0) {
            // The title and the name-visibility mode are only decided here, so a different
            // selection1Name on a later call doesn't change them.
            if (colorAdapter == null) {
                var colorNameVisibilityMode = true
                if(!selection1Name.isNullOrEmpty()) {
                    titleTv.text = selection1Name
                    selectedColorTv.visibility = View.GONE
                    colorNameVisibilityMode = false
                }
                colorAdapter = NewProductDetailColorAdapter(onColorClickListener, colorList, colorNameVisibilityMode)
                colorRecyclerView.adapter = colorAdapter
                if (ConfigUtils.isNewColorPaletteOn() &&
                        !LuxeUtil.isLuxeEnabled()) {
                    // The arrows update only when the scroll state changes, not when data is
                    // bound.
                    colorRecyclerView.addOnScrollListener(object
                        : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            handleArrowVisiblity()
                        }

                    })
                }
            } else {
                colorAdapter?.setColorOptionList(colorList)
            }
            colorLayout.visibility = View.VISIBLE
            // The last item flagged isSelected wins; for example, if items 1 and 3 are flagged,
            // selectedPosition is 3, and it stays -1 if none are.
            var selectedPosition = -1
            for(pos in 0 until colorList.size) {
                if (colorList[pos].isSelected) selectedPosition = pos
            }
            if (ConfigUtils.isNewColorPaletteOn() &&
                    !LuxeUtil.isLuxeEnabled()) {
                // The smooth scroll only runs when an item is selected; the other mode jumps
                // straight to selectedPosition.
                if(selectedPosition >= 0) {
                    colorLayoutManager.smoothScrollToPosition(colorRecyclerView, RecyclerView.State(), selectedPosition)
                }
            } else {
                colorLayoutManager.scrollToPosition(selectedPosition)
            }
        } else {
            colorLayout.visibility = View.GONE
        }
    }

    private fun handleArrowVisiblity() {
        // Only items shown in full count, so a partly visible first or last item still leaves its
        // arrow shown.
        val firstVisible = colorLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = colorLayoutManager.findLastCompletelyVisibleItemPosition()
        // Example: colorCount 8, first full item 2, last 5, so both arrows show. First 0 hides
        // prev, and last 7 hides next.
        if (firstVisible>0) {
            prevIv.visibility = View.VISIBLE
        } else {
            prevIv.visibility = View.GONE
        }
        if (lastVisible < colorCount-1) {
            nextIv.visibility = View.VISIBLE
        } else {
            nextIv.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
    }
}
