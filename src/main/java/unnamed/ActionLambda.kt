// PullRefreshState.position is internal to the material module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.focus.FocusRequester
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel

/**
 * Zero-argument callback whose behaviour is chosen by kind. The target must have the type that
 * kind casts it to, or the cast throws ClassCastException.
 */
class ActionLambda(val target: Any?, val flag: Boolean, val kind: Int) : () -> Any {

    constructor(flag: Boolean, target: Any?, kind: Int) : this(target, flag, kind)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                perform()
                Unit
            }

            1 -> {
                perform()
                Unit
            }

            // Kind 2 returns a Boolean rather than Unit. It is true when flag is set, and
            // otherwise only when the pull-refresh position is above 0.5. For example, 0.6 gives
            // true and 0.5 gives false.
            2 -> flag || (target as PullRefreshState).position > 0.5f

            else -> {
                perform()
                Unit
            }
        }
    }

    fun perform() {
        when (kind) {
            // Kind 0 copies flag into the callback's enabled state. Kind 1 requests focus only
            // when flag is true. Any other kind passes the negated flag to the view model.
            0 -> (target as OnBackPressedCallback).isEnabled = flag

            1 -> if (flag) {
                (target as FocusRequester).requestFocus()
            }

            else -> (target as NewOrderDetailsViewModel).showProductRatingExpandedView(!flag)
        }
    }
}
