/*
 * Holds the ten FleekButton arguments captured at construction and, when invoked as a (Composer,
 * Int) function, calls FleekButton with them in the same order.
 */
package unnamed

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.vallelia.ajio.fleek.ui.common.FleekButton

class FleekButtonComposable(
    private val enabled: Boolean,
    private val text: String,
    private val textSize: Float,
    private val textPadding: Float,
    private val modifier: Modifier,
    private val textWeight: FontWeight,
    private val textFontSize: Float,
    private val colorsObj: ButtonColors,
    private val onClickFn: Function0<Unit>,
    private val enableElevation: Boolean
) : Function2<Composer, Int, Unit> {

    /**
     * Every invocation passes the same captured values, so showing different button values needs a
     * new instance.
     */
    override fun invoke(composer: Composer, changed: Int) =
        FleekButton(
            enabled, text, textSize, textPadding, modifier,
            textWeight, textFontSize, colorsObj, onClickFn, enableElevation
        )
}
