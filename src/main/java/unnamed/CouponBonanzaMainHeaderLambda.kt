/*
 * Holds every argument of one main header call so the header can be composed again with the
 * composer passed in. It keeps the captured defaults mask and passes the captured change flags
 * with their lowest bit set.
 */
package unnamed

import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import com.vallelia.ajio.bonanza.composable.main.CouponBonanzaMainHeader

class CouponBonanzaMainHeaderLambda(
    val title: String,
    val couponCount: Int,
    val subtitle: String,
    val buttonText: String,
    val footerText: String,
    val imageUrl: String,
    val onClick: Function0<Unit>,
    val onInfoClick: Function0<Unit>,
    val onCloseClick: Function0<Unit>,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        CouponBonanzaMainHeader(
            title, couponCount, subtitle, buttonText, footerText, imageUrl,
            onClick, onInfoClick, onCloseClick, composer,
            updateChangedFlags(changed or 1), defaults,
        )
    }
}
