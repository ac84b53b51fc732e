/*
 * Hosts the request-a-call screen and picks one of two layouts from the revamp flag, with a
 * toolbar setup to match. It places CcCallMeFragment, carrying the launch intent's extras as
 * arguments, into the content frame. The fragment calls back through the listener interfaces to
 * show a sliding notification banner and to start or stop the loader. The loader view is looked up
 * only for the revamped layout, so with the flag off the loader calls do nothing.
 */
package com.vallelia.ajio.ondemand.customercare.callmeback

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.ondemand.customercare.CCFragmentInteractionListener
import com.vallelia.ajio.ondemand.customercare.view.activity.CCBaseActivity
import com.vallelia.ajio.ondemand.customercare.view.common.CCActivityFragmentListener
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils

class CallMeActivity : CCBaseActivity(), CCFragmentInteractionListener, OnNavigationClickListener, CCActivityFragmentListener {
    /**
     * Read once in onCreate so the layout, toolbar and loader choices all follow the same value,
     * even if the flag changes while the activity is alive.
     */
    private var isRefreshEnabled: Boolean = false
    private var customToolbarViewMerger: CustomToolbarViewMerger? = null
    private var loaderView: AjioLoaderView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRefreshEnabled = RevampUtils.isRevampEnabled()
        if (isRefreshEnabled) {
            setContentView(R.layout.activity_cc_callme_refresh)
            customToolbarViewMerger = CustomToolbarViewMerger(this)
            customToolbarViewMerger?.let {
                val contentView = findViewById<View>(R.id.activity_cc_callme_parent)
                it.initViews(contentView)
            }
            loaderView = findViewById(R.id.ajio_loader_view)
        } else {
            setContentView(R.layout.activity_cc_callme)
        }
        // Has to run after setContentView, because both toolbar branches look up views in the
        // inflated layout.
        setupToolbar()
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            launchCallMeBackFragment()
        }
    }

    private fun launchCallMeBackFragment() {
        var ccCallMeFragment: Fragment = CcCallMeFragment()
        if (intent != null) {
            val launchIntent = this.intent
            // The fragment receives the same extras the activity was started with; if the intent
            // carried none, its arguments are null.
            ccCallMeFragment.setArguments(launchIntent.extras)
        }
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // The tag lets the fragment be found later under "CcCallMeFragment".
        fragmentTransaction.replace(R.id.activity_cc_callme_contentframe, ccCallMeFragment, "CcCallMeFragment")
        fragmentTransaction.commit()
    }

    private fun setupToolbar() {
        if (isRefreshEnabled) {
            val toolbar = customToolbarViewMerger?.toolbar
            if (toolbar != null) {
                toolbar.invalidate()
                setSupportActionBar(customToolbarViewMerger?.toolbar)
            }
            customToolbarViewMerger?.setNavigationClick()
            customToolbarViewMerger?.setSubTitleVisibility(View.GONE)
            customToolbarViewMerger?.setTitleText(getString(R.string.request_a_call))
        } else {
            // The legacy layout must contain cc_callme_toolbar with a toolbar_title child, or
            // these lookups fail.
            val toolbar = findViewById<Toolbar>(R.id.cc_callme_toolbar)
            val viewById = toolbar.findViewById<TextView>(R.id.toolbar_title)
            viewById.text = getString(R.string.request_a_call)
            UiUtils.setBackBtnToolbar(toolbar, this)
        }
    }

    public override fun onNavigationClick() {
        // Taps on the custom toolbar's navigation go through normal back handling, whereas the
        // home menu item finishes the activity directly.
        onBackPressed()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showNotification(message: String?) {
        val mNotification = findViewById<View>(R.id.notification)
        val mSuccessMsg = findViewById<TextView>(R.id.notification_text)
        val anim_delay = UiUtils.getInteger(R.integer.notification_anim_delay)
        val anim_post_delay = UiUtils.getInteger(R.integer.notification_anim_post_release_delay)
        mSuccessMsg.text = if (message ?: "" != null) message ?: "" else ""
        // The offsets are absolute pixels: the banner starts 100 px above its place and slides
        // down into it over anim_delay milliseconds.
        var animSlideDown: Animation = TranslateAnimation(0.0f, 0.0f, -100.0f, 0.0f)
        animSlideDown.duration = anim_delay.toLong()
        mNotification.visibility = View.VISIBLE
        // The delay counts from this call, so the slide-down and the time the banner stays visible
        // both fall inside anim_post_delay. For example, a 300 ms slide with a 3000 ms delay
        // leaves the banner resting for about 2700 ms before it slides back up.
        mNotification.postDelayed({
            val animSlideUp = TranslateAnimation(0.0f, 0.0f, 0.0f, -100.0f)
            animSlideUp.duration = anim_delay.toLong()
            animSlideUp.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // The banner is hidden only after the slide-up ends, so it does not vanish
                    // partway through the animation.
                    mNotification.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            mNotification.startAnimation(animSlideUp)
        }, anim_post_delay.toLong())

        mNotification.startAnimation(animSlideDown)

    }

    override fun startLoader() {
        loaderView?.startLoader()
    }

    override fun stopLoader() {
        loaderView?.stopLoader()
    }

}
