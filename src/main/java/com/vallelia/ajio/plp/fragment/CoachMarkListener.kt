/*
 * Tap-target listener that treats a click on the outer circle, or a long press on the target, as a
 * plain target click by passing each to onTargetClick after the base handling. The other callbacks
 * only defer to the base class.
 */
package com.vallelia.ajio.plp.fragment

import com.getkeepsafe.taptargetview.TapTargetView

class CoachMarkListener : TapTargetView.Listener() {

    override fun onOuterCircleClick(view: TapTargetView?) {
        super.onOuterCircleClick(view)
        onTargetClick(view)
    }

    override fun onTargetLongClick(view: TapTargetView?) {
        super.onTargetLongClick(view)
        onTargetClick(view)
    }

    override fun onTargetCancel(view: TapTargetView?) {
        super.onTargetCancel(view)
    }

    override fun onTargetClick(view: TapTargetView?) {
        super.onTargetClick(view)
    }

    override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
        super.onTargetDismissed(view, userInitiated)
    }

}
