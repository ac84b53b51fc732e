package unnamed

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat

/**
 * Refreshes the owner's list of enabled accessibility services whenever accessibility is
 * switched on or off.
 */
class AccessibilityStateListener(
        val owner: AndroidComposeViewAccessibilityDelegateCompat
) : AccessibilityManager.AccessibilityStateChangeListener {

    override fun onAccessibilityStateChanged(isEnabled: Boolean) {
        // When accessibility is off, the list is set to empty instead of being queried.
        owner.j = if (isEnabled) {
            // FEEDBACK_ALL_MASK asks for enabled services of every feedback type.
            owner.f.getEnabledAccessibilityServiceList(
                    AccessibilityServiceInfo.FEEDBACK_ALL_MASK
            )
        } else {
            emptyList()
        }
    }
}
