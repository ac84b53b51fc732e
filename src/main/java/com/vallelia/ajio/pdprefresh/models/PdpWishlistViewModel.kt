/*
 * Exposes the wishlist state as read-only Boolean LiveData, backed by a private MutableLiveData
 * that only this view model can change.
 */
package com.vallelia.ajio.pdprefresh.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PdpWishlistViewModel : ViewModel() {
    private val wishlistObservable = MutableLiveData<Boolean>()
    fun getPdpWishlistObservable(): LiveData<Boolean> = wishlistObservable

    fun addWishlist() {

    }

    fun removeWishlist() {

    }
}
