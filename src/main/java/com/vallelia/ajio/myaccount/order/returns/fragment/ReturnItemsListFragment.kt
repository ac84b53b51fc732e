/*
 * Shows the items of one consignment for return or exchange, with a footer for choosing a pickup
 * address (the delivery address, a different picked address, or self-shipping to the warehouse), a
 * disclaimer checkbox and a link to the returns FAQ. The ReturnOrderItemDetails read from the
 * arguments is passed to the list adapter. The radio buttons write their choice into its selection
 * flags, and populateAddress records one address id for each kind of address.
 * populateRequestReturnData reads those flags and ids, plus each entry's reasons and quantities,
 * to build a QueryIntitateRequestReturn. handleRequestReturnClick validates that query and hands
 * it to the host activity. Exchange choices come back through onActivityResult and replace the
 * entry's order entry. onViewCreated must load the details before initViews builds the adapter and
 * footer, and onResume then re-applies the address state.
 */
package com.vallelia.ajio.myaccount.order.returns.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ExpandableListView
import android.widget.LinearLayout

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioCheckBox
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.customviews.widgets.AjioRadioButton
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.myaccount.address.fragment.AddressBookFragment
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnTabActivity
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnVerifyActivity
import com.vallelia.ajio.myaccount.order.returns.ItemSelectedListener
import com.vallelia.ajio.myaccount.order.returns.adapter.ReturnItemListAdapter
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.calvitro.mobile.model.ReturnData
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.services.query.QueryIntitateRequestReturn
import com.vallelia.ajio.utility.DataConstants
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.BaseActivity
import com.vallelia.ajio.view.BaseFragment

import java.util.ArrayList

import unnamed.AppLogger

/**
 * Fragment whose host activity must implement OnFragmentInteractionListener, which onAttach
 * enforces. It is the ItemSelectedListener for the list rows and the click and checked-change
 * listener for the footer controls, dispatching each callback by view id.
 */
