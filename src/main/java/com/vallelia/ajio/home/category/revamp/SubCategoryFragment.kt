/*
 * Reads one Navigation from the arguments in onCreate and flattens it into navigationMap of groups
 * and rows. onViewCreated hands that map and the name to SubCategoryAdapter. Link taps come back
 * through onLinkClick and go to the parent fragment's OnSubCategoryListener, which also supplies
 * selectedCategory and handles back.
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
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavImpl
import com.vallelia.ajio.services.data.Home.Navigation

/**
 * The AJIO menu's sub-categories of one (non-CMS) navigation node: its links and child nodes are
 * groups, a child's own links and children its rows. Taps and back presses go to the parent
 * fragment.
 */
class SubCategoryFragment : Fragment(), SubCategoryAdapter.OnSubCategoryItemClick {

    private lateinit var expandableListView: ExpandableListView
    private var backButton: ImageView? = null
    private var titleView: TextView? = null
    var listener: OnSubCategoryListener? = null
    /**
     * Holds the groups in the order they were added: the node's links first, then its children. It
     * stays null when no navigation was passed.
     */
    private var navigationMap: LinkedHashMap<NavImpl, List<NavImpl>>? = null
    private var categoryName: String? = null

    override val selectedCategory: String?
        get() = listener?.selectedCategory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment that implements the listener receives taps; otherwise they are
        // dropped.
        listener = parentFragment as? OnSubCategoryListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the map and the name both stay null.
        val args = arguments ?: return
        if (args.containsKey("NAVIGATION")) {
            navigationMap = LinkedHashMap()
            // API 33 and up use the typed getter. Below that, the deprecated getter and a cast are
            // used, which gives null for any other type.
            val navigation: Navigation? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("NAVIGATION", Navigation::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("NAVIGATION") as? Navigation
            }
            // Each link becomes a group with no rows.
            navigation?.linkDetails?.forEach { navigationMap?.put(it, ArrayList()) }
            // A child's rows are its links, then its children. For example, links L1 and L2 plus a
            // child C with 1 link and 2 children give groups L1 (0 rows), L2 (0 rows) and C (3
            // rows, link first).
            navigation?.childDetails?.forEach { child ->
                val rows = ArrayList<NavImpl>()
                child.linkDetails?.let { rows.addAll(it) }
                child.childDetails?.let { rows.addAll(it) }
                navigationMap?.put(child, rows)
            }
        }
        categoryName = args.getString("CATEGORY_NAME")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lux_sub_category_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandableListView = view.findViewById(R.id.sub_category_expandable_list)
        titleView = view.findViewById(R.id.sub_category_child_tv)
        backButton = view.findViewById(R.id.sub_category_imv_back)
        backButton?.setOnClickListener { listener?.onBackClick() }
        // A null or blank name shows as empty text.
        titleView?.text = if (categoryName.isNullOrBlank()) "" else categoryName
        expandableListView.setAdapter(SubCategoryAdapter(this, navigationMap, categoryName))
    }

    override fun onCategoryClick(categoryName: String?) {
    }

    override fun onLinkClick(linkDetail: LinkDetail?) {
        // A null link is passed through unchanged.
        listener?.onLinkClick(linkDetail)
    }

    interface OnSubCategoryListener {
        val selectedCategory: String?
        fun onLinkClick(linkDetail: LinkDetail?)
        fun onBackClick()
    }

    companion object {
        @JvmStatic
        fun newInstance(categoryName: String?, navigation: Navigation?): SubCategoryFragment {
            val fragment = SubCategoryFragment()
            val args = Bundle()
            categoryName?.let { args.putString("CATEGORY_NAME", it) }
            // Null arguments are not stored, so onCreate keeps its defaults for them.
            navigation?.let { args.putParcelable("NAVIGATION", it) }
            fragment.arguments = args
            return fragment
        }
    }
}
