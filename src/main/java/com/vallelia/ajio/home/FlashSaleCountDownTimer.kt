package com.vallelia.ajio.home

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.vallelia.ajio.flashsale.FSReceiver
import com.vallelia.ajio.services.data.flashsale.saletimeinfo.FlashSaleInfo
import kotlin.jvm.internal.Ref

class FlashSaleCountDownTimer(
        timeRef: Ref.LongRef,
        private val activity: AjioHomeActivity,
        private val flashSaleInfo: FlashSaleInfo
) :
        CountDownTimer(timeRef.element, 1000) {
    /**
     * Fires once when the countdown reaches zero and tells FSReceiver the sale state changed.
     */
    override fun onFinish() {
        val intent = Intent(activity, FSReceiver::class.java)
        val bundle = Bundle()
        bundle.putParcelable("FSINITExtras", flashSaleInfo)
        // The same key names both the parcelable inside the bundle and the bundle extra.
        intent.putExtra("FSINITExtras", bundle)
        activity.sendBroadcast(intent)
    }

    override fun onTick(millisUntilFinished: Long) {

    }
}
