/*
 * Gives a nullable DefaultLifecycleObserver receiver empty lifecycle callbacks. On a non-null
 * observer, a call still resolves to the interface's own member, since members win over
 * extensions.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

fun DefaultLifecycleObserver?.onCreate(owner: LifecycleOwner) {}

fun DefaultLifecycleObserver?.onStart(owner: LifecycleOwner) {}

fun DefaultLifecycleObserver?.onResume(owner: LifecycleOwner) {}

fun DefaultLifecycleObserver?.onPause(owner: LifecycleOwner) {}

fun DefaultLifecycleObserver?.onStop(owner: LifecycleOwner) {}

fun DefaultLifecycleObserver?.onDestroy(owner: LifecycleOwner) {}
