package com.vallelia.ajio.myaccount.myaccount.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.customviews.widgets.AjioNonScrollableListView
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.myaccount.myaccount.MyAccountAdapterClickListener
import com.vallelia.ajio.myaccount.myaccount.MyAccountCancelRequestClickListener
import com.vallelia.ajio.myaccount.myaccount.OptionItem
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity
import com.vallelia.ajio.myaccount.myaccount.adapter.OptionsArrayAdapter
import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment
import com.vallelia.ajio.myaccount.profile.EditProfileFragment
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavImpl
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.referral.ReferralConfigCash
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.BaseSplitActivity
import com.vallelia.ajio.viewmodel.UserViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory
import unnamed.AccessibilityFocusRunnable2
import unnamed.CancelProfileCallbackHandler
import unnamed.MyAccountClickListener
import unnamed.MyAccountDataHandler
import unnamed.ScrollChangedListener

/**
 * The account screen: the user's name, email and phone (with "verify email" and the pending
 * update request that may be cancelled), then the account's links (orders, wallet, addresses and
 * the static links of the config). A guest sees a sign-in button instead of the profile.
 */
class NewMyAccountFragment : androidx.fragment.app.Fragment(), MyAccountCancelRequestClickListener, MyAccountAdapterClickListener {

    var accountActivity: Activity? = null
    var loginListener: LoginListener? = null
    private var activityFragmentListener: ActivityFragmentListener? = null
    lateinit var customToolbarViewMerger: CustomToolbarViewMerger
    lateinit var mScrollviewAccount: ScrollView
    private var scrollChangedListener: ScrollChangedListener? = null
    /** The app-version row; a long press shows the push token on a snackbar (MultiCallbackAdapter kind 0). */
    lateinit var versionLayout: LinearLayout

    var userViewModel: UserViewModel? = null
    var userProfileData: UserProfileData? = null
    var navigationParent: NavigationParent? = null
    var referralConfigCash: ReferralConfigCash? = null

    /** 1 when the profile changed elsewhere and the screen must refresh when shown. */
    var currentMode = 0

    var nameTv: TextView? = null
    var emailTv: TextView? = null
    var phoneNumberTv: TextView? = null
    private var signInButton: Button? = null
    private var signOutButton: TextView? = null
    private var progressView: View? = null
    private var linksList: ListView? = null
    private val links = ArrayList<NavImpl>()
    private var isFromHome = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        accountActivity = context as? Activity
        loginListener = context as? LoginListener
        activityFragmentListener = context as? ActivityFragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromHome = arguments?.getBoolean(ARG_FROM_HOME, true) ?: true
        val factory = ViewModelFactory.getInstance()
        factory.setRepo(UserRepo(requireActivity().application), requireActivity().application)
        userViewModel = ViewModelProvider(this, factory)[UserViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        customToolbarViewMerger = CustomToolbarViewMerger(requireActivity())
        mScrollviewAccount = ScrollView(context)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        nameTv = TextView(context).also { root.addView(it) }
        emailTv = TextView(context).also {
            it.setOnClickListener(MyAccountClickListener(this, 1))
            root.addView(it)
        }
        phoneNumberTv = TextView(context).also { root.addView(it) }
        signInButton = Button(context).also {
            it.text = getString(R.string.sign_in_refresh)
            it.setOnClickListener { loginListener?.startLogin("source - account", LOGIN_REQUEST_CODE) }
            root.addView(it)
        }
        progressView = View(context).also { root.addView(it) }
        linksList = AjioNonScrollableListView(context).also { root.addView(it) }
        signOutButton = TextView(context).also {
            it.id = R.id.button_sign_out
            it.text = getString(R.string.sign_out)
            it.setOnClickListener { onSignOutClicked() }
            root.addView(it)
        }
        versionLayout = LinearLayout(context).also { root.addView(it) }
        mScrollviewAccount.addView(root)
        val scrollListener = ScrollChangedListener(this, 2)
        scrollChangedListener = scrollListener
        mScrollviewAccount.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        return mScrollviewAccount
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userViewModel?.userProfileObservable?.observe(viewLifecycleOwner) { callback ->
            dismissProgressView()
            if (AppUtils.getInstance().isValidDataCallback(callback) && callback.status == DataCallback.SUCCESS) {
                userProfileData = callback.data
                updateView()
            }
        }
        val cancelHandler = CancelProfileCallbackHandler(this)
        userViewModel?.cancelRequestLiveData?.observe(viewLifecycleOwner) { cancelHandler(it as DataCallback<*>) }
        val linksHandler = MyAccountDataHandler(this)
        userViewModel?.staticLinkLiveData?.observe(viewLifecycleOwner) { linksHandler(it as DataCallback<*>?) }
        view.post(AccessibilityFocusRunnable2(this, 3))
        // a link's page of the account (DEEP_LINK_ID: the host's operation, 12 the wallet, 10 the orders, 1 an order), once:
        // the page's view is made again when back pops that page
        val args = arguments
        if (savedInstanceState == null && args != null && args.getBoolean("DEEP_LINK_MY_ACCOUNT")) {
            args.remove("DEEP_LINK_MY_ACCOUNT")
            view.post { activityFragmentListener?.onFragmentInteraction(TAG, args.getInt("DEEP_LINK_ID"), args) }
        }
        updateView()
        getProfile()
        userViewModel?.getStaticLinks()
    }

