package unnamed

import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.preference.PreferenceHeaderFragmentCompat
import androidx.slidingpanelayout.widget.SlidingPaneLayout

/**
 * [OnBackPressedCallback] to be used with the [SlidingPaneLayout]
 * from [PreferenceHeaderFragmentCompat]. This callback
 * will allow the [SlidingPaneLayout] to intercept the
 * back press and close the pane if it's currently open.
 */
class SlidingPaneBackCallback(
    val caller: PreferenceHeaderFragmentCompat
) : OnBackPressedCallback(true), SlidingPaneLayout.PanelSlideListener {
    /**
     * Starts enabled. The listener then keeps isEnabled true only while the pane is open, so back
     * presses pass through while it is closed.
     */
    init {
        caller.slidingPaneLayout.addPanelSlideListener(this)
    }

    override fun onPanelSlide(panel: View, slideOffset: Float) {
        // do nothing
    }

    override fun onPanelOpened(panel: View) {
        isEnabled = true
    }

    override fun onPanelClosed(panel: View) {
        isEnabled = false
    }

    override fun handleOnBackPressed() {
        caller.slidingPaneLayout.closePane()
    }
}
