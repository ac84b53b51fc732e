/*
 * Tracks whether the soft keyboard is open: after each layout of the hosting view, a listener
 * reads the keyboard's visibility from the root window insets into a remembered state that lasts
 * while this composable is shown.
 */
package com.vallelia.ajio.fleek.ui.composable.home.explorebrands

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Whether the soft keyboard is open, updated on every layout of the view tree. */
@Composable
fun CheckForKeyboardOpen(): State<Boolean> {
    val view = LocalView.current
    val isKeyboardOpen = remember { mutableStateOf(false) }
    // Keyed on the view: a new view gets its own listener, and the old listener is removed.
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // When the view has no root insets yet, such as before it is attached, the keyboard
            // counts as closed.
            isKeyboardOpen.value =
                ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
    return isKeyboardOpen
}
