/*
 * Shows the screen that follows a search: a sorry message naming the searched text, an optional
 * flex-wrapped list of alternative search terms and an optional offer banner. newInstance stores a
 * parcelable under SEARCH_SUGGESTION, and onCreate reads it into the fields along with two
 * remote-config values. onViewCreated then binds the views, sets up the toolbar and fills the list
 * and banner from those fields. Tapping a suggestion or the banner logs an analytics event and
 * hands an Intent with a URI to DeepLinkResolver. The lateinit views must be assigned before
 * setSuggestionList and displayOffer read them.
 */
package com.vallelia.ajio.search.fragment

import unnamed.ConfigHelper
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.search.listener.SuggestionOnItemClickListener
import com.vallelia.ajio.search.adapter.SuggestionListAdapter
import com.vallelia.ajio.search.data.SearchSuggestionTermExtras
import com.vallelia.ajio.services.data.Product.SuggestedSearchTerms
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.BaseActivity
import com.vallelia.ajio.view.BaseFragment

import unnamed.AppLogger
import unnamed.NetworkBundleHelper

class SuggestedSearchTermFragment : BaseFragment(), SuggestionOnItemClickListener, View.OnClickListener {
    private var storeId: String? = null
    /**
     * Read from config; when true, setSuggestionList hides the suggestions whatever the list
     * holds.
     */
    private var isSuggestionEnabled = false
    private var suggestedSearchTerms: ArrayList<SuggestedSearchTerms>? = null
    private var exploreOfferUrl: String? = null
    private var searchText: String? = null
    private var baseActivity: BaseActivity? = null
    private var activityFragmentListener: ActivityFragmentListener? = null
    /**
     * Assigned in onViewCreated; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var suggestionList: RecyclerView
    lateinit var exploreOffer: View
    lateinit var checkOutMessage: TextView
    /**
     * Set to true when the toolbar search item is tapped, just before the host is asked to go
     * back.
     */
    private var fromToolbarSearch: Boolean = false

    /**
     * The banner is hidden when the config URL is null, empty or a pair of double-quote
     * characters; only otherwise is this fragment registered as its click listener.
     */
    private fun displayOffer() {
        if (TextUtils.isEmpty(exploreOfferUrl) || exploreOfferUrl.equals("\"\"", true)) {
            exploreOffer.visibility = View.GONE
        } else {
            exploreOffer.visibility = View.VISIBLE
            exploreOffer.setOnClickListener(this)
        }
    }

    private fun getDataFromBundle() {
        // If there are no arguments or no parcelable under the key, the receiver is null and all
        // three fields end up null.
        arguments?.getParcelable<SearchSuggestionTermExtras>(SEARCH_SUGGESTION).run {
            storeId = this?.storeId
            suggestedSearchTerms = this?.suggestedSearchTerms
            searchText = this?.term
        }
    }

    private fun getDataFromConfig() {
        // Both config reads run in onCreate, so their values are ready before onViewCreated uses
        // them.
        exploreOfferUrl = NetworkBundleHelper.getConfigString(AJIOApplication.Companion, ConfigManager.Companion,
                "search_suggestion_explore_offer")
        isSuggestionEnabled = ConfigHelper.isConfigEnabled(AJIOApplication.Companion, ConfigManager.Companion,
                "FIREBASE_ZSR_DISABLE_SUGGESTION_KEY")
    }

    private fun setSuggestionList() {
        // Three cases: a null list or the flag set hides the message and list; an empty list hides
        // them too; otherwise the message is shown. suggestionList's visibility is not set in that
        // last branch, so it keeps its inflated value.
        if (suggestedSearchTerms == null || isSuggestionEnabled) {
            checkOutMessage.visibility = View.GONE
            suggestionList.visibility = View.GONE
            return
        } else if (suggestedSearchTerms.isNullOrEmpty()) {
            checkOutMessage.visibility = View.GONE
            suggestionList.visibility = View.GONE
        } else {
            checkOutMessage.visibility = View.VISIBLE
            // Terms flow left to right, wrap to new rows and are centred, so five short terms
            // might fill two centred rows.
            FlexboxLayoutManager((checkOutMessage.context)).also {
                it.flexWrap = FlexWrap.WRAP
                it.flexDirection = FlexDirection.ROW
                it.justifyContent = JustifyContent.CENTER
                suggestionList.layoutManager = it
                // Passing this as the listener routes taps on a term back to onItemClick.
                val suggestionAdapter = SuggestionListAdapter(this, suggestedSearchTerms)
                suggestionList.adapter = suggestionAdapter
            }
        }
    }