    /** Loads the signed-in user's profile (a guest has none). */
    fun getProfile() {
        val activity = activity ?: return
        if (UserInformation.getInstance(activity.applicationContext).isUserOnline) {
            progressView?.visibility = View.VISIBLE
            userViewModel?.getUserProfile()
        }
    }

    fun dismissProgressView() {
        progressView?.visibility = View.GONE
    }

    /** Shows the profile, or the sign-in button for a guest, and the links. */
    fun updateView() {
        val context = context ?: return
        val online = UserInformation.getInstance(context.applicationContext).isUserOnline
        signInButton?.visibility = if (online) View.GONE else View.VISIBLE
        val profile = userProfileData
        nameTv?.text = listOfNotNull(profile?.firstName, profile?.lastName).joinToString(" ")
        emailTv?.text = profile?.emailAddress
        phoneNumberTv?.text = profile?.mobileNumber
        listOf(nameTv, emailTv, phoneNumberTv, signOutButton).forEach { it?.visibility = if (online) View.VISIBLE else View.GONE }
        linksList?.adapter = OptionsArrayAdapter(context, R.layout.cancel_reason_spinner_layout, links, this)
    }

    /** The user signed in (the login screen's result) or edited the profile elsewhere: the profile and the links, which depend on the user, are loaded again. */
    fun updateProfileView(intent: Intent?) {
        currentMode = 0
        getProfile()
        userViewModel?.getStaticLinks()
    }

    /** The static links of the account screen came from the config. */
    fun setStaticLinks(parent: NavigationParent) {
        navigationParent = parent
        links.clear()
        parent.linkDetails?.let { links.addAll(it) }
        updateView()
    }

    fun handleReferralCashSuccess(config: ReferralConfigCash?) {
        referralConfigCash = config
    }

    /** The toolbar's elevation follows the scroll, flat at the top. */
    fun handleScroll(scrollY: Int) {
        customToolbarViewMerger.toolbar?.elevation = if (scrollY > 0) TOOLBAR_ELEVATION else 0f
    }

    override fun cancelRequestClicked() {
        progressView?.visibility = View.VISIBLE
        userViewModel?.cancelRequests()
    }

    private fun open(fragment: androidx.fragment.app.Fragment, tag: String) {
        val listener = activityFragmentListener ?: return
        listener.addChildFragment(listener.getParentFragment(), fragment, true, tag)
    }

