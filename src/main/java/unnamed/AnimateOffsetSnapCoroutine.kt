/*
 * Snaps the item's animated offset to its target and clears its animating flag.
 */
package unnamed

internal suspend fun animateOffsetSnap(item: PlacementAnimationState) {
    item.offsetAnimatable.snapTo(item.offset)
    item.animating.value = false
}
