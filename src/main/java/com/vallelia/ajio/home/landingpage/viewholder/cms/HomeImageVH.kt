/*
 * Binds a single-image home row from the first banner of its HomeRowData, applies the row's bottom
 * padding and sizes the container from the banner's width and height. When the banner asks for a
 * timer whose end time is still valid, the container is cut down to its FrameLayout children, a
 * CMSTimerUtil is built over the timer views and started, and the container gains extra height for
 * the timer. Otherwise any earlier timer reference is dropped. startTimer and stopTimer pass
 * through to the current timer and do nothing when there is none.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.home.landingpage.widgets.view.cms.CMSTimerUtil
import com.vallelia.ajio.home.landingpage.widgets.view.cms.CMSTimerViewData
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import unnamed.MiscUtils

class HomeImageVH(
    parentView: View,
    private val clickListener: HomeComponentClickListener
) : RecyclerView.ViewHolder(parentView) {
    var cmsTimerUtil: CMSTimerUtil? = null
    var bannerData: BannerData? = null

    fun setData(homerowData: HomeRowData?) {
        val homeImageContainer =
            itemView.findViewById<ConstraintLayout>(R.id.homeImageContainer)
        // The padding is reapplied on every bind, including a null row, where it becomes 0.
        homeImageContainer.setPadding(
            0, 0, 0,
            Utility.dpToPx(homerowData?.bottomPadding ?: 0)
        )
        val banners = homerowData?.banners
        // A null row or an empty banner list leaves bannerData, the timer and the container size
        // as the previous bind left them.
        if (homerowData != null && !banners.isNullOrEmpty()) {
            bannerData = banners[0]
            if (banners[0].showTimer) {
                if (CMSTimerUtil.isTimerValid(banners[0].timerEndTime ?: 0L)) {

                    // Keep only the banner frame before adding the timer
                    val removableViews: MutableList<View?> = ArrayList()
                    for (i in 0..<homeImageContainer.getChildCount()) {
                        val view = homeImageContainer.getChildAt(i)
                        if (view !is FrameLayout) {
                            removableViews.add(view)
                        }
                    }
                    for (view in removableViews) {
                        homeImageContainer.removeView(view)
                    }

                    val timerContainer: View? = itemView.findViewById(R.id.timerContainer)
                    val info = itemView.findViewById<TextView?>(R.id.info)
                    val days = itemView.findViewById<TextView?>(R.id.days)
                    val daysPostfix = itemView.findViewById<TextView?>(R.id.days_postfix)
                    val hours = itemView.findViewById<TextView?>(R.id.hours)
                    val minutes = itemView.findViewById<TextView?>(R.id.minutes)
                    val seconds = itemView.findViewById<TextView?>(R.id.seconds)
                    // A missing end time becomes 0L here, the same value that isTimerValid checked
                    // above.
                    val timerViewData = CMSTimerViewData(
                        timerContainer, info, days,
                        daysPostfix, hours, minutes,
                        seconds, banners[0].timerEndTime ?: 0L
                    )
                    val timerUtil = CMSTimerUtil(timerViewData)
                    cmsTimerUtil = timerUtil
                    timerUtil.setAndStartTimer(banners[0].timerLabel)
                    HomeUtil.handleBanner(
                        homeImageContainer, banners[0], clickListener,
                        itemView.findViewById(R.id.timerContainer), false,
                        MiscUtils.concatIntString(
                            bindingAdapterPosition, "|0"
                        )
                    )
                    applyLayoutParams(
                        homeImageContainer, banners[0],
                        true
                    )
                    // Returning keeps the non-timer path below from clearing cmsTimerUtil and
                    // running handleBanner a second time.
                    return
                }
            }
            // Clearing the reference makes later startTimer and stopTimer calls do nothing after
            // this bind.
            cmsTimerUtil = null
            HomeUtil.handleBanner(
                homeImageContainer,
                banners[0],
                clickListener,
                creativeSlot = MiscUtils.concatIntString(
                    bindingAdapterPosition,
                    "|0"
                )
            )
            applyLayoutParams(
                homeImageContainer,
                banners[0],
                false
            )
        }
    }

    fun startTimer() {
        cmsTimerUtil?.startTimer()
    }

    fun stopTimer() {
        cmsTimerUtil?.stopTimer()
    }

    companion object {
        private fun applyLayoutParams(
            container: ConstraintLayout, bannerData: BannerData,
            hasTimerView: Boolean
        ) {
            val width: Int = bannerData.width
            var height: Int = bannerData.height
            if (hasTimerView) {
                // The added height is 45 dp in total, converted and truncated to an Int; for a
                // banner height of 300 and a conversion result of 90, the container becomes 390
                // high.
                height += UiUtils.getPixelValueFromDp(4.5f + 6f + 17f + 14f + 3.5f).toInt()
            }
            // New layout params replace the old ones entirely, so margins or constraints set on
            // the previous params are not carried over.
            val layoutParams = ConstraintLayout.LayoutParams(width, height)
            container.setLayoutParams(layoutParams)
        }
    }
}
