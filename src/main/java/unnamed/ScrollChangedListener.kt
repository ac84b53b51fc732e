@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import android.view.ViewTreeObserver

import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.myaccount.profile.EditProfileFragment

/**
 * The type of target must match switchIndex: 2 NewMyAccountFragment, anything else
 * EditProfileFragment; a mismatch throws ClassCastException.
 */
class ScrollChangedListener(
    val target: Any,
    val switchIndex: Int
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        when (switchIndex) {
            // kinds 0, 1: Compose UI (AndroidComposeView) and Facebook SDK (ToolTipPopup) internals; the libraries run their own copy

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
