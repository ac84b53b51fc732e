/*
 * Shows the shopper's saved delivery addresses during checkout, lets them pick one and moves them
 * on to the payment tab of the parent fragment, which is cast to ShippingFragment throughout.
 * Handlers registered with an AddressListController and with the shared CartController both
 * deliver to handleMessage, which reloads the list, refetches, or switches the parent's tab. The
 * proceed button first checks that an address is selected, then asks the cart controller whether
 * its postal code is serviceable. On a positive reply (message 11), proceedToPaymentScreen either
 * goes straight to payment when the address matches the one last confirmed, or asks the controller
 * to set the new delivery address.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.drarorel.uilib.OnFragmentInteractionListener;
import com.drarorel.uilib.widgets.AjioBillView;
import com.drarorel.uilib.widgets.AjioCustomExpandablePanel;
import com.calvitro.mobile.AddressEnums;
import com.calvitro.mobile.model.cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.adapter.AddressAdapter;
import com.vallelia.ajio.controller.AddressListController;
import com.vallelia.ajio.controller.CartController;
import com.vallelia.ajio.data.CODAvailable;
import com.vallelia.ajio.fragment.myaccount.EditAddressCallback;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressJsonConverter;
import unnamed.ListFragment;

/**
 * Use the {@link SavedAddressFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SavedAddressFragment extends ListFragment implements Handler.Callback {
    /**
     * Sent as the sender tag with onFragmentInteraction when an address is opened for editing.
     */
    public static final String TAG = SavedAddressFragment.class.getName();
    private LinearLayout emptyLayout;
    private OnFragmentInteractionListener mListener;
    private Activity mActivity;
    private CartController cartController;
    private AddressAdapter mAdapter;
    private String cartData = "";
    private AddressListController controller;
    /**
     * Request code passed to the parent listener, together with the address JSON under "add_json",
     * when an address is edited.
     */
    public static final int GOTO_NEW_ADDRESS = 0;
    /**
     * Id of the address last confirmed by message 2002; proceedToPaymentScreen compares the
     * current selection against it to avoid setting the same delivery address again.
     */
    private String previouslySelectedShippingAddId = "";
    private AjioCustomExpandablePanel expandablePanel;
    private AjioBillView ajioBillView;
    /**
     * Kept as a field so onDetach can remove the same handler instance from the cart controller.
     */
    private Handler handler = null;
    private List<CartDeliveryAddress> addresses;

    /**
     * The cart data travels in the arguments under "cart_data" so it survives fragment recreation;
     * onCreateView reads it back.
     */
    public static SavedAddressFragment newInstance(String cartData) {
        SavedAddressFragment fragment = new SavedAddressFragment();
        Bundle args = new Bundle();
        args.putString("cart_data", cartData);
        fragment.setArguments(args);
        return fragment;
    }

    public SavedAddressFragment() {
        // Required empty public constructor
    }

    /**
     * Precondition: an address must be selected, because getCurrentlySelectedAddress() is
     * dereferenced directly; handleOnClick checks this. The answer comes back asynchronously as
     * message 11 through the handler registered in onAttach.
     */
    public void checkPincodeServicable() {
        if (cartController != null && mAdapter != null)
            cartController.getCodAvailabilityPaymentScreen(mAdapter.getCurrentlySelectedAddress().getPostalCode(), false);
    }

    /**
     * Messages can come from either controller. Returning true marks them handled; 2005 and 11
     * break out and fall through to return false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Messages may arrive after the fragment is detached or while it has no view, when the
        // list and parent fragment cannot be used.
        if (!isAdded() || getView() == null) return false;

        switch (msg.what) {
            case 2002: {
                // Records the address just confirmed, so a later proceed with the same selection
                // skips setDeliveryAddress.
                previouslySelectedShippingAddId = mAdapter.getCurrentlySelectedAddress().getId();
                ((ShippingFragment) this.getParentFragment()).changeTabToPaymentTab();
                return true;
            }
            // Switches to payment without recording the selected address id.
            case 2022: {
                ((ShippingFragment) this.getParentFragment()).changeTabToPaymentTab();
                return true;
            }
            // Cases 2004 and 2021 both redraw the list from the adapter's current data.
            case 2004:
                if (getListView() != null) {
                    loadView();
                }
                return true;
            // Refetches addresses; the reply arrives later as another message.
            case 2005: {
                controller.getShippingAddresses();
                break;
            }
            case 2021: {
                if (getListView() != null) {
                    loadView();
                }
                return true;
            }
            case 11:
                // pincode serviceability result
                CODAvailable codAvailable = (CODAvailable) msg.obj;
                // msg.obj is cast to CODAvailable without a check, so message 11 must carry that
                // type. Only forward service decides whether to proceed; otherwise the server's
                // message is shown.
                if (codAvailable.isHasFwdService()) {
                    proceedToPaymentScreen();
                } else {
                    ((BaseActivity) mActivity).showNotification(codAvailable.getMsg());
                }
                break;
        }
        return false;
    }

    /**
     * The parent fragment must implement OnFragmentInteractionListener, and the activity must be a
     * BaseActivity for the later casts to succeed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mListener = (OnFragmentInteractionListener) getParentFragment();
        cartController = CartController.getInstance();
        handler = new Handler(SavedAddressFragment.this);
        cartController.addOutboxHandler(handler);
    }

    /**
     * The address controller starts with an empty list, and onViewCreated hands its model to the
     * adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new AddressListController(new ArrayList<CartDeliveryAddress>(), getActivity());
        Handler handler = new Handler(this);
        controller.addOutboxHandler(handler);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.saved_address, container, false);
        if (getArguments() != null) {
            // Stays at the empty default when no arguments were set.
            cartData = getArguments().getString("cart_data");
        }
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_address_layout);
        expandablePanel = (AjioCustomExpandablePanel) view.findViewById(R.id.expandable_panel_pincode);
        ajioBillView = (AjioBillView) view.findViewById(R.id.ajiobillview);
        Button addNew = (Button) view.findViewById(R.id.add_new_address);
        // Adding a new address is handled by the parent switching to its new-address tab.
        addNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ShippingFragment) SavedAddressFragment.this.getParentFragment()).changeTabToNewAddress();
            }
        });

        Button proceed = (Button) view.findViewById(R.id.proceed);
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    handleOnClick();
            }
        });
        return view;
    }

    /**
     * Pairs with the registration in onAttach, so the cart controller stops sending messages to a
     * detached fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        cartController.removeOutboxHandler(handler);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) mActivity).hideSoftinput();
    }


    /**
     * The list allows a single choice, so the adapter tracks one currently selected address.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Cart mode adapter. The edit callback forwards an address to the parent for editing, and
        // the set-as-default callback does nothing here.
        mAdapter = new AddressAdapter(getActivity(),
                controller.getModel(),
                controller,
                false,
                new EditAddressCallback() {
                    @Override
                    public void thisAddress(CartDeliveryAddress address) {
                        String addressJson = new AddressJsonConverter().toJson(address);
                        Bundle bundle = new Bundle();
                        bundle.putString("add_json", addressJson);
                        mListener.onFragmentInteraction(TAG, GOTO_NEW_ADDRESS, bundle);
                    }

                    @Override
                    public void setAddressAsDefault(CartDeliveryAddress address) {
                    }
                },
                AddressEnums.CART_MODE, "",null);
        // Starts an asynchronous fetch, so the count sent to the parent below may predate the
        // result; loadView reports the count again when a reload message arrives.
        populateData();
        setListAdapter(mAdapter);
        ((ShippingFragment) this.getParentFragment()).updateAddresses(mAdapter.getCount());
    }

    public void populateData() {
        if (controller != null)
            controller.getShippingAddresses();
    }

    /**
     * An empty list also clears the selection, so handleOnClick then shows the "select any
     * address" toast. Either way the order summary is refreshed.
     */
    public void loadView() {
        if (mAdapter.getCount() == 0) {
            mAdapter.setCurrentlySelectedAddress(null);
            emptyLayout.setVisibility(View.VISIBLE);
            getListView().setVisibility(View.GONE);
            ((ShippingFragment) this.getParentFragment()).updateAddresses(0);
        } else {
            emptyLayout.setVisibility(View.GONE);
            getListView().setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            ((ShippingFragment) this.getParentFragment()).updateAddresses(mAdapter.getCount());
        }
        setOrderSumary();
    }

    /**
     * Same address: goes straight to payment and tells the parent that shipping data is unchanged.
     * Different address: calls setDeliveryAddress and marks the data changed, and the tab switch
     * is then left to a later controller message such as 2002.
     */
    public void proceedToPaymentScreen() {
        GTMUtil.pushButtonTapEvent("Show Payment Screen", "Proceed To Payment Button", "Shipping Screen");
        if (previouslySelectedShippingAddId.equalsIgnoreCase(mAdapter.getCurrentlySelectedAddress().getId())) {
            ((ShippingFragment) this.getParentFragment()).changeTabToPaymentTab();
            ((ShippingFragment) this.getParentFragment()).setIsShippingDataChanged (false);
        } else {
            controller.setDeliveryAddress(mAdapter.getCurrentlySelectedAddress().getId());
            ((ShippingFragment) this.getParentFragment()).setIsShippingDataChanged (true);
        }
    }

    /**
     * Entry point of the proceed button; the pincode check runs only with a selection.
     */
    public void handleOnClick() {
        if (mAdapter != null && mAdapter.getCurrentlySelectedAddress() != null)
            checkPincodeServicable();
        else
            Toast.makeText(AJIOApplication.getContext(), "Please select any address", Toast.LENGTH_LONG).show();
    }

    /**
     * The cart comes from the parent's controller and is shown without credits; the summary panel
     * stays visible from then on.
     */
    public void setOrderSumary() {
        Cart cart = ((ShippingFragment) this.getParentFragment()).getController().getCart();
        ajioBillView.configureWithoutCredits(cart);
        expandablePanel.setVisibility(View.VISIBLE);
    }

}
