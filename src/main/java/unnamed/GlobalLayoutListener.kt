/*
 * Handles a global layout pass for the login half card. It first removes the listener held in the
 * shared reference from the given observer, then compares the window's visible frame with the root
 * view height to judge whether the soft keyboard is open. When it is open, the terms text, both
 * social icons, the "or" label and both dividers are hidden. Otherwise the terms text is shown
 * again and the card's own rule decides the social icons.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.vallelia.ajio.login.fragment.LoginHalfCard
import kotlin.jvm.internal.Ref

/**
 * Runs the keyboard check for the login half card.
 */
class GlobalLayoutListener(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Every kind value, 0 included, falls into the else branch.
        when (kind) {
            // kind 0: Affise SDK internals; the library runs its own copy
            else -> {
                val observer = first as ViewTreeObserver?
                val globalLayoutListener = second as Ref.ObjectRef<*>
                val loginHalfCard = third as LoginHalfCard
                // A ViewTreeObserver that is no longer alive throws on removal, so removal is
                // attempted only while it is alive.
                if (observer != null && observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(
                        globalLayoutListener.element as ViewTreeObserver.OnGlobalLayoutListener?
                    )
                }
                val rect = Rect()
                // With no fragment view, the rect stays all zeros and the height is 0, so 0 - 0 >
                // 0 is false and the visible branch runs.
                loginHalfCard.view?.getWindowVisibleDisplayFrame(rect)
                // Example: a root height of 2000 and a visible bottom of 1400 leave 600 covered,
                // which is above 300 (15%), so the keyboard branch runs.
                val height = loginHalfCard.view?.rootView?.height ?: 0
                // More than 15% of the root height covered means the keyboard is showing.
                if (height - rect.bottom > height * 0.15) {
                    loginHalfCard.binding.loginTermsConditionsTv.visibility = View.GONE
                    loginHalfCard.binding.loginFbIv.visibility = View.GONE
                    loginHalfCard.binding.loginGoogleIv.visibility = View.GONE
                    loginHalfCard.binding.loginOrView.visibility = View.GONE
                    loginHalfCard.binding.dividerStart.visibility = View.GONE
                    loginHalfCard.binding.dividerEnd.visibility = View.GONE
                } else {
                    loginHalfCard.binding.loginTermsConditionsTv.visibility = View.VISIBLE
                    // The social icons are not forced visible here; updateSocialLoginVisibility
                    // decides them.
                    loginHalfCard.updateSocialLoginVisibility()
                }
            }
        }
    }
}
