/*
 * Holds every argument for a CouponBonanzaBenefitsHeader and renders that header with them, in the
 * same order, when invoked during composition. The header call can then be stored and passed
 * around as an object.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.vallelia.ajio.bonanza.composable.benefits.CouponBonanzaBenefitsHeader

class CouponBenefitsHeaderContent(
    private val title:String,
    private val titleSize:TextUnit,
    private val benefits:List<*>,
    private val elevation:Dp,
    private val enabled:Boolean,
    private val onClick:Function0<Unit>,
) {

    @Composable
    operator fun invoke() {
        CouponBonanzaBenefitsHeader(
            title,
            titleSize,
            benefits,
            elevation,
            enabled,
            onClick
        )
    }
}
