/*
 * Wraps a colour-space TransferParameters as a DoubleFunction. By variant, it calls either
 * rcpResponse or response, each in a short form or in a form that also uses e and f.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.compose.ui.graphics.colorspace.rcpResponse
import androidx.compose.ui.graphics.colorspace.response

// Variants 0 and 1 apply the inverse transfer, 2 and 3 the transfer; odd variants also use e and f
class TransferFunction(
    private val parameters: TransferParameters,
    private val variant: Int
) : DoubleFunction {
    override fun invoke(x: Double): Double {
        // Any variant outside 0 to 2, such as 3 or -1, falls to the else branch and uses response
        // with e and f.
        return when (variant) {
            // The short form leaves out e and f, so their values have no effect here even if they
            // are nonzero.
            0 -> rcpResponse(x, parameters.a, parameters.b, parameters.c, parameters.d, parameters.gamma)
            1 -> rcpResponse(
                x, parameters.a, parameters.b, parameters.c, parameters.d, parameters.e, parameters.f,
                parameters.gamma
            )
            2 -> response(x, parameters.a, parameters.b, parameters.c, parameters.d, parameters.gamma)
            else -> response(
                x, parameters.a, parameters.b, parameters.c, parameters.d, parameters.e, parameters.f,
                parameters.gamma
            )
        }
    }
}
