/*
 * A category navigation panel that inflates a layout with two non-scrolling lists and fills them
 * from a HomeCategory's page details. Constructors store the activity, selected category id,
 * request code and click listener, then call initLayout, which sets the tiled background and
 * chooses the hammer-image behaviour from the request code. setData routes each page detail by its
 * position: Section1 sets the top message, Section2 splits navigation entries between the two
 * lists, and Section3 shows a banner sized to the screen width. For request code 1, setData then
 * posts a coach mark 300 ms later, and onDestroyView cancels or dismisses it.
 */
package com.vallelia.ajio.home.category.view

import android.app.Activity
import android.content.Context
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.TextView
import android.widget.Toast

import com.getkeepsafe.taptargetview.TapTargetView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.drarorel.uilib.widgets.AjioNonScrollableListView
import com.drarorel.uilib.widgets.managers.MainWidgetManager
import com.vallelia.ajio.home.category.OnCategoryClickListener
import com.vallelia.ajio.home.category.adapter.CategoryListAdapter
import com.vallelia.ajio.services.data.Home.CategoryPageDetail
import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.CoachMarkUtils
import com.vallelia.ajio.utility.DataConstants
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.preferences.AppPreferences

import unnamed.AppLogger

class CategoryViewDefault : BaseCategoryView {
    private var firstPageRedirect = false

    /**
     * The fields are assigned before initLayout because initLayout reads requestCode; calling it
     * first would always see the default -1.
     */
    constructor(context: Context, requestCode: Int, selectedCategoryId: String, firstPageRedirect: Boolean,
                onCategoryClickListener: OnCategoryClickListener)
            : super(context) {
        // Throws ClassCastException when the context is not an Activity.
        this.mActivity = context as Activity
        this.mSelectedCategoryId = selectedCategoryId
        this.requestCode = requestCode
        this.firstPageRedirect = firstPageRedirect
        this.onCategoryClickListener = onCategoryClickListener
        initLayout(context)
    }

    /**
     * firstPageRedirect keeps its default false here, so setData never calls setFirstPageCoachMark
     * for views built this way.
     */
    constructor(context: Context, requestCode: Int, selectedCategoryId: String,
                onCategoryClickListener: OnCategoryClickListener)
            : super(context) {
        this.mActivity = context as Activity
        this.mSelectedCategoryId = selectedCategoryId
        this.requestCode = requestCode
        this.onCategoryClickListener = onCategoryClickListener
        initLayout(context)
    }

    constructor(context: Context) : super(context) {
        this.mActivity = context as Activity
        // requestCode stays -1 here, so initLayout takes neither the 501 nor the 500 branch, and
        // onCategoryClickListener stays null, so a tapped row does nothing.
        initLayout(this.context)
    }

    /**
     * Property initializers run right after the super call and before a secondary constructor
     * body, so the value a constructor assigns replaces this -1.
     */
    private var requestCode = -1
    /**
     * Holds the one-time flag that setFirstPageCoachMark reads and sets.
     */
    private val appPreferences: AppPreferences =
        AppPreferences(AJIOApplication.getContext())
    private var mCategoryMessage: TextView? = null
    private var mCategoryMessage2: TextView? = null
    private var listview: AjioNonScrollableListView? = null
    private var mActivity: Activity? = null
    private var mSelectedCategoryId: String? = null
    private var listView2: AjioNonScrollableListView? = null
    private var onCategoryClickListener: OnCategoryClickListener? = null
    private var imageBackgrnd: ImageView? = null

    /**
     * Kept so resetCoachMark can dismiss the coach mark that setCoachMark created.
     */
    private var tapTargetView: TapTargetView? = null
    private var listener: TapTargetView.Listener? = null
    /**
     * Created at the end of initLayout; until then the ?. calls on it do nothing.
     */
    private var mHandler: Handler? = null

