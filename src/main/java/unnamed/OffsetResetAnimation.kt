/*
 * Snaps the animatable to the stored offset, then clears the animating flag.
 */
package unnamed

suspend fun offsetResetAnimation(state: AnimatedItemState) {
    state.animatable.snapTo(state.offset)
    state.animating.value = false
}
