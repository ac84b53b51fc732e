/*
 * Applies clicked positions from the shared subject to one CouponFragment. It registers its
 * subscription in the fragment's disposables and, for each position, sets isClicked and redraws
 * that row.
 */
package com.vallelia.ajio.couponoffers.fragment

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import timber.log.Timber

class CouponFragmentObserver(private val couponFragment: CouponFragment) : Observer<Int> {
        override fun onSubscribe(d: Disposable) {
            couponFragment.disposables.add(d)
        }

        // Marks the clicked offer and refreshes its row
        override fun onNext(position: Int) {
            val allOffersItem = couponFragment.allOffersItems?.get(position)
            if (allOffersItem != null) {
                allOffersItem.isClicked = true
                // Removing and reinserting the same item at the same index leaves the list size
                // and order unchanged.
                couponFragment.allOffersItems?.removeAt(position)
                couponFragment.allOffersItems?.add(position, allOffersItem)
                couponFragment.couponAdapter?.notifyItemChanged(position)
            }
            Timber.d("onNext: ${couponFragment.couponType}")
        }

        override fun onError(e: Throwable) {
            Timber.d(e)
        }

        override fun onComplete() {}

    }
