/*
 * Exposes small helpers as function-typed properties built from function references: a navigation
 * pop-up option, an Rx error single, a seen-component id, boolean negation and a value that is
 * discarded.
 */
package unnamed

import androidx.navigation.PopUpToBuilder
import com.vallelia.ajio.services.data.fleek.seen_components.FleekSeenComponents
import io.reactivex.Single

inline val popUpToWithoutSavingStateLambda: PopUpToBuilder.() -> Unit
    get() = PopUpToBuilder::popUpToWithoutSavingState
/**
 * The popped destinations do not keep their saved state.
 */
inline fun PopUpToBuilder.popUpToWithoutSavingState() {
    saveState = false
}

inline val singleErrorFromThrowableLambda:(Throwable)->Single<Any>
    get() = ::singleErrorFromThrowable
inline fun singleErrorFromThrowable(err: Throwable) = Single.error<Any>(err)

inline val seenComponentIdLambda:(FleekSeenComponents)->Any
    get() = ::seenComponentId
/**
 * A null id becomes an empty string, so the result is never null.
 */
inline fun seenComponentId(it: FleekSeenComponents) = it.id ?: ""

inline val negatedCallbackLambda:(() -> Boolean)->Boolean
    get() = ::negateCallback
/**
 * Calls the callback once and returns the opposite of its result.
 */
inline fun negateCallback(callback: () -> Boolean) = !callback()

inline val sealedClassConsumer:(Any?)->Unit
    get() = ::consumeLambda

// Ignores its argument.
inline fun consumeLambda(it: Any?) {
}

/**
 * Shares the same no-op as sealedClassConsumer.
 */
inline val CharSequenceConsumer:(CharSequence?)->Unit
    get() = ::consumeLambda