    /** Signs the user out on this device (the page then shows the guest's), and the host opens the login screen and clears the bag's session. */
    override fun onSignOutClicked() {
        userViewModel?.logoutUser()
        updateProfileView(null)
        activityFragmentListener?.onFragmentInteraction(TAG, SIGN_OUT_OPERATION, Bundle().apply {
            putString("page_name", "signout")
            putString("page_url", "signout")
        })
    }

    /** An option's value is the host's operation that opens its page. */
    override fun onOptionItemClicked(optionItem: OptionItem) {
        activityFragmentListener?.onFragmentInteraction(TAG, optionItem.value, Bundle())
    }

    override fun onOrdersClicked() = open(OrderListFragment.newInstance(), OrderListFragment.TAG)

    override fun onAjioWalletClicked() {
        activityFragmentListener?.onFragmentInteraction(TAG, WALLET_OPERATION, Bundle())
    }

    override fun onAddressBookClicked() {
        activityFragmentListener?.onFragmentInteraction(TAG, ADDRESS_BOOK_OPERATION, Bundle())
    }

    /** The game zone has no entry on this screen. */
    override fun onGameZopClicked() {}

    /** Customer care opens the customer-care screen, as the self-care links do. */
    override fun onCustomerCareClicked() {
        (activity as? BaseSplitActivity)?.openCustomerCare()
    }

    /** The account's own pages open through their handlers above; any other link through the resolver. */
    override fun onLinkDetailClicked(linkDetail: LinkDetail) {
        val activity = activity ?: return
        when (linkDetail.url) {
            "/my-account/addresses" -> onAddressBookClicked()
            // the user's returns are listed with her orders (their return cards)
            "/my-account/returns" -> onOrdersClicked()
            "/help" -> onCustomerCareClicked()
            "/refer-and-earn" -> onInviteFriendsClicked()
            // the host's edit profile (operation 0) on her profile, its shared with me list (38); prime points (MyAccountActivity's membership, 9)
            "/my-account/profile" -> activityFragmentListener?.onFragmentInteraction(TAG, 0, Bundle().apply { putSerializable(EditProfileFragment.EDIT_PROFILE_DATA, userProfileData) })
            "/my-account/shared-with-me" -> activityFragmentListener?.onFragmentInteraction(TAG, 38, Bundle())
            "/my-account/prime-points" -> startActivity(Intent(activity, MyAccountActivity::class.java).putExtra("OPTYPE", 9))
            else -> DeepLinkResolver.getInstance().setPageLink(activity, linkDetail.url)
        }
    }

    override fun onInviteFriendsClicked() {
        activityFragmentListener?.onFragmentInteraction(TAG, INVITE_OPERATION, Bundle())
    }

    override fun onDestroyView() {
        // The scroll view is already off the window here, so the listener is removed from the window's observer.
        scrollChangedListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollChangedListener = null
        super.onDestroyView()
    }

    override fun onDetach() {
        accountActivity = null
        loginListener = null
        activityFragmentListener = null
        super.onDetach()
    }

    companion object {
        const val TAG = "NewMyAccountFragment"
        private const val ARG_FROM_HOME = "IS_FROM_HOME"
        private const val LOGIN_REQUEST_CODE = 6
        private const val SIGN_OUT_OPERATION = 11
        /** The host's operations of this screen: the wallet, the address list, the referral page. */
        private const val WALLET_OPERATION = 12
        private const val ADDRESS_BOOK_OPERATION = 3
        private const val INVITE_OPERATION = 42
        private const val TOOLBAR_ELEVATION = 8f

        @JvmStatic
        fun newInstance(isFromHome: Boolean): NewMyAccountFragment {
            val fragment = NewMyAccountFragment()
            fragment.arguments = Bundle().apply { putBoolean(ARG_FROM_HOME, isFromHome) }
            return fragment
        }
    }
}
