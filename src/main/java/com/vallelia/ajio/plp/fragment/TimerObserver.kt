/*
 * Counts an offer down by one second for each emitted value, showing "Offer Ends in:" plus the
 * formatted remainder on the fragment's offer text. Once the shared remaining time reaches zero,
 * it hides that text and disposes the subscription stored in onSubscribe.
 */
package com.vallelia.ajio.plp.fragment

import android.view.View
import com.drarorel.ril.core.utils.AjioDateUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class TimerObserver(private val remainingMillis: Ref.LongRef, private val fragment: AjioProductListFragment) : Observer<Long> {
    override fun onSubscribe(s: Disposable) {
        fragment.disposable = s
    }

    override fun onNext(s: Long) {
        // Each emission subtracts one second from the shared LongRef counter, whatever value was
        // emitted.
        remainingMillis.element -= 1000
        val timer = AjioDateUtil.getDateFromTimeStamp(remainingMillis.element)
        fragment.offerTv?.text ="Offer Ends in: "+timer
        if (remainingMillis.element <= 0) {
            fragment.offerTv?.visibility = View.GONE
            fragment.disposable?.dispose()
        } else {  fragment.offerTv?.visibility = View.VISIBLE}
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
