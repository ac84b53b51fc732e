/*
 * ExitTransition that just exposes the TransitionData it is built with; the suppressions permit
 * extending the sealed class here.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "SEALED_INHERITOR_IN_DIFFERENT_MODULE",
    "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE",
)

package unnamed

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.TransitionData

class Data(
    override val data: TransitionData,
) : ExitTransition()
