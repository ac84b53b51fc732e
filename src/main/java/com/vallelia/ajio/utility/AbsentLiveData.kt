/*
 * LiveData that posts a single null value when created, standing in as an empty source.
 */
package com.vallelia.ajio.utility

import androidx.lifecycle.LiveData

class AbsentLiveData<T> : LiveData<T>() {

    companion object {
        fun <T> create(): LiveData<T> {
            return AbsentLiveData()
        }
    }

    init {
        postValue(null)
    }
}
