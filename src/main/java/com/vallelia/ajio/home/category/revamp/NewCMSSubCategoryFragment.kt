/*
 * Turns one CMS category passed in the arguments into an expandable list. onCreate reads the
 * bundle into childMap, and onViewCreated binds the views and hands childMap and the name to
 * CMSSubCategoryAdapter. Item taps come back through this class's OnSubCategoryItemClick methods
 * and reach the parent fragment through OnSubCategoryListener, which also supplies
 * selectedCategory.
 */
package com.vallelia.ajio.home.category.revamp

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.NavImpl
import unnamed.ViewActionRunnable

/**
 * The AJIO menu's sub-categories of one CMS category: each child of the category is a group and
 * its own children are the group's rows. Taps and back presses go to the parent fragment.
 */
class NewCMSSubCategoryFragment : Fragment(), CMSSubCategoryAdapter.OnSubCategoryItemClick {

    lateinit var mainLayout: View
    private lateinit var expandableListView: ExpandableListView
    private var backButton: ImageView? = null
    private var titleView: TextView? = null
    var listener: OnSubCategoryListener? = null
    /**
     * Maps each group to its rows in insertion order; it stays null when no navigation was passed.
     */
    private var childMap: LinkedHashMap<NavImpl, MutableList<NavImpl>>? = null
    private var categoryName: String? = null

    /** What the screen is announced as when it opens. */
    val accessibilityTitle: String?
        get() = categoryName

    /**
     * Answers the adapter from the parent fragment; it is null when the parent does not implement
     * the listener.
     */
    override val selectedCategory: String?
        get() = listener?.selectedCategory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment, not the activity, must implement the listener; otherwise taps and
        // back presses are dropped.
        listener = parentFragment as? OnSubCategoryListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, both childMap and categoryName stay null, and the adapter gets a null
        // map.
        val args = arguments ?: return
        if (args.containsKey("NAVIGATION")) {
            childMap = LinkedHashMap()
            // From API 33 the typed getter is used. Older versions use the deprecated getter and a
            // cast, which gives null for any other type.
            val cmsNavItem: CMSNavigation? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("NAVIGATION", CMSNavigation::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("NAVIGATION") as? CMSNavigation
            }
            // Each child of the category becomes a group whose rows are that child's own children.
            // A category with A (2 children) and B (none) gives group A with 2 rows and group B
            // with 0.
            cmsNavItem?.childDetails?.forEach { cmsNavigation ->
                val rows = ArrayList<NavImpl>()
                cmsNavigation.childDetails?.let { rows.addAll(it) }
                // A key equal to an earlier one replaces that key's rows but keeps its first
                // position in the map.
                childMap?.put(cmsNavigation, rows)
            }
        }
        categoryName = args.getString("CATEGORY_NAME")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lux_sub_category_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mainLayout is lateinit and throws if it is read before the view is created.
        mainLayout = view
        expandableListView = view.findViewById(R.id.sub_category_expandable_list)
        titleView = view.findViewById(R.id.sub_category_child_tv)
        backButton = view.findViewById(R.id.sub_category_imv_back)
        backButton?.setOnClickListener { listener?.onBackClick() }
        // A null or blank name shows as empty text.
        titleView?.text = if (categoryName.isNullOrBlank()) "" else categoryName
        expandableListView.setAdapter(CMSSubCategoryAdapter(this, childMap, categoryName))
        // The screen is announced by its title once it is laid out.
        view.post(ViewActionRunnable(this, 23))
    }

    override fun onCategoryClick(categoryName: String?) {
    }

    override fun onLinkClick(cmsNavigation: CMSNavigation?) {
        listener?.onLinkItemClick(cmsNavigation)
    }

    interface OnSubCategoryListener {
        val selectedCategory: String?
        fun onBackClick()
        fun onLinkItemClick(cmsNavigation: CMSNavigation?)
    }

    companion object {
        @JvmStatic
        fun newInstance(categoryName: String?, navigation: CMSNavigation?): NewCMSSubCategoryFragment {
            val fragment = NewCMSSubCategoryFragment()
            val args = Bundle()
            categoryName?.let { args.putString("CATEGORY_NAME", it) }
            // Null values are left out of the bundle, so onCreate finds no key and keeps its
            // defaults.
            navigation?.let { args.putParcelable("NAVIGATION", it) }
            fragment.arguments = args
            return fragment
        }
    }
}
