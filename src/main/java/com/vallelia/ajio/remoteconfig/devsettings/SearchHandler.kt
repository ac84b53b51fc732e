/*
 * Handles toolbar actions for the host activity: it shows the config edit menu anchored to a view
 * and triggers back navigation.
 */
package com.vallelia.ajio.remoteconfig.devsettings

import android.app.Activity
import android.widget.ImageView
import android.widget.PopupMenu
import com.vallelia.ajio.remoteconfig.R

class SearchHandler(private val activity: Activity) {

    fun menuClicked(imageView: ImageView) {
        val menu = PopupMenu(activity, imageView)
        menu.menuInflater
                .inflate(R.menu.config_edit_menu, menu.menu)
        // Menu item clicks reach the activity only if it implements the listener; otherwise they
        // are ignored.
        if (activity is PopupMenu.OnMenuItemClickListener) {
            menu.setOnMenuItemClickListener(activity)
        }
        menu.show()
    }

    fun back() {
        activity.onBackPressed()
    }

}
