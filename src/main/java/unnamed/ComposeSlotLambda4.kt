/*
 * Stores the arguments of one of three composable calls so the call can be replayed later with a
 * Composer. Each public constructor fixes kind (0 for LeadingIconTab_0nD_MI0, 1 for Tab_0nD_MI0, 2
 * for PaymentRows_qhMrWXk) and copies its parameters into shared fields. invoke casts those fields
 * back into the argument order of that call. Because the primary constructor is private, kind
 * always matches what the fields hold.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.LeadingIconTab_0nD_MI0
import androidx.compose.material.Tab_0nD_MI0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import com.vallelia.ajio.myaccount.order.compose.composable.main.PaymentRows_qhMrWXk

/**
 * first, second, fourth, fifth and source change type with kind. For kinds 0 and 1 they hold
 * callbacks, slot content, a Modifier and an interaction source; for kind 2 they hold Strings, an
 * Int and a Boolean.
 */
class ComposeSlotLambda4 private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val primaryColor: Long,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val secondaryColor: Long,
    private val fourth: Any?,
    private val fifth: Any?,
    private val source: Any?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    // Replays the captured call with the stored changed flags (bit 0 set) and default mask.
    override fun invoke(composer: Composer, changed: Int) {
        // Each branch must read the fields in the slots its constructor wrote them to. Swapping
        // fourth and fifth here would hand a Modifier where a composable lambda is expected.
        when (kind) {
            0 -> LeadingIconTab_0nD_MI0(
                enabled, first as (() -> Unit)?, second as (@Composable () -> Unit)?, fifth as (@Composable () -> Unit)?,
                fourth as Modifier?, selected, source as MutableInteractionSource?, primaryColor, secondaryColor,
                composer, updateChangedFlags(changedFlags or 1), defaultFlags
            )

            // Kind 1 takes the Modifier third and the content lambdas after selected, unlike kind
            // 0.
            1 -> Tab_0nD_MI0(
                enabled, first as (() -> Unit)?, fourth as Modifier?, selected, second as (@Composable () -> Unit)?,
                fifth as (@Composable () -> Unit)?, source as MutableInteractionSource?, primaryColor, secondaryColor,
                composer, updateChangedFlags(changedFlags or 1), defaultFlags
            )

            else -> PaymentRows_qhMrWXk(
                first as String?, second as String?, primaryColor, enabled, selected, secondaryColor, fifth as Int?, fourth as String?, source as Boolean?,
                composer, updateChangedFlags(changedFlags or 1), defaultFlags
            )
        }
    }

    /**
     * Kinds 0 and 1 take the same parameter types in a different order, e.g. Modifier in fifth
     * position here and third in the next constructor. Overload resolution tells them apart by
     * that order.
     */
    constructor(
        enabled: Boolean,
        first: (() -> Unit)?,
        second: (@Composable () -> Unit)?,
        fifth: (@Composable () -> Unit)?,
        fourth: Modifier?,
        selected: Boolean,
        source: MutableInteractionSource?,
        primaryColor: Long,
        secondaryColor: Long,
        changed: Int,
        defaults: Int
    ) : this(0, first, second, primaryColor, enabled, selected, secondaryColor, fourth, fifth, source, changed, defaults)

    constructor(
        enabled: Boolean,
        first: (() -> Unit)?,
        fourth: Modifier?,
        selected: Boolean,
        second: (@Composable () -> Unit)?,
        fifth: (@Composable () -> Unit)?,
        source: MutableInteractionSource?,
        primaryColor: Long,
        secondaryColor: Long,
        changed: Int,
        defaults: Int
    ) : this(1, first, second, primaryColor, enabled, selected, secondaryColor, fourth, fifth, source, changed, defaults)

    /**
     * For kind 2, the two Longs and two Booleans are plain values that go straight into their
     * matching positions of PaymentRows_qhMrWXk.
     */
    constructor(
        first: String?,
        second: String?,
        primaryColor: Long,
        enabled: Boolean,
        selected: Boolean,
        secondaryColor: Long,
        fifth: Int?,
        fourth: String?,
        source: Boolean?,
        changed: Int,
        defaults: Int
    ) : this(2, first, second, primaryColor, enabled, selected, secondaryColor, fourth, fifth, source, changed, defaults)
}