class ReturnItemsListFragment : BaseFragment(), FragmentTitlesInterface, ItemSelectedListener, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Set in initViews, so collapseGroupView and expandGroupView must not run before onViewCreated
     * or this lateinit access throws.
     */
    private lateinit var returnItemsListView: ExpandableListView
    private var returnItemListAdapter: ReturnItemListAdapter? = null
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Null when the "RETURN_ITEMS_DATA" argument is missing or of another type. Many methods
     * dereference it with !!, so the fragment cannot work without that argument.
     */
    private var returnOrderItemDetails: ReturnOrderItemDetails? = null
    private lateinit var disclaimerOption: AjioCheckBox
    private lateinit var sameaddressOption: AjioRadioButton
    private lateinit var selectaddressOption: AjioRadioButton
    private lateinit var selfshipOption: AjioRadioButton
    private lateinit var sameaddressLayout: LinearLayout
    private lateinit var differentaddressLayout: LinearLayout
    private lateinit var selfshippingaddressLayout: LinearLayout
    private lateinit var retunrNotPossible: AjioTextView
    /**
     * These three ids start empty and are filled by populateAddress, one per address layout.
     * populateRequestReturnData sends whichever one matches the selected flag.
     */
    private var sameAddressid = ""
    private var differentAddressid = ""
    private var warehouseAddressid = ""

    /**
     * Toolbar settings read by the host: no back button, title-only mode, "Return Item" as both
     * titles, and no product-list title or detail.
     */
    override fun hasBackButton(): Boolean {
        return false
    }

    override fun getDisplayMode(): AjioCustomToolbar.DisplayMode? {
        return AjioCustomToolbar.DisplayMode.TITLE
    }

    override fun getToolbarTitle(): String? {
        return TOOLBAR_TITLE
    }

    override fun getAjioTitle(): String? {
        return AJIO_TITLE
    }

    override fun getProductListTitle(): String? {
        return null
    }

    override fun getProductListDetail(): String? {
        return null
    }

    /**
     * ItemSelectedListener callbacks that close or open the given group's child rows in the list
     * view.
     */
    override fun collapseGroupView(groupPosition: Int) {
        returnItemsListView.collapseGroup(groupPosition)
    }

    override fun expandGroupView(groupPosition: Int) {
        returnItemsListView.expandGroup(groupPosition)
    }

    /**
     * The exchange screen for the group's item: its sizes, the exchange reasons, and whether the
     * pick-up address's pin code is served.
     */
    override fun exchangeGroupItem(groupPosition: Int) {
        // With no details loaded, nothing opens.
        val details = returnOrderItemDetails ?: return
        // Extras passed to the exchange screen: the entry's order entry at this position, the
        // position itself, type 1, the exchange reasons (an empty list when absent), the
        // sub-reasons and the delivery pin code. The pin code is null when there is no delivery
        // address.
        val intent = Intent(activity, ExchangeReturnTabActivity::class.java)
            .putExtra(DataConstants.RETURN_ITEMS_CONSIGNMENT_ENTRY, (details.consignment.entries[groupPosition] as CartEntry).orderEntry)
            .putExtra(DataConstants.RETURN_ITEMS_CONSIGNMENT_ENTRY_POSITION, groupPosition)
            .putExtra(DataConstants.RETURN_ITEMS_CONSIGNMENT_ENTRY_TYPE, 1)
            .putStringArrayListExtra(DataConstants.EXCHANGE_ITEMS_REASONS, details.exchangeReasons ?: ArrayList<String>())
            .putExtra(DataConstants.EXCHANGE_ITEMS_SUBREASONS, details.returnSubReasons)
            .putExtra(DataConstants.RETURN_EXCHANGE_PINCODE, details.deliveryAddress?.postalCode)
        // The result arrives in onActivityResult under the same GOTO_EXCHANGE code.
        startActivityForResult(intent, GOTO_EXCHANGE)
    }

    /** The item chosen for an exchange (its size, reason and quantity) replaces the group's, which is then no return. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOTO_EXCHANGE && resultCode == Activity.RESULT_OK && data != null) {
            // The position comes back from the exchange screen and defaults to 0 if that extra is
            // missing.
            val position = data.getIntExtra(DataConstants.RETURN_ITEMS_CONSIGNMENT_ENTRY_POSITION, 0)
            val entry = returnOrderItemDetails!!.consignment.entries[position] as CartEntry
            // The returned CartEntry replaces the order entry. populateRequestReturnData later
            // sends it as an exchange when the entry is not selected and its order entry reports
            // isExchangeItem.
            entry.orderEntry = data.getSerializableExtra(DataConstants.RETURN_ITEMS_CONSIGNMENT_ENTRY) as CartEntry
            // Deselecting the entry makes sure it is not also sent as a return, so its return
            // reasons are no longer validated.
            entry.isSelected = false
            collapseGroupView(position)
            returnItemListAdapter?.notifyDataSetChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener fails immediately, with the host's name
            // in the message.
            mListener = context as OnFragmentInteractionListener
        } catch (e: ClassCastException) {
            AppLogger.e(e)
            throw ClassCastException(context.toString() + " must implement OnFragmentInteractionListener")
        }

    }

    override fun onDetach() {
        super.onDetach()
        // After detach the listener is null, so the FAQ link and the submit path, which use
        // mListener!!, would throw if they fired then.
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before initViews, because the adapter and the footer both read the
        // details.
        returnOrderItemDetails = arguments?.getSerializable("RETURN_ITEMS_DATA") as? ReturnOrderItemDetails
        initViews(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_return_items_list, container, false)
    }

    private fun initViews(view: View) {
        returnItemsListView = view.findViewById(R.id.return_items_listview)
        val requestReturnButton = view.findViewById<View>(R.id.return_items_list_requestreturn)
        requestReturnButton.setOnClickListener(this)
        val cancelLayout = view.findViewById<View>(R.id.return_items_list_cancel)
        cancelLayout.setOnClickListener(this)

        // FOCUS_AFTER_DESCENDANTS lets focusable views inside the rows take focus before the list
        // does.
        returnItemsListView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

        returnItemListAdapter = ReturnItemListAdapter(activity, returnOrderItemDetails, this)
        returnItemsListView.setAdapter(returnItemListAdapter)

        // The footer holds the address options, the disclaimer and the store-credit message, and
        // is bound by initFooterViews.
        val footerView = LayoutInflater.from(activity).inflate(R.layout.return_items_list_footer, null)
        returnItemsListView.addFooterView(footerView)
        initFooterViews(footerView)
    }

    /**
     * The fields must be bound first, because initAddressSelectorOptions reads them.
     */
    private fun initFooterViews(footerView: View) {

        val ajiostorecreditsmessage2 = footerView.findViewById<AjioTextView>(R.id.tv_ajiostorecreditsmessage2)
        disclaimerOption = footerView.findViewById(R.id.cb_return_items_list_disclaimer)
        sameaddressOption = footerView.findViewById(R.id.rb_sameaddress_option)
        selectaddressOption = footerView.findViewById(R.id.rb_differentaddress_option)
        selfshipOption = footerView.findViewById(R.id.rb_selfshipping_option)
        sameaddressLayout = footerView.findViewById(R.id.sameaddresslayout)
        differentaddressLayout = footerView.findViewById(R.id.differentaddresslayout)
        selfshippingaddressLayout = footerView.findViewById(R.id.selfshipaddresslayout)
        retunrNotPossible = footerView.findViewById(R.id.return_not_possible)

        initAddressSelectorOptions()

        val disclaimerLayout = footerView.findViewById<View>(R.id.return_items_list_disclaimerlayout)
        disclaimerLayout.setOnClickListener(this)

        disclaimerOption.setOnCheckedChangeListener(this)

        // Know more communication
        val str = UiUtils.getString(R.string.ajiostorecreditsmessage2)
        // The clickable, bold and orange spans all run from "Know more" to the end of the text.
        // The string must contain "Know more", or indexOf gives -1 and setSpan throws.
        val ss = SpannableStringBuilder(str)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Asks the host to open the returns FAQ under GOTO_RETURNS_FAQ, with an empty
                // bundle.
                mListener!!.onFragmentInteraction(TAG, GOTO_RETURNS_FAQ, Bundle())
            }
        }

        ss.setSpan(clickableSpan, str.indexOf("Know more"), str.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val boldFont = StyleSpan(Typeface.BOLD)
        val foregroundColor = ForegroundColorSpan(UiUtils.getColor(R.color.orange_text_color))
        ss.setSpan(boldFont, str.indexOf("Know more"), str.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(foregroundColor, str.indexOf("Know more"), str.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        ajiostorecreditsmessage2.movementMethod = LinkMovementMethod.getInstance()
        ajiostorecreditsmessage2.text = ss
        // This block runs after initAddressSelectorOptions and overrides its choice, so a new
        // screen starts with the same address selected only when the delivery address is
        // reverse-serviceable. The listeners are already attached, so setting isChecked here also
        // fires onCheckedChanged. In the else branch the same-address layout stays visible, but
        // unchecked and disabled.
        returnOrderItemDetails!!.isSameAddressSelected = true
        if (returnOrderItemDetails!!.deliveryAddress.isReverseService) {
            sameaddressOption.isChecked = true
            sameaddressOption.isEnabled = true
            selectaddressOption.isChecked = false
            selfshipOption.isChecked = false
            sameaddressLayout.visibility = View.VISIBLE
            differentaddressLayout.visibility = View.GONE
            selfshippingaddressLayout.visibility = View.GONE
            returnOrderItemDetails!!.isSameAddressSelected = true
        } else {
            sameaddressOption.isChecked = false
                sameaddressOption.isEnabled = false
                selectaddressOption.isChecked = false
                selfshipOption.isChecked = false
                sameaddressLayout.visibility = View.VISIBLE
                differentaddressLayout.visibility = View.GONE
                selfshippingaddressLayout.visibility = View.GONE
                returnOrderItemDetails!!.isSameAddressSelected = false
            }
        }

    /**
     * Fills the three address layouts, enables the same-address option according to the delivery
     * address's reverse-service flag, and attaches the listeners. It then shows only the layout
     * for the first true flag, checked in the order same, different, warehouse. It runs from
     * initFooterViews and again from onResume after an address is picked.
     */
    private fun initAddressSelectorOptions() {
        if (returnOrderItemDetails == null) {
            return
        }
        populateAddress(sameaddressLayout, returnOrderItemDetails!!.deliveryAddress, true, false, false)
        // The different-address layout is filled and shown only once a different address exists.
        // The warehouse address is always filled and is expected to be non-null.
        if (returnOrderItemDetails!!.differentAddress != null) {
            differentaddressLayout.visibility = View.VISIBLE
            populateAddress(differentaddressLayout, returnOrderItemDetails!!.differentAddress, false, true, false)
        }

        populateAddress(selfshippingaddressLayout, returnOrderItemDetails!!.warehouseAddress, false, false, true)

        // On the first call the listeners are not yet attached, so these isChecked changes fire no
        // callback. When onResume calls this again they do fire one.
        if (returnOrderItemDetails!!.deliveryAddress.isReverseService) {
            // Same address stays checked unless a different address was already chosen.
            sameaddressOption.isChecked = !returnOrderItemDetails!!.isDifferentAddressSelected
            sameaddressOption.isEnabled = true
            retunrNotPossible.visibility = View.GONE
        } else {
            sameaddressOption.isChecked = false
            sameaddressOption.isEnabled = false
            retunrNotPossible.visibility = View.VISIBLE
        }

        // The select-address option gets both a click listener, which opens the address book, and
        // a checked-change listener, which tracks the flag.
        sameaddressOption.setOnCheckedChangeListener(this)
        selfshipOption.setOnCheckedChangeListener(this)
        selectaddressOption.setOnClickListener(this)
        selectaddressOption.setOnCheckedChangeListener(this)

        if (returnOrderItemDetails != null && returnOrderItemDetails!!.isSameAddressSelected) {

            selectaddressOption.isChecked = false
            selfshipOption.isChecked = false
            sameaddressLayout.visibility = View.VISIBLE
            differentaddressLayout.visibility = View.GONE
            selfshippingaddressLayout.visibility = View.GONE

        } else if (returnOrderItemDetails != null && returnOrderItemDetails!!.isDifferentAddressSelected) {

            sameaddressOption.isChecked = false
            selfshipOption.isChecked = false
            sameaddressLayout.visibility = View.GONE
            differentaddressLayout.visibility = View.VISIBLE
            selfshippingaddressLayout.visibility = View.GONE

        } else if (returnOrderItemDetails != null && returnOrderItemDetails!!.isWarehouseAddressSelected) {

            sameaddressOption.isChecked = false
            selectaddressOption.isChecked = false
            sameaddressLayout.visibility = View.GONE
            differentaddressLayout.visibility = View.GONE
            selfshippingaddressLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The three address radio buttons are kept mutually exclusive here. Checking one unchecks the
     * other two, whose own callbacks then clear their flags and hide their layouts. For example,
     * checking self-ship while same address is checked sets isWarehouseAddressSelected and,
     * through the nested callback, sets isSameAddressSelected to false.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            // The disclaimer flag is read by handleRequestReturnClick, which blocks the request
            // until it is true.
            R.id.cb_return_items_list_disclaimer -> {
                if (returnOrderItemDetails != null) {
                    returnOrderItemDetails!!.isDisclaimerSelected = isChecked
                }
            }
            R.id.rb_sameaddress_option -> {
                if (isChecked) {
                    returnOrderItemDetails!!.isSameAddressSelected = true
                    selectaddressOption.isChecked = false
                    selfshipOption.isChecked = false
                    sameaddressLayout.visibility = View.VISIBLE
                    differentaddressLayout.visibility = View.GONE
                    selfshippingaddressLayout.visibility = View.GONE
                } else {
                    returnOrderItemDetails!!.isSameAddressSelected = false
                    sameaddressLayout.visibility = View.GONE
                }
            }
            R.id.rb_differentaddress_option -> if (isChecked) {
                returnOrderItemDetails!!.isDifferentAddressSelected = true
                differentaddressLayout.visibility = View.VISIBLE
                returnOrderItemDetails!!.isDifferentAddressSelected = true
                sameaddressOption.isChecked = false
                selfshipOption.isChecked = false
                sameaddressLayout.visibility = View.GONE
                selfshippingaddressLayout.visibility = View.GONE
            } else {
                differentaddressLayout.visibility = View.GONE
                returnOrderItemDetails!!.isDifferentAddressSelected = false
            }
            R.id.rb_selfshipping_option -> if (isChecked) {
                returnOrderItemDetails!!.isWarehouseAddressSelected = true
                selfshippingaddressLayout.visibility = View.VISIBLE
                sameaddressOption.isChecked = false
                selectaddressOption.isChecked = false
                sameaddressLayout.visibility = View.GONE
                differentaddressLayout.visibility = View.GONE
            } else {
                selfshippingaddressLayout.visibility = View.GONE
                returnOrderItemDetails!!.isWarehouseAddressSelected = false
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Tapping anywhere on the disclaimer row toggles the checkbox, and the flag is then
            // updated by onCheckedChanged.
            R.id.return_items_list_disclaimerlayout -> disclaimerOption.isChecked = !disclaimerOption.isChecked
            // One of the three radio buttons must be checked; otherwise a notification asks for an
            // address.
            R.id.return_items_list_requestreturn -> if (isAddressSelected()) {
                handleRequestReturnClick()
            } else {
                (activity as BaseActivity).showNotification(getString(R.string.pls_select_address))
            }
            // The address book opens only when the host is MyAccountActivity. Clearing
            // pickupAddress first means onResume reacts only to an address picked in this visit.
            R.id.rb_differentaddress_option -> {
                val addressBookFragment = AddressBookFragment.newInstance(TAG)
                if (addressBookFragment != null && activity is MyAccountActivity) {
                    (activity as MyAccountActivity?)?.pickupAddress = null
                    (activity as MyAccountActivity?)?.addFragment(addressBookFragment, "AddressBookFragment")
                    (activity as MyAccountActivity?)?.setToolbarState(addressBookFragment)
                }
            }
            // Cancel pops the fragment back stack. activity!! throws if the fragment is detached.
            R.id.return_items_list_cancel -> activity!!.supportFragmentManager.popBackStack()
        }
    }

    /**
     * Reads the radio buttons' checked state, not the details' selection flags.
     */
    private fun isAddressSelected(): Boolean {
        return if (sameaddressOption.isChecked || selectaddressOption.isChecked || selfshipOption.isChecked) {
            true
        } else {
            false
        }
    }

    /**
     * Builds the query first, so the later checks can test whether returnData is empty.
     */
    private fun handleRequestReturnClick() {
        val queryIntitateRequestReturn = QueryIntitateRequestReturn()

        populateRequestReturnData(queryIntitateRequestReturn)

        val size = returnOrderItemDetails!!.consignment.entries.size
        // With no item picked for a return, only exchanges are sent, whose screen asked their details.
        val onlyExchanges = returnOrderItemDetails!!.consignment.entries.none { (it as CartEntry?)?.isSelected == true }
        /*
         * Return Item is selected but Return reason is not selected
         */
        var isReasonMissed = onlyExchanges
        /*
         * Return Item is selected and return reason but Return subreason is not available
         */
        var isSubreasonMissed = onlyExchanges
        /*
         * Return Item is selected but return count is 0
         */
        var isReturnCountMissed = onlyExchanges

        // All three flags end true only when every selected entry has a reason, a sub-reason and a
        // quantity above zero. The first failing entry stops the loop and leaves its flag false,
        // which the check below turns into the "all details" message. With no selected entries all
        // three keep their start (true: only exchanges), and an empty returnData is checked first.
        for (i in 0 until size) {
            val entry = returnOrderItemDetails!!.consignment.entries[i] as CartEntry
            if (entry.isSelected) {
                // A null reason, or the placeholder "Select Reason" in any letter case, counts as
                // missing. Example: entry A is selected with reason, sub-reason and quantity 2,
                // which sets all flags true. Entry B is selected with "select reason", which sets
                // isReasonMissed to false and stops the loop, so the "all details" toast shows.
                if (entry.reason == null || entry.reason.equals("Select Reason", ignoreCase = true)) {
                    /*
                     * Return Item is selected but Return reason is not selected
                     */
                    isReasonMissed = false
                    break
                } else {

                    // One analytics event is pushed for each selected entry that has a reason,
                    // even if validation fails later.
                    AnalyticsManager.getInstance().gtmEvents
                            .pushButtonTapEvent("Return Reason", entry.reason, "order details screen")

                    // The sub-reason follows the same rule, with "Select Sub Reason" as its
                    // placeholder.
                    if (entry.subReason == null || entry.subReason.equals("Select Sub Reason", ignoreCase = true)) {

                        isReasonMissed = true
                        isSubreasonMissed = false
                        break
                    } else {
                        // The return quantity must be above zero; zero or a negative value stops
                        // the loop with isReturnCountMissed set to false.
                        if (entry.returnEditedQuantity > 0) {

                            isReasonMissed = true
                            isSubreasonMissed = true
                            isReturnCountMissed = true
                        } else {

                            isReasonMissed = true
                            isSubreasonMissed = true
                            isReturnCountMissed = false
                            break
                        }
                    }
                }
            }
        }

        // A second pass over the selected entries: a sub-reason containing "please give details"
        // in any case needs a non-empty comment. Example: a sub-reason of "Other - Please Give
        // Details" with an empty cancelComments leads to the mandatory-comments toast, once the
        // earlier checks pass.
        var isSelectedItemHasCommentBox = false;
        var isAllCommentBoxMandatoryFilelled = true
        for (entry in returnOrderItemDetails!!.consignment.entries) {
            if (entry != null && entry.isSelected) {
                val subReason = entry.subReason
                if (subReason != null && subReason.toLowerCase().contains("please give details")) {
                    isSelectedItemHasCommentBox = true
                    val comment = entry.cancelComments
                    if ((comment == null) || (comment.length == 0)) {
                        isAllCommentBoxMandatoryFilelled = false;
                        break;
                    }
                }
            }
        }
        // Only the first failing check shows a toast, in this order: nothing to send, missing
        // details, disclaimer unticked, empty mandatory comment. Exchange-only requests still need
        // the disclaimer.
        if (queryIntitateRequestReturn.returnData == null || queryIntitateRequestReturn.returnData.size == 0) {
            DialogUtil.showLongToast(R.string.returnitemnotselectedmessage)
        } else if (!isReasonMissed || !isSubreasonMissed || !isReturnCountMissed) {
            DialogUtil.showLongToast(R.string.alldetailsnotentered)
        } else if (!returnOrderItemDetails!!.isDisclaimerSelected) {
            DialogUtil.showLongToast(R.string.alldetailsnotentered)
        } else if (isSelectedItemHasCommentBox && !isAllCommentBoxMandatoryFilelled) {
            DialogUtil.showLongToast(R.string.mandatorycommentsempty)
        } else {
            // The host sends the request.
            val bundle = Bundle()
            bundle.putSerializable(ExchangeReturnVerifyActivity.EXTRA_QUERY, queryIntitateRequestReturn)
            // The query travels to the host under ExchangeReturnVerifyActivity.EXTRA_QUERY, with
            // message code RETURNITEMSFRAGMENT_MSGS.
            mListener!!.onFragmentInteraction(TAG, RETURNITEMSFRAGMENT_MSGS, bundle)
        }

    }

    /**
     * Fills one address layout and records its id in the field for its kind: same, different or
     * warehouse. Only the first true flag among the three booleans is used.
     */
    private fun populateAddress(addressLayout: LinearLayout?, deliveryAddress: CartDeliveryAddress, isSameAddress: Boolean,
                                isDifferentAddress: Boolean, isWareHouseAddress: Boolean) {
        val customerNamme = addressLayout!!.findViewById<AjioTextView>(R.id.address_customer_name)
        val pickupAddressView = addressLayout.findViewById<AjioTextView>(R.id.pickupaddress)
        val mobileNumberView = addressLayout.findViewById<AjioTextView>(R.id.mobile_number_value)
        val mobileNumberTitle = addressLayout.findViewById<AjioTextView>(R.id.mobile_number_title)
        val mobileNumberDetails = addressLayout.findViewById<LinearLayout>(R.id.mobile_number_details)

        val customerNameBuilder = StringBuilder()
        // Name example: firstName "A" with lastName null gives "A"; firstName null with lastName
        // "B" gives " B"; both empty hides the name view.
        if (deliveryAddress.firstName != null && deliveryAddress.firstName.length > 0) {
            customerNameBuilder.append(deliveryAddress.firstName)
        }
        if (deliveryAddress.lastName != null && deliveryAddress.lastName.length > 0) {
            customerNameBuilder.append(" ").append(deliveryAddress.lastName)
        }
        if (!TextUtils.isEmpty(customerNameBuilder)) {
            customerNamme.text = customerNameBuilder
            customerNamme.visibility = View.VISIBLE
        } else {
            customerNamme.visibility = View.GONE
        }

        //pickup address
        val pickupAddressBuilder = StringBuilder()
        if (deliveryAddress.line1 != null) {
            pickupAddressBuilder.append(deliveryAddress.line1)
        }
        if (deliveryAddress.line2 != null) {
            pickupAddressBuilder.append(", ").append(deliveryAddress.line2)
        }
        // The address reads "line1, line2, town, district, state, India - postalCode". When line2
        // is null its part is skipped; when line1 is null the text starts with ", ".
        pickupAddressBuilder.append(", ").append(deliveryAddress.town).append(", ").append(deliveryAddress.district).append(", ").append(deliveryAddress.state).append(", ").append("India").append(" - ")
                .append(deliveryAddress.postalCode)

        pickupAddressView.text = pickupAddressBuilder

        //mobile number
        if (deliveryAddress.phone != null && deliveryAddress.phone.length > 0) {
            mobileNumberDetails.visibility = View.VISIBLE
            // The number is shown with a leading space after its title. Without a phone number the
            // whole mobile row is hidden.
            mobileNumberView.text = String.format(" %s", deliveryAddress.phone)
        } else {
            mobileNumberDetails.visibility = View.GONE
        }

        // Only the same-address layout is recoloured: dark gray text when the delivery address is
        // reverse-serviceable, the border colour otherwise.
        if (isSameAddress) {
            if (deliveryAddress.isReverseService) {
                customerNamme.setTextColor(UiUtils.getColor(R.color.font_title1_dark_gray))
                pickupAddressView.setTextColor(UiUtils.getColor(R.color.font_title1_dark_gray))
                mobileNumberView.setTextColor(UiUtils.getColor(R.color.font_title1_dark_gray))
                mobileNumberTitle.setTextColor(UiUtils.getColor(R.color.font_title1_dark_gray))
            } else {
                customerNamme.setTextColor(UiUtils.getColor(R.color.font_title1_border))
                pickupAddressView.setTextColor(UiUtils.getColor(R.color.font_title1_border))
                mobileNumberView.setTextColor(UiUtils.getColor(R.color.font_title1_border))
                mobileNumberTitle.setTextColor(UiUtils.getColor(R.color.font_title1_border))
            }
            sameAddressid = deliveryAddress.id
        } else if (isDifferentAddress) {
            differentAddressid = deliveryAddress.id
        } else if (isWareHouseAddress) {
            warehouseAddressid = deliveryAddress.id
        }

    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.getInstance().gtmEvents.pushOpenScreenEvent("order details screen")
        // When a pickup address has been picked, it becomes the different address and the options
        // are rebuilt. Otherwise the same-address option follows the delivery address's
        // reverse-service flag, unless self-ship was chosen. Only MyAccountActivity keeps a picked
        // address.
        if ((activity as? MyAccountActivity)?.pickupAddress != null) {
            // The picked address is stored on the adapter's details, and the options and ids are
            // rebuilt. pickupAddress is cleared only by a new tap on the select-address option, so
            // later resumes take this branch again.
            if (returnItemListAdapter!!.returnOrderItemDetails != null) {
                returnItemListAdapter!!.returnOrderItemDetails!!.differentAddress = (activity as MyAccountActivity).pickupAddress
            }
            initAddressSelectorOptions()
        } else if (returnOrderItemDetails!!.deliveryAddress.isReverseService) {
            // A self-ship choice survives the resume; otherwise same address is checked again.
            if (!returnOrderItemDetails!!.isWarehouseAddressSelected) {
                sameaddressOption.isChecked = true
                returnOrderItemDetails!!.isSameAddressSelected = true
            }
            sameaddressOption.isEnabled = true
            retunrNotPossible.visibility = View.GONE
        } else {
            sameaddressOption.isChecked = false
            sameaddressOption.isEnabled = false
            returnOrderItemDetails!!.isSameAddressSelected = false
            retunrNotPossible.visibility = View.VISIBLE
        }
    }

    /**
     * The address fields come from the first true flag among same, different and warehouse. If
     * none is true they are left unset. defaultAddress and selfShip are sent as the strings "true"
     * and "false".
     */
    private fun populateRequestReturnData(queryIntitateRequestReturn: QueryIntitateRequestReturn) {
        if (returnOrderItemDetails != null && returnOrderItemDetails!!.isSameAddressSelected) {
            queryIntitateRequestReturn.deliveryAddress = sameAddressid
            queryIntitateRequestReturn.defaultAddress = "true"
            queryIntitateRequestReturn.selfShip = "false"
        } else if (returnOrderItemDetails != null && returnOrderItemDetails!!.isDifferentAddressSelected) {
            queryIntitateRequestReturn.deliveryAddress = differentAddressid
            queryIntitateRequestReturn.defaultAddress = "false"
            queryIntitateRequestReturn.selfShip = "false"
        } else if (returnOrderItemDetails != null && returnOrderItemDetails!!.isWarehouseAddressSelected) {
            queryIntitateRequestReturn.deliveryAddress = warehouseAddressid
            queryIntitateRequestReturn.defaultAddress = "false"
            queryIntitateRequestReturn.selfShip = "true"
        }

        queryIntitateRequestReturn.orderCode = returnOrderItemDetails?.orderCode
        queryIntitateRequestReturn.consignmentCode = returnOrderItemDetails?.consignmentCode

        val returnDataList = ArrayList<ReturnData>()
        queryIntitateRequestReturn.returnData = returnDataList

        // The !! throws when the details or their consignment are missing.
        val itemsList: List<CartEntry?>? = returnOrderItemDetails?.consignment?.entries
        for (item in itemsList!!) {
            // An item not picked for a return may be exchanged: its exchange screen's choice is sent.
            val exchange = item != null && !item.isSelected && item.orderEntry.isExchangeItem()
            if (item != null && (item.isSelected || exchange)) {
                // an exchange's reasons are on the item its screen handed back
                val reasons = if (exchange) item.orderEntry else item
                val returnData = ReturnData()
                returnData.reason = reasons.reason
                returnData.subReason = reasons.subReason
                returnData.commentBox = item.cancelComments
                // The quantity is sent as text, for example an exchange quantity of 1 becomes "1".
                returnData.returnQty = "" + if (exchange) item.orderEntry.exchangeEditedQuantity else item.returnEditedQuantity
                returnData.productCode = item.orderEntry.product.code
                // Only exchanges carry exchangeProductCode, taken from the size chosen on the
                // exchange screen.
                if (exchange) returnData.exchangeProductCode = item.orderEntry.product.selectedProductSizeCode
                returnDataList.add(returnData)
            }
        }
    }

    /**
     * RETURNITEMSFRAGMENT_MSGS and GOTO_RETURNS_FAQ are message codes sent to the host through
     * onFragmentInteraction. GOTO_EXCHANGE is the activity request code, and TAG is the class
     * name, also used as the address book's caller tag.
     */
    companion object {
        @JvmField
        val TAG: String = ReturnItemsListFragment::class.java.name
        const val RETURNITEMSFRAGMENT_MSGS = 10000
        const val TOOLBAR_TITLE = "Return Item"
        const val AJIO_TITLE = "Return Item"
        const val GOTO_RETURNS_FAQ = 10002
        const val GOTO_EXCHANGE = 10003
    }
}
