/*
 * A Coil image state callback that ignores every state, for callers that need a listener but no
 * reaction.
 */
package unnamed

import com.skydoves.landscapist.coil.CoilImageState

object NoOpCoilStateCallback : (CoilImageState)->Unit{
    override fun invoke(state: CoilImageState) = Unit
}
