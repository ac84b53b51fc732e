/*
 * Lazily supplies an object for one navigation back stack entry, chosen by mode. Mode 0 builds a
 * SavedStateViewModelFactory from the entry, its arguments and its Application. Any other mode
 * returns the savedState of a SavedStateViewModel obtained through a ViewModelProvider on the
 * entry.
 */
package unnamed

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class BackStackEntryProvider(val entry: NavBackStackEntry, val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val owner = entry
                // The null-safe call and the safe cast leave application null instead of throwing.
                val application = owner.a?.applicationContext as? Application
                return SavedStateViewModelFactory(application, owner, owner.arguments)
            }
            else -> {
                // check throws IllegalStateException with the given message, so both conditions
                // must hold before the ViewModel is looked up.
                check(entry.j) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to " +
                            "the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry " +
                            "reaches the CREATED state)."
                }
                check(entry.h.currentState != Lifecycle.State.DESTROYED) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle after the " +
                            "NavBackStackEntry is destroyed."
                }
                return ViewModelProvider(entry, BackStackEntryOwner(entry)).get(SavedStateViewModel::class.java).savedState
            }
        }

    }

}
