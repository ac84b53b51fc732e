/*
 * Shows a two-column grid of flash sale products for one category, loading pages on demand and
 * reloading when filters are applied or reset. The fragment acts as the paging listener:
 * loadInitial and loadAfter only store the paging callbacks, and the view model's page responses
 * arrive through a LiveData observer in handlePLPListResponse, which hands the products to
 * whichever callback is waiting. reloadData clears that paging state, registers the fragment as
 * the data source, re-observes the paged list and requests page 0; it runs at startup and after
 * every filter change. Filter selections live in an activity-scoped view model, and a product tap
 * fetches detail data and then navigates through the host activity.
 */
package com.vallelia.ajio.flashsale.plp

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.databinding.FragmentFlashPlpBinding
import com.vallelia.ajio.delegates.viewBinding
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler
import com.vallelia.ajio.flashsale.FSFragmentInteractor
import com.vallelia.ajio.flashsale.dialog.ErrorDialogFragment
import com.vallelia.ajio.flashsale.dialog.ErrorDialogInteractor
import com.vallelia.ajio.flashsale.model.transform.FSFilterDataStoreHelper
import com.vallelia.ajio.flashsale.model.transform.FSPDPExtra
import com.vallelia.ajio.flashsale.model.transform.FSPLPExtra
import com.vallelia.ajio.flashsale.model.transform.FSSelectedFilter
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformData
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo
import com.vallelia.ajio.flashsale.plp.listener.FlashPLPListener
import com.vallelia.ajio.flashsale.plp.pagingutil.FSPLPPagingListener
import com.vallelia.ajio.flashsale.plp.uidelegate.FSPLPFilterDelegate
import com.vallelia.ajio.flashsale.plp.viewcontroller.FlashPLPListController
import com.vallelia.ajio.flashsale.plp.viewmodel.FSPLPFilterSVM
import com.vallelia.ajio.flashsale.plp.viewmodel.FSPLPViewModel
import com.vallelia.ajio.flashsale.plp.viewmodel.FSPlpPdpSVM
import com.vallelia.ajio.services.data.flashsale.FlashBaseModel
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.pdp.PDPFlashSale
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource
import timber.log.Timber

