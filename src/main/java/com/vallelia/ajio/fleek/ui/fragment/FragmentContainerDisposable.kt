/*
 * Cleans up after FragmentContainer: on dispose it finds the fragment hosted in the shared
 * container view and removes it in a new committed transaction.
 */
package com.vallelia.ajio.fleek.ui.fragment

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

internal class FragmentContainerDisposable(
    private val fragmentManager: FragmentManager?,
    private val containerState: MutableState<FragmentContainerView?>
) : DisposableEffectResult {
    override fun dispose() {
        val fragment = fragmentManager?.findFragmentById(containerState.value?.id ?: 0)
        // Nothing is removed once the manager has saved its state, since a commit then throws, or
        // when no fragment is found.
        val isStateSaved = fragmentManager?.isStateSaved ?: false
        if (fragment != null && !isStateSaved && fragmentManager != null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
    }
}
