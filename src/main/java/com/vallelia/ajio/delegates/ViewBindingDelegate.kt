package com.vallelia.ajio.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Create a viewBinding property delegate for AppCompatActivity
 *
 * @param T An [ViewBinding]
 * @param factory The generated binding's inflate function
 *
 * @return A lazy delegate that creates the binding on first use
 */
inline fun <T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline factory: (LayoutInflater) -> T
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { factory(layoutInflater) }

/**
 * Create a viewBinding property delegate for [Fragment]
 *
 * @param T An [ViewBinding]
 * @param factory The generated binding's bind method
 *
 * @return A property delegate that creates the binding on first use and
 * assigns null when the view lifecycle is destroyed
 */
inline fun <T : ViewBinding> Fragment.viewBinding(
    crossinline factory: (View) -> T
): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

        // Cached binding. It is null before the first read and again once the view lifecycle is
        // destroyed.
        private var binding: T? = null
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val currentBinding = binding
            if (currentBinding != null) return currentBinding

            // requireView throws if this is read before the view is created or after it is
            // destroyed.
            val newBinding = factory(requireView())

            val lifecycle = viewLifecycleOwner.lifecycle
            // This check is false only when the lifecycle is already DESTROYED. The binding is
            // still returned then but not cached, so no stale view is held.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                lifecycle.addObserver(this)
                binding = newBinding
            }

            return newBinding
        }

        // This runs when the fragment's view is destroyed. The next read after the view is
        // recreated binds the new view.
        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }
    }

/**
 * Create a viewBinding property delegate for [DialogFragment]
 *
 * @param T An [ViewBinding]
 * @param factory The generated binding's inflate function
 *
 * @return A lazy delegate that creates the binding on first use
 */
inline fun <T : ViewBinding> DialogFragment.viewBinding(
    crossinline factory: (LayoutInflater) -> T
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { factory(layoutInflater) }

/**
 * Inflate a binding for [ViewGroup]
 *
 * @param T An [ViewBinding]
 * @param factory The generated binding's inflate function
 *
 * @return The binding inflated with this [ViewGroup] as parent, not attached to it
 */
inline fun <T : ViewBinding> ViewGroup.viewBinding(
    crossinline factory: (LayoutInflater, ViewGroup, Boolean) -> T
): T {
    // attachToRoot is false, so the caller must add the returned root view to this group.
    val inflater = LayoutInflater.from(context)
    return factory.invoke(inflater, this, false)
}
