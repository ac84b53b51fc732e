/*
 * Shows the items of one consignment for return in an expandable list. A footer below the list
 * holds pickup-address options (same, different or self-ship), a disclaimer checkbox and a "Know
 * more" FAQ link. The selections are kept on the ReturnOrderItemDetails object, which must be
 * supplied through setReturnOrderItemDetails before the view is created; onCheckedChanged updates
 * its address and disclaimer flags. When the user requests a return, handleRequestReturnClick
 * builds a query from the selected entries, validates it and hands it to OrderListController. The
 * outcome comes back as messages on controllerHandler, and a success is passed to the host
 * activity, which must implement OnFragmentInteractionListener and must be a MyAccountActivity.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.drarorel.uilib.FragmentTitlesInterface;
import com.drarorel.uilib.OnFragmentInteractionListener;
import com.drarorel.uilib.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioRadioButton;
import com.drarorel.uilib.widgets.AjioTextView;
import com.calvitro.mobile.model.InitiateRequestReturnErrorResponse;
import com.calvitro.mobile.model.InitiateReturnRequestResponse;
import com.calvitro.mobile.model.ReturnData;
import com.calvitro.mobile.model.ReturnOrderItemDetails;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.calvitro.mobile.query.QueryIntitateRequestReturn;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.MyAccountActivity;
import com.vallelia.ajio.adapter.ReturnItemListAdapter;
import com.vallelia.ajio.controller.OrderListController;
import com.vallelia.ajio.fragment.myaccount.AddressBookFragment;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;

public class ReturnItemsListFragment extends BaseFragment implements Handler.Callback, View.OnClickListener,
		CompoundButton.OnCheckedChangeListener,
		ReturnItemListAdapter.ItemSelectedListener, FragmentTitlesInterface {

	/**
	 * Used as the source id in onFragmentInteraction calls and as the caller tag given to
	 * AddressBookFragment.
	 */
	public static final String TAG = ReturnItemsListFragment.class.getName();

	/**
	 * Base for this fragment's interaction codes: the summary code is 10001 and the FAQ code is
	 * 10002.
	 */
	public static final int RETURNITEMSFRAGMENT_MSGS = 10000;

	/**
	 * Sent with a bundle holding the parsed return response after the controller reports success.
	 */
	public static final int GOTO_RETURNS_SUMMARY_SCREEN = RETURNITEMSFRAGMENT_MSGS + 1;

	/**
	 * Sent with an empty bundle when the "Know more" span in the footer is tapped.
	 */
	public static final int GOTO_RETURNS_FAQ = RETURNITEMSFRAGMENT_MSGS + 2;

	public static final String AJIO_TITLE = "Return Item";

	public static final String TOOLBAR_TITLE = "Return Item";

	private ExpandableListView returnItemsListView;

	private OnFragmentInteractionListener mListener;

	private Activity mActivity;

	/**
	 * Rebuilt on each view creation with the current details object and this fragment as its
	 * selection listener.
	 */
	ReturnItemListAdapter returnItemListAdapter;

	/**
	 * Shared state for the screen: per-entry selections, the three address flags and the
	 * disclaimer flag, read and written by the list, the footer and the request builder.
	 */
	ReturnOrderItemDetails returnOrderItemDetails;

	AjioCheckBox disclaimerOption;

	RadioGroup addressoptions;

	AjioRadioButton sameaddressOption, selectaddressOption, selfshipOption;

	LinearLayout sameaddressLayout, differentaddressLayout, selfshippingaddressLayout;

	private OrderListController controller;

	/**
	 * Built with this fragment as its callback, so controller messages are handled in
	 * handleMessage on the thread that created the fragment.
	 */
	private final Handler controllerHandler = new Handler(this);

	/**
	 * Address ids recorded by populateAddress and read by populateRequestReturnData;
	 * differentAddressid stays empty until a different address has been shown.
	 */
	String sameAddressid = "", differentAddressid = "", warehouseAddressid = "";

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// The host activity is cached and cast once here, so a host without the listener interface
		// fails at attach time rather than later.
		mActivity = getActivity();

		try {
			mListener = (OnFragmentInteractionListener) mActivity;
		} catch (ClassCastException e) {
			throw new ClassCastException(mActivity.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_return_items_list, container, false);

		initViews(view);

		return view;
	}

	@Override
	public void onDetach() {
		// Unregistering the handler stops controller results from reaching a detached fragment;
		// nulling the controller makes the next initViews register again.
		super.onDetach();
		mListener = null;
		if (controller != null) {
			controller.removeOutboxHandler(controllerHandler);
			controller = null;
		}
	}

	@Override
	public void collapseGroupView(int groupPosition) {
		returnItemsListView.collapseGroup(groupPosition);
	}

	@Override
	public void expandGroupView(int groupPosition) {
		returnItemsListView.expandGroup(groupPosition);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.return_items_list_cancel:
				getActivity().getSupportFragmentManager().d();
				break;
			case R.id.return_items_list_requestreturn:
				handleRequestReturnClick();
				break;
			case R.id.return_items_list_disclaimerlayout:

				// Tapping the whole disclaimer row toggles the box; the resulting onCheckedChanged
				// call records the flag.
				disclaimerOption.setChecked(!disclaimerOption.isChecked());
				break;
			case R.id.rb_differentaddress_option:

				// Opens the address book on top of this screen. Clearing pickupAddress first means
				// onResume applies an address only if one was set again while the book was open.
				AddressBookFragment cartFragment = AddressBookFragment.newInstance(TAG, "");
				if (cartFragment != null) {
					((MyAccountActivity)getActivity()).pickupAddress = null;
					((MyAccountActivity) getActivity()).addFragment(cartFragment, AddressBookFragment.TAG);
					((MyAccountActivity) getActivity()).setToolbarState(cartFragment);
				}

				break;
		}
	}

	/**
	 * Builds the query first, then checks the selected entries in two passes and shows a toast for
	 * the first failing check. Each flag holds the result for the last selected entry checked,
	 * because the first pass stops at the first entry that fails. Example: the first entry is
	 * valid and the second lacks a sub reason, so IsValidReturnSubReason becomes false and the
	 * loop breaks. The "all details" toast then follows. If nothing is selected, the flags stay
	 * false, but the empty return data list triggers the "not selected" toast first.
	 */
	private void handleRequestReturnClick() {

		QueryIntitateRequestReturn query = new QueryIntitateRequestReturn();

		populateRequestReturnData(query);

		boolean IsValidReturnReason = false;
		boolean IsValidReturnSubReason = false;
		boolean IsValidReturnQty = false;
		boolean IsValidCommentBoxTxt = false;
		boolean IsCommentBoxTxtRequired = false;

		for (int i = 0; i < returnOrderItemDetails.getConsignment().getEntries().size(); i++) {

			CartEntry entry = returnOrderItemDetails.getConsignment().getEntries().get(i);

			// Each selected item needs a reason, a sub reason and a positive quantity
			if(entry.isSelected()){

				if (entry.getReason() != null && !entry.getReason().equalsIgnoreCase("Select Reason")) {

					IsValidReturnReason = true;

					GTMUtil.pushButtonTapEvent("Return Reason",entry.getReason(),"Order Details Screen");

					if (entry.getSubReason() != null && !entry.getSubReason().equalsIgnoreCase("Select Sub Reason")) {

						IsValidReturnSubReason = true;

						if (entry.getReturnEditedQuantity() > 0) {

							IsValidReturnQty = true;


						} else {
							IsValidReturnQty = false;

							break;
						}

					} else {
						// Only the failing flag is set false; the others are set true, so the
						// combined check below fails because of this entry alone.
						IsValidReturnSubReason = false;
						IsValidReturnQty = true;
						break;
					}


				} else {
					IsValidReturnReason = false;
					IsValidReturnSubReason = true;
					IsValidReturnQty = true;
					break;
				}

			}




		}

		// Comment rules are checked separately. The loop stops at the first selected entry whose
		// sub reason asks for details and whose comment is empty. A selected entry with any other
		// sub reason sets both comment flags false.
		for (int i = 0; i < returnOrderItemDetails.getConsignment().getEntries().size(); i++) {

			CartEntry entry = returnOrderItemDetails.getConsignment().getEntries().get(i);

			// Sub reasons asking for details require a non-empty comment
			if(entry.isSelected()){

				if (entry.getSubReason() != null && entry.getSubReason().toLowerCase().contains("please give details")) {
					IsCommentBoxTxtRequired = true;
					if (entry.getCancelComments() != null && !entry.getCancelComments().isEmpty()) {
						IsValidCommentBoxTxt = true;
					} else {
						IsValidCommentBoxTxt = false;
						break;
					}
				} else {

					IsCommentBoxTxtRequired = false;
					IsValidCommentBoxTxt = false;
				}

			}


		}

		// Checks run in this order: nothing selected, a missing reason, sub reason or quantity, an
		// unaccepted disclaimer, then a missing required comment. Only when all of them pass is
		// the query sent.
		if (query.getReturnData() == null || query.getReturnData().size() == 0) {
			Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.returnitemnotselectedmessage), Toast.LENGTH_LONG).show();

		} else if (!IsValidReturnReason || !IsValidReturnSubReason || !IsValidReturnQty) {
			Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.alldetailsnotentered), Toast.LENGTH_LONG).show();
		} else if (!returnOrderItemDetails.isDisclaimerSelected()) {
			Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.alldetailsnotentered), Toast.LENGTH_LONG).show();
		} else if (IsCommentBoxTxtRequired && !IsValidCommentBoxTxt) {
			Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.mandatorycommentsempty), Toast.LENGTH_LONG).show();
		} else {

			// The controller answers asynchronously through controllerHandler; see handleMessage
			// for codes 1007 and 1008.
			controller.initiateRequestReturn(query);
		}

	}

	private void initViews(View view) {

		returnItemsListView = (ExpandableListView) view.findViewById(R.id.return_items_listview);

		view.findViewById(R.id.return_items_list_requestreturn).setOnClickListener(this);
		view.findViewById(R.id.return_items_list_cancel).setOnClickListener(this);

		// The controller and its outbox handler are set up only once per attachment, so
		// recreating the view does not register a second handler; onDetach removes it.
		if (controller == null) {
			// Adding the handler only when no controller is held keeps a recreated view from
			// registering the same handler twice.
			controller = OrderListController.getInstance(mActivity);
			controller.addOutboxHandler(controllerHandler);
		}

		// The list takes focus only if no row child wants it, so input widgets inside the rows can
		// receive focus.
		returnItemsListView.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
		returnItemListAdapter = new ReturnItemListAdapter(getActivity(), returnOrderItemDetails, this);
		returnItemsListView.setAdapter(returnItemListAdapter);

		// The footer is added to the list, so the address and disclaimer section scrolls after the
		// last item.
		View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.return_items_list_footer, null);
		returnItemsListView.addFooterView(footerView);

		initFooterViews(footerView);
	}

	/**
	 * Fills the three address blocks and records their ids. The different-address block is
	 * populated only when such an address exists. It then applies the saved flags in priority
	 * order, same before different before warehouse. Unchecking the other buttons fires
	 * onCheckedChanged for any that were checked, which clears their flags.
	 */
	private void initAddressSelectorOptions() {

		if (returnOrderItemDetails != null) {
			populateAddress(sameaddressLayout, returnOrderItemDetails.getDeliveryAddress(), true, false, false);

			if (returnOrderItemDetails.getDifferentAddress() != null) {
				differentaddressLayout.setVisibility(LinearLayout.VISIBLE);
				populateAddress(differentaddressLayout, returnOrderItemDetails.getDifferentAddress(), false, true, false);
			}

			populateAddress(selfshippingaddressLayout, returnOrderItemDetails.getWarehouseAddress(), false, false, true);

			sameaddressOption.setOnCheckedChangeListener(this);
			selfshipOption.setOnCheckedChangeListener(this);
			// This button has both listeners: a click opens the address book through onClick, and
			// a check change updates the flags and layouts.
			selectaddressOption.setOnClickListener(this);
			selectaddressOption.setOnCheckedChangeListener(this);

			if (returnOrderItemDetails.isSameAddressSelected()) {
				selectaddressOption.setChecked(false);
				selfshipOption.setChecked(false);
				sameaddressLayout.setVisibility(LinearLayout.VISIBLE);
				differentaddressLayout.setVisibility(LinearLayout.GONE);
				selfshippingaddressLayout.setVisibility(LinearLayout.GONE);
			} else if (returnOrderItemDetails.isDifferentAddressSelected()) {
				sameaddressOption.setChecked(false);
				selfshipOption.setChecked(false);
				sameaddressLayout.setVisibility(LinearLayout.GONE);
				differentaddressLayout.setVisibility(LinearLayout.VISIBLE);
				selfshippingaddressLayout.setVisibility(LinearLayout.GONE);
			} else if (returnOrderItemDetails.isWarehouseAddressSelected()) {
				sameaddressOption.setChecked(false);
				selectaddressOption.setChecked(false);
				sameaddressLayout.setVisibility(LinearLayout.GONE);
				differentaddressLayout.setVisibility(LinearLayout.GONE);
				selfshippingaddressLayout.setVisibility(LinearLayout.VISIBLE);
			}
		}
	}

	private void initFooterViews(View footerView) {


		AjioTextView returnsMessage2 = (AjioTextView) footerView.findViewById(R.id.tv_ajiostorecreditsmessage2);

		disclaimerOption = (AjioCheckBox) footerView.findViewById(R.id.cb_return_items_list_disclaimer);

		addressoptions = (RadioGroup) footerView.findViewById(R.id.addressoptions);
		sameaddressOption = (AjioRadioButton) footerView.findViewById(R.id.rb_sameaddress_option);
		selectaddressOption = (AjioRadioButton) footerView.findViewById(R.id.rb_differentaddress_option);
		selfshipOption = (AjioRadioButton) footerView.findViewById(R.id.rb_selfshipping_option);
		sameaddressLayout = (LinearLayout) footerView.findViewById(R.id.sameaddresslayout);
		differentaddressLayout = (LinearLayout) footerView.findViewById(R.id.differentaddresslayout);
		selfshippingaddressLayout = (LinearLayout) footerView.findViewById(R.id.selfshipaddresslayout);

		// Runs only after the footer fields above are looked up, because it reads all of them.
		initAddressSelectorOptions();

		footerView.findViewById(R.id.return_items_list_disclaimerlayout).setOnClickListener(this);
		disclaimerOption.setOnCheckedChangeListener(this);

		// The resource text must contain "Know more". Otherwise indexOf returns -1 and setSpan
		// rejects the negative start. All three spans run from that phrase to the end of the text.
		String ajiosCaretMessage = getResources().getString(R.string.ajiostorecreditsmessage2);
		SpannableStringBuilder ssb = new SpannableStringBuilder(ajiosCaretMessage);
		ClickableSpan myClickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				mListener.onFragmentInteraction(TAG, GOTO_RETURNS_FAQ, new Bundle());
			}
		};


		StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.orange_text_color));
		ssb.setSpan(myClickableSpan, ajiosCaretMessage.indexOf("Know more"), ajiosCaretMessage.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		ssb.setSpan(boldSpan, ajiosCaretMessage.indexOf("Know more"), ajiosCaretMessage.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		ssb.setSpan(colorSpan, ajiosCaretMessage.indexOf("Know more"), ajiosCaretMessage.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		// Without a link movement method the ClickableSpan would not receive taps.
		returnsMessage2.setMovementMethod(LinkMovementMethod.getInstance());

		returnsMessage2.setText(ssb);


		// Every footer build ends in the same-address state. The layout visibility set by
		// initAddressSelectorOptions just above is overwritten here.
		returnOrderItemDetails.setSameAddressSelected(true);
		selectaddressOption.setChecked(false);
		selfshipOption.setChecked(false);
		sameaddressLayout.setVisibility(LinearLayout.VISIBLE);
		differentaddressLayout.setVisibility(LinearLayout.GONE);
		selfshippingaddressLayout.setVisibility(LinearLayout.GONE);

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
			case R.id.rb_sameaddress_option:

				if (isChecked) {
					returnOrderItemDetails.setSameAddressSelected(true);
					selectaddressOption.setChecked(false);
					selfshipOption.setChecked(false);
					sameaddressLayout.setVisibility(LinearLayout.VISIBLE);
					differentaddressLayout.setVisibility(LinearLayout.GONE);
					selfshippingaddressLayout.setVisibility(LinearLayout.GONE);

				} else {

					returnOrderItemDetails.setSameAddressSelected(false);

					sameaddressLayout.setVisibility(LinearLayout.GONE);

				}


				break;
			case R.id.rb_differentaddress_option:

				// The different-address block is hidden whether the button is checked or not. Only
				// initAddressSelectorOptions shows it again.
				differentaddressLayout.setVisibility(LinearLayout.GONE);

				if (isChecked) {
					returnOrderItemDetails.setDifferentAddressSelected(true);
					differentaddressLayout.setVisibility(LinearLayout.GONE);
					returnOrderItemDetails.setDifferentAddressSelected(true);
					sameaddressOption.setChecked(false);
					selfshipOption.setChecked(false);
					sameaddressLayout.setVisibility(LinearLayout.GONE);
					selfshippingaddressLayout.setVisibility(LinearLayout.GONE);
				} else {
					returnOrderItemDetails.setDifferentAddressSelected(false);

				}

				break;
			case R.id.rb_selfshipping_option:

				if (isChecked) {
					returnOrderItemDetails.setWarehouseAddressSelected(true);
					sameaddressOption.setChecked(false);
					selectaddressOption.setChecked(false);
					sameaddressLayout.setVisibility(LinearLayout.GONE);
					differentaddressLayout.setVisibility(LinearLayout.GONE);
					selfshippingaddressLayout.setVisibility(LinearLayout.VISIBLE);
				} else {

					returnOrderItemDetails.setWarehouseAddressSelected(false);
					selfshippingaddressLayout.setVisibility(LinearLayout.GONE);

				}

				break;
			case R.id.cb_return_items_list_disclaimer:

				// This flag is what handleRequestReturnClick checks before it sends the request.
				returnOrderItemDetails.setDisclaimerSelected(isChecked);

				break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {
			case 1007:

				if (msg.obj instanceof String) {

					String result = (String) msg.obj;
					GTMUtil.pushButtonTapEvent("Return Successful","returnordersuccessful","Order Details Screen");
					// The parsed response goes under the "INITIATE_RETURN_REQUEST_DATA" key. If
					// the fragment has detached, mListener is null and nothing is forwarded.
					InitiateReturnRequestResponse response = JsonUtils.fromJson(result, InitiateReturnRequestResponse.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("INITIATE_RETURN_REQUEST_DATA", response);
					if (mListener != null)
						mListener.onFragmentInteraction(TAG, GOTO_RETURNS_SUMMARY_SCREEN, bundle);
				}
				break;
			case 1008:

				if (msg.obj instanceof String) {
					String errorResult = (String) msg.obj;
					InitiateRequestReturnErrorResponse errorResponse = JsonUtils.fromJson(errorResult, InitiateRequestReturnErrorResponse.class);
					// Only the first error's message is shown, and only when the host is a
					// BaseActivity.
					if(getActivity() instanceof BaseActivity)
						((BaseActivity)getActivity()).showNotification(errorResponse.getErrors().get(0).getMessage());
				}
				break;

		}
		return false;
	}

	/**
	 * Fills one address block and stores the address id in the field chosen by the first true
	 * flag. Names are joined as "F L"; with only a last name the text is " L" and is still shown.
	 * A null line1 with line2 "X" gives ", X, ..." before the town. Town, district, state and
	 * postal code are concatenated as they are, so a null prints as "null". The phone row is
	 * hidden when the phone is null or empty.
	 */
	private void populateAddress(LinearLayout layout, CartDeliveryAddress customerAddress, boolean IsSameAddressOption, boolean IsDifferentAddressOption, boolean IsWarehouseAddressOption) {
		AjioTextView customerName;
		AjioTextView addressLevel, phoneno;
		LinearLayout addressphoneNo;

		customerName = (AjioTextView) layout.findViewById(R.id.address_customer_name);
		addressLevel = (AjioTextView) layout.findViewById(R.id.pickupaddress);
		phoneno = (AjioTextView) layout.findViewById(R.id.mobile_number_value);
		addressphoneNo = (LinearLayout) layout.findViewById(R.id.mobile_number_details);


		StringBuilder customerNameTxt = new StringBuilder();
		if (customerAddress.getFirstName() != null && !customerAddress.getFirstName().isEmpty()) {
			customerNameTxt.append(customerAddress.getFirstName());
		}
		if (customerAddress.getLastName() != null && !customerAddress.getLastName().isEmpty()) {
			customerNameTxt.append(" " + customerAddress.getLastName());
		}

		if (!TextUtils.isEmpty(customerNameTxt)) {
			customerName.setText(customerNameTxt);
			customerName.setVisibility(View.VISIBLE);
		} else {
			customerName.setVisibility(View.GONE);
		}

		StringBuilder addressLevelTxt = new StringBuilder();
		if (customerAddress.getLine1() != null) {
			addressLevelTxt.append(customerAddress.getLine1());
		}

		if (customerAddress.getLine2() != null) {
			addressLevelTxt.append(", " + customerAddress.getLine2());
		}

		addressLevelTxt.append( ", " + customerAddress.getTown() + ", " + customerAddress.getDistrict() + ", " + customerAddress.getState() + ", India - " + customerAddress.getPostalCode());
		addressLevel.setText(addressLevelTxt);
		if (customerAddress.getPhone() != null && !customerAddress.getPhone().isEmpty()) {
			addressphoneNo.setVisibility(View.VISIBLE);
			phoneno.setText(" " + customerAddress.getPhone());
		} else {
			addressphoneNo.setVisibility(View.GONE);
		}

		if (IsSameAddressOption)
			sameAddressid = customerAddress.getId();
		else if (IsDifferentAddressOption)
			differentAddressid = customerAddress.getId();
		else if (IsWarehouseAddressOption)
			warehouseAddressid = customerAddress.getId();

	}

	/**
	 * Must be called before onCreateView, because initViews and initFooterViews use this object
	 * directly.
	 */
	public void setReturnOrderItemDetails(ReturnOrderItemDetails returnOrderItemDetails) {
		this.returnOrderItemDetails = returnOrderItemDetails;
	}

	/**
	 * The address comes from the first true flag, same before different before warehouse. With no
	 * flag set, the delivery address, default-address and self-ship fields are left unset. The
	 * return data list is attached before it is filled, so the query sees every selected entry.
	 * Quantities become strings; for example, 2 becomes "2".
	 */
	private void populateRequestReturnData(QueryIntitateRequestReturn query) {

		if (returnOrderItemDetails.isSameAddressSelected()) {
			query.setDeliveryAddress(sameAddressid);
			query.setDefaultAddress("true");
			query.setSelfShip("false");
		} else if (returnOrderItemDetails.isDifferentAddressSelected()) {
			query.setDeliveryAddress(differentAddressid);
			query.setDefaultAddress("false");
			query.setSelfShip("false");
		} else if (returnOrderItemDetails.isWarehouseAddressSelected()) {
			query.setDeliveryAddress(warehouseAddressid);
			query.setDefaultAddress("false");
			query.setSelfShip("true");
		}

		query.setOrderCode(returnOrderItemDetails.getOrderCode());
		query.setConsignmentCode(returnOrderItemDetails.getConsignmentCode());

		ArrayList<ReturnData> returnDataList = new ArrayList<ReturnData>();
		query.setReturnData(returnDataList);

		for (int i = 0; i < returnOrderItemDetails.getConsignment().getEntries().size(); i++) {
			CartEntry cartEntry = returnOrderItemDetails.getConsignment().getEntries().get(i);
			if (cartEntry.isSelected()) {
				ReturnData returnData = new ReturnData();
				returnData.setReason(cartEntry.getReason());
				returnData.setSubReason(cartEntry.getSubReason());
				returnData.setCommentBox(cartEntry.getCancelComments());
				returnData.setReturnQty("" + cartEntry.getReturnEditedQuantity());
				returnData.setProductCode(cartEntry.getOrderEntry().getProduct().getCode());
				returnDataList.add(returnData);

			}
		}
	}

	@Override
	public AjioCustomToolbar.DisplayMode getDisplayMode() {
		return AjioCustomToolbar.DisplayMode.TITLE;
	}

	@Override
	public String getToolbarTitle() {
		return TOOLBAR_TITLE;
	}

	@Override
	public String getAjioTitle() {
		return AJIO_TITLE;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The screen-open event is pushed on every resume, including the return from the address
		// book.
		GTMUtil.pushOpenScreenEvent("Order Details Screen");
		// An address returned from the address book becomes the different address, and the address
		// section is rebuilt. Otherwise, unless self-ship was chosen, same-address is checked, which
		// through onCheckedChanged unchecks the others. This has no effect if it is already checked.
		if(((MyAccountActivity)getActivity()).pickupAddress != null) {
			returnItemListAdapter.getReturnOrderItemDetails().setDifferentAddress(((MyAccountActivity) getActivity()).pickupAddress);
			initAddressSelectorOptions();
		} else if (returnOrderItemDetails == null || !returnOrderItemDetails.isWarehouseAddressSelected()) {
			sameaddressOption.setChecked(true);
		}
	}

	/**
	 * These three return null: this screen gives no product list title, no product list detail and
	 * no back-button choice.
	 */
	@Override
	public String getProductListTitle() {
		return null;
	}

	@Override
	public String getProductListDetail() {
		return null;
	}

	@Override
	public Boolean hasBackButton() {
		return null;
	}
}
