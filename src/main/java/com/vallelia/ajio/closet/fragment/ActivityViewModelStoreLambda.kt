/*
 * Returns the host activity's view-model store, so view models are shared with the activity;
 * throws when detached.
 */
package com.vallelia.ajio.closet.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
