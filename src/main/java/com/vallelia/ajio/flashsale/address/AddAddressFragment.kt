/*
 * Collects a new delivery address during a flash sale, checks its pincode with the server and,
 * once the pincode is serviceable, sends the address to be added and the order confirmed. Typing
 * six characters into the pincode field calls viewModel.checkPincode. Its result comes back
 * through observeCheckPincode into parsePostalCode, which fills city and state and enables or
 * disables the confirm button. Pressing confirm validates the form and the address type, then
 * calls addAddressAndConfirmOrder; parseConfirmOrder handles that result with an error dialog, a
 * retry snackbar or a hand-off to order confirmation. The host must implement
 * FSFragmentInteractor, and the loading indicator shown before each request is dismissed in each
 * of the three handled response kinds.
 */
package com.vallelia.ajio.flashsale.address

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.databinding.FragmentFlashAddAddressBinding
import com.vallelia.ajio.delegates.viewBinding
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler
import com.vallelia.ajio.flashsale.FSFragmentInteractor
import com.vallelia.ajio.flashsale.dialog.ErrorDialogFragment
import com.vallelia.ajio.flashsale.dialog.ErrorDialogInteractor
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.address.AddAddress
import com.vallelia.ajio.services.data.flashsale.address.PincodeCheck
import com.vallelia.ajio.services.data.flashsale.order.OrderConfirm
import com.vallelia.ajio.utility.Constants
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.validators.FormValidator
import com.vallelia.ajio.utility.validators.ValdiationTypes
import com.vallelia.ajio.utility.validators.ValidationHolder
import kotlin.jvm.JvmStatic
import unnamed.AddAddressViewModelLambda
import unnamed.AnalyticsHelper

class AddAddressFragment : Fragment(), ErrorDialogInteractor {

    /**
     * Built in onViewCreated; because it is lateinit, calling clearAllFields before the view
     * exists throws.
     */
    lateinit var formValidator: FormValidator
    val binding: FragmentFlashAddAddressBinding by viewBinding(FragmentFlashAddAddressBinding::bind)
    private lateinit var fsFragmentInteract: FSFragmentInteractor
    /**
     * Set by outside code and allowed to stay unset; parseConfirmOrder checks isInitialized before
     * using it.
     */
    lateinit var addressInteract: FSAddressInteractor
    /**
     * The view model is created on the first read of viewModel through this lazy, not when the
     * fragment is constructed.
     */
    val addressViewModel = lazy { AddAddressViewModelLambda(this, 1).invoke() as AddressViewModel }
    private val viewModel: AddressViewModel by addressViewModel
    /**
     * -1 means no address type is chosen; otherwise it holds the checked id of ffaaRbHome,
     * ffaaRbWork or ffaaRbOthers.
     */
    var addressTypeId: Int = -1

    // Validates every field before sending the address to confirm the order
    private val saveClickListener = View.OnClickListener {
        if (!formValidator.validate()) {
            return@OnClickListener
        }

        // Passing the form validator is not enough; an address type must also be picked, or the
        // request is not sent.
        if (addressTypeId == -1) {
            binding.ffaaTilAddressType.isErrorEnabled = true
            binding.ffaaTilAddressType.error = UiUtils.getString(R.string.selct_address_tag)
            return@OnClickListener
        }

        // The confirm button is enabled only by a serviceable pincode result; this check also
        // skips the request while the pincode layout shows an error.
        if (!binding.ffaaTilPincode.isErrorEnabled) {
            binding.ffaaPbLoading.show()
            val addressData = AddAddress().apply {
                    addressPoc = binding.ffaaEtName.text.toString().trim()
                    line1 = binding.ffaaEtFlat.text.toString().trim()
                    line2 = binding.ffaaEtArea.text.toString().trim()
                    landmark = binding.ffaaEtLandmark.text.toString().trim()
                    district = binding.ffaaEtCity.text.toString().trim()
                    phone = binding.ffaaEtMobile.text.toString().trim()
                    postalCode = binding.ffaaEtPincode.text.toString().trim()
                    // For example, choosing Others and typing "Hostel" gives selectedAddressType
                    // "OTHER" with customAddressType "Hostel"; Home and Work send an empty custom
                    // type.
                    customAddressType = if (addressTypeId == R.id.ffaaRbOthers) binding.ffaaEtAddressType.text.toString().trim() else ""
                    // addressTypeId cannot be -1 here, so the else branch covers only
                    // ffaaRbOthers.
                    selectedAddressType = when (addressTypeId) {
                        R.id.ffaaRbHome -> "HOME"
                        R.id.ffaaRbWork -> "WORK"
                        else -> "OTHER"
                    }
                    state = binding.ffaaEtState.text.toString().trim()
                    isocode = "IN"
                    defaultAddress = binding.checkBox.isChecked
            }
            // The result arrives later through observeConfirmOrder in parseConfirmOrder, which
            // dismisses the progress shown above.
            viewModel.addAddressAndConfirmOrder(addressData)
        }
    }

