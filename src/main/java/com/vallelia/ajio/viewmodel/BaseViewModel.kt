/*
 * Hilt-injected AndroidViewModel base that exposes the Application through getContext for
 * subclasses and callers.
 */
package com.vallelia.ajio.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
open class BaseViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    fun getContext(): Application {
        return getApplication()
    }
}
