/*
 * Shows one luxury category's sub-navigation as an expandable list and passes taps up to its
 * parent fragment. newInstance packs the optional store list, category name and CMSNavigation into
 * the arguments. onCreate unpacks them, turning each child of the navigation into a group key
 * mapped to that child's own children. onViewCreated then builds the adapter from that map with
 * this fragment as its click listener. The adapter callbacks go to the OnSubCategoryListener taken
 * from the parent fragment in onAttach.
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
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavImpl
import com.vallelia.ajio.services.data.sis.StoreInfo

class LuxCMSSubCategoryDetailFragment : Fragment(), LuxCMSSubCategoryDetailAdapter.OnSubCategoryItemClick {
    private lateinit var expandableListView: ExpandableListView
    private lateinit var adapter: LuxCMSSubCategoryDetailAdapter
    private var backButton: ImageView? = null
    private var titleView: TextView? = null
    var listener: OnSubCategoryListener? = null
    private val lazyInstance = lazy { }
    private var childMap: LinkedHashMap<NavImpl?, List<NavImpl?>?>? = null
    private var storeInfoList: ArrayList<StoreInfo?>? = null
    private var categoryId: String? = null
    private var categoryName: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast is unchecked, so this fragment must be added as a child of a fragment
        // implementing OnSubCategoryListener; otherwise attaching throws.
        listener = parentFragment as OnSubCategoryListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (arguments?.containsKey("NAVIGATION") == true) {
                // childMap is created only when NAVIGATION is present. Without it the map stays
                // null and the adapter shows no groups.
                childMap = LinkedHashMap()
                val navBundle = arguments
                val cmsNavItem: CMSNavigation? = if (navBundle != null) {
                    // API 33 and later use the typed getParcelable. Older versions use the untyped
                    // call with a safe cast, so a value of the wrong type becomes null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        navBundle.getParcelable("NAVIGATION", CMSNavigation::class.java)
                    } else {
                        navBundle.getParcelable<Parcelable>("NAVIGATION") as? CMSNavigation
                    }
                } else {
                    null
                }
                if (cmsNavItem != null && cmsNavItem.childDetails != null) {
                    // Each child becomes a group. Example: a navigation whose children are A (with
                    // a1 and a2) and B (with no children) yields {A: [a1, a2], B: []}, which gives
                    // two groups, and B shows no expand icon.
                    for (cmsNavigation in cmsNavItem.childDetails!!) {
                        val cmsNavList = ArrayList<NavImpl?>()
                        cmsNavigation.childDetails?.let { cmsNavList.addAll(it) }
                        childMap?.put(cmsNavigation, cmsNavList)
                    }
                }
            }

            if (arguments?.containsKey("STORE_INFO_LIST") == true) {
                val storeBundle = arguments
                @Suppress("UNCHECKED_CAST")
                storeInfoList = if (storeBundle != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The typed call only checks for ArrayList; the element type is not
                        // verified, so the cast is unchecked.
                        storeBundle.getSerializable("STORE_INFO_LIST", ArrayList::class.java) as ArrayList<StoreInfo?>?
                    } else {
                        storeBundle.getSerializable("STORE_INFO_LIST") as? ArrayList<StoreInfo?>
                    }
                } else {
                    null
                }
            }
            if (arguments?.containsKey("CATEGORY_NAME") == true) {
                // newInstance stores only a non-null name, so this cast holds for arguments built
                // there.
                categoryName = arguments?.getString("CATEGORY_NAME") as String
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_lux_sub_category_detail,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandableListView = view.findViewById(R.id.sub_category_expandable_list)
        titleView = view.findViewById(R.id.sub_category_child_tv)
        backButton = view.findViewById(R.id.sub_category_imv_back)
        backButton?.setOnClickListener { v: View? -> onBackBtnClick() }

        // A null or blank name shows as empty text instead of the string "null".
        titleView?.text = if (!categoryName.isNullOrBlank()) {
            categoryName
        } else {
            ""
        }

        // Built here, after onCreate has filled childMap and storeInfoList, so the adapter sees
        // the final argument data.
        adapter = LuxCMSSubCategoryDetailAdapter(this, childMap, categoryName, storeInfoList)
        expandableListView.setAdapter(adapter)
        // Returning false keeps the default behaviour, so group taps expand and collapse the
        // group. Child navigation comes from the click listeners the adapter sets on each row.
        expandableListView.setOnGroupClickListener(ExpandableListView.OnGroupClickListener { parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long -> false })
        expandableListView.setOnChildClickListener(ExpandableListView.OnChildClickListener { parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long -> false })
    }

    override fun onCategoryClick(categoryName: String?) {
    }

    override fun getSelectedCategory(): String? {
        // Returns null when no parent listener was attached.
        return listener?.getSelectedCategory()
    }

    override fun onBackBtnClick() {
        listener?.onBackClick()
    }

    override fun onLinkClick(linkDetail: LinkDetail?) {
        listener?.onLinkClick(linkDetail)
    }

    override fun onLinkItemClick(cmsNavigation: CMSNavigation?) {
        listener?.onLinkItemClick(cmsNavigation)
    }

    interface OnSubCategoryListener {
        fun onBackClick()
        fun getSelectedCategory(): String?
        fun onLinkClick(linkDetail: LinkDetail?)
        fun onLinkItemClick(cmsNavigation: CMSNavigation?)
    }

    companion object {
        /**
         * Null arguments are simply left out, so onCreate's containsKey checks skip them and the
         * matching fields keep their null defaults.
         */
        @JvmStatic
        fun newInstance(
            storeInfoList: ArrayList<StoreInfo?>? = null,
            categoryName: String?,
            navigation: CMSNavigation?
        ): LuxCMSSubCategoryDetailFragment {
            val fragment = LuxCMSSubCategoryDetailFragment()
            val args = Bundle()
            storeInfoList?.let { args.putSerializable("STORE_INFO_LIST", it) }
            categoryName?.let { args.putString("CATEGORY_NAME", it) }
            navigation?.let { args.putParcelable("NAVIGATION", it) }
            fragment.arguments = args
            return fragment
        }
    }
}
