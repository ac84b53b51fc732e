/*
 * Builds the rows of a product listing for a RecyclerView: an optional offer header, the products,
 * a load-more footer, and, when enabled, size-filter banners at fixed slots or visual-filter
 * banners every seventh row. getItemCount works out how many banners fit and stores those counts
 * in fields that getItemViewType and the position-adjusting methods read afterwards, so the count
 * must be taken before types are asked for. onBindViewHolder turns an adapter position back into a
 * product index by subtracting the banners in front of it. Product rows run a DodCountDownTimer
 * that is started on attach and cancelled on detach.
 */
package com.vallelia.ajio.plp.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener
import com.vallelia.ajio.plp.PLPData
import com.vallelia.ajio.plp.callbacks.OnPLPProductClickListener
import com.vallelia.ajio.plp.callbacks.OnSizeToggleListener
import com.vallelia.ajio.plp.callbacks.OnSlpVisualFilterToggleListener
import com.vallelia.ajio.plp.popandpeek.PopAndPeekListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.DodCountDownTimer
import com.vallelia.ajio.utility.LoggingUtils

import java.util.Date

import unnamed.AppLogger
import unnamed.DateUtils

/**
 * Keeps the given list without copying it and reads its size on every count, so rows follow
 * whatever the list holds when RecyclerView next asks.
 */
