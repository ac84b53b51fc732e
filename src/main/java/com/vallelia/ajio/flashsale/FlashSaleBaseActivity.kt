/*
 * Hosts the flash-sale flow as one activity that swaps full-screen fragments in a single container
 * and serves as their FSFragmentInteractor. Fragments call the to* methods, which go through
 * showFragment, reusing a fragment already registered under the tag or creating one, and then
 * addFragment, which replaces the container content. setToolbarTitle sets the toolbar for each
 * screen, and back presses run through onBackPressed and navigateBack against the fragment back
 * stack. Opening a PLP needs a logged-in user; otherwise the URL waits in pendingLandingUrl until
 * onActivityResult sees the login result.
 */
package com.vallelia.ajio.flashsale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.databinding.ActivityFlashSaleBaseBinding
import com.vallelia.ajio.flashsale.address.AddressBaseFragment
import com.vallelia.ajio.flashsale.home.FlashHomeFragment
import com.vallelia.ajio.flashsale.model.transform.FSPDPExtra
import com.vallelia.ajio.flashsale.model.transform.FSPLPExtra
import com.vallelia.ajio.flashsale.order.view.FlashSaleOrderConfirmation
import com.vallelia.ajio.flashsale.pdp.FlashPDPFragment
import com.vallelia.ajio.flashsale.plp.FlashPLPFragment
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.services.data.flashsale.order.OrderConfirm
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.RequestCodes
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import com.vallelia.ajio.viewmodel.UserViewModel
import unnamed.ClickActionListener
import unnamed.DispatchRunnable
import unnamed.DispatchRunnable5
import unnamed.SwitchLambda

class FlashSaleBaseActivity : AppCompatActivity(), FSFragmentInteractor {

    /**
     * Holds the view found by the last showNotification call; NotificationAnimationListener reads
     * it to hide the banner.
     */
    var notificationView : View? = null
    /**
     * Assigned in onCreate; toPLP and onActivityResult read its login state.
     */
    lateinit var userViewModel : UserViewModel

