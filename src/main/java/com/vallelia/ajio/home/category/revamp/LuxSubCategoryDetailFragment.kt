/*
 * Shows the sub-navigation of one category as an expandable list, with a title and a back button.
 * onCreate reads the arguments that newInstance stores. It flattens the Navigation into an ordered
 * map in which each link detail is a group with no children and each child detail is a group whose
 * children are its own links and sub-children. onViewCreated hands that map to the adapter and
 * decides per group whether a tap expands the group or is forwarded. Link taps and back taps go to
 * the parent fragment, which is taken as the listener in onAttach.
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
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.utility.preferences.AppPreferences

class LuxSubCategoryDetailFragment : Fragment(), LuxSubCategoryDetailAdapter.OnSubCategoryItemClick {

    private lateinit var expandableListView: ExpandableListView
    /**
     * This is set in onAttach to the parent fragment, before onCreate reads the arguments.
     */
    var listener: OnSubCategoryListener? = null
    private var adapter: LuxSubCategoryDetailAdapter? = null
    /**
     * This stays null when there is no NAVIGATION argument, and the adapter then shows zero
     * groups.
     */
    private var navigationMap: LinkedHashMap<NavImpl, List<NavImpl>?>? = null
    private var storeInfoList: ArrayList<StoreInfo>? = null
    private var selectedCategoryName: String? = null
    private var categoryName: String? = null
    private val preferences: AppPreferences by lazy {
        AppPreferences(requireContext())
    }

    private var backButton: ImageView? = null
    private var titleView: TextView? = null

    /**
     * Reads through the parent listener, so it is null before onAttach.
     */
    override val selectedCategory: String?
        get() = listener?.selectedCategory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if there is no parent fragment or if the parent does not implement
        // OnSubCategoryListener.
        listener = parentFragment as OnSubCategoryListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (arguments?.containsKey("NAVIGATION") == true) {
                navigationMap = LinkedHashMap()
                val navigationArgs = arguments
                val navigation: Navigation? = if (navigationArgs != null) {
                    // The typed getter is only available from API 33 on
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        navigationArgs.getParcelable("NAVIGATION", Navigation::class.java)
                    } else {
                        // Before API 33 the untyped getter is used, and the safe cast yields null
                        // for a value of any other type.
                        navigationArgs.getParcelable<Parcelable>("NAVIGATION") as? Navigation
                    }
                } else {
                    null
                }
                if (navigation != null) {
                    val linkDetails = navigation.linkDetails
                    val childDetails = navigation.childDetails

                    // Link details become groups without children
                    if (linkDetails != null) {
                        for (linkDetail in linkDetails) {
                            navigationMap?.put(linkDetail, null)
                        }
                    }

                    // Links are put first, so they come before the child details. For example,
                    // links [A, B] and children [C with links x and sub-children y] give groups A,
                    // B, C, where C has children x, y. A child with neither list gets an empty
                    // list, so it has 0 children. A key equal to an earlier one replaces that
                    // entry's value and keeps its place.
                    if (childDetails != null) {
                        for (child in childDetails) {
                            val list = ArrayList<NavImpl>()
                            if (child.linkDetails != null) {
                                list.addAll(child.linkDetails!!)
                            }
                            if (child.childDetails != null) {
                                list.addAll(child.childDetails!!)
                            }
                            navigationMap?.put(child, list)
                        }
                    }
                }
            }

            if (arguments?.containsKey("STORE_INFO_LIST") == true) {
                val storeInfoArgs = arguments
                storeInfoList = if (storeInfoArgs != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The cast to ArrayList<StoreInfo> is unchecked, so the element types are
                        // not verified here.
                        storeInfoArgs.getSerializable("STORE_INFO_LIST", ArrayList::class.java) as ArrayList<StoreInfo>?
                    } else {
                        storeInfoArgs.getSerializable("STORE_INFO_LIST") as? ArrayList<StoreInfo>
                    }
                } else {
                    null
                }
            }

            if (arguments?.containsKey("CATEGORY_NAME") == true) {
                categoryName = arguments?.getString("CATEGORY_NAME") as String
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lux_sub_category_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        expandableListView = view.findViewById(R.id.sub_category_expandable_list)
        titleView = view.findViewById<TextView>(R.id.sub_category_child_tv)
        backButton = view.findViewById(R.id.sub_category_imv_back)

        backButton?.setOnClickListener { onBackBtnClick() }
        // A null or blank category name gives an empty title.
        if (categoryName.isNullOrBlank()) {
            titleView?.text = ""
        } else {
            titleView?.text = categoryName
        }

        // The adapter is built after onCreate has filled the map, and it gets this fragment as its
        // click listener.
        adapter = LuxSubCategoryDetailAdapter(this, navigationMap, categoryName, storeInfoList)
        expandableListView.setAdapter(adapter)

        expandableListView.setOnGroupClickListener(ExpandableListView.OnGroupClickListener { _, _, groupPosition, _ ->
            val groupItem = adapter?.getGroup(groupPosition)
            // A LinkDetail group is forwarded, and returning true consumes the tap so the group
            // does not try to expand.
            if (groupItem is LinkDetail) {
                onLinkClick(groupItem)
                return@OnGroupClickListener true
            }
            val navigationArrayList = groupItem as Navigation
            // A Navigation with child or link details returns false, which lets the list expand or
            // collapse it. Otherwise its href is sent to onCategoryClick and the tap is consumed.
            if (!navigationArrayList.childDetails.isNullOrEmpty()) {
                return@OnGroupClickListener false
            } else if (!navigationArrayList.linkDetails.isNullOrEmpty()) {
                return@OnGroupClickListener false
            }
            onCategoryClick(navigationArrayList.href)
            return@OnGroupClickListener true
        })

        // Returning false does not consume child taps; each child row handles its own tap through
        // the listener the adapter sets on it.
        expandableListView.setOnChildClickListener { _, _, _, _, _ -> false }

    }

    override fun onCategoryClick(categoryName: String?) {

    }

    /**
     * Passes the link on to the parent fragment; this does nothing while the listener is null.
     */
    override fun onLinkClick(linkDetail: LinkDetail?) {
        listener?.onLinkClick(linkDetail)
    }

    override fun onBackBtnClick() {
        listener?.onBackClick()
    }

    /**
     * The parent fragment must implement this interface, because onAttach casts to it.
     */
    interface OnSubCategoryListener {
        val selectedCategory: String?

        fun onLinkClick(linkDetail: LinkDetail?)

        fun onBackClick()
    }

    companion object {

        /**
         * Each argument is stored only when it is non-null, so the containsKey checks in onCreate
         * see exactly the values that were given. The keys must match the ones onCreate reads.
         */
        @JvmStatic
        fun newInstance(storeInfoList: ArrayList<StoreInfo>? = null,
                        categoryName: String?, navigation: Navigation?): LuxSubCategoryDetailFragment {
            val fragment = LuxSubCategoryDetailFragment()

            val args = Bundle()
            if (storeInfoList != null) {
                args.putSerializable("STORE_INFO_LIST", storeInfoList)
            }
            if (categoryName != null) {
                args.putString("CATEGORY_NAME", categoryName)
            }
            if (navigation != null) {
                args.putParcelable("NAVIGATION", navigation)
            }
            fragment.arguments = args

            return fragment
        }
    }
}
