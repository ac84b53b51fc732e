/*
 * Handles touches for several screens, picking the behaviour by an integer kind fixed at
 * construction and casting target to the type that kind needs. Four kinds hide the soft keyboard,
 * either for a fragment's view, the touched view or a given view. The others pass the touch to a
 * drag helper, report a down press to the video player, show a comments cursor or copy saved UPI
 * data onto the new UPI entry. The Boolean returned tells the framework whether the touch was
 * consumed: true ends handling of that event, while false lets the view process it as usual.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.core.view.DragStartHelper
import com.vallelia.ajio.home.landingpage.activity.CustomVideoPlayerActivity
import com.vallelia.ajio.login.fragment.LoginFullCard
import com.vallelia.ajio.login.fragment.LoginHalfCard
import com.vallelia.ajio.login.fragment.LoginNewSignUpFragment
import com.vallelia.ajio.myaccount.order.exchangereturn.ExchangeReturnCommonViewRevamp
import com.vallelia.ajio.payment.viewholder.PesdkUPIViewHolder
import com.vallelia.ajio.utility.hideKeyboard

class MultiActionTouchListener(val target: Any?, val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (kind) {
            // The drag helper's own answer is passed through as the consumed flag.
            0 -> (target as DragStartHelper).onTouch(view, event)
            1 -> {
                val customVideoPlayerActivity = target as CustomVideoPlayerActivity
                // Only the down press notifies the activity, but every event of the gesture is
                // consumed.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    customVideoPlayerActivity.onScreenTouched()
                }
                true
            }
            2 -> {
                val loginFullCard = target as LoginFullCard
                // When the card has no view, the safe call skips hiding the keyboard and the touch
                // is still consumed.
                loginFullCard.view?.hideKeyboard()
                true
            }
            3 -> {
                val loginHalfCard = target as LoginHalfCard
                loginHalfCard.view?.hideKeyboard()
                true
            }
            4 -> {
                val loginNewSignUpFragment = target as LoginNewSignUpFragment
                // Here the touched view itself hides the keyboard, not the fragment's root view.
                view.hideKeyboard()
                loginNewSignUpFragment.onOutsideTouched()
                true
            }
            5 -> {
                val childViewHolder = target as ExchangeReturnCommonViewRevamp.ChildViewHolder
                childViewHolder.commentsView?.isCursorVisible = true
                // Returns false so the view goes on handling the touch normally after the cursor
                // is made visible.
                false
            }
            6 -> {
                (target as View).hideKeyboard()
                true
            }
            else -> {
                // Every kind outside 0 to 6 takes this UPI branch.
                val pesdkUPIViewHolder = target as PesdkUPIViewHolder
                // Carry the saved UPI's price validation and offers over to the new UPI once.
                if (pesdkUPIViewHolder.savedUpi != null) {
                    val upiUtil = pesdkUPIViewHolder.upiUtil
                    upiUtil.newUPI.priceValidation = pesdkUPIViewHolder.savedUpi?.priceValidation
                    upiUtil.newUPI.offerDetails = pesdkUPIViewHolder.savedUpi?.offerDetails
                    pesdkUPIViewHolder.savedUpi = null
                }
                // The touch is not consumed, so the view still handles it after the copy.
                false
            }
        }
    }
}
