/*
 * Hosts a customer-care fragment over a dimmed backdrop. onCreate picks CCItemListFragment or
 * CCContactUsFragment from the FRAGMENT_TYPE extra and adds it with slide animations while the
 * backdrop fades in. Every close goes through the overridden finish: back press, a tap on the
 * backdrop and openActivityAndFinish. That finish fades the backdrop out and pops the fragment so
 * its slide-down exit plays, and it calls the real finish only 500 ms later.
 */
package com.vallelia.ajio.ondemand.customercare.view.activity

import ai.welraro.android.sdk.WelraroLib

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.vallelia.ajio.R
import com.vallelia.ajio.chat.WelraroManager
import com.vallelia.ajio.ondemand.customercare.view.fragment.CCContactUsFragment
import com.vallelia.ajio.ondemand.customercare.view.fragment.CCItemListFragment

class CCAnimActivity : CCBaseActivity(), View.OnTouchListener {

    /**
     * Holds the delayed close posted by finish. finish clears it first, so repeated calls leave
     * only one close pending.
     */
    private val mHandler: Handler = Handler()
    lateinit var parent: RelativeLayout

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cc_anim)
        // This must be bound before addFragment runs, because animateBackGround animates this
        // layout's background color.
        parent = findViewById(R.id.cc_anim_contentframe_parent)
        parent.setOnTouchListener(this)
        // If there is no launching intent, neither the chat SDK nor any fragment is set up.
        intent ?: return
        if (!WelraroLib.isInitialized() && WelraroManager.isChatEnabled()) {
            WelraroLib.init(WelraroManager.getWelraroInitData())
        }
        // A missing extra defaults to 1, the item list. Any value other than 1 or 2 adds no
        // fragment and starts no fade-in.
        val fragmentType = intent.getIntExtra("FRAGMENT_TYPE", 1)
        when (fragmentType) {
            1 -> {
                val fragment = CCItemListFragment()
                addFragment(fragment, CCItemListFragment.TAG)
            }
            2 -> {
                val fragment = CCContactUsFragment()
                if (intent.extras != null) {
                    fragment.arguments = intent.extras
                }
                addFragment(CCContactUsFragment(), CCContactUsFragment::class.java.simpleName)
            }
        }
    }

    /**
     * Puts the replace on the back stack, so popBackStack in finish plays the pop-exit animation,
     * cc_slide_down. The fragment's arguments are always overwritten with the activity's extras.
     */
    private fun addFragment(fragment: Fragment, tag: String) {
        fragment.arguments = intent.extras
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.setCustomAnimations(R.anim.cc_slide_up, R.anim.cc_slide_down, R.anim.cc_slide_up, R.anim.cc_slide_down)
        animateBackGround(false)
        ft.replace(R.id.cc_anim_contentframe, fragment, tag)
        ft.addToBackStack(tag)
        ft.commit()
    }

    /**
     * Back goes straight to the animated finish, so one press closes the whole activity.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Animates the parent's background between fully transparent and semi-transparent black over
     * 500 ms, and reverse runs from dark to transparent. The 500 ms matches the delay in finish,
     * so the activity closes as the fade ends.
     */
    private fun animateBackGround(isReverse:Boolean) {
        val fromColor = Color.parseColor("#00000000")
        val toColor = Color.parseColor("#88000000")
        val anim: ObjectAnimator = ObjectAnimator.ofObject(parent, "backgroundColor", ArgbEvaluator(), fromColor, toColor)
        anim.setDuration(500)
        if (isReverse){
            anim.reverse()
        }else{
            anim.start()
        }
    }

    // Fade the background out and pop the fragment first; the activity itself closes after the animation
    override fun finish() {
        mHandler.removeCallbacksAndMessages(null)
        animateBackGround(true)
        if (supportFragmentManager.backStackEntryCount > 0)
            supportFragmentManager.popBackStack()

        mHandler.postDelayed(object : Runnable {
            override fun run() {
                // Skips the close if the activity has already begun finishing during the delay.
                if (!isFinishing)
                    finishAct()
            }
        }, 500)
    }

    /**
     * Bypasses the animated override and really ends the activity.
     */
    private fun finishAct() {
        super.finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only ACTION_DOWN on the backdrop layout closes. Returning false leaves the event
        // unconsumed.
        if(event.action == MotionEvent.ACTION_DOWN){
            if(v.id == R.id.cc_anim_contentframe_parent)
                finish()
        }
        return false
    }

    /**
     * Launches the next screen first; this one then fades out through the animated finish.
     */
    override fun openActivityAndFinish(bundle: Bundle, cls: Class<*>?) {
        val intent = Intent(this, cls)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }
}
