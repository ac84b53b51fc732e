/*
 * Stops the user from dragging the app bar by touching it directly.
 */
package com.vallelia.ajio.plp.fragment

import com.google.android.material.appbar.AppBarLayout

class InitViewDragCallback : AppBarLayout.Behavior.DragCallback() {

    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return false
    }

}
