/*
 * Adapts one three-argument block to two uses chosen by variant. Variant 0 acts as composable
 * content with a receiver, taking the receiver, a Composer and changed flags. Every other variant
 * reads the arguments as a review position, a checked state and a review, and passes them through
 * onReview. invoke always returns Unit, so the block's result is discarded.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.vallelia.ajio.services.data.reviewRatings.ProductReview
import kotlin.jvm.internal.Lambda

class ReviewRatingsLambda(
    private val variant: Int,
    private val block: (Any?, Any?, Any?) -> Any?,
) : Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch calls the block the same way, so variant does not change the outcome here.
     */
    fun onReview(position: Int, checked: Boolean, review: ProductReview?) {
        when (variant) {
            1 -> block(position, checked, review)
            2 -> block(position, checked, review)
            3 -> block(position, checked, review)
            else -> block(position, checked, review)
        }
    }

    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
    ): Any? {
        when (variant) {
            0 -> {
                // Movable content with a receiver: skip when unchanged, otherwise forward the receiver's changed bits
                val composer = second as Composer
                var changed = (third as Number).toInt()
                // When the masked bits are zero, they are filled in from the composer: 4 if first
                // changed, otherwise 2. For example, third = 0 with first unchanged gives changed
                // = 2, so the test below sees 2 rather than 18 and the block runs with 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(first)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            250838178,
                            changed,
                            -1,
                            "androidx.compose.runtime.movableContentWithReceiverOf.<anonymous> (MovableContent.kt:170)",
                        )
                    }
                    block(first, composer, changed and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // These casts throw if first is not a number or second is not a Boolean.
            1 -> onReview((first as Number).toInt(), second as Boolean, third as ProductReview?)
            2 -> onReview((first as Number).toInt(), second as Boolean, third as ProductReview?)
            3 -> onReview((first as Number).toInt(), second as Boolean, third as ProductReview?)
            else -> onReview((first as Number).toInt(), second as Boolean, third as ProductReview?)
        }
        return Unit
    }
}
