/*
 * Shows a flash-sale countdown in a RecyclerView row. The constructor collects the row's info,
 * day, day postfix, hour, minute and second views into one LPTimerViewData. setData hands that
 * holder to LPTimerUtil together with a FSTransformTimer built from the banner's sale start and
 * end times, then calls setFlashSaleTimer.
 */
package com.vallelia.ajio.flashsale.home.viewholder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.model.transform.FSTransformTimer
import com.vallelia.ajio.home.landingpage.widgets.view.LPTimerUtil
import com.vallelia.ajio.home.landingpage.widgets.view.LPTimerViewData
import com.vallelia.ajio.services.data.flashsale.home.FlashHomeBanner

@StabilityInferred(parameters = 0)
class TimerViewHolder(view: View) : RecyclerView.ViewHolder(view)

{
  private val timerViewData: LPTimerViewData = LPTimerViewData()

  init {
    timerViewData.offerInfo = view.findViewById(R.id.info)
    timerViewData.offerDays = view.findViewById(R.id.days)
    timerViewData.offerDaysPostfix = view.findViewById(R.id.days_postfix)
    timerViewData.offerHours = view.findViewById(R.id.hours)
    timerViewData.offerMinutes = view.findViewById(R.id.minutes)
    timerViewData.offerSeconds = view.findViewById(R.id.seconds)
  }

  fun setData(flashHomeBanner: FlashHomeBanner) {
    val startTime = flashHomeBanner.saleStartTime
    val endTime = flashHomeBanner.saleEndTime
    // Without both times no timer is created, and the views keep whatever they showed before.
    if (startTime == null || endTime == null) {
      return
    }
    val timerUtil = LPTimerUtil(timerViewData, FSTransformTimer(startTime ,endTime))
    timerUtil.setFlashSaleTimer()
  }
}
