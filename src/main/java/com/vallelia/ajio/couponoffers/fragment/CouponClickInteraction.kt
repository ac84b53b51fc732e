/*
 * Process-wide relay for coupon clicks: getInstance lazily creates one shared holder whose
 * PublishSubject passes each position given to publish to every current listen subscriber, and
 * late subscribers miss earlier positions.
 */
package com.vallelia.ajio.couponoffers.fragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CouponClickInteraction private constructor() {
    private val subject = PublishSubject.create<Int>()

    fun listen(): Observable<Int> {
        return subject
    }

    fun publish(position: Int) {
        subject.onNext(position)
    }

    companion object {
        private var interactionInstance: CouponClickInteraction? = null

        fun getInstance(): CouponClickInteraction {
            if (interactionInstance == null)
                interactionInstance = CouponClickInteraction()
            return interactionInstance!!
        }
    }
}
