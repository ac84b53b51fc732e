/*
 * Hosts Android fragments inside Compose by wrapping a FragmentContainerView in AndroidView. The
 * factory gives the view a saved id, records the view in shared state and runs the caller's
 * transaction against that id. When the effect leaves composition or its keys change,
 * FragmentContainerDisposable reads the same state to remove the hosted fragment.
 */
package com.vallelia.ajio.fleek.ui.fragment

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

@Composable
public fun FragmentContainer(
    manager: FragmentManager?,
    modifier: Modifier = Modifier,
    fragentContainerFunc: FragmentTransaction.(containerId: Int) -> Unit
) {
    val view = LocalView.current
    // Held as a Long in saveable state so the same id survives recreation and is found again by
    // restored fragments; the factory turns it back into an Int.
    val containerId by rememberSaveable { mutableStateOf(View.generateViewId().toLong()) }

    val containerState = remember { mutableStateOf<FragmentContainerView?>(null) }

    val factory: (
            Context) -> View =
        remember(view) {
            { context: Context ->
                // The container id is saved so a restored fragment finds its container again
                FragmentContainerView(context).also { container ->
                    container.id = containerId.toInt()
                    containerState.value = container
                    // With a null manager no transaction runs and the view stays empty; otherwise
                    // the caller's lambda adds fragments for the container id before the commit.
                    manager?.beginTransaction()?.let { transaction ->
                        transaction.fragentContainerFunc(container.id)
                        transaction.commit()
                    }
                }
            }
        }
    AndroidView(
        factory = factory,
        modifier = modifier,
        update = {}
    )
    DisposableEffect(view, LocalContext.current, containerState) {
        FragmentContainerDisposable(manager, containerState)
    }
}
