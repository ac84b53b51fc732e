/*
 * Collects a delivery address in a form, validates it and sends it to AddressViewModel, as a
 * create or an update depending on whether an address came in the arguments. onCreate reads the
 * arguments and builds the view model. onViewCreated then copies the binding's views into public
 * fields, wires the focus, radio, toolbar and save listeners, fills the form for an edit and
 * observes the create and update results through one AddAddressCallback. Server field errors come
 * back through setErrors, which maps each error subject onto a field. startLocationUpdates can
 * fill the pincode, city and state from the device's last known location.
 */
package com.vallelia.ajio.myaccount.address.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.data.repo.AddressRepo
import com.vallelia.ajio.databinding.FragmentAddAddressRevampBinding
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.ServiceUtil
import com.vallelia.ajio.viewmodel.AddressViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory
import unnamed.AccessibilityActionRunnable
import unnamed.AddAddressCallback
import unnamed.AddAddressFragmentTask
import unnamed.AddressRadioListener
import unnamed.ClickDispatcher3
import unnamed.FocusChangeDispatcher
import unnamed.SwitchLambda
import unnamed.SwitchingCallback

/**
 * The my-account form that adds a delivery address, or edits the one it is given under
 * [EXTRA_ADDRESS]. A saved address sets RESULT_OK on the host activity and closes it; field errors
 * from the server are shown on their fields.
 */
class AddAddressFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that window, so
     * code that can run later goes through _binding? instead.
     */
    private var _binding: FragmentAddAddressRevampBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: AddressViewModel
    /**
     * Resolved on first use by SwitchLambda and cast; a result of another type would throw
     * ClassCastException at that first use, which in this class is saveAddress.
     */
    private val userInformation: UserInformation by lazy { SwitchLambda(this, 24).invoke() as UserInformation }

    var hostActivity: Activity? = null
    var deliveryAddress: CartDeliveryAddress? = null
    /**
     * True when the arguments carried no address; it picks create over update in saveAddress, sets
     * the event label and decides whether Save starts enabled.
     */
    val isNewAddress: Boolean get() = deliveryAddress == null

    val newCustomEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    var isFormInitiated = false
    var screenName: String = ""
    var previousScreen: String? = null
    var previousScreenType: String? = null
    val eventLabel: String get() = if (isNewAddress) "add new address" else "edit address"

    /** The value the focused field had when it got focus; [fieldTextWatcher] compares against it. */
    var focusedFieldInitialValue: String = ""
    /**
     * saveAddress maps this to the address type: the Home and Work buttons give fixed words,
     * Others gives the typed text, and -1 or any other id sends an empty type.
     */
    var selectedAddressTypeId: Int = -1

    /**
     * These public nullable fields are null until onViewCreated copies the binding's views into
     * them; being public, code outside the class can reach the form through them.
     */
    var nameInput: EditText? = null
    var phoneInput: EditText? = null
    var postalCodeInput: EditText? = null
    var addressLine1Input: EditText? = null
    var addressLine2Input: EditText? = null
    var landmarkInput: EditText? = null
    var cityInput: EditText? = null
    var districtInput: EditText? = null
    var stateInput: EditText? = null
    var otherAddressTypeView: View? = null
    var notificationView: TextView? = null
    var accessibilityMessageView: TextView? = null
    var appBarLayout: View? = null
    var scrollView: NestedScrollView? = null

    /** Enables saving once a field's text differs from the value it had when focused. */
    val fieldTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // This only ever enables Save: with a field focused at "Pune", typing "Pun" enables
            // it, and typing back to "Pune" leaves it enabled.
            if (s?.toString() != focusedFieldInitialValue) _binding?.addAddressBtnSave?.isEnabled = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves hostActivity null when the context is not an Activity; the toast fallback and
        // the location lookup then do nothing.
        hostActivity = context as? Activity
    }

    override fun onDetach() {
        // Cleared before the detach so later callbacks find no activity and stop.
        hostActivity = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or non-address value leaves deliveryAddress null, and the form then acts
            // as a new address.
            deliveryAddress = it.getSerializable(EXTRA_ADDRESS) as? CartDeliveryAddress
            screenName = it.getString(EXTRA_SCREEN_NAME) ?: ""
            previousScreen = it.getString(EXTRA_PREVIOUS_SCREEN)
            previousScreenType = it.getString(EXTRA_PREVIOUS_SCREEN_TYPE)
        }
        val factory = ViewModelFactory.getInstance()
        // The factory is a shared instance; the repo is set on it before ViewModelProvider asks it
        // for the view model, which is scoped to this fragment.
        factory.setRepo(AddressRepo())
        viewModel = ViewModelProvider(this, factory)[AddressViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentAddAddressRevampBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nameInput = binding.faaEtName
        phoneInput = binding.mobileEt
        postalCodeInput = binding.pincodeEt
        addressLine1Input = binding.flatBuildingEt
        addressLine2Input = binding.areaLocalityEt
        landmarkInput = binding.landmarkEt
        cityInput = binding.cityEt
        stateInput = binding.stateEt
        otherAddressTypeView = binding.faaTilAddressType
        appBarLayout = binding.appBarLayout
        scrollView = binding.addresscontainer

        // One focus listener serves all nine text inputs, including the custom address-type field.
        val focusListener = FocusChangeDispatcher(this, 4)
        listOfNotNull(nameInput, phoneInput, postalCodeInput, addressLine1Input, addressLine2Input, landmarkInput,
            cityInput, stateInput, binding.faaEtAddressType).forEach { it.onFocusChangeListener = focusListener }
        binding.faaRgAddressType.setOnCheckedChangeListener(AddressRadioListener(this, 1))
        binding.faarToolbar.setNavigationOnClickListener(ClickDispatcher3(this, 2))
        binding.addAddressBtnSave.setOnClickListener { saveAddress() }

        // An edit fills the fields first; Save then starts disabled for an edit and enabled for a
        // new address.
        deliveryAddress?.let { fill(it) }
        binding.addAddressBtnSave.isEnabled = isNewAddress

        // Create and update results share one callback; observing with viewLifecycleOwner stops
        // delivery once the view is destroyed.
        val callback = AddAddressCallback(this)
        viewModel.createAddressObservable.observe(viewLifecycleOwner) { callback(it) }
        viewModel.updateAddressObservable.observe(viewLifecycleOwner) { callback(it) }
        // Posted so the task runs once the view is attached, after the current work on the main
        // thread.
        view.post(AddAddressFragmentTask(this, 1))
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment holds no views between onDestroyView and a new
        // onCreateView.
        _binding = null
        super.onDestroyView()
    }

    private fun fill(address: CartDeliveryAddress) {
        // nameOf joins the first and last name with one space, skipping blank parts.
        nameInput?.setText(nameOf(address))
        phoneInput?.setText(address.phone)
        postalCodeInput?.setText(address.postalCode)
        addressLine1Input?.setText(address.line1)
        addressLine2Input?.setText(address.line2)
        landmarkInput?.setText(address.landmark)
        cityInput?.setText(cityOf(address))
        stateInput?.setText(address.state)
    }

    /**
     * Validates the form, builds the request body and sends it. Checks stop at the first empty
     * value: the name first, then the required fields in this list's order, so a form missing both
     * phone and city only flags the phone. Values are trimmed before the check, so a field holding
     * only spaces counts as empty.
     */
    private fun saveAddress() {
        val body = HashMap<String, Any>()
        val name = nameInput?.text?.toString()?.trim().orEmpty()
        val required = listOf(Triple("phone", phoneInput, R.string.phone_error_msg),
            Triple("postalCode", postalCodeInput, R.string.pin_code_error_msg),
            Triple("line1", addressLine1Input, R.string.flat_error_msg),
            Triple("town", cityInput, R.string.city_error_msg),
            Triple("state", stateInput, R.string.state_error_msg))
        if (name.isEmpty()) {
            // The name error goes on its text input layout, and unlike the other fields no focus
            // is requested.
            binding.faaTilName.error = getString(R.string.name_error_msg)
            return
        }
        for ((key, field, message) in required) {
            val value = field?.text?.toString()?.trim().orEmpty()
            if (value.isEmpty()) {
                field?.error = getString(message)
                field?.requestFocus()
                return
            }
            body[key] = value
        }
        // Splits at the first space: "first middle last" becomes firstName "first" and lastName
        // "middle last", and a one-word name sends an empty lastName.
        body["firstName"] = name.substringBefore(' ')
        body["lastName"] = name.substringAfter(' ', "")
        // Optional fields are sent trimmed, and as empty strings when left blank.
        body["line2"] = addressLine2Input?.text?.toString()?.trim().orEmpty()
        body["landmark"] = landmarkInput?.text?.toString()?.trim().orEmpty()
        body["addressType"] = when (selectedAddressTypeId) {
            R.id.faaRbHome -> "Home"
            R.id.faaRbWork -> "Work"
            R.id.faaRbOthers -> binding.faaEtAddressType.text?.toString()?.trim().orEmpty()
            else -> ""
        }
        // The country is always sent as "IN".
        body["country"] = "IN"
        // The loader is shown before the request; this method does not hide it again, since only
        // dismissProgressView stops it.
        showProgressView()
        // A missing token or user id is sent as an empty string rather than stopping the request.
        val token = ServiceUtil.getToken(userInformation) ?: ""
        val address = deliveryAddress
        // With no address passed in, the form creates one; otherwise it updates the given address
        // by its id, and an absent id is sent as "".
        if (address == null) {
            viewModel.createAddressNew(userInformation.userId ?: "", "createAddress", token, HashMap(), body)
        } else {
            viewModel.updateAddressNew(userInformation.userId ?: "", "updateAddress", token, address.id ?: "", HashMap(), body)
        }
    }

    fun showProgressView() {
        // _binding? makes these calls no-ops once the view is destroyed.
        _binding?.ajioLoaderView?.visibility = View.VISIBLE
        _binding?.ajioLoaderView?.startLoader()
    }

    fun dismissProgressView() {
        _binding?.ajioLoaderView?.stopLoader()
        _binding?.ajioLoaderView?.visibility = View.GONE
    }

    /**
     * Shows [message] in the notification view, which slides away after a while, and has TalkBack
     * read [accessibilityMessage]. Without a notification view the message is shown as a toast.
     */
    fun showNotification(message: String, accessibilityMessage: String) {
        val view = notificationView
        // With no notification view the message falls back to a toast, and nothing shows when the
        // fragment has no activity.
        if (view == null) {
            hostActivity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
            return
        }
        view.text = message
        view.visibility = View.VISIBLE
        // The accessibility announcement is posted to run after the text is set, and a second task
        // is queued to run NOTIFICATION_DURATION_MS (3000 ms) later.
        view.post(AccessibilityActionRunnable(this, accessibilityMessage, 1))
        view.postDelayed(AddAddressFragmentTask(this, 0), NOTIFICATION_DURATION_MS)
    }

    /** Puts each server error on the field its subject names; others are shown as a notification. */
    fun setErrors(error: DataError?) {
        // A null error, or one without an error list, leaves the form unchanged.
        val errors = error?.errors ?: return
        for (item in errors) {
            // Both name parts map to the name input, so when both fail the later message
            // overwrites the earlier one. A subject outside this list that has a non-empty message
            // becomes its own notification.
            val field = when (item.subject) {
                "firstName", "lastName" -> nameInput
                "phone" -> phoneInput
                "postalCode" -> postalCodeInput
                "line1" -> addressLine1Input
                "line2" -> addressLine2Input
                "landmark" -> landmarkInput
                "town" -> cityInput
                "state" -> stateInput
                else -> null
            }
            if (field != null) field.error = item.message
            else if (!TextUtils.isEmpty(item.message)) showNotification(item.message, item.message)
        }
        // Runs once after all the errors are applied, posted to the scroll view.
        scrollView?.post(AddAddressFragmentTask(this, 2))
    }

    /**
     * Asks for the location settings; when they are on, the last known location fills the pincode,
     * city and state. A settings problem the user can resolve is shown by [SwitchingCallback].
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        // Stops when detached, because the settings and location clients need the activity.
        val activity = hostActivity ?: return
        // The request is only used to check the location settings; the position itself is the
        // cached last location, not fresh updates.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL_MS).build()
        LocationServices.getSettingsClient(activity)
            .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())
            .addOnSuccessListener {
                LocationServices.getFusedLocationProviderClient(activity).lastLocation.addOnSuccessListener { location ->
                    if (location == null || _binding == null) return@addOnSuccessListener
                    @Suppress("DEPRECATION")
                    val found = try {
                        Geocoder(activity).getFromLocation(location.latitude, location.longitude, 1)
                    } catch (e: Exception) {
                        null
                    }
                    // setText with a null part empties that field, so a match without a postal
                    // code clears the pincode.
                    found?.firstOrNull()?.let {
                        postalCodeInput?.setText(it.postalCode)
                        cityInput?.setText(it.locality)
                        stateInput?.setText(it.adminArea)
                    }
                }
            }
            .addOnFailureListener(SwitchingCallback(this, LOCATION_SETTINGS_KIND))
    }

    companion object {
        const val EXTRA_ADDRESS = "address"
        const val EXTRA_SCREEN_NAME = "screen_name"
        const val EXTRA_PREVIOUS_SCREEN = "previous_screen"
        const val EXTRA_PREVIOUS_SCREEN_TYPE = "previous_screen_type"
        private const val NOTIFICATION_DURATION_MS = 3000L
        private const val LOCATION_INTERVAL_MS = 10000L
        /** Any kind but 19 makes [SwitchingCallback.onFailure] resolve the settings on this fragment. */
        private const val LOCATION_SETTINGS_KIND = 0

        /**
         * A null address builds the add form; the screen strings may be null and are read back the
         * same way in onCreate.
         */
        @JvmStatic
        fun newInstance(address: CartDeliveryAddress?, screenName: String?, previousScreen: String?,
                        previousScreenType: String?): AddAddressFragment = AddAddressFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_ADDRESS, address)
                putString(EXTRA_SCREEN_NAME, screenName)
                putString(EXTRA_PREVIOUS_SCREEN, previousScreen)
                putString(EXTRA_PREVIOUS_SCREEN_TYPE, previousScreenType)
            }
        }

        /** The full name of [address], or "" when it has none. */
        @JvmStatic
        fun nameOf(address: CartDeliveryAddress?): String {
            if (address == null) return ""
            // Null and blank parts are dropped: firstName "A" with lastName " " gives "A", and
            // both missing give "".
            return listOfNotNull(address.firstName, address.lastName).filter { it.isNotBlank() }.joinToString(" ")
        }

        /** The town of [address], or "" when it has none. */
        @JvmStatic
        fun cityOf(address: CartDeliveryAddress?): String = address?.town ?: ""
    }
}
