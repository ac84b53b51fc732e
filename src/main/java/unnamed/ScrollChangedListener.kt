@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import android.view.ViewTreeObserver

import androidx.compose.ui.platform.AndroidComposeView

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ToolTipPopup
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.myaccount.profile.EditProfileFragment

/**
 * The type of target must match switchIndex: 0 AndroidComposeView, 1 ToolTipPopup, 2
 * NewMyAccountFragment, anything else EditProfileFragment; a mismatch throws ClassCastException.
 */
class ScrollChangedListener(
    val target: Any,
    val switchIndex: Int
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        when (switchIndex) {
            0 -> {
                val composeView = target as AndroidComposeView

                composeView.n()
                return
            }

            1 -> {
                val popup = target as ToolTipPopup
                // Skipped entirely once the crash shield has flagged ToolTipPopup; any throwable
                // below is reported to it instead of propagating.
                if (!CrashShieldHandler.isObjectCrashing(ToolTipPopup::class.java)) {
                    try {
                        // Arrows are updated only while popup.b still returns a referent and the
                        // window is showing.
                        if (popup.b.get() != null) {
                            val popupWindow = popup.e
                            if (popupWindow != null && popupWindow.isShowing) {
                                // Show the arrow on the side that faces the anchor.
                                if (popupWindow.isAboveAnchor) {
                                    val container = popup.d
                                    if (container != null) {
                                        container.topArrow.visibility = View.INVISIBLE
                                        container.bottomArrow.visibility = View.VISIBLE
                                    }
                                } else {
                                    val container = popup.d
                                    if (container != null) {
                                        container.topArrow.visibility = View.VISIBLE
                                        container.bottomArrow.visibility = View.INVISIBLE
                                    }
                                }
                            }
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, ToolTipPopup::class.java)
                    }
                }
                return
            }

            2 -> {
                val newMyAccountFragment = target as NewMyAccountFragment

                // Forwards the current vertical offset of mScrollviewAccount on every scroll
                // change.
                newMyAccountFragment.handleScroll(newMyAccountFragment.mScrollviewAccount.scrollY)
                return
            }

            else -> {
                val editProfileFragment = target as EditProfileFragment

                editProfileFragment.mScrollviewEditProfile.scrollY

                editProfileFragment.toolbar!!.height

                editProfileFragment.mScrollviewEditProfile.height
                return
            }
        }
    }
}
