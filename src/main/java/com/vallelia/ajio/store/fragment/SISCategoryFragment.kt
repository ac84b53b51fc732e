/*
 * Shows a store's categories as a list inside a bottom sheet and reports taps and sheet moves to
 * the parent fragment. The host must call setCategoryData, setBottomSheetBehavior and setStoreName
 * before the view is created, because onViewCreated reads those fields only once. The store id
 * arrives through the newInstance arguments and is read in onCreate. A tapped category goes back
 * to the parent as a fake activity result with request code 31. Sheet state changes go to the
 * parent's onCategoryStateChanged.
 */
package com.vallelia.ajio.store.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.plp.PlpBottomSheetBehavior
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.store.OnSISCategoryClickListener
import com.vallelia.ajio.store.OnSISCategoryListener
import com.vallelia.ajio.store.adapter.SISCategoryAdapter
import com.vallelia.ajio.utility.LoggingUtils

class SISCategoryFragment : Fragment(), OnSISCategoryClickListener {

    private lateinit var mContext: Context

    private var listener: OnSISCategoryListener? = null

    private var storeId: String? = null

    private lateinit var mTvTitle: AjioTextView

    private lateinit var mLvCategories: ListView

    private var mCategories: NavigationParent? = null

    private var mCategoryAdapter: SISCategoryAdapter? = null

    private var mBottomSheetBehavior: PlpBottomSheetBehavior<NestedScrollView>? = null

    private var mStoreTitle: String? = null

    /**
     * State changes reach the parent only when it is a StoreLandingPageFragment; under any other
     * parent they are only logged.
     */
    private val mBottomSheetCallback = object : PlpBottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            LoggingUtils.d("SISCategoryFragment", "mBottomSheetCallback:State:$newState")
            val parentFragments = (parentFragment)
            if (parentFragments is StoreLandingPageFragment) {
                parentFragments.onCategoryStateChanged(newState)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            storeId = it.getString("STORE_ID")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_siscategory, container, false)
    }


    override fun onDetach() {
        super.onDetach()
        // The listener is cleared here so this fragment holds no reference to it once detached.
        listener = null
    }

    /**
     * A null link is ignored. Otherwise the parent's onActivityResult is called directly with code
     * 31 and RESULT_OK, so the parent must check code 31 and read the "clickedLinkDetail" extra.
     * With no parent fragment, nothing happens.
     */
    override fun onSISCategoryClicked(linkDetail: LinkDetail?) {
        linkDetail?.let {
            val intent = Intent()
            intent.putExtra("clickedLinkDetail", linkDetail)
            val fragment = parentFragment
            fragment?.onActivityResult(31, Activity.RESULT_OK, intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTvTitle = view.findViewById(R.id.fsisc_tv_title)
        mLvCategories = view.findViewById(R.id.fsisc_listview_categories)

        // The title is whatever setStoreName built; if it was never called, the title is null.
        mTvTitle.text = mStoreTitle
        // Without category data, the list stays empty and the bottom sheet gets neither the list
        // view nor the callback. A behaviour passed in after this point is never wired.
        mCategories?.let {
            mCategoryAdapter = SISCategoryAdapter(mContext, it, storeId)
            mCategoryAdapter?.setOnCategoryClickListener(this)
            mLvCategories.adapter = mCategoryAdapter
            mBottomSheetBehavior?.setListView(mLvCategories)

            mBottomSheetBehavior?.setBottomSheetCallback(mBottomSheetCallback)
        }


    }

    fun setCategoryData(categories: NavigationParent) {
        this.mCategories = categories
    }

    fun setListener(list: OnSISCategoryListener) {
        this.listener = list
    }

    fun setBottomSheetBehavior(mBottomSheetBehavior: PlpBottomSheetBehavior<NestedScrollView>) {
        this.mBottomSheetBehavior = mBottomSheetBehavior
    }

    /**
     * The first assignment is overwritten at once. For example, "Denim" becomes "Denim : Choose
     * Category", and null gives just "Choose Category".
     */
    fun setStoreName(storeTitle: String?) {
        mStoreTitle = storeTitle
        mStoreTitle = if (storeTitle == null) {
            "Choose Category"
        } else {
            storeTitle + " : " + "Choose Category"
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(storeId: String) =
                SISCategoryFragment().apply {
                    // The id is stored under "STORE_ID", the key onCreate reads back.
                    arguments = Bundle().apply {
                        putString("STORE_ID", storeId)
                    }
                }
    }
}
