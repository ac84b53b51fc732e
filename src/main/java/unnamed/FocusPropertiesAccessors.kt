/*
 * Supplies getters and setters for FocusProperties that ignore the receiver. Every directional
 * getter returns FocusRequester.Default, and every setter drops its argument, so a set followed by
 * a get never shows the new value. The two-function getters hand back objects held in the e fields
 * of a_2 and b_2, whose code is not here. doNothing and noOp are empty functions.
 */
package unnamed

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

fun FocusProperties.getEnter(): FocusRequester = FocusRequester.Default

fun FocusProperties.getExit(): FocusRequester = FocusRequester.Default

/**
 * Returns the same stored object on every call, whatever receiver it is called on.
 */
fun FocusProperties.getOnEnter(): Function1<*, *> {
    return androidx.compose.ui.focus.a_2.e
}

fun FocusProperties.getOnExit(): Function1<*, *> {
    return androidx.compose.ui.focus.b_2.e
}

fun FocusProperties.getPrevious(): FocusRequester = FocusRequester.Default

fun FocusProperties.getNext(): FocusRequester = FocusRequester.Default

fun FocusProperties.getUp(): FocusRequester = FocusRequester.Default

fun FocusProperties.getDown(): FocusRequester = FocusRequester.Default

fun FocusProperties.getLeft(): FocusRequester = FocusRequester.Default

fun FocusProperties.getRight(): FocusRequester = FocusRequester.Default

/**
 * The parameter is suppressed as unused because the body is empty, so nothing on the receiver
 * changes.
 */
fun FocusProperties.setEnter(@Suppress("UNUSED_PARAMETER") requester: FocusRequester) {}

fun FocusProperties.setExit(@Suppress("UNUSED_PARAMETER") requester: FocusRequester) {}

fun FocusProperties.setOnEnter(@Suppress("UNUSED_PARAMETER") block: Function1<*, *>) {}

fun FocusProperties.setOnExit(@Suppress("UNUSED_PARAMETER") block: Function1<*, *>) {}

fun FocusProperties.setPrevious(@Suppress("UNUSED_PARAMETER") requester: FocusRequester) {}

fun FocusProperties.setNext(@Suppress("UNUSED_PARAMETER") requester: FocusRequester) {}

fun FocusProperties.setUp(@Suppress("UNUSED_PARAMETER") requester: FocusRequester) {}

fun FocusProperties.setDown(@Suppress("UNUSED_PARAMETER") requester: FocusRequester) {}

fun FocusProperties.setLeft(@Suppress("UNUSED_PARAMETER") requester: FocusRequester) {}

fun FocusProperties.setRight(@Suppress("UNUSED_PARAMETER") requester: FocusRequester) {}

fun doNothing() {}

fun noOp() {}
