/*
 * Shows the flash-sale address picker. After a wait whose length comes from remote config, it asks
 * the view model for the user's addresses, then lets the user pick one, checks that address's
 * pincode and confirms the order. Results come back through three view-model LiveData streams,
 * observed in onViewCreated, whose parse methods update the list, the confirm button and
 * navigation. The host activity must implement FSFragmentInteractor, and addressInteract is
 * assigned from outside; countdown calls on it are skipped while it is unset. Timers live in a
 * CompositeDisposable that is cleared with the view.
 */
package com.vallelia.ajio.flashsale.address

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.databinding.FragmentFlashAddressListBinding
import com.vallelia.ajio.delegates.viewBinding
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler
import com.vallelia.ajio.flashsale.FSFragmentInteractor
import com.vallelia.ajio.flashsale.address.adapter.AddressListAdapter
import com.vallelia.ajio.flashsale.address.listener.AddressClickListener
import com.vallelia.ajio.flashsale.dialog.ErrorDialogFragment
import com.vallelia.ajio.flashsale.dialog.ErrorDialogInteractor
import com.vallelia.ajio.flashsale.plp.repo.FSAuthRepo
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.address.ServiceabilityCheck
import com.vallelia.ajio.services.data.flashsale.address.UserAddress
import com.vallelia.ajio.services.data.flashsale.order.OrderConfirm
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.VerticalSpaceItemDecoration
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Acts as its own error-dialog and address-click listener, so dialog CTAs and row taps come back
 * into this fragment.
 */
class AddressListFragment: Fragment(), ErrorDialogInteractor, AddressClickListener {

    val binding by viewBinding(FragmentFlashAddressListBinding::bind)
    /**
     * Built lazily with the fragment as owner; because the factory calls requireContext, the first
     * access has to come after attach, which here means onViewCreated or a click.
     */
    val viewModel: AddressViewModel by lazy { ViewModelProvider(this, BaseViewModelFactory { AddressViewModel(FSAddressRepo, FSAuthRepo(requireContext().applicationContext), FSConfirmOrderRepo, UserInformation.getInstance(requireContext().applicationContext)) })[AddressViewModel::class.java] }

    /**
     * Set by whoever creates the fragment; nothing here assigns it. The add-address click uses it
     * directly, so it has to be set before that button or showAddAddressPrompt can fire.
     */
    lateinit var addressInteract: FSAddressInteractor
    /**
     * Holds the delay timers so a pending timer can be dropped together with the view.
     */
    private val disposables = CompositeDisposable()
    private lateinit var fsFragmentInteract: FSFragmentInteractor
    private val clickListener: View.OnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.ffalTvConfirmOrder -> {
                // Without a selected address there is nothing to confirm.
                val addressId = addressListAdapter.getSelectedAddressId() ?: return@OnClickListener
                // The loader stays up until parseConfirmOrder handles the result.
                binding.ffalPbLoading.show()
                viewModel.confirmOrder(addressId)
            }