    private fun initLayout(mContext: Context?) {
        // With attachToRoot true, inflate returns this view, so the lookups below search this
        // view's own children.
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.category_detail_view_default, this, true)
        listview = view.findViewById(R.id.lv_category)
        listView2 = view.findViewById(R.id.lv_category2)
        var ll_category_parent = view.findViewById<LinearLayout>(R.id.ll_category_parent)
        val iv_hammer = view.findViewById<ImageView>(R.id.iv_category_btm)
        mCategoryMessage = view.findViewById(R.id.tv_category_msg)
        mCategoryMessage2 = view.findViewById(R.id.tv_category_msg2)
        mCategoryMessage2?.visibility = View.GONE
        imageBackgrnd = view.findViewById(R.id.img_bakground)
        var ll_category_parent2 = view.findViewById<LinearLayout>(R.id.ll_category_parent2)
        // The cast throws if the resource is not a bitmap; alpha 60 out of 255 makes the pattern
        // faint, and REPEAT on both axes tiles it over the whole parent.
        val bitmapDrawable = UiUtils.getResources().getDrawable(R.drawable.cat_nav_app_bg) as BitmapDrawable
        bitmapDrawable.alpha = 60
        bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        ll_category_parent2.background = bitmapDrawable
        // Request code 2 shows the hammer image and closes the hosting activity on a tap; request
        // code 1 hides it; any other code leaves the layout's own visibility.
        if (requestCode == DataConstants.CATEGORY_REQUEST_CODE_2) {
            iv_hammer.visibility = View.VISIBLE
            ll_category_parent.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (mActivity != null) {
                        (mActivity as Activity).finish()
                    }
                }
            })
        } else if (requestCode == DataConstants.CATEGORY_REQUEST_CODE_1) {
            iv_hammer.visibility = View.GONE
        }
        // Handler() uses the looper of the thread running the constructor.
        mHandler = Handler()


    }


    /**
     * Only request code 1 schedules the coach mark. The delay lets the list lay out its rows,
     * because setCoachMark shows nothing when the target row is not yet among the list's children.
     */
    private fun isCoacMarkNeedToShow() {
        if (requestCode == DataConstants.CATEGORY_REQUEST_CODE_1) {
            mHandler?.postDelayed({
                setCoachMark()
            }, 300)
        }
    }

    /**
     * Removing all callbacks drops a pending setCoachMark so it cannot run after the view is
     * destroyed.
     */
    private fun resetCoachMark() {
        mHandler?.removeCallbacksAndMessages(null)
        try {
            // The ?: return leaves the method when no coach mark was created; otherwise the
            // library's default onTargetClick dismisses it, and any failure is only logged.
            listener?.onTargetClick(tapTargetView ?: return)
        } catch (e: Exception) {
            AppLogger.e(e)
        }
    }

    private fun setCoachMark() {
        listener = object : TapTargetView.Listener() {
            // A tap outside the target is handled like a tap on it, so both dismiss the mark.
            override fun onOuterCircleClick(view: TapTargetView?) {
                super.onOuterCircleClick(view)
                onTargetClick(view!!)
            }

            override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {

            }
        }
        // This gives the child index of the first data row: headerViewsCount minus
        // firstVisiblePosition. For example, 0 headers and first visible 0 give index 0, while 1
        // header and first visible 2 give -1, which fails the range check, so no coach mark is
        // shown.
        var firstPosition = 0 - (listview!!.firstVisiblePosition - listview!!.headerViewsCount)
        if (firstPosition >= 0 && firstPosition < listview!!.childCount) {
            var view: View? = listview?.getChildAt(firstPosition);
            var typefaceTitle = MainWidgetManager.getInstance().getFontsManager()
                .getTypefaceWithFont(context, 7)
            var typefaceSubtitle =  MainWidgetManager.getInstance().getFontsManager()
                .getTypefaceWithFont(context, 5)
            // The result is stored so resetCoachMark can dismiss this mark later.
            tapTargetView = CoachMarkUtils.setCouchMarView2(mActivity, view, R.color.ajio_color, R.string.category_coachmark_title_home,
                20, R.string.category_coachmark_subtitle_home, 15,
               typefaceTitle,typefaceSubtitle,listener)
        }
    }

    private fun setDimension(view: View, height: Int, width: Int) {
        // The cast assumes the view's parent is a FrameLayout; any other parent throws
        // ClassCastException.
        var params = view.getLayoutParams()
        (params as FrameLayout.LayoutParams).height = height
        params.width = width
        view.setLayoutParams(params)
    }

    private fun setFirstPageCoachMark() {
        // Shown at most once per install: the preference flag is set right after showing, and a
        // hidden list skips it without setting the flag.
        if (!appPreferences.isCoachMark() && listview!!.visibility == View.VISIBLE) {
            var typefaceTitle =  MainWidgetManager.getInstance().getFontsManager()
                .getTypefaceWithFont(mActivity, 7)
            var typefaceSubtitle =  MainWidgetManager.getInstance().getFontsManager()
                .getTypefaceWithFont(mActivity, 5)
            CoachMarkUtils.setCouchMarView(mActivity, listview, R.color.ajio_color, R.string.category_coachmark_title,
                20, R.string.category_coachmark_subtitle, 15,
               typefaceTitle,typefaceSubtitle)
            appPreferences.setCoachMark(true)
        }
    }

    override fun onDestroyView() {
        resetCoachMark()
    }

    override fun setData(mCategory: HomeCategory?) {
        // A null category or null page details returns at once, with no views changed and no coach
        // mark posted.
        val detailsList = mCategory?.getPageDetails() ?: return
        // Both lists live outside the loop, so entries from every Section2 navigation detail
        // accumulate in them.
        var mList = ArrayList<NativeCategoryNavigationListDetail>()
        var mListForStoreLanding = ArrayList<NativeCategoryNavigationListDetail>()
        // The paragraph can arrive before the navigation list, so its text is kept until there are
        // store-landing entries to show it beside.
        var mCategoryMessage2Text: String? = null
        for (i in 0 until detailsList.size) {
            val pageDetail: CategoryPageDetail = detailsList.get(i) ?: continue
            if (TextUtils.isEmpty(pageDetail.position)) continue
            when (pageDetail.position) {
                "Section1" -> {
                    if (!TextUtils.isEmpty(pageDetail.content)) {
                        setText(mCategoryMessage!!, pageDetail.content!!)
                    }
                }
                "Section2" -> {
                    // The run block gives the return@run label, so missing details or a null
                    // activity skip only this entry and the loop continues.
                    run {
                        if (pageDetail.typeCode?.equals("CMSParagraphComponent", ignoreCase = true) == true) {
                            mCategoryMessage2Text = pageDetail.content
                            // Shown at once only when an earlier navigation entry already filled
                            // the store-landing list; otherwise it waits for the check below.
                            if (!mListForStoreLanding.isEmpty()) {
                                setText(mCategoryMessage2!!, mCategoryMessage2Text!!)
                            }
                        } else if (pageDetail.typeCode?.equals("NativeCategoryNavigationList", ignoreCase = true) == true) {
                            val categoryListDetailList: List<NativeCategoryNavigationListDetail> =
                                pageDetail.getNativeCategoryNavigationListDetails() ?: return@run
                            mActivity ?: return@run
                            // Store landing pages go to the second list, everything else to the first
                            for (i in categoryListDetailList) {
                                // Entries with an empty page id always go to the main list.
                                if (TextUtils.isEmpty(i.getPageId())) {
                                    mList.add(i)
                                    continue
                                }
                               if (i.getPageId()?.equals("StoreLandingPage", ignoreCase = true) == true) {
                                    mListForStoreLanding.add(i)
                                } else {
                                    mList.add(i)
                                }
                            }
                            // The adapter is rebuilt from the accumulated list on every navigation
                            // entry, so a second entry shows the items of both.
                            val categoryAdapter: ListAdapter = CategoryListAdapter(context, mList, mSelectedCategoryId, onCategoryClickListener)
                            if (listview != null) {
                                listview!!.adapter = categoryAdapter
                            }
                            // When there are no store-landing entries, the second list and second
                            // message keep their state from initLayout; the message stays GONE.
                            if (!mListForStoreLanding.isEmpty()) {
                                if (mCategoryMessage2Text != null && !TextUtils.isEmpty(mCategoryMessage2Text)) {
                                    setText(mCategoryMessage2!!, mCategoryMessage2Text!!)
                                }
                                val categoryAdapter =
                                    CategoryListAdapter(context, mListForStoreLanding, mSelectedCategoryId, onCategoryClickListener)
                                if (listView2 != null) {
                                    listView2!!.adapter = categoryAdapter
                                }
                            }
                            // The coach mark call comes after the adapter is set, since it checks
                            // whether the first list is visible.
                            if (firstPageRedirect) {
                                setFirstPageCoachMark()
                            }
                        }
                    }
                }
                "Section3" -> {
                    // Only request code 1 with a banner image URL shows the background banner.
                    if (requestCode == DataConstants.CATEGORY_REQUEST_CODE_1 && pageDetail.banner != null && pageDetail.banner!!.imageUrl != null) {
                        // Background banner height keeps a fixed ratio to the screen width
                        val height = (UiUtils.getScreenWidth().toFloat() * 1.7753906f).toInt()
                        val width = UiUtils.getScreenWidth()
                        setDimension(imageBackgrnd!!, height, width)
                        if (imageBackgrnd != null) {
                            imageBackgrnd!!.visibility = View.VISIBLE
                        }
                        AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getImageUrl(pageDetail.banner!!.imageUrl), imageBackgrnd!!, requestListener = null)
                        if (imageBackgrnd != null) {
                            imageBackgrnd!!.setOnClickListener(object : OnClickListener {
                                override fun onClick(view: View?) {
                                    // The banner tap only shows a toast and logs an analytics
                                    // event; it does not navigate.
                                    Toast.makeText(context, UiUtils.getString(R.string.home_category_alert), Toast.LENGTH_SHORT).show()
                                    AnalyticsManager.getInstance().gtmEvents.pushBannerTapEvent("firstCategorySelection",
                                        "homeBannerClicked", "firstCategorySelection")
                                }
                            })
                        }
                    }

                }
            }

        }
        // Runs after every entry is handled, even when no position matched, so request code 1
        // always gets a coach mark attempt.
        isCoacMarkNeedToShow()
    }

    /**
     * setLocalData replaces only the first list's adapter and the top message. It leaves the
     * second list and second message alone, and it schedules no coach mark.
     */
    fun setLocalData(nativeCategoryNavigationListDetail: ArrayList<NativeCategoryNavigationListDetail>) {
        setText(mCategoryMessage!!, UiUtils.getString(R.string.chevron_title))
        val categoryAdapter: ListAdapter = CategoryListAdapter(mActivity, nativeCategoryNavigationListDetail, mSelectedCategoryId, onCategoryClickListener)
        if (listview != null) {
            listview!!.adapter = categoryAdapter
        }

    }
}