    /**
     * Inflated on first access without locking; the first access is setContentView in onCreate, so
     * later reads get the same views.
     */
    val binding: ActivityFlashSaleBaseBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFlashSaleBaseBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, FlashSaleBaseActivity::class.java)
            // CLEAR_TASK together with NEW_TASK wipes the existing task so this activity becomes
            // its root, and NEW_TASK also lets a non-activity context start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Replaces the container content with the fragment under the given tag. A back-stack commit is
     * queued, because commitNow cannot be combined with addToBackStack; without the back stack the
     * change applies at once. Neither commits while the activity is finishing, and both allow
     * state loss, so a commit after onSaveInstanceState is not rejected.
     */
    fun addFragment(fragment: Fragment, tag: String, isAddToBackStack: Boolean) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
                .replace(R.id.afsbFragmentContainer, fragment, tag)

        if (isAddToBackStack) {
            // The back stack entry takes the fragment's tag as its name, which is how
            // currentFragment and navigateInBackStack find it again.
            fragmentTransaction.addToBackStack(tag)
            if (!isFinishing)
                fragmentTransaction.commitAllowingStateLoss()
        } else {
            if (!isFinishing)
                fragmentTransaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * Finds the fragment whose tag matches the name of the top back stack entry, relying on
     * addFragment naming entries after tags.
     */
    val currentFragment: Fragment?
        get() {
            val fragmentManager = supportFragmentManager
            val backStackEntry = fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
            return fragmentManager.findFragmentByTag(backStackEntry.name)
        }

    /**
     * Back handling, removes fragment from stack, else if only one entry is left finishes the activity
     */
    fun navigateBack() {
        // With more than one entry, the last fragment in the manager's list goes first: an
        // AddressBaseFragment handles the press itself instead of being popped.
        if (supportFragmentManager.backStackEntryCount > 1) {
            val fragmentManager = supportFragmentManager
            val currentFragment = fragmentManager.fragments[fragmentManager.fragments.size - 1]
            if (currentFragment is AddressBaseFragment) {
                currentFragment.isBackPressHandled()
            } else {
                fragmentManager.popBackStackImmediate()
            }
        } else {
            finish()
        }
    }

    /**
     * Maps a screen tag to its fragment. isFromBack is passed on as the add-to-back-stack flag.
     * PLP, PDP and order confirmation need data of their exact type; with null or another type, or
     * an unknown tag, nothing is shown.
     */
    fun showFragment(tag: String, isFromBack: Boolean, data : Parcelable?) {
        when (tag) {
            FRAGMENT_FLASH_HOME -> {
                val fragmentTag = supportFragmentManager.findFragmentByTag(tag) ?: FlashHomeFragment.newInstance()
                addFragment(fragmentTag, tag, isFromBack)
            }
            FRAGMENT_FLASH_PLP -> {
                if(data is FSPLPExtra) {
                    val fragmentTag = supportFragmentManager.findFragmentByTag(tag) ?: FlashPLPFragment.newInstance(data)
                    addFragment(fragmentTag, tag, isFromBack)
                }
            }
            FRAGMENT_FLASH_PDP -> {
                if(data is FSPDPExtra) {
                    val fragmentTag = supportFragmentManager.findFragmentByTag(tag) ?: FlashPDPFragment.newInstance(data)
                    addFragment(fragmentTag, tag, isFromBack)
                }
            }
            FRAGMENT_FLASH_ADDRESS_BASE -> {
                val fragmentTag = supportFragmentManager.findFragmentByTag(tag) ?: AddressBaseFragment.newInstance()
                addFragment(fragmentTag, tag, isFromBack)
            }
            FRAGMENT_FLASH_ORDER_CONFIRM -> {
                if(data is OrderConfirm) {
                    val fragmentTag = supportFragmentManager.findFragmentByTag(tag) ?: FlashSaleOrderConfirmation.newInstance(data)
                    addFragment(fragmentTag, tag, isFromBack)
                }
            }
        }

    }

    override fun navigateInBackStack(backStackTag: String?) {
        // Flags 0 pops every entry above the named one and keeps that entry; a null tag pops only
        // the top entry.
        supportFragmentManager.popBackStackImmediate(backStackTag, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On return from the login screen opened by toPLP, if the user is now online, the PLP
        // deferred there opens with the saved URL.
        if(requestCode == RequestCodes.GOTO_LOGIN) {
            if (userViewModel.isUserOnline) {
                pendingLandingUrl?.let { showFragment(FRAGMENT_FLASH_PLP, true, FSPLPExtra(it)) }
            }
        }
    }

    override fun onBackPressed() {
        val currentFragment = currentFragment
        // A visible PLP with child fragments consumes the press by removing all of them and keeps
        // the PLP itself; with two children shown, both are removed and nothing is popped.
        if(currentFragment != null && currentFragment is FlashPLPFragment && currentFragment.isVisible){
            val childFragmentManager = currentFragment.childFragmentManager
            var count = childFragmentManager?.fragments?.size ?: 0
            if(count > 0) {
                val children = childFragmentManager?.fragments ?: emptyList()
                for (childFragment in children) {
                    childFragmentManager?.beginTransaction()?.remove(childFragment)?.commit()
                }
                return
            }
        }
        // Back from order confirmation leaves the flash sale for the app home instead of returning
        // to earlier steps.
        if(currentFragment != null && currentFragment is FlashSaleOrderConfirmation && currentFragment.isVisible) {
            toAjioHome()
        } else {
            navigateBack()
        }
    }

    /**
     * URL of the PLP requested while logged out, kept until the login result arrives.
     */
    var pendingLandingUrl : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        userViewModel = ViewModelProvider(this, BaseViewModelFactory(SwitchLambda(this, 5))).get(UserViewModel :: class.java)
        with(binding){
            afsbIvBack.setOnClickListener(clickListener)
            afsbTvHeaderReset.setOnClickListener(clickListener)
        }
        // After recreation the fragment manager restores its back stack, so home is added only on
        // a fresh start and no second copy is stacked.
        if (supportFragmentManager.backStackEntryCount == 0)
            showFragment(FRAGMENT_FLASH_HOME, true, null)
    }

    override fun openWebView(position: Int, linkUrl: String) {
        ScreenOpener.openExternalCustomWebView(this, linkUrl)
    }

    /**
     * Sets the shared toolbar for the screen type. When title is null, the title view keeps its
     * previous text and visibility. Types not listed leave the toolbar unchanged.
     */
    override fun setToolbarTitle(title: String?, type: String) {
        with(binding){
            when (type) {
                FRAGMENT_FLASH_ADDRESS_BASE, "flashAddressList" -> {
                    afsbToolbar.visible()
                    afsbIvBack.gone()
                    afsbIvHeaderLogo.gone()
                    afsbTvHeaderReset.gone()
                    if (title != null) {
                        afsbTvTitle.text = title
                        afsbTvTitle.visible()
                    }
                }
                "flashAddAddress" -> {
                    afsbToolbar.visible()
                    afsbIvBack.visible()
                    afsbIvHeaderLogo.gone()
                    afsbTvHeaderReset.visible()
                    if (title != null) {
                        afsbTvTitle.text = title
                        afsbTvTitle.visible()
                    }
                }
                FRAGMENT_FLASH_HOME -> {
                    afsbToolbar.visible()
                    afsbIvBack.gone()
                    afsbTvTitle.gone()
                    afsbTvHeaderReset.gone()
                    afsbIvHeaderLogo.visible()
                }
                FRAGMENT_FLASH_ORDER_CONFIRM -> {
                    afsbToolbar.visible()
                    afsbIvBack.gone()
                    afsbIvHeaderLogo.gone()
                    afsbTvHeaderReset.gone()
                    if(title != null) {
                        afsbTvTitle.text = title
                        afsbTvTitle.visible()
                    }
                }
                FRAGMENT_FLASH_PLP -> {
                    afsbToolbar.visible()
                    // PLP swaps the back button to a cancel icon and gives it its own listener,
                    // replacing the one set in onCreate.
                    afsbIvBack.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_cancel_24dp))
                    afsbIvBack.visible()
                    afsbIvHeaderLogo.gone()
                    afsbTvHeaderReset.gone()
                    if (title != null) {
                        afsbTvTitle.text = title
                        afsbTvTitle.visible()
                    }
                    afsbIvBack.setOnClickListener(ClickActionListener(0, this@FlashSaleBaseActivity))
                }
                FRAGMENT_FLASH_PDP -> {
                    // PDP hides the whole toolbar.
                    afsbToolbar.gone()
                }
            }
        }
    }

    override fun showNotification(message: String?, contentDescription: String?) {
        // Does nothing once the activity is finishing or destroyed, and returns if the layout has
        // no notification view.
        if(!isFinishing && ! isDestroyed) {
            notificationView = findViewById(R.id.notification)
            if (notificationView == null) return
            val notificationText = findViewById<TextView>(R.id.notification_text)
            val activity = this
            // With TalkBack on, the accessibility variants of both delays are used.
            val animDelay = if (AppUtils.instance.checkIfTalkbackServiceEnabled())
                UiUtils.getInteger(R.integer.notification_anim_delay_accesibility)
            else
                UiUtils.getInteger(R.integer.notification_anim_delay)
            val postReleaseDelay = if (AppUtils.instance.checkIfTalkbackServiceEnabled())
                UiUtils.getInteger(R.integer.notification_anim_post_release_delay_accesibility)
            else
                UiUtils.getInteger(R.integer.notification_anim_post_release_delay)

            if (message != null)
                notificationText.text = message
            else
                notificationText.text = ""
            // Slides the banner from 100 pixels above its place down into position over animDelay
            // milliseconds.
            val anim = TranslateAnimation(0f, 0f, -100f, 0f)
            anim.duration = animDelay.toLong()
            notificationView?.visibility = View.VISIBLE
            if (contentDescription != null)
                // The content description is handed off 100 ms later on the main thread, apart
                // from the animation.
                Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(activity, contentDescription, 25), 100)
            // The delay counts from this call, not from the end of the slide-in.
            notificationView?.postDelayed(DispatchRunnable5(animDelay, activity, 5), postReleaseDelay.toLong())
            notificationView?.startAnimation(anim)
        }
    }

    override fun toAddress(addToBackStack: Boolean) {
        showFragment(FRAGMENT_FLASH_ADDRESS_BASE, addToBackStack, null)
    }

    override fun toOrderConfirmation(orderConfirm: OrderConfirm) {
        showFragment(FRAGMENT_FLASH_ORDER_CONFIRM, true, orderConfirm)
    }

    /**
     * A logged-out user goes to login first; the URL waits in pendingLandingUrl, and
     * onActivityResult opens the PLP afterwards.
     */
    override fun toPLP(position: Int, landingUrl: String){
        userViewModel.let {
            if(!it.isUserOnline){
                pendingLandingUrl = landingUrl
                ScreenOpener.launchLoginActivity(this, "source - flash sale")
                return
            }
        }
        showFragment(FRAGMENT_FLASH_PLP, true, FSPLPExtra(landingUrl))
    }

    override fun toPDP(fsPDPExtras: FSPDPExtra, addToBackStack: Boolean) {
        showFragment(FRAGMENT_FLASH_PDP, addToBackStack, fsPDPExtras)
    }

    /**
     * Clears the stored flash-sale time info, then opens the home screen and closes this activity.
     */
    override fun toAjioHome() {
        AppPreferences(application).clearFlashTimeInfo()
        ScreenOpener.launchHomeClear(this)
        finish()
    }

    /**
     * Built during construction, before onCreate attaches it to the back and reset views.
     */
    val clickListener = ClickActionListener(1, this)
}
