package com.vallelia.ajio.myaccount.address.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.AddressRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ServiceUtil
import com.vallelia.ajio.viewmodel.AddressViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory
import unnamed.JsonConverter

/**
 * The form that adds a delivery address (name, phone, pincode, address lines, landmark, city and
 * state), or edits the one its opener hands as JSON under "add_json" (the bag's and the address
 * book's edit). A new address goes back to the screen that opened it with RESULT_OK under
 * [EXTRA_ADDRESS]; the extras it was opened with are passed back too.
 */
class NewAddressActivity : AppCompatActivity() {

    private var addressViewModel: AddressViewModel? = null
    private val fields = LinkedHashMap<String, EditText>()
    private var errorView: TextView? = null
    /** The address being edited, or null for a new one. */
    private var editedAddress: CartDeliveryAddress? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = ViewModelFactory.getInstance()
        factory.setRepo(AddressRepo())
        addressViewModel = ViewModelProvider(this, factory)[AddressViewModel::class.java]

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // each field's label: the string the code names for it (the flat's, which Validator reads as its hint), else a
        // word from its id; the service's keys are no labels
        listOf(Triple("firstName", R.id.first_name_et, "First name"), Triple("lastName", R.id.last_name_et, "Last name"),
            Triple("phone", R.id.mobile_et, "Mobile"), Triple("postalCode", R.id.pincode_et, "Pincode"),
            Triple("line1", R.id.flat_building_et, getString(R.string.flat_no_building_name_text)),
            Triple("line2", R.id.area_locality_et, "Area locality"), Triple("landmark", R.id.landmark_et, "Landmark"),
            Triple("town", R.id.city_et, "City"), Triple("state", R.id.state_et, "State")).forEach { (key, fieldId, label) ->
            val field = EditText(this).apply {
                id = fieldId
                hint = label
                if (key == "phone" || key == "postalCode") inputType = InputType.TYPE_CLASS_NUMBER
            }
            fields[key] = field
            root.addView(field)
        }
        errorView = TextView(this).apply { visibility = View.GONE }
        root.addView(errorView)
        Button(this).also {
            it.id = R.id.add_address_btn_save
            it.text = getString(android.R.string.ok)
            it.setOnClickListener { saveAddress() }
            root.addView(it)
        }
        setContentView(root)
        intent.getStringExtra("add_json")?.let { json ->
            val address = JsonConverter().fromJson<CartDeliveryAddress>(json, CartDeliveryAddress::class.java)
            editedAddress = address
            listOf("firstName" to address.firstName, "lastName" to address.lastName, "phone" to address.phone,
                "postalCode" to address.postalCode, "line1" to address.line1, "line2" to address.line2,
                "landmark" to address.landmark, "town" to address.town, "state" to address.state)
                .forEach { (key, value) -> fields[key]?.setText(value) }
        }

        addressViewModel?.createAddressObservable?.observe(this) { callback ->
            if (!AppUtils.getInstance().isValidDataCallback(callback)) return@observe
            onSaved(callback)
        }
        addressViewModel?.updateAddressObservable?.observe(this) { callback ->
            if (!AppUtils.getInstance().isValidDataCallback(callback)) return@observe
            onSaved(callback)
        }
    }

    /** A saved address (a new one comes back under [EXTRA_ADDRESS]) closes the form; a refusal shows its message. */
    private fun onSaved(callback: DataCallback<*>) {
        if (callback.status == DataCallback.SUCCESS && callback.data != null) {
            val data = Intent()
            intent.extras?.let { data.putExtras(it) }
            (callback.data as? CartDeliveryAddress)?.let { data.putExtra(EXTRA_ADDRESS, it) }
            setResult(Activity.RESULT_OK, data)
            finish()
        } else {
            errorView?.text = callback.error?.errorMessage?.message
            errorView?.visibility = View.VISIBLE
        }
    }

    private fun saveAddress() {
        val body = HashMap<String, Any>()
        for ((key, field) in fields) {
            val value = field.text?.toString()?.trim().orEmpty()
            if (value.isEmpty() && key != "line2" && key != "landmark" && key != "lastName") {
                field.error = field.hint
                field.requestFocus()
                return
            }
            body[key] = value
        }
        body["country"] = "IN"
        // the service's name field (OCCServiceHelper's addressPoc)
        body["addressPoc"] = "${body["firstName"]} ${body["lastName"]}".trim()
        val userInformation = UserInformation.getInstance(applicationContext)
        val token = ServiceUtil.getToken(userInformation) ?: ""
        val edited = editedAddress
        if (edited == null) {
            addressViewModel?.createAddressNew(userInformation.userId ?: "", "createAddress", token, HashMap(), body)
        } else {
            // an edit keeps the address's id, district (no field here) and default flag, as OCCServiceHelper.updateAddress sends them
            body["id"] = edited.id ?: ""
            body["district"] = edited.district ?: ""
            body["defaultAddress"] = edited.isDefaultAddress.toString()
            addressViewModel?.updateAddressNew(userInformation.userId ?: "", "updateAddress", token, edited.id ?: "", HashMap(), body)
        }
    }

    companion object {
        /** The request code the opening screen gets the result under. */
        const val REQUEST_NEW_ADDRESS = 26
        const val EXTRA_ADDRESS = "NEW_ADDRESS"

        @JvmStatic
        fun startForResult(activity: Activity, fragment: Fragment?, extras: Bundle?) {
            val intent = Intent(activity, NewAddressActivity::class.java)
            extras?.let { intent.putExtras(it) }
            @Suppress("DEPRECATION")
            if (fragment != null) fragment.startActivityForResult(intent, REQUEST_NEW_ADDRESS)
            else activity.startActivityForResult(intent, REQUEST_NEW_ADDRESS)
        }
    }
}
