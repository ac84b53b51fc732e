/*
 * Builds the brands page entirely in code as a vertical stack: a header row, a progress bar, and a
 * scrolling list of brand rows. Once the view exists, onViewCreated subscribes to the view model's
 * brand-category data through BrandDataObserver. It then asks for brands from a fixed catalog,
 * choosing the luxe or ajio brand set from LuxeUtil.isLuxeEnabled(). Rows appear only after
 * brandCategoryData has been assigned and setData runs, and stopLoader hides the progress bar;
 * nothing in this class calls either of them. The back and search icons share
 * LuxBrandClickListener, told apart by the codes 0 and 1.
 */
package com.vallelia.ajio.home.category.revamp

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.services.data.Home.BrandCategoryData
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.CategoryNavigationViewModel
import unnamed.BrandDataObserver
import unnamed.LuxBrandClickListener
import unnamed.ViewActionRunnable

/**
 * The brands page: a header with back and search, then the store's brands (Luxe's on Luxe) by name. A tapped
 * brand opens its listing; back and search go to [onLuxBrandClickListener] (the home activity).
 */
class LuxBrandFragment : Fragment() {

    interface OnLuxBrandClickListener {
        fun onBackClick()
        fun onBrandPageSearchClick(storeId: String?)
    }

    /**
     * Assigned in onAttach from the host context, so it stays null when the host does not
     * implement the interface.
     */
    var onLuxBrandClickListener: OnLuxBrandClickListener? = null
    var headerView: View? = null
    @JvmField
    var brandCategoryData: BrandCategoryData? = null
    private var pageType: String? = null
    private var loaderView: View? = null
    private var brandListView: LinearLayout? = null

    /**
     * Scoped to this fragment and created lazily on first access, which happens in onViewCreated.
     */
    private val categoryNavigationViewModel by lazy {
        ViewModelProvider(this)[CategoryNavigationViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null instead of throwing when the context lacks the interface.
        onLuxBrandClickListener = context as? OnLuxBrandClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the fragment was created without arguments, for example not through
        // newInstance; setData then passes "" instead.
        pageType = arguments?.getString(PAGE_TYPE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL

        val header = LinearLayout(context)
        header.orientation = LinearLayout.HORIZONTAL
        header.gravity = Gravity.CENTER_VERTICAL
        val back = ImageView(context)
        back.setImageResource(R.drawable.ic_back_arrow_lux)
        back.contentDescription = UiUtils.getString(R.string.acc_back_icon)
        back.setOnClickListener(LuxBrandClickListener(this, 0))
        val title = TextView(context)
        title.text = UiUtils.getString(R.string.popular_brands)
        val search = ImageView(context)
        search.setImageResource(R.drawable.ic_search_24dp)
        search.contentDescription = UiUtils.getString(R.string.acc_search_icon)
        search.setOnClickListener(LuxBrandClickListener(this, 1))
        header.addView(back)
        // Zero width with weight 1 makes the title take all the space left between the two icons.
        header.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(search)
        // Kept so onViewCreated can post to the header after layout.
        headerView = header
        root.addView(header)

        loaderView = ProgressBar(context)
        root.addView(loaderView)

        val scrollView = ScrollView(context)
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        scrollView.addView(list)
        brandListView = list
        // Zero height with weight 1 lets the scroll view fill whatever height the header and
        // loader leave.
        root.addView(scrollView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryNavigationViewModel.brandCatDataObservable.observe(viewLifecycleOwner, BrandDataObserver(this))
        // The catalog id is fixed, and the second argument selects the luxe or the regular brand
        // set.
        categoryNavigationViewModel.getLuxBrandCategory("rilfnlProductCatalog", if (LuxeUtil.isLuxeEnabled()) "luxebrands" else "ajiobrands")
        // Focus moves to the header once the page is laid out.
        headerView?.post(ViewActionRunnable(this, 22))
    }

    fun stopLoader() {
        loaderView?.visibility = View.GONE
    }

    /** Lists [brandCategoryData]'s brands by name; a tap opens the brand's listing. */
    fun setData() {
        // Does nothing before onCreateView has built the list.
        val list = brandListView ?: return
        // Clearing first means a repeated call replaces the rows instead of appending duplicates.
        list.removeAllViews()
        // Sorts case-insensitively by name; for example "Zara", "adidas" and "Puma" become adidas,
        // Puma, Zara, with null names first. If the data or its brands are null, the list stays
        // empty.
        brandCategoryData?.brands?.sortedBy { it.name?.lowercase() }?.forEach { brand ->
            val row = TextView(list.context)
            row.text = UiUtils.getFirstCharCamelCase(brand.name ?: "")
            val padding = UiUtils.getPixelValueFromDp(16f).toInt()
            row.setPadding(padding, padding, padding, padding)
            row.setOnClickListener {
                // Opens the product listing for this brand using its url, name and code, tagged
                // "luxe" only while luxe is enabled.
                DeepLinkResolver.getInstance().setCategoryList2(activity, "productListPage", brand.url, brand.name, if (LuxeUtil.isLuxeEnabled()) "luxe" else null, brand.code, pageType ?: "")
            }
            list.addView(row)
        }
    }

    companion object {
        private const val PAGE_TYPE = "PAGE_TYPE"

        @JvmStatic
        fun newInstance(pageType: String): LuxBrandFragment {
            val fragment = LuxBrandFragment()
            // The page type goes into the arguments, which the framework keeps across recreation;
            // onCreate reads it back.
            fragment.arguments = Bundle().apply { putString(PAGE_TYPE, pageType) }
            return fragment
        }
    }
}
