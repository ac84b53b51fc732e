/*
 * Shows one navigation node as a list of its child categories followed by its links, under a
 * header row that carries the node's name. newInstance stores the node and a category path in the
 * arguments, and onViewCreated reads them back to build the adapter. Tapping the header removes
 * this fragment. Tapping a link marks it as selected, forwards it to the host activity as an
 * "lhn_link_click" interaction, and records the choice in preferences, in tag manager events and
 * in Firebase.
 */
package com.vallelia.ajio.home.category.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.home.category.adapter.CategoryIconAdapter
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavImpl
import com.vallelia.ajio.services.data.Home.Navigation
import unnamed.AppLogger
import com.vallelia.ajio.utility.preferences.AppPreferences

class CategoryIconSubFragment : Fragment() {
    private var adapter: CategoryIconAdapter? = null
    /**
     * Built from the application context when the fragment is constructed, so it exists before
     * onAttach runs.
     */
    private val appPreferences: AppPreferences = AppPreferences(AJIOApplication.getContext())

    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null
    private var categoryName: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity, not the given context, must implement the listener; otherwise link
        // clicks are not forwarded.
        if (activity is OnFragmentInteractionListener) {
            onFragmentInteractionListener = activity as OnFragmentInteractionListener?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.category_icon, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val nav = arguments?.getParcelable<Navigation>(NAVIGATION)
        categoryName = arguments?.getString(CATEGORY_NAME)

        // Child categories are added before links, so links always follow them; a missing node or
        // missing lists leave the list empty.
        val list = ArrayList<NavImpl>()
        if (nav?.childDetails != null) {
            nav.childDetails?.let { list.addAll(it) }
        }
        if (nav?.linkDetails != null) {
            nav.linkDetails?.let { list.addAll(it) }
        }
        // Defaulting to an empty string keeps the click handler's string building and its non-null
        // assertions away from null.
        if (categoryName == null) {
            categoryName = ""
        }

        val lvIcon = view.findViewById<ListView>(R.id.icon_list)

        adapter = CategoryIconAdapter(activity, list, CategoryIconAdapter.CATEGORY_MODE.SUB_CATEGORY)
        val parent = View.inflate(activity, R.layout.categories_header, null)
        val headerTV = parent.findViewById<View>(R.id.header_title) as AjioTextView
        if (nav != null && !TextUtils.isEmpty(nav.name)) {
            headerTV.text = nav.name

        } else {
            headerTV.text = ""
        }

        // Finds this fragment by TAG, so it is removed only if it was added under that tag; the
        // animation is set before remove so it applies to the removal.
        parent.setOnClickListener(View.OnClickListener { v ->
            val fm = activity?.supportFragmentManager
            val ft = fm?.beginTransaction()
            val frag = fm?.findFragmentByTag(TAG)
            ft?.setCustomAnimations(R.anim.enter_from_right_with_opaque, R.anim.exit_to_right_with_opaque)
            if (frag != null && ft != null) {
                ft.remove(frag)
                ft.commit()
            }
        })
        lvIcon.addHeaderView(parent)
        lvIcon.adapter = adapter

        // Positions count the header row as 0, so the first real row is 1, and the adapter
        // receives that same position as its selection.
        lvIcon.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            if (lvIcon.getItemAtPosition(position) is LinkDetail) {
                val linkDetails = lvIcon.getItemAtPosition(position) as LinkDetail

                val mB = Bundle()
                adapter?.setSelectedPosition(position)
                adapter?.notifyDataSetChanged()
                mB.putParcelable("INTENT_MENU_EXTRA_LINK_DETAILS", linkDetails)
                mB.putString("page_type", linkDetails.page)
                mB.putBoolean("category_type", true)
                onFragmentInteractionListener?.onFragmentInteraction("lhn_link_click", 0, mB)
                // Push button tap event for "Global Nav" with category > clicked link name
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Global Nav", categoryName + ">" + linkDetails.linkName, AnalyticsManager.getInstance().gtmEvents.screenName)

                // For categoryName "Men" and link "Shirts", the stored key is "Men-Shirts".
                val key = categoryName + "-" + linkDetails.linkName
                appPreferences.setNavigationKeyHierarchy(key)

                val bundleData = Bundle()
                bundleData.putString("category_name", linkDetails.linkName)
                // A path such as "Men>Clothing" is sent as "Men->Clothing"; a name without ">" is
                // sent unchanged.
                val s1 = if (categoryName!!.contains(">")) categoryName!!.replace(">", "->") else categoryName
                bundleData.putString("Category_L1_L2", s1)
                FirebaseEvents.getInstance().sendEvent("navigation_used", bundleData)
            } else {
                // Any row that is not a link is taken as a child Navigation and is only logged as
                // an error, with no navigation.
                val navigation = lvIcon.getItemAtPosition(position) as Navigation
                val exception = ClassCastException("Navigation class object trying to cast to LinkDetail object: navigation node name : " + navigation.getThisName() + " " + navigation.getName())
                AppLogger.logger.e(exception)
            }
        }
    }

    companion object {
        const val TAG = "CategoryIconSubFragment"
        const val NAVIGATION = "navigation"
        const val CATEGORY_NAME = "CATEGORY_NAME"

        /**
         * onViewCreated reads these arguments back under NAVIGATION and CATEGORY_NAME.
         */
        fun newInstance(navigationParent: Navigation, categoryName: String): CategoryIconSubFragment {
            val fragment = CategoryIconSubFragment()
            val args = Bundle()
            args.putParcelable(NAVIGATION, navigationParent)
            args.putString(CATEGORY_NAME, categoryName)
            fragment.arguments = args
            return fragment
        }
    }
}
