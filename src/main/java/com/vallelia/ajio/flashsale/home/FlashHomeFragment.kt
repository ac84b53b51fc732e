/*
 * Shows the flash-sale home screen: it asks FlashHomeViewModel for content, observes the result,
 * and renders banners in a list, a retry snackbar or an error dialog depending on the kind of
 * FlashSaleResponse. The host activity must implement FSFragmentInteractor, which receives
 * navigation to product listings, web views and the AJIO home. Banner taps come back through
 * HomeFragmentCommunicator from FlashHomeAdapter. Error-dialog choices come back through
 * ErrorDialogInteractor, since the dialog is shown on this fragment's child fragment manager.
 */
package com.vallelia.ajio.flashsale.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.databinding.FragmentFlashHomeBinding
import com.vallelia.ajio.delegates.viewBinding
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler
import com.vallelia.ajio.flashsale.FSFragmentInteractor
import com.vallelia.ajio.flashsale.dialog.ErrorDialogFragment
import com.vallelia.ajio.flashsale.dialog.ErrorDialogInteractor
import com.vallelia.ajio.flashsale.home.adapter.FlashHomeAdapter
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.home.FlashHome
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import timber.log.Timber
import unnamed.ConfigLambda
import unnamed.AnalyticsScreenTracker

class FlashHomeFragment : Fragment(), HomeFragmentCommunicator,
    ErrorDialogInteractor {

    /**
     * Lazy, so the ViewModel is fetched on first use; ViewModelProvider scopes it to this fragment
     * and keeps it across configuration changes.
     */
    private val flashHomeViewModel: FlashHomeViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory(ConfigLambda.FLASH_HOME_VIEW_MODEL))[FlashHomeViewModel::class.java]
    }
    private val binding by viewBinding(FragmentFlashHomeBinding::bind)
    private lateinit var fsFragmentInteract: FSFragmentInteractor

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Failing here at attach guarantees fsFragmentInteract is set before onViewCreated or any
        // callback reads it.
        if (context is FSFragmentInteractor) {
            fsFragmentInteract = context
        } else {
            throw RuntimeException("$context should implement FSFragmentInteractor")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_flash_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fsFragmentInteract.setToolbarTitle(null, "flashHome")
        // The observer is registered before the request so the result reaches parseHomeContent,
        // and it is tied to the view lifecycle so a destroyed view gets no updates.
        flashHomeViewModel.observeFlashHomeContent.observe(viewLifecycleOwner) { parseHomeContent(it) }
        // Each branch of parseHomeContent hides this spinner again.
        showLoading(true)
        flashHomeViewModel.getFlashHomeNewContent()

        AnalyticsScreenTracker.trackScreen(AnalyticsManager, "Flash Sale Home")
    }

    /**
     * Returns true on every path, including the early return when an error dialog is already
     * shown.
     */
    private fun parseHomeContent(response: FlashSaleResponse<FlashHome>): Boolean {
        when (response) {
            is FlashSaleResponse.ApiSuccess -> {
                showLoading(false)
                ErrorMessageDisplayHandler.dismissSnackbar()
                val data = response.data
                Timber.d("FlashHomeFragment - parseHomeContent|Success : " + Thread.currentThread().name)
                val banners = data.banners
                // With null or empty banners, no adapter is attached and the list keeps the
                // visibility the layout gave it.
                if (!banners.isNullOrEmpty()) {
                    binding.ffhRvHomeComponent.adapter = FlashHomeAdapter(banners, this)
                    binding.ffhRvHomeComponent.visible()
                }
            }
            is FlashSaleResponse.ApiException -> {
                showLoading(false)
                // The retry action repeats the request, and its result comes back through the same
                // observer.
                ErrorMessageDisplayHandler.showShortSnackbarWithAction(
                    activity,
                    response.customError.errorMessage,
                    getString(R.string.try_again)
                ) {
                    flashHomeViewModel.getFlashHomeNewContent()
                }
            }
            is FlashSaleResponse.ApiError -> {
                showLoading(false)
                ErrorMessageDisplayHandler.dismissSnackbar()
                // Lookup and show use the same tag expression, so a second ApiError while the
                // dialog is up adds no second dialog.
                if (childFragmentManager.findFragmentByTag(ErrorDialogFragment.javaClass.simpleName) != null) return true
                val errorDialogFragment = ErrorDialogFragment.newInstance(
                    response.customError.errorMessage,
                    response.customError.subText,
                    response.errorData?.status
                )
                // Set directly here; if the system recreates the dialog, its onAttach takes this
                // fragment as the parent instead.
                errorDialogFragment.errorDialogInteractor = this
                errorDialogFragment.show(childFragmentManager, ErrorDialogFragment.javaClass.simpleName)
            }
        }
        return true
    }

    // region HomeFragmentCommunicator

    override fun toPLP(position: Int, landingUrl: String?) {
        // A null landing URL is ignored, so tapping such a banner does nothing.
        landingUrl?.let {
            fsFragmentInteract.toPLP(position, landingUrl)
        }
    }

    override fun toWebView(position: Int, linkUrl: String?) {
        linkUrl?.let {
            fsFragmentInteract.openWebView(position, linkUrl)
        }
    }
    // endregion HomeFragmentCommunicator

    // region ErrorDialogInteractor
    override fun onErrorCtaClicked(errorType: Int) {
        // Only the AJIO-home choice acts here; for any other type, such as the go-back option or
        // ERROR_TO_PLP, the dialog simply closes.
        when (errorType) {
            ErrorDialogFragment.ERROR_TO_AJIO_HOME -> fsFragmentInteract.toAjioHome()
            else -> {
                // do nothing
            }
        }
    }
    // endregion ErrorDialogInteractor

    // region Common
    fun showLoading(show: Boolean) {
        when (show) {
            true -> binding.ffhPvLoading.visible()
            false -> binding.ffhPvLoading.gone()
        }
    }
    // endregion Common


    companion object {
        @JvmStatic
        fun newInstance() = FlashHomeFragment()
    }
}
