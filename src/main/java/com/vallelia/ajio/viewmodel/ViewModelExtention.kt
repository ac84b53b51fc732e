package com.vallelia.ajio.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.data.repo.DataCallback
import timber.log.Timber

/**
 * Without a creator the default factory is used. Either way an existing instance scoped to this
 * owner is returned, and creator runs only when none exists yet.
 */
inline fun <reified T : ViewModel> Fragment.getViewModel(
    noinline creator: (() -> T)? = null
): T = if (creator == null)
    ViewModelProvider(this).get(T::class.java)
else
    ViewModelProvider(this, BaseViewModelFactory(creator)).get(T::class.java)

inline fun <reified T : ViewModel> FragmentActivity.getViewModel(
    noinline creator: (() -> T)? = null
): T = if (creator == null)
    ViewModelProvider(this).get(T::class.java)
else
    ViewModelProvider(this, BaseViewModelFactory(creator)).get(T::class.java)

/**
 * Hands one result of a repository call to the observers of [liveData] (on the main thread, where
 * the view models collect). A failure is logged with the screen that asked and whether the employee
 * offer restriction was on for the call.
 */
fun <T> apiResponseToLiveData(
    result: DataCallback<T>,
    liveData: MutableLiveData<DataCallback<T>>,
    screenName: String,
    isEmployeeOfferRestriction: Boolean
) {
    if (result.status == DataCallback.FAILURE) {
        Timber.w(
            result.exception,
            "API failure on %s (employee offer restriction %s): %s",
            screenName, isEmployeeOfferRestriction, result.message ?: result.error?.errorMessage?.message
        )
    }
    liveData.value = result
}
