/*
 * Wraps one of two composable screens as a no-argument composable lambda. Each constructor fixes a
 * variant and stores its arguments, some as Any, and invoke casts them back to call either
 * SingleVideoPlayerScreen or PaymentRowsConvenienceFee.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.ui.composable.video_component.SingleVideoPlayerScreen
import com.vallelia.ajio.myaccount.order.compose.composable.main.PaymentRowsConvenienceFee
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Payment.ConvenienceFeePriceSplitUp

class ComposableSectionContent : @Composable () -> Unit {
    // 0: video player screen, 1: convenience fee payment rows
    private val variant: Int

    /**
     * Holds the LazyListState and Modifier for variant 0, or the ConvenienceFeePriceSplitUp and
     * NewOrderDetailsViewModel for variant 1. Each constructor pairs them with its own variant,
     * and the casts in invoke depend on that.
     */
    private val primaryArg: Any
    private val secondaryArg: Any
    private val text: String
    private val number: Int
    private val flag: Boolean
    private val extra: Int

    constructor(
        listState: LazyListState,
        modifier: Modifier,
        text: String,
        number: Int,
        flag: Boolean,
    ) : super() {

        this.variant = 0
        this.primaryArg = listState
        this.secondaryArg = modifier
        this.text = text
        this.number = number
        this.flag = flag
        // extra plays no part in variant 0 and is set to 0 because every val must be assigned.
        this.extra = 0
    }

    constructor(
        text: String,
        splitUp: ConvenienceFeePriceSplitUp,
        viewModel: NewOrderDetailsViewModel,
        flag: Boolean,
        number: Int,
        extra: Int,
    ) : super() {

        this.variant = 1
        this.text = text
        this.primaryArg = splitUp
        this.secondaryArg = viewModel
        this.flag = flag
        this.number = number
        this.extra = extra
    }

    @Composable
    override fun invoke() {
        // Any variant other than 0 takes the payment branch. For example, the second constructor
        // sets 1 and reaches PaymentRowsConvenienceFee with text, split-up, view model, flag,
        // number and extra, in that order.
        when (variant) {
            0 -> {
                SingleVideoPlayerScreen(
                    primaryArg as LazyListState,
                    secondaryArg as Modifier,
                    text,
                    number,
                    flag
                )
            }

            else -> {
                PaymentRowsConvenienceFee(
                    text,
                    primaryArg as ConvenienceFeePriceSplitUp,
                    secondaryArg as NewOrderDetailsViewModel,
                    flag,
                    number,
                    extra
                )
            }
        }
    }
}