    private fun setupToolBar() {
        // Returns early when there is no BaseActivity, no toolbar or no navigation icon, so the
        // steps below run only on an already configured toolbar.
        baseActivity?.toolbar?.navigationIcon ?: return
        baseActivity?.run {
            resetTitlebar()
            toolbar?.displayMode = AjioCustomToolbar.DisplayMode.TITLE
            // The up button carries searchText as its title; the icon is then set again and
            // tinted.
            showUpButton(true, 3, R.drawable.ic_arrow_back, searchText)
            toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
            toolbar?.navigationIcon!!.setColorFilter(Color.parseColor("#B19975"), PorterDuff.Mode.SRC_IN)
            // With a non-empty storeId, the toolbar is reset and switched to BLANK, overriding the
            // TITLE mode set above.
            if (!TextUtils.isEmpty(storeId)) {
                toolbar?.resetSISToolbar()
                toolbar?.displayMode = AjioCustomToolbar.DisplayMode.BLANK
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is BaseActivity) {
            baseActivity = activity as BaseActivity?
        }
        // If the host is not a listener, the field stays null and the later ?. calls on it do
        // nothing.
        if (context is ActivityFragmentListener) {
            activityFragmentListener = context
        } else {
            AppLogger.tree.e("Activity Must implement ActivityFragmentListener")
        }
    }

    override fun onClick(v: View) {
        // Only the offer banner is handled; displayOffer registers this listener only when the URL
        // is present.
        when (v.id) {
            R.id.explore_offer -> {

                // Log Analytics Event for OFFER Banner
                AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(" ZSR_Offer Banner",
                        "EXPLORE THE TOP OFFERS", "ZSR_top_offers")

                val uri = Uri.parse(exploreOfferUrl)
                val intent = Intent()
                intent.data = uri
                DeepLinkResolver.getInstance().setDeepLinking(activity, intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Arguments are read before config, and both before any view exists.
        getDataFromBundle()
        getDataFromConfig()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu must contain R.id.search, since the result is held as non-null; the other three
        // items are hidden and disabled only if found.
        val min1: MenuItem = menu.findItem(R.id.search)
        min1.setIcon(R.drawable.ic_search_24dp)
        min1.icon.setColorFilter(Color.parseColor("#B19975"), PorterDuff.Mode.SRC_IN)
        val closetMenu = menu.findItem(R.id.closet_menu)
        val notificationItem = menu.findItem(R.id.notification_menu)
        val login = menu.findItem(R.id.cart)
        // Returning true consumes the tap, so no other handling of the search item runs.
        min1.setOnMenuItemClickListener {
            fromToolbarSearch = true
            activityFragmentListener?.onFragmentBackPressed()
            true
        }
        notificationItem?.isVisible = false
        notificationItem?.isEnabled = false
        closetMenu?.isVisible = false
        closetMenu?.isEnabled = false
        login?.isVisible = false
        login?.isEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.search_suggestion_layout, container, false)
    }

    override fun onItemClick(searchTerms: SuggestedSearchTerms?) {
        // With term "shoes" and searchText "shoez", the third value is "shoes/SLP Screen/Smart
        // Suggestion/shoez/ajio"; a null argument puts "null" into both strings.
        AnalyticsManager.instance.gtmEvents.pushButtonTapEvent("ZSR_Smart_Suggestion",
                "ZSR_Smart_Suggestion_${searchTerms?.searchTerm}",
                searchTerms?.searchTerm + "/SLP Screen/Smart Suggestion/" + searchText + "/ajio")
        // The suggestion's own url is turned into a full API URL, and the extras tell the target
        // which search type and original text led there.
        val uri = Uri.parse(UrlHelper.instance.getApiUrl("misc", "search_term", searchTerms?.url))
        val bundle = bundleOf("SEARCH_TYPE" to "ZSR_Smart_Suggestion")
        bundle.putString("SEARCH_TEXT", searchText)
        val intent = Intent()
        intent.data = uri
        intent.putExtras(bundle)
        DeepLinkResolver.getInstance().setDeepLinking(activity, intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Invalidating the menu makes onCreateOptionsMenu run again so this fragment's icon and
        // hidden items apply.
        activity.run {
            this?.invalidateOptionsMenu()
        }
        setupToolBar()
        AnalyticsManager.instance.gtmEvents.screenName = "/SLP Screen/Smart Suggestion/" + searchText + "/ajio"

        activityFragmentListener?.showTabLayout(true)

        val sorryMessage = view.findViewById<TextView>(R.id.sorry_msg)
        // Views are bound here, before setSuggestionList and displayOffer touch them.
        suggestionList = view.findViewById(R.id.suggestion_list)
        exploreOffer = view.findViewById(R.id.explore_offer)
        checkOutMessage = view.findViewById(R.id.checkout_msg)
        sorryMessage.text = UiUtils.getString(R.string.sorry_msg_search_suggestion, searchText)
        setSuggestionList()
        displayOffer()
    }

    companion object {
        const val SEARCH_SUGGESTION = "SEARCH_SUGGESTION"

        @JvmStatic
        fun newInstance(searchSuggestionTermExtras: SearchSuggestionTermExtras?): SuggestedSearchTermFragment {
            val searchSuggestionTermFragment = SuggestedSearchTermFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                SEARCH_SUGGESTION,
                searchSuggestionTermExtras
            )
            searchSuggestionTermFragment.arguments = bundle
            return searchSuggestionTermFragment
        }
    }
}