            // Also reached programmatically through showAddAddressPrompt.
            R.id.ffalTvAddNewAddress -> {
                addressInteract.toAddAddress()
            }
        }
    }

    /**
     * Replaced with a new adapter on each successful list that has addresses;
     * parseServiceabilityResponse reads it, so it must exist before a serviceability result
     * arrives.
     */
    lateinit var addressListAdapter: AddressListAdapter
    /**
     * Set once the add-address prompt has been shown, so a later empty list is rendered instead of
     * redirecting again.
     */
    private var addNewAddressRequested = false
    /**
     * True only after a successful order confirmation.
     */
    private var confirmed = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fsFragmentInteract.setToolbarTitle(
            getString(R.string.select_address),
            "flashAddressList"
        )
        binding.ffalTvAddNewAddress.setOnClickListener(clickListener)
        binding.ffalTvConfirmOrder.setOnClickListener(clickListener)
        // Add space between items
        binding.ffalRvAddress.addItemDecoration(VerticalSpaceItemDecoration(UiUtils.getDimensionPixelSize(R.dimen.margin_10)))
        // Set loading state
        setLoadingState(true)

        // Fetch the address list after a random delay
        val config = ConfigManager.getInstance(requireContext())
        // Both values are whole seconds, since the timer below uses TimeUnit.SECONDS.
        val minDelay: Int = config.configProvider.getInt("flash_sale_address_min_static_delay")
        val maxDelay: Int = config.configProvider.getInt("flash_sale_address_max_static_delay")
        // When the configured maximum is below the minimum, no fetch timer is started here.
        if (maxDelay >= minDelay) {
            // Yields a whole number of seconds from minDelay up to maxDelay - 1; for example, min
            // 5 and max 20 gives 5 to 19. When both are equal the delay is exactly minDelay,
            // because nextInt throws on a bound of zero or less.
            val randomDelay: Long = minDelay.toLong() + if (maxDelay > minDelay) SecureRandom().nextInt(maxDelay - minDelay) else 0
            Timber.d("AddressListFragment - Random delay for $randomDelay seconds")
            // If the timer errors, the error path falls back to the fixed 60-second wait instead
            // of fetching at once.
            disposables.add(Single.timer(randomDelay, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getAddressList()
                }, {
                    waitForStaticTime()
                }))
        }
        // The button starts disabled until a list or a serviceability result enables it.
        disableConfirmButton()

        // Observers are tied to the view lifecycle, so results are only delivered to these parse
        // methods, which touch binding, while the view exists.
        viewModel.observeAddressList.observe(viewLifecycleOwner) { parseAddressList(it) }
        viewModel.observeConfirmOrder.observe(viewLifecycleOwner) { parseConfirmOrder(it) }
        viewModel.getCheckServiceabilityLD().observe(viewLifecycleOwner) { parseServiceabilityResponse(it) }
        // Analytic: track screen
        AnalyticsManager.trackFlashSaleAddressPageView("flash sale address selection")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, keeps the container usable when the view is recreated and
        // onViewCreated adds new timers.
        disposables.clear()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is the navigation target for every screen change here; any other host
        // fails at attach.
        if(context is FSFragmentInteractor) {
            fsFragmentInteract = context
        } else {
            throw RuntimeException(context.toString() + " should implement FSFragmentInteractor")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_flash_address_list, container, false)
    }

    /**
     * Null or empty pincodes are ignored, so no loader is shown and no check runs. The position
     * goes to the view model with the pincode; the result's viewPos is what picks the row later.
     */
    override fun onAddressClick(position: Int, pinCode: String?) {
        if(!pinCode.isNullOrEmpty()) {
            binding.ffalPbLoading.show()
            viewModel.checkPincodeProductServiceable(position, pinCode)
        }
    }

    override fun onErrorCtaClicked(errorType: Int) {
        // Codes arrive from ErrorDialogFragment through ErrorDialogInteractor: 1 returns to the
        // flash home entry in the back stack, 2 leaves for the app home, and any other value does
        // nothing.
        if(errorType == 1) {
            fsFragmentInteract.navigateInBackStack("flashHome")
        } else if(errorType == 2) {
            fsFragmentInteract.toAjioHome()
        }
    }

    private fun getAddressList() {
        // Guards delayed callbacks and snackbar retries that may run after the fragment has left
        // its activity.
        if (isAdded && !isRemoving && !isDetached) {
            viewModel.getAddressList()
        }
    }

    // Retries the address list fetch after a fixed delay
    private fun waitForStaticTime() {
        // A failure of this second timer is only logged, so there is no further retry.
        val disposable = Single.timer(60L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getAddressList()
            }, { throwable ->
                Timber.e(throwable)
            })
        disposables.add(disposable)
    }

    /**
     * Always returns true. Every branch ends the loading state and starts the countdown when
     * addressInteract is set.
     */
    private fun parseAddressList(response: FlashSaleResponse<UserAddress>): Boolean {
        when (response) {
            is FlashSaleResponse.ApiSuccess -> {
                setLoadingState(false)
                if (this::addressInteract.isInitialized) {
                    addressInteract.startCountDownTimer()
                }
                val data = response.data
                // No saved address: ask the user to add one, only once
                if (data.addresses.isNullOrEmpty() && !addNewAddressRequested) {
                    showAddAddressPrompt()
                    return true
                }
                // Enabled only for a non-empty list; the branch at the end then overrides it, so
                // the final state depends on isDefaultAddressServiceable.
                binding.ffalTvConfirmOrder.isEnabled = data.addresses?.isNotEmpty() ?: false
                binding.ffalRvAddress.visible()
                // A null list returns here with the recycler visible and no new adapter; an empty
                // list that reaches this line because the prompt was already shown gets an empty
                // adapter.
                addressListAdapter = AddressListAdapter(response.data.addresses ?: return true, this)
                binding.ffalRvAddress.adapter = addressListAdapter
                // Only an explicit true enables the button; false or null disables it.
                if (data.isDefaultAddressServiceable == true) {
                    binding.ffalTvConfirmOrder.isEnabled = true
                    binding.ffalTvConfirmOrder.setBackgroundColor(UiUtils.getColor(R.color.color_d4a048))
                } else {
                    disableConfirmButton()
                }
            }

            is FlashSaleResponse.ApiException -> {
                setLoadingState(false)
                if (this::addressInteract.isInitialized) {
                    addressInteract.startCountDownTimer()
                }
                // Any failure to load sends the user to add an address, with the list hidden.
                showAddAddressPrompt()
            }

            is FlashSaleResponse.ApiError -> {
                setLoadingState(false)
                if (this::addressInteract.isInitialized) {
                    addressInteract.startCountDownTimer()
                }
                showAddAddressPrompt()
            }
        }
        return true
    }

    /**
     * Only success stops the countdown, sets confirmed and navigates; failures keep the user on
     * this screen to retry.
     */
    private fun parseConfirmOrder(response: FlashSaleResponse<OrderConfirm>) {
        when (response) {
            is FlashSaleResponse.ApiSuccess -> {
                binding.ffalPbLoading.dismiss()
                ErrorMessageDisplayHandler.dismissSnackbar()
                if (this::addressInteract.isInitialized) {
                    addressInteract.stopCountDownTimer()
                }
                confirmed = true
                fsFragmentInteract.toOrderConfirmation(response.data)
            }

            is FlashSaleResponse.ApiException -> {
                binding.ffalPbLoading.dismiss()
                ErrorMessageDisplayHandler.showShortSnackbarWithAction(
                    activity,
                    response.customError.errorMessage,
                    getString(R.string.try_again)
                ) {
                    // Replays the click, which reads the currently selected address again rather
                    // than reusing the earlier id.
                    binding.ffalTvConfirmOrder.performClick()
                }
            }

            is FlashSaleResponse.ApiError -> {
                binding.ffalPbLoading.dismiss()
                ErrorMessageDisplayHandler.dismissSnackbar()
                val errorDialog = ErrorDialogFragment.newInstance(
                    response.customError.errorMessage,
                    response.customError.subText,
                    response.errorData?.status
                )
                // Setting this fragment as interactor routes the dialog's CTA to
                // onErrorCtaClicked.
                errorDialog.errorDialogInteractor = this
                errorDialog.show(childFragmentManager, "ErrorDialogFragment")
            }
        }
    }

    private fun parseServiceabilityResponse(response: FlashSaleResponse<ServiceabilityCheck>): Boolean {
        when (response) {
            is FlashSaleResponse.ApiSuccess -> {
                val data = response.data
                // Results without viewPos, or with a position outside the current list, are
                // ignored; for example, viewPos 3 with a two-item list changes nothing.
                data.viewPos?.let { position ->
                    if (position > -1 && position < (addressListAdapter.addressList?.size ?: 0)) {
                        if (data.serviceable == true) {
                            binding.ffalTvConfirmOrder.isEnabled = true
                            binding.ffalTvConfirmOrder.setBackgroundColor(UiUtils.getColor(R.color.color_d4a048))
                        } else {
                            disableConfirmButton()
                        }
                        // Marks the row as selected and stores the result on that address so the
                        // adapter can show its message; a full refresh follows because the
                        // selection may have moved between rows.
                        addressListAdapter.selectedPosition = position
                        addressListAdapter.addressList?.get(position)?.serviceability = data.serviceable
                        addressListAdapter.addressList?.get(position)?.serviceMessage = data.status?.messageDescription
                        addressListAdapter.notifyDataSetChanged()
                    }
                }
            }

            is FlashSaleResponse.ApiException -> {
                ErrorMessageDisplayHandler.showShortSnackbarWithAction(
                    activity,
                    response.customError.errorMessage,
                    getString(R.string.try_again)
                ) {
                    // This retry reloads the whole address list rather than repeating the pincode
                    // check.
                    getAddressList()
                }
            }

            is FlashSaleResponse.ApiError -> {
                ErrorMessageDisplayHandler.dismissSnackbar()
                val errorDialog = ErrorDialogFragment.newInstance(
                    response.customError.errorMessage,
                    response.customError.subText,
                    response.errorData?.status
                )
                errorDialog.errorDialogInteractor = this
                errorDialog.show(childFragmentManager, "ErrorDialogFragment")
            }
        }
        return true
    }

    private fun disableConfirmButton() {
        binding.ffalTvConfirmOrder.isEnabled = false
        // Disabled uses this fixed color, while enabled paths set color_d4a048, so color and
        // isEnabled must be changed together.
        binding.ffalTvConfirmOrder.setBackgroundColor(Color.parseColor("#ead0a3"))
    }

    /**
     * Hides the list and goes through the add button's click handler, which calls
     * addressInteract.toAddAddress.
     */
    fun showAddAddressPrompt() {
        binding.ffalRvAddress.gone()
        addNewAddressRequested = true
        binding.ffalTvAddNewAddress.performClick()
    }

    /**
     * Loading shows the wait text and shimmer and hides the buttons and list; otherwise the
     * reverse, which makes the list visible before parseAddressList may hide it again.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding.apply {
            if(isLoading) {
                ffalTvAddNewAddress.gone()
                ffalRvAddress.gone()
                ffalTvConfirmOrder.gone()
                ffalTvWait.visible()
                ffalShimmerLayout.visible()
            } else {
                ffalTvWait.gone()
                ffalShimmerLayout.gone()
                ffalTvAddNewAddress.visible()
                ffalTvConfirmOrder.visible()
                ffalRvAddress.visible()
            }
        }
    }
    /**
     * Lets the host ask whether an order was confirmed from this screen.
     */
    fun isConfirmed() = confirmed

    companion object {
        @JvmStatic
        fun newInstance() = AddressListFragment()
    }

}
