package com.vallelia.ajio.customviews

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.vallelia.ajio.R

/**
 * Joins a screen's layout to the app's custom toolbar: after initViews(root) it holds the toolbar and
 * its title views, sets the title, subtitle and navigation icon, and sends navigation clicks to the
 * screen when it is an OnNavigationClickListener (otherwise the activity goes back).
 */
class CustomToolbarViewMerger private constructor(
    private val activity: Activity?,
    private val fragment: Fragment?
) {

    constructor(activity: Activity) : this(activity, null)

    constructor(fragment: Fragment) : this(null, fragment)

    var toolbar: Toolbar? = null
        private set

    /** The title in the toolbar itself. */
    var headerTitleTv: TextView? = null
        private set

    /** The large title shown under the toolbar while the header is expanded. */
    var floatTitleTv: TextView? = null
        private set

    var subTitleTv: TextView? = null
        private set

    fun initViews(root: View?) {
        if (root == null) return
        toolbar = root.findViewById(R.id.toolbar)
        headerTitleTv = root.findViewById(R.id.toolbar_title)
        floatTitleTv = root.findViewById<View>(R.id.float_header_view) as? TextView
        subTitleTv = root.findViewById(R.id.subtitle_textview)
    }

    fun setTitleText(title: CharSequence?) {
        headerTitleTv?.text = title
        floatTitleTv?.text = title
        if (headerTitleTv == null && floatTitleTv == null) toolbar?.title = title
    }

    fun setSubTitleVisibility(visibility: Int) {
        subTitleTv?.visibility = visibility
    }

    /**
     * A null icon removes the navigation button. The content description is what TalkBack reads for it;
     * the screen name only tells which page set it.
     */
    @JvmOverloads
    fun setNavigationIcon(iconRes: Int?, contentDescription: String? = null, screenName: String? = null) {
        val bar = toolbar ?: return
        if (iconRes == null) {
            bar.navigationIcon = null
            return
        }
        bar.navigationIcon = ContextCompat.getDrawable(bar.context, iconRes)
        if (contentDescription != null) bar.navigationContentDescription = contentDescription
    }

    fun setNavigationClick() {
        toolbar?.setNavigationOnClickListener {
            val owner: Any? = fragment ?: activity
            if (owner is OnNavigationClickListener) {
                owner.onNavigationClick()
            } else {
                (activity ?: fragment?.activity)?.onBackPressed()
            }
        }
    }
}