    /**
     * Becomes true only on a successful order confirmation and can be read from outside.
     */
    var isConfirmed: Boolean = false
        private set

    private val pincodeTextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // Typing the sixth digit of "560001" sends a check; deleting one digit leaves five,
            // which clears the error and disables confirm. Replacing a digit in a six-character
            // value checks it again.
            when (editable.length) {
                6 -> {
                    checkPincode(editable.toString())
                }
                else -> {
                    // The earlier serviceability result no longer applies to the edited value, so
                    // its error is hidden and confirm is blocked.
                    binding.ffaaTilPincode.isErrorEnabled = false
                    disableConfirmButton()
                }
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

    }

    private fun checkPincode(pincode: String) {
        binding.ffaaPbLoading.show()
        viewModel.checkPincode(pincode)
    }

    /**
     * Called at start, on pincode edits and on an unserviceable result. Only the serviceable
     * branch of parsePostalCode turns the button back on.
     */
    private fun disableConfirmButton() {
        binding.ffaaTvSaveConfirmOrder.isEnabled = false
        binding.ffaaTvSaveConfirmOrder.setBackgroundColor(Color.parseColor("#ead0a3"))
    }

    /**
     * Home and Work hide the custom type field and clear its error, while Others shows it. Any
     * other id, such as -1 from clearCheck, changes nothing.
     */
    private val radioListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            R.id.ffaaRbHome -> {
                addressTypeId = checkedId
                binding.ffaaTilAddressType.isErrorEnabled = false
                binding.ffaaTilAddressType.gone()
            }
            R.id.ffaaRbWork -> {
                addressTypeId = checkedId
                binding.ffaaTilAddressType.isErrorEnabled = false
                binding.ffaaTilAddressType.gone()
            }
            R.id.ffaaRbOthers -> {
                addressTypeId = checkedId
                binding.ffaaTilAddressType.visible()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): AddAddressFragment {
            return AddAddressFragment()
        }
    }

    /**
     * Fails fast if the host does not implement FSFragmentInteractor, since navigation, the
     * toolbar title and notifications all go through it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is FSFragmentInteractor)
            throw RuntimeException("$context should implement FSFragmentInteractor")

        fsFragmentInteract = context
    }

    /**
     * Only inflates; the viewBinding delegate binds views from this layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_flash_add_address, container, false)
    }

    /**
     * Codes from the error dialog: 1 returns to the "flashHome" back-stack entry, 2 calls
     * toAjioHome, and any other value does nothing.
     */
    override fun onErrorCtaClicked(errorType: Int) {
        when (errorType) {
            1 -> fsFragmentInteract.navigateInBackStack("flashHome")
            2 -> fsFragmentInteract.toAjioHome()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fsFragmentInteract.setToolbarTitle(getString(R.string.add_address), "flashAddAddress")
        // Mobile is registered with 10 and pincode with 6. The flat and area fields use a pattern
        // that accepts one or more characters, all in the 0–127 range.
        formValidator = FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR)
        formValidator.addValidation(binding.ffaaEtName, binding.ffaaTilName, UiUtils.getString(R.string.name_error_msg))
        formValidator.addValidation(binding.ffaaEtMobile, binding.ffaaTilMobile, "", UiUtils.getString(R.string.phone_error_msg), false, 10)
        formValidator.addValidation(binding.ffaaEtPincode, binding.ffaaTilPincode, "", UiUtils.getString(R.string.pin_code_error_msg), false, 6)
        formValidator.addValidation(binding.ffaaEtFlat, binding.ffaaTilFlat, "^[\\x00-\\x7F]+\$", UiUtils.getString(R.string.flat_error_msg), true, 0)
        formValidator.addValidation(binding.ffaaEtArea, binding.ffaaTilArea, "^[\\x00-\\x7F]+\$", UiUtils.getString(R.string.locality_area_error_msg), true, 0)
        formValidator.addValidation(binding.ffaaEtCity, binding.ffaaTilCity, UiUtils.getString(R.string.city_error_msg))
        formValidator.addValidation(binding.ffaaEtState, binding.ffaaTilState, UiUtils.getString(R.string.state_error_msg))

        // The button starts disabled and stays so until a pincode check reports the address as
        // serviceable.
        binding.ffaaEtPincode.addTextChangedListener(pincodeTextWatcher)
        binding.ffaaRgAddressType.setOnCheckedChangeListener(radioListener)
        binding.ffaaTvSaveConfirmOrder.setOnClickListener(saveClickListener)
        disableConfirmButton()

        // Observers are tied to viewLifecycleOwner, so results stop arriving once the view and its
        // binding are destroyed.
        viewModel.observeCheckPincode.observe(this.viewLifecycleOwner, Observer { parsePostalCode(it) })
        viewModel.observeConfirmOrder.observe(this.viewLifecycleOwner, Observer { parseConfirmOrder(it) })

        AnalyticsHelper.pushScreenView(AnalyticsManager, "flash sale new address")
    }

    private fun parsePostalCode(flashSaleResponse: FlashSaleResponse<*>): Boolean {
        when (flashSaleResponse) {
            is FlashSaleResponse.ApiError -> {
                // An API error shows the server message through the host, together with a version
                // formatted with acc_error_message.
                binding.ffaaPbLoading.dismiss()
                ErrorMessageDisplayHandler.dismissSnackbar()
                fsFragmentInteract.showNotification(
                        flashSaleResponse.customError.errorMessage,
                        String.format(UiUtils.getString(R.string.acc_error_message), flashSaleResponse.customError.errorMessage)
                )
            }
            is FlashSaleResponse.ApiSuccess -> {
                binding.ffaaPbLoading.dismiss()
                ErrorMessageDisplayHandler.dismissSnackbar()
                val data = flashSaleResponse.data as PincodeCheck

                // A null district or state becomes empty and counts as invalid. The fields are
                // still overwritten, so a city from an earlier pincode does not remain.
                val city = data.district ?: ""
                val state = data.state ?: ""
                val isCityValid = city.isNotEmpty()
                val isStateValid = state.isNotEmpty()
                if (binding.ffaaEtCity != null && binding.ffaaTilCity != null) {
                    if (isCityValid) {
                        binding.ffaaEtCity.setText(city)
                        binding.ffaaTilCity.error = null
                        ValidationHolder.hideTextInputLayoutErrorFields(binding.ffaaTilCity)
                    } else {
                        binding.ffaaEtCity.setText(city)
                        ValidationHolder.showTextInputLayoutErrorFields(binding.ffaaTilCity)
                    }
                }
                if (binding.ffaaEtState != null && binding.ffaaTilState != null && binding.ffaaTilPincode != null) {
                    if (isStateValid) {
                        binding.ffaaEtState.setText(state)
                        binding.ffaaTilState.error = null
                        ValidationHolder.hideTextInputLayoutErrorFields(binding.ffaaTilState)
                    } else {
                        binding.ffaaEtState.setText(state)
                        ValidationHolder.showTextInputLayoutErrorFields(binding.ffaaTilState)
                    }
                    // If either value is missing, for example a null district, the pincode gets
                    // the enter_valid_pincode error.
                    if (isCityValid && isStateValid) {
                        binding.ffaaTilPincode.error = null
                        ValidationHolder.hideTextInputLayoutErrorFields(binding.ffaaTilPincode)
                    } else {
                        binding.ffaaTilPincode.error = getString(R.string.enter_valid_pincode)
                    }
                }
                // This runs after the city and state checks. A serviceable result sets
                // isErrorEnabled to false, which also hides any pincode error set just above.
                if (data.serviceability?.serviceable == true) {
                    binding.ffaaTilPincode.isErrorEnabled = false
                    binding.ffaaTvSaveConfirmOrder.isEnabled = true
                    binding.ffaaTvSaveConfirmOrder.setBackgroundColor(UiUtils.getColor(R.color.color_d4a048))
                } else {
                    binding.ffaaTilPincode.isErrorEnabled = true
                    // Uses the server's message description and falls back to a generic
                    // serviceability message when it is null or empty.
                    binding.ffaaTilPincode.error = if (data.serviceability?.status?.messageDescription.isNullOrEmpty()) UiUtils.getString(R.string.fs_error_serviceability) else data.serviceability?.status?.messageDescription
                    disableConfirmButton()
                }
            }
            is FlashSaleResponse.ApiException -> {
                // A failed call marks the pincode as having no details and shows a snackbar whose
                // try-again action is null.
                binding.ffaaPbLoading.dismiss()
                binding.ffaaTilPincode.error = UiUtils.getString(R.string.no_details_for_postalcode)
                ErrorMessageDisplayHandler.showShortSnackbarWithAction(activity, flashSaleResponse.customError.errorMessage, getString(R.string.try_again), null)
            }
        }
        return true
    }

    private fun parseConfirmOrder(flashSaleResponse: FlashSaleResponse<*>) {
        when (flashSaleResponse) {
            is FlashSaleResponse.ApiError -> {
                binding.ffaaPbLoading.dismiss()
                ErrorMessageDisplayHandler.dismissSnackbar()
                // errorData may be null or hold an OrderConfirm whose status goes to the dialog.
                // Registering this fragment lets the dialog's button reach onErrorCtaClicked.
                val errorDialogFragment = ErrorDialogFragment.newInstance(flashSaleResponse.customError.errorMessage, flashSaleResponse.customError.subText, (flashSaleResponse.errorData as OrderConfirm?)?.status)
                errorDialogFragment.errorDialogInteractor = this
                errorDialogFragment.show(childFragmentManager, "ErrorDialogFragment")
            }
            is FlashSaleResponse.ApiSuccess -> {
                binding.ffaaPbLoading.dismiss()
                ErrorMessageDisplayHandler.dismissSnackbar()

                // Stop the countdown timer of the address interactor
                if (::addressInteract.isInitialized) {
                    addressInteract.stopCountDownTimer()
                }
                // Set before navigating so that outside code reading isConfirmed sees the
                // confirmed state.
                isConfirmed = true

                fsFragmentInteract.toOrderConfirmation(flashSaleResponse.data as OrderConfirm)
            }
            is FlashSaleResponse.ApiException -> {
                binding.ffaaPbLoading.dismiss()
                // Retrying clicks confirm again, which revalidates and resends whatever the fields
                // hold at that moment.
                ErrorMessageDisplayHandler.showShortSnackbarWithAction(activity, flashSaleResponse.customError.errorMessage, getString(R.string.try_again), { binding.ffaaTvSaveConfirmOrder.performClick() })
            }
        }
    }

    /**
     * Resets the form for a fresh entry. Clearing the pincode text fires the watcher with length
     * 0, which hides the pincode error and disables confirm.
     */
    fun clearAllFields() {
        formValidator.clear()
        binding.ffaaEtName.setText("")
        binding.ffaaEtMobile.setText("")
        binding.ffaaEtPincode.setText("")
        binding.ffaaEtState.setText("")
        binding.ffaaEtCity.setText("")
        binding.ffaaEtArea.setText("")
        binding.ffaaEtFlat.setText("")
        binding.ffaaEtAddressType.setText("")
        binding.ffaaEtLandmark.setText("")
        // clearCheck makes the radio listener receive -1, which matches no branch, so
        // addressTypeId is reset on the next line.
        binding.ffaaRgAddressType.clearCheck()
        addressTypeId = -1
        binding.checkBox.isChecked = false
        binding.ffaaTilAddressType.isErrorEnabled = false
        binding.ffaaTilAddressType.gone()
        binding.ffaaEtName.requestFocus()
        // Posted with a 300 ms delay instead of scrolling at once, so the scroll to the top runs
        // after the text resets and the focus request.
        binding.ffaaSvAddressContainer.postDelayed({
            binding.ffaaSvAddressContainer.smoothScrollTo(
                    0,
                    0
            )
        }, 300)
    }

}