class FlashPLPFragment :
  Fragment(),
  FlashPLPListener,
  FSPLPPagingListener,
  ErrorDialogInteractor {

  private val binding: FragmentFlashPlpBinding by viewBinding(FragmentFlashPlpBinding::bind)

  /**
   * Fragment-scoped view model, assigned in onActivityCreated; any read before that throws.
   */
  lateinit var fsPLPViewModel: FSPLPViewModel
  /**
   * Activity-scoped, so the filter selections in its helper are shared with other fragments of the
   * same activity until onDestroy clears them.
   */
  private lateinit var fsPLPFilterSVM: FSPLPFilterSVM
  private lateinit var fsPlpPdpSVM: FSPlpPdpSVM
  private lateinit var fsFragmentInteractor: FSFragmentInteractor

  private var listController: FlashPLPListController? = null
  /**
   * In the normal flow only one of these two callbacks is pending at a time, and each is cleared
   * once it has been answered.
   */
  private var loadInitialCallback: PageKeyedDataSource.LoadInitialCallback<Int, FlashPLPTransformProductInfo>? = null
  private var loadCallback: PageKeyedDataSource.LoadCallback<Int, FlashPLPTransformProductInfo>? = null
  /** A first page that came before the paged list asked for it (loadInitial runs on the paging executor). */
  private var firstPage: List<FlashPLPTransformProductInfo>? = null
  /**
   * Key of the last requested page; 0 sends a response down the first-page branch of
   * handlePLPListResponse, and any other value sends it to loadCallback.
   */
  private var currentPage: Int = 0
  private var filterDelegate: FSPLPFilterDelegate? = null
  /**
   * Set by applyFilter and cleared by resetAllFilters; it decides whether reloadData sends the
   * selected filters and whether an empty first page hides the filter bar.
   */
  private var filterApplied: Boolean = false
  /**
   * The observers are kept in fields so the same instances can be removed later.
   */
  private lateinit var plpDataObserver: Observer<FlashSaleResponse<FlashPLPTransformData>?>
  private lateinit var plpFilterObserver: Observer<Any?>
  private lateinit var pagedListObserver: Observer<PagedList<FlashPLPTransformProductInfo>>
  private lateinit var pdpDataObserver: Observer<FlashSaleResponse<PDPFlashSale>>
  private var plpExtra: FSPLPExtra? = null
  private var errorDialog: ErrorDialogFragment? = null
  /**
   * The category is appended in onCreate, and the result labels the analytics events.
   */
  private var screenName = "Flash Sale PLP"

  /**
   * loadInitial always passes null as the previous key, so the paging library never asks for
   * earlier pages.
   */
  override fun loadBefore(
    params: PageKeyedDataSource.LoadParams<Int>,
    callback: PageKeyedDataSource.LoadCallback<Int, FlashPLPTransformProductInfo>
  ) {
  }

  override fun loadAfter(
    params: PageKeyedDataSource.LoadParams<Int>,
    callback: PageKeyedDataSource.LoadCallback<Int, FlashPLPTransformProductInfo>
  ) {
    // Without a category no request is made and this callback is never answered.
    val category = plpExtra?.category ?: return
    listController?.isLoading = true
    // Example: the paging library asks for key 3, so currentPage becomes 3 and the response is
    // passed to loadCallback with next key 4.
    currentPage = params.key
    loadCallback = callback
    // Clearing the initial callback ensures the first-page branch cannot answer it again for a
    // later page.
    loadInitialCallback = null
    // Later pages carry the selections held by the shared filter helper, or null when there is no
    // helper.
    val items = fsPLPFilterSVM.fsFilterDataStoreHelper?.selectedFilters
    fsPLPViewModel.getFSPLPData(category, params.key, items)
  }

  override fun loadInitial(
    params: PageKeyedDataSource.LoadInitialParams<Int>,
    callback: PageKeyedDataSource.LoadInitialCallback<Int, FlashPLPTransformProductInfo>
  ) {
    // Handle not to call api here. It's being called from onActivityCreated itself.
    currentPage = 0
    // Drops any later-page callback left over from the previous list.
    loadCallback = null
    // No fetch happens here. The callback is held until the page-0 response reaches
    // handlePLPListResponse, which passes it the first page with next key 1; a page that is
    // already in is passed now.
    synchronized(this) {
      // This lock is paired with the one in handlePLPListResponse, so whichever side runs second
      // delivers the page exactly once.
      val page = firstPage
      firstPage = null
      if (page != null) callback.onResult(page, null, 1) else loadInitialCallback = callback
    }
  }

  override fun imageItemClickListener(flashPLPProductInfo: FlashPLPTransformProductInfo?) {
    activity?.apply {
      AnalyticsManager.instance.gtmEvents.pushButtonTapEvent("Product Click", flashPLPProductInfo?.productName, screenName)
      // A product without an option code only records the analytics tap.
      if (!flashPLPProductInfo?.optionCode.isNullOrEmpty()) {
        binding.fsPlpProgressBar.show()
        // Stored on the view model so checkPDPResponse can still read it when the detail response
        // comes back.
        fsPLPViewModel.clickedProductOptionCode = flashPLPProductInfo?.optionCode
        fsPLPViewModel.getFlashPDPResponse()
      }
    }
  }

  /**
   * Each branch checks and clears isNewData, so a LiveData value delivered again to a new observer
   * does not repeat the navigation, dialog or snackbar.
   */
  private fun checkPDPResponse(response: FlashSaleResponse<PDPFlashSale>): Boolean {
    binding.fsPlpProgressBar.forceDismiss()
    when (response) {
      is FlashSaleResponse.ApiSuccess -> {
        if (response.isNewData) {
          response.isNewData = false
          if (!fsPLPViewModel.clickedProductOptionCode.isNullOrEmpty()) {
            fsPlpPdpSVM.flashPDPDataStoreHelper = response.data
            fsFragmentInteractor.toPDP(FSPDPExtra(fsPLPViewModel.clickedProductOptionCode!!, null), true)
          }
        }
      }
      is FlashSaleResponse.ApiError -> {
        if (response.isNewData) {
          response.isNewData = false
          val dialog = ErrorDialogFragment.newInstance(
            response.customError.errorMessage,
            response.customError.subText,
            response.errorData?.status
          )
          dialog.errorDialogInteractor = this
          dialog.show(childFragmentManager, "ErrorDialogFragment")
        }
      }
      is FlashSaleResponse.ApiException -> {
        if (response.isNewData) {
          response.isNewData = false
          // The retry action calls getFSPDPData, which repeats the request for the option code
          // still held on the view model.
          ErrorMessageDisplayHandler.showShortSnackbarWithActionAboveBottomSheet(
            activity,
            this,
            response.customError.errorMessage,
            getString(R.string.try_again)
          ) { getFSPDPData() }
        }
      }
    }
    return true
  }

  fun getFSPDPData() {
    fsPLPViewModel.getFlashPDPResponse()
  }

  /**
   * Routes a response by currentPage: page 0 sets up the toolbar, the filter bar and the initial
   * paging callback, and later pages answer loadCallback.
   */
  private fun handlePLPListResponse(response: FlashSaleResponse<FlashPLPTransformData>) {
    binding.fsPlpProgressBar.forceDismiss()
    when (response) {
      is FlashSaleResponse.ApiSuccess -> {
        val data = response.data
        if (currentPage == 0) {
          fsFragmentInteractor.setToolbarTitle(data.dealDescription, "flashPLP")
          // Example: with no filter and an empty list the filter bar is hidden; with a filter
          // applied and an empty list the bar stays visible with no items, so the filters can
          // still be changed.
          if (!filterApplied && data.productList.isNullOrEmpty()) {
            binding.filterContainer.visibility = View.GONE
          } else {
            binding.filterContainer.visibility = View.VISIBLE
            // The helper is built from the first response's filter data only when none exists yet,
            // so selections survive a filtered reload.
            if (fsPLPFilterSVM.fsFilterDataStoreHelper == null) {
              fsPLPFilterSVM.fsFilterDataStoreHelper = FSFilterDataStoreHelper(data.filter, null)
            }
            // An applied filter with no matching products still shows the filter bar without items
            if (filterApplied && data.productList.isNullOrEmpty()) {
              listController?.setData(null, fsPLPFilterSVM.fsFilterDataStoreHelper?.selectedFilters)
            } else {
              listController?.setData(data, fsPLPFilterSVM.fsFilterDataStoreHelper?.selectedFilters)
            }
            filterDelegate?.setData(fsPLPFilterSVM)
          }
          // A null list is replaced with an empty one so the paging callbacks always receive a
          // list.
          if (data.productList == null) {
            data.productList = ArrayList()
          }
          synchronized(this) {
            // Example: if the response arrives before loadInitial, the products are parked in
            // firstPage; otherwise the waiting callback receives them with next key 1.
            if (loadInitialCallback == null) firstPage = data.productList
            loadInitialCallback?.onResult(data.productList!!, null, currentPage + 1)
            loadInitialCallback = null
          }
        } else if (data.productList != null) {
          loadCallback?.onResult(data.productList!!, currentPage + 1)
          loadCallback = null
        } else {
          // A later page with no list leaves loadCallback unanswered; only the loading flag is
          // cleared and the models are rebuilt.
          listController?.isLoading = false
          listController?.requestModelBuild()
        }
      }
      is FlashSaleResponse.ApiError -> {
        // Kept in a field so onErrorCtaClicked can dismiss it for error type -1.
        errorDialog = ErrorDialogFragment.newInstance(
          response.customError.errorMessage,
          response.customError.subText,
          (response.errorData as FlashBaseModel?)?.status
        )
        errorDialog?.errorDialogInteractor = this
        errorDialog?.show(childFragmentManager, "ErrorDialogFragment")
      }
      is FlashSaleResponse.ApiException -> {
        // This branch shows a plain snackbar with no retry action.
        ErrorMessageDisplayHandler.showErrorSnackBar(activity, getString(R.string.server_alert_title))
      }
    }
  }

  private fun updateList(list: PagedList<FlashPLPTransformProductInfo>) {
    listController?.submitList(list)
  }

  /**
   * Resets the paging state before setFSPLPDataSource runs, so the new source's loadInitial starts
   * from a clean state.
   */
  private fun reloadData() {
    currentPage = 0
    loadCallback = null
    loadInitialCallback = null
    firstPage = null
    binding.fsPlpProgressBar.show()
    fsPLPViewModel.setFSPLPDataSource(this)
    // The observer is created once; later calls remove it before observing again, so it is not
    // registered twice.
    if (::pagedListObserver.isInitialized) {
      fsPLPViewModel.itemPagedList?.removeObserver(pagedListObserver)
    } else {
      pagedListObserver = Observer { updateList(it) }
    }
    fsPLPViewModel.itemPagedList?.observe(viewLifecycleOwner, pagedListObserver)
    val category = plpExtra?.category ?: return

    // When no filter is applied, null filters are sent even if the helper still holds selections.
    if (filterApplied) {
      val selectedFilter = fsPLPFilterSVM.fsFilterDataStoreHelper
      fsPLPViewModel.getFSPLPData(category, currentPage, selectedFilter?.selectedFilters)
    } else {
      fsPLPViewModel.getFSPLPData(category, currentPage, null)
    }
  }

  /**
   * Runs after onViewCreated, so listController and filterDelegate already exist when the first
   * response arrives.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    activity?.let {
      fsPLPViewModel = ViewModelProvider(this).get(FSPLPViewModel::class.java)
      fsPLPFilterSVM = ViewModelProvider(requireActivity()).get(FSPLPFilterSVM::class.java)
      fsPlpPdpSVM = ViewModelProvider(requireActivity()).get(FSPlpPdpSVM::class.java)

      plpDataObserver = Observer { it?.let { handlePLPListResponse(it) } }
      fsPLPViewModel.getFSPLPLiveData().observe(viewLifecycleOwner, plpDataObserver)

      // This observer is registered only in selectedFilterClose and removes itself on its first
      // emission, so each close triggers one applyFilter.
      plpFilterObserver = Observer {
        fsPLPViewModel.getFSPLPFilterSelectionLiveData().removeObserver(plpFilterObserver)
        applyFilter()
      }

      pdpDataObserver = Observer { checkPDPResponse(it) }
      fsPLPViewModel.flashPDPLiveData.observe(viewLifecycleOwner, pdpDataObserver)

      reloadData()
    }
  }

  /**
   * The host activity must implement FSFragmentInteractor, or attaching fails with
   * ClassCastException.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is FSFragmentInteractor) {
      fsFragmentInteractor = context
    } else {
      throw ClassCastException("$context must implement ActivityFragmentListener")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.arguments?.let {
      // On API 33 and above the typed getParcelable overload is used.
      plpExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.getParcelable("FS_PLP_EXTRA", FSPLPExtra::class.java)
      } else {
        it.getParcelable<FSPLPExtra>("FS_PLP_EXTRA") as? FSPLPExtra
      }
      plpExtra?.apply {
        // Example: a link ending in ?category=shoes gives the category shoes; a link without that
        // parameter gives an empty string.
        val category = Uri.parse(linkUrl).getQueryParameter("category")
        this.category = category ?: ""
        // Example: "Flash Sale PLP - shoes".
        screenName += " - ${plpExtra?.category}"
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_flash_plp, container, false)
  }

  /**
   * Clearing the shared helper means the next product list starts without this list's selections.
   */
  override fun onDestroy() {
    super.onDestroy()
    if (::fsPLPFilterSVM.isInitialized) {
      fsPLPFilterSVM.fsFilterDataStoreHelper = null
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The isInitialized checks avoid UninitializedPropertyAccessException when the view is
    // destroyed before onActivityCreated has assigned these fields.
    if (::fsPLPViewModel.isInitialized) {
      if (::plpDataObserver.isInitialized) {
        fsPLPViewModel.getFSPLPLiveData().removeObserver(plpDataObserver)
      }
      if (::pdpDataObserver.isInitialized) {
        fsPLPViewModel.flashPDPLiveData.removeObserver(pdpDataObserver)
      }
      if (::plpFilterObserver.isInitialized) {
        fsPLPViewModel.getFSPLPFilterSelectionLiveData().removeObserver(plpFilterObserver)
      }
    }
  }

  /**
   * Type -1 dismisses the stored dialog, 1 returns to the flash home entry in the back stack, and
   * 2 opens the app home; other values are ignored.
   */
  override fun onErrorCtaClicked(errorType: Int) {
    when (errorType) {
      -1 -> errorDialog?.dismiss()
      1 -> {
        Timber.d("onErrorCtaClicked: navigating to flash home, clear all backStack.")
        fsFragmentInteractor.navigateInBackStack("flashHome")
      }
      2 -> {
        Timber.d("onErrorCtaClicked: navigating to ajio home.")
        fsFragmentInteractor.toAjioHome()
      }
    }
  }
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AnalyticsManager.instance.gtmEvents.pushOpenScreenEvent(screenName)
    filterDelegate = FSPLPFilterDelegate(view, activity, this)
    binding.fsPlpProgressBar.show()
    listController = FlashPLPListController(context, this)
    // The controller's span count has to match the grid's two columns, because the span sizes come
    // from the controller.
    val layoutManager = GridLayoutManager(context, 2)
    listController?.apply {
      spanCount = 2
      layoutManager.spanSizeLookup = getSpanSizeLookup()
    }
    binding.plpListView.apply {
      this.layoutManager = layoutManager
      adapter = listController?.adapter
    }
    // The first build runs before any data arrives.
    listController?.requestModelBuild()
  }

  override fun openWebView(url: String) {
    if (context != null) {
      val requireContext = requireContext()
      CustomWebViewActivity.start(requireContext, url, CustomWebViewSource.FLASH_SALE_INFO)
    }
  }

  /**
   * With the helper cleared, the next page-0 response builds a fresh one from its own filter data.
   */
  fun resetAllFilters() {
    filterApplied = false
    fsPLPFilterSVM.fsFilterDataStoreHelper = null
    filterDelegate?.removeFragment(-1)
    reloadData()
  }

  /**
   * Closes the filter screen without reloading.
   */
  fun removeFragment() {
    filterDelegate?.removeFragment(-1)
  }

  fun applyFilter() {
    filterApplied = true
    filterDelegate?.removeFragment(-1)
    reloadData()
  }

  /**
   * The one-shot observer has to be registered before onFilterCancelClick runs, so that the
   * emission it causes reaches applyFilter.
   */
  override fun selectedFilterClose(selectedFilter: FSSelectedFilter) {
    fsPLPViewModel.getFSPLPFilterSelectionLiveData().observe(viewLifecycleOwner, plpFilterObserver)
    fsPLPViewModel.onFilterCancelClick(selectedFilter, fsPLPFilterSVM.fsFilterDataStoreHelper)
  }

  companion object {

    @JvmStatic
    fun newInstance(fsPLPExtra: FSPLPExtra): FlashPLPFragment {
      // The extra is stored under the key that onCreate reads back.
      return FlashPLPFragment().apply {
        arguments = Bundle().apply {
          putParcelable("FS_PLP_EXTRA", fsPLPExtra)
        }
      }
    }
  }
}