class ProductListAdapter(
    private val plpData: PLPData,
    private val productList: List<Product>?,
    private var isGridLayout: Boolean,
    private val recyclerViewScrollListener: RecyclerViewScrollListener,
    private val onPLPProductClickListener: OnPLPProductClickListener,
    private var outfitType: Boolean
) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Must be set through setPLPOnPeekListener before the first product holder is created, or
     * onCreateViewHolder throws on the uninitialized property.
     */
    private lateinit var popAndPeekListener: PopAndPeekListener
    private var mSizeFacet: Facet? = null
    private var mSizeFacetValues: ArrayList<FacetValue>? = null
    /**
     * Both banner counts are rewritten by getItemCount and then read by getItemViewType and
     * adjustPositionSlp.
     */
    private var mSizeFilterBannerCount = 0
    private var mSlpVisualFilterBannerCount = 0
    private var onSizeToggleListener: OnSizeToggleListener? = null
    private var onSlpVisualFilterToggleListener: OnSlpVisualFilterToggleListener? = null
    var isPLPVisualSizeFilter = false
    /**
     * Captured once when the adapter is built, so every product bind is given this same date.
     */
    private val currentDate: Date = Date()
    private var slpVisualFacetsList: ArrayList<Facet> = ArrayList()
    private var slpVisualFacetsMap: HashMap<String?, ArrayList<FacetValue>> = HashMap()
    private val isOfferPresent: Boolean
        /**
         * The offer row is shown when either the offer text or the info text is non-empty.
         */
        private get() = !TextUtils.isEmpty(plpData.offerText) || !TextUtils.isEmpty(plpData.infoText)

    /**
     * Maps a product row to a list index when size banners sit at positions 3 and 18 (offer
     * present) or 2 and 17; for example, with the offer present position 10 gives 9 and position
     * 19 gives 17.
     */
    fun adjustPosition(position: Int): Int {
        return if (isOfferPresent) {
            if (4 <= position && 17 >= position) position - 1 else if (position <= 18) position else position - 2
        } else {
            if (3 <= position && 16 >= position) position - 1 else if (position <= 17) position else position - 2
        }
    }

    var isSlpVisualFilter = false
    /**
     * Removes the visual-filter banners in front of a product row, capped at the number of banners
     * actually placed.
     */
    fun adjustPositionSlp(position: Int): Int {
        LoggingUtils.d("PLPAdapter", "149: Position:$position")
        return if (isOfferPresent) {
            // With the offer, banners sit at 7, 14, …; position 8 gives offset 1 and index 7, and
            // position 15 gives offset 2 and index 13.
            var offsetCount = (position - 1) / 7
            if (offsetCount > mSlpVisualFilterBannerCount) {
                offsetCount = mSlpVisualFilterBannerCount
            }
            val newPositionCalculated = position - offsetCount
            LoggingUtils.d("PLPAdapter", "168: Position:$newPositionCalculated")
            newPositionCalculated
        } else {
            // Without the offer, banners sit at 6, 13, …; position 7 gives index 6 and position 14
            // gives index 12.
            var offsetCount = position / 7
            if (offsetCount > mSlpVisualFilterBannerCount) {
                offsetCount = mSlpVisualFilterBannerCount
            }
            val newPositionCalculated = position - offsetCount
            LoggingUtils.d("PLPAdapter", "168: Position:$newPositionCalculated")
            newPositionCalculated
        }
    }

    /**
     * Row count is products plus one footer plus banners; the visual-filter branch is checked
     * first, so it wins when both filters are on.
     */
    override fun getItemCount(): Int {
        if (productList == null) {
            // A null list yields a single row.
            return 1
        }
        var size = productList.size + 1
        if (isSlpVisualFilter) {
            val productCount = productList.size
            mSizeFilterBannerCount = 0
            if (isOfferPresent) {
                // Banners are capped at two per facet and at one per six products; for example, 20
                // products and one facet give min(2, 18 / 6 = 3) = 2 banners, so 23 rows.
                if (slpVisualFacetsList.size * 2 <= (productCount - 2) / 6) {
                    size += slpVisualFacetsList.size * 2
                    mSlpVisualFilterBannerCount = slpVisualFacetsList.size * 2
                } else {
                    size += (productCount - 2) / 6
                    mSlpVisualFilterBannerCount = (productCount - 2) / 6
                }
            } else {
                if (slpVisualFacetsList.size * 2 <= (productCount - 1) / 6) {
                    size += slpVisualFacetsList.size * 2
                    mSlpVisualFilterBannerCount = slpVisualFacetsList.size * 2
                    LoggingUtils.d("PLPAdapter", "Size > 2:" + size + "ActualSize:" + productCount)
                } else {
                    size += (productCount - 1) / 6
                    mSlpVisualFilterBannerCount = (productCount - 1) / 6
                    LoggingUtils.d("PLPAdapter", "Size >= 17:" + size + "ActualSize:" + productCount)
                }
            }
        } else if (isPLPVisualSizeFilter) {
            val productCount = productList.size
            mSlpVisualFilterBannerCount = 0
            if (isOfferPresent) {
                // With the offer, the first size banner needs more than 3 products and the second
                // at least 18, matching slots 3 and 18.
                if (productCount <= 3) {
                    mSizeFilterBannerCount = 0
                } else if (productCount > 3) {
                    size++
                    mSizeFilterBannerCount = 1
                    if (productCount >= 18) {
                        size++
                        mSizeFilterBannerCount = 2
                    }
                }
            } else if (productCount <= 2) {
                // Without the offer the thresholds shift down by one, matching slots 2 and 17.
                mSizeFilterBannerCount = 0
            } else if (productCount > 2) {
                size++
                mSizeFilterBannerCount = 1
                LoggingUtils.d("PLPAdapter", "Size > 2:" + size + "ActualSize:" + productCount)
                if (productCount >= 17) {
                    size++
                    mSizeFilterBannerCount = 2
                    LoggingUtils.d("PLPAdapter", "Size >= 17:" + size + "ActualSize:" + productCount)
                }
            }
        } else {
            // Neither filter is on, so both counts are cleared so stale banners stop shifting
            // positions.
            mSizeFilterBannerCount = 0
            mSlpVisualFilterBannerCount = 0
        }
        return size
    }

    // View types: 1 offer, 2 product, 3 load more footer, 4 size filter, 5 SLP visual filter
    override fun getItemViewType(position: Int): Int {
        // With the offer, position 0 is the header, and a product row at position p binds index p
        // before banner adjustment, so index 0 is not bound while the offer row is shown.
        if (isOfferPresent) {
            if (position == 0) {
                return 1
            }
            if (isSlpVisualFilter) {
                // A banner needs a multiple of 7 whose ordinal is within the count; with 2
                // banners, positions 7 and 14 qualify but 21 does not.
                if (position % 7 == 0 && position / 7 <= mSlpVisualFilterBannerCount) {
                    return 5
                }
            } else if (isPLPVisualSizeFilter
                    && (position == 3 && mSizeFilterBannerCount >= 1 || position == 18 && mSizeFilterBannerCount == 2)) {
                return 4
            }
            // Every position past the last product slot, including any banners, falls through to
            // the footer.
            if (position > 0 && position <= productList!!.size - 1 + mSizeFilterBannerCount + mSlpVisualFilterBannerCount) {
                return 2
            }
            return 3
        } else {
            if (isSlpVisualFilter) {
                // Shifting by one puts banners at 6, 13, 20, … when there is no offer row.
                if ((position + 1) % 7 == 0 && (position + 1) / 7 <= mSlpVisualFilterBannerCount) {
                    return 5
                }
            } else if (isPLPVisualSizeFilter
                    && (position == 2 && mSizeFilterBannerCount >= 1 || position == 17 && mSizeFilterBannerCount == 2)) {
                return 4
            }
            if (position <= productList!!.size - 1 + mSizeFilterBannerCount + mSlpVisualFilterBannerCount) {
                return 2
            }
            return 3
        }
    }

    /**
     * Rebuilds the type from the position, then maps product rows to list indices using the same
     * filter priority as getItemCount.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, localPosition: Int) {
        var position = localPosition
        val type = getItemViewType(position)
        var sizeFacetValuesList: ArrayList<FacetValue>?
        when (type) {
            2 -> {
                position = if (isSlpVisualFilter) {
                    adjustPositionSlp(position)
                } else if (isPLPVisualSizeFilter) {
                    adjustPosition(position)
                } else {
                    position
                }
                // A position past the end of the list is logged as an error and the holder is left
                // unbound.
                if (position < productList!!.size) {
                    (holder as ProductViewHolder).setProductData(position, productList[position], outfitType, isGridLayout, currentDate)
                } else {
                    AppLogger.logger.logError(Exception("ProductList size is smaller than current position in plp"))
                }
            }
            3 -> {
                (holder as PLPLoadMoreViewHolder).setFooterView()
            }
            1 -> {
                (holder as PLPOfferViewHolder).setData()
            }
            4 -> {
                (holder as PLPSizeFilterViewHolder).setData(mSizeFacet, mSizeFacetValues)
            }
            5 -> {
                val facet: Facet
                /**
                 * Calculating which visual filter belongs to this banner position,
                 * using % so that the filters repeat once all of them are shown
                 */
                if (isOfferPresent) {
                    // Banner 7 gives filter 0 and banner 14 gives filter 1; the modulo wraps back
                    // to the first facet when there are fewer facets than banners.
                    val actualFilterPos = position / 7 - 1
                    val count = actualFilterPos % slpVisualFacetsList.size
                    facet = slpVisualFacetsList[count]
                    sizeFacetValuesList = slpVisualFacetsMap[facet.code]
                } else {
                    // Position 6 gives filter 0 and position 13 gives filter 1.
                    val actualFilterPos = (position + 1) / 7 - 1
                    val count = actualFilterPos % slpVisualFacetsList.size
                    facet = slpVisualFacetsList[count]
                    sizeFacetValuesList = slpVisualFacetsMap[facet.code]
                }
                val headerViewHolder = holder as SlpVisualFilterViewHolder
                // setSlpVisualFilter only adds a facet to the list after putting its code in the
                // map, so each listed facet has an entry.
                headerViewHolder.setData(facet, sizeFacetValuesList!!)
            }
        }
    }

    /**
     * Type 2 and any unknown type fall to the product layout in the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.productlistfooter, parent, false)
                PLPLoadMoreViewHolder(view, recyclerViewScrollListener)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.plp_offer_layout, parent, false)
                PLPOfferViewHolder(view, plpData)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_plp_size_filter, parent, false)
                PLPSizeFilterViewHolder(view, parent.context, onSizeToggleListener)
            }
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_plp_gender_filter, parent, false)
                SlpVisualFilterViewHolder(view, parent.context, onSlpVisualFilterToggleListener)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_product_list_new, parent, false)
                ProductViewHolder(view, onPLPProductClickListener, popAndPeekListener)
            }
        }
    }

    /**
     * Any existing timer is cancelled first so a re-attached row never runs two timers; a new one
     * is started with the time left until the end time.
     */
    override fun onViewAttachedToWindow(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ProductViewHolder) {
            if (holder.countDownTimer != null) {
                holder.countDownTimer?.cancel()
            }
            if (holder.isDodEnabled) {
                val currentTime = DateUtils.currentTime()
                // No timer is started once the end time has passed, leaving the text as the last
                // bind set it.
                if (holder.dodEndTime > currentTime) {
                    holder.countDownTimer = DodCountDownTimer(
                        holder.dodEndTime - currentTime,
                        1000,
                        holder.dodTimerTv,
                        onPLPProductClickListener
                    )
                    holder.countDownTimer?.start()
                }
            }
        }
    }

    /**
     * Dropping the timer on detach stops ticks for rows that are off screen; attach creates a
     * fresh one.
     */
    override fun onViewDetachedFromWindow(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ProductViewHolder) {
            if (holder.countDownTimer != null) {
                holder.countDownTimer?.cancel()
                holder.countDownTimer = null
            }
        }
    }

    /**
     * The id is the adapter position, so it follows the slot rather than the product and changes
     * when banners shift rows.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onViewRecycled(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        if (holder is ProductViewHolder) {
            holder.recycle()
        }
    }

    /**
     * Calls no notify method, so the layout flag only reaches rows bound after this.
     */
    fun setGridLayout(isGridLayout: Boolean) {
        this.isGridLayout = isGridLayout
    }

    fun setOnSlpVisualFilterToggle(onToggleListener: OnSlpVisualFilterToggleListener) {
        onSlpVisualFilterToggleListener = onToggleListener
    }

    /**
     * Unlike setGridLayout, this rebinds every row at once.
     */
    fun setOutfitType(isOutfit: Boolean) {
        outfitType = isOutfit
        notifyDataSetChanged()
    }

    fun setPLPItemOnSizeToggle(onSizeToggleListener: OnSizeToggleListener) {
        this.onSizeToggleListener = onSizeToggleListener
    }

    fun setPLPOnPeekListener(popAndPeekListener: PopAndPeekListener) {
        this.popAndPeekListener = popAndPeekListener
    }

    /**
     * Enables size banners only when the remote flag is on, the facet has more than 3 values, and
     * more than 3 values pass the count thresholds; otherwise all size state is cleared and the
     * flag turned off. No rows are refreshed here.
     */
    fun setPLPSizeFacet(sizeFacet: Facet?, sizeFacetValues: ArrayList<FacetValue>?, totalCount: Int) {
        isPLPVisualSizeFilter = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getBoolean("android_plp_visual_size_filter")
        if (sizeFacet != null && sizeFacetValues != null && sizeFacetValues.size > 3 && isPLPVisualSizeFilter) {
            // Integer division runs first: 250 items at 5 percent give 2 * 5 = 10, while any total
            // under 100 gives 0.
            val minPercent = totalCount / 100 * ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getLong("android_plp_visual_size_filter_min_percent").toInt()
            LoggingUtils.d("PLPAdapter", "Min Items:$minPercent")
            val numberConfig = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getLong("android_plp_visual_size_filter_min_item_count").toInt()
            mSizeFacetValues = ArrayList()
            for (facetValue in sizeFacetValues) {
                // A value must beat both the percentage floor and the absolute floor, strictly.
                if (facetValue.count > minPercent && facetValue.count > numberConfig) {
                    mSizeFacetValues?.add(facetValue)
                    LoggingUtils.d("PLPAdapter", "Adding Size Filter Item:" + facetValue.displayName)
                }
            }
            // The same more-than-3 rule is applied again after filtering, so a facet that had
            // enough values can still be dropped.
            if (mSizeFacetValues!!.size > 3) {
                mSizeFacet = sizeFacet
            } else {
                mSizeFacet = null
                mSizeFacetValues?.clear()
                mSizeFacetValues = null
                isPLPVisualSizeFilter = false
            }
        } else {
            mSizeFacet = null
            mSizeFacetValues?.clear()
            mSizeFacetValues = null
            isPLPVisualSizeFilter = false
        }
    }

    /**
     * Rebuilds the facet list and map from scratch on each call, so passing null or an empty list
     * turns visual-filter banners off. No rows are refreshed here.
     */
    fun setSlpVisualFilter(facetList: List<Facet>?) {
        slpVisualFacetsMap.clear()
        slpVisualFacetsList.clear()
        if (facetList != null) {
            for (facet in facetList) {
                if (facet.values != null) {
                    // A facet needs at least two values before filtering and two above the
                    // configured count after it.
                    if (facet.values!!.size >= 2) {
                        val minItemCount = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getLong("android_slp_visual_gender_filter_min_item_count").toInt()
                        val facets = ArrayList<FacetValue>()
                        for (facetValue in facet.values!!) {
                            if (facetValue.count > minItemCount) {
                                facets.add(facetValue)
                            }
                        }
                        if (facets.size >= 2) {
                            // highest count first
                            facets.sortWith(Comparator { value, otherValue -> otherValue.count - value.count })
                            // Facets with a null code are skipped; a repeated code replaces its
                            // map entry but adds the facet to the list again.
                            facet.code?.let {
                                slpVisualFacetsMap[it] = facets
                                slpVisualFacetsList.add(facet)
                            }
                        }
                    }
                }
            }
        }
        // The flag follows the map, so it is true only when at least one facet survived.
        isSlpVisualFilter = slpVisualFacetsMap.isNotEmpty()
    }
}
