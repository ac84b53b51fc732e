/*
 * Shows a store's categories as a list inside a bottom sheet and routes the user's choices back to
 * the parent fragment. The host creates it with newInstance, which puts the store id in the
 * arguments. Before the view exists, the host also hands over the category tree, store name and
 * bottom sheet behavior through setters. onViewCreated builds the SISCategoryAdapter from those
 * values and registers this fragment as its click listener. A category click reaches the parent as
 * a synthetic activity result, and bottom sheet state changes reach it through
 * onCategoryStateChanged.
 */
package com.vallelia.ajio.view.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.widget.NestedScrollView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.utility.LoggingUtils
import com.vallelia.ajio.plp.PlpBottomSheetBehavior
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment

/**
 * A simple [Fragment] subclass.
 * Use the [SISCategoryFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SISCategoryFragment : Fragment(), SISCategoryAdapter.OnSISCategoryClickListener {

    private lateinit var mContext: Context
    private lateinit var mLvCategories: ListView
    private lateinit var mTvTitle: AjioTextView

    private var mStoreTitle: String? = null
    private var mCategoryAdapter: SISCategoryAdapter? = null
    private var mCategories: NavigationParent? = null
    private var mBottomSheetBehavior: PlpBottomSheetBehavior<NestedScrollView>? = null
    private var storeId: String? = null

    private var listener: OnSISCategoryListener? = null

    /**
     * True when the list has no rows, or when its first visible row sits flush with the list's top
     * edge.
     */
    private fun listIsAtTop(): Boolean {
        if (mLvCategories.childCount == 0) return true
        return mLvCategories.getChildAt(0).top == 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    fun onButtonPressed(uri: Uri) {
        if (listener != null) {
            listener!!.onCategoryClicked("")
        }
    }

    /**
     * storeId stays null when the fragment was built without newInstance, and the adapter then
     * receives that null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            storeId = arguments?.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_siscategory, container, false)
    }

    /**
     * The listener is dropped on detach, so setListener must be called again after a reattach.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onSISCategoryClicked(linkDetail: LinkDetail) {
        val intentNL = Intent()
        // The item goes under the "clickedLinkDetail" key. The cast throws ClassCastException at
        // run time unless LinkDetail implements Parcelable.
        intentNL.putExtra("clickedLinkDetail", linkDetail as Parcelable)

        // Calls the parent's onActivityResult directly with request code 31 and RESULT_OK. With no
        // parent fragment, the click does nothing.
        parentFragment?.onActivityResult(31, Activity.RESULT_OK, intentNL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mStoreTitle and mCategories are read only here, so setStoreName and setCategoryData must
        // be called before the view is created to take effect.
        mTvTitle = view.findViewById(R.id.fsisc_tv_title)
        mTvTitle.text = mStoreTitle

        mLvCategories = view.findViewById(R.id.fsisc_listview_categories)
        mCategoryAdapter = SISCategoryAdapter(mContext, mCategories, storeId)
        mCategoryAdapter!!.setOnCategoryClickListener(this)
        mLvCategories.adapter = mCategoryAdapter

        // Without a behavior set beforehand, neither the list nor the state callback is attached.
        mBottomSheetBehavior?.setListView(mLvCategories)
        mBottomSheetBehavior?.setBottomSheetCallback(mBottomSheetCallback)
    }

    fun setBottomSheetBehavior(mBottomSheetBehavior: PlpBottomSheetBehavior<NestedScrollView>) {
        this.mBottomSheetBehavior = mBottomSheetBehavior
    }

    fun setCategoryData(categories: NavigationParent) {
        mCategories = categories
    }

    fun setListener(list: OnSISCategoryListener) {
        this.listener = list
    }

    fun setStoreName(mStoreTitle: String?) {
        this.mStoreTitle = mStoreTitle
        // Example: "Denim Store" becomes "Denim Store : Choose Category", and null becomes just
        // "Choose Category".
        this.mStoreTitle = if (null == this.mStoreTitle) "Choose Category" else this.mStoreTitle + " : Choose Category"
    }

    /**
     * Created with the fragment but registered only in onViewCreated. Each state change is logged
     * and then passed to the parent when the parent is a StoreLandingPageFragment.
     */
    val mBottomSheetCallback : PlpBottomSheetBehavior.BottomSheetCallback = object : PlpBottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            LoggingUtils.d(TAG, "mBottomSheetCallback:State:${newState}")
            if(parentFragment is StoreLandingPageFragment){
                val storeLandingPageFragment = parentFragment as StoreLandingPageFragment
                storeLandingPageFragment.onCategoryStateChanged(newState)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    interface OnSISCategoryListener {
        fun onCategoryClicked(categoryName: String?)
    }

    companion object {
        private const val TAG = "SISCategoryFragment"
        private const val ARG_PARAM1 = "STORE_ID"

        /**
         * Puts the store id in the arguments under STORE_ID, where onCreate reads it back.
         */
        @JvmStatic
        fun newInstance(storeId: String): SISCategoryFragment {
            val fragment = SISCategoryFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, storeId)
            fragment.arguments = args
            return fragment
        }
    }
}
