package com.vallelia.ajio.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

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
