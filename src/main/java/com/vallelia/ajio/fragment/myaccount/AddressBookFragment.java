/*
 * Lists the user's saved addresses and lets the user add one, edit one, or mark one as default.
 * onCreateView builds an AddressListController starting from an empty list, routes its replies to
 * this fragment through a Handler, wraps its model in an AddressAdapter, and then requests the
 * addresses. The adapter's EditAddressCallback turns row actions into a default-address request or
 * a hand-off to the host. Replies are handled in handleMessage: 2007 refreshes the list and
 * notifies the host, and 2020 switches between the empty layout and the list layout. Navigation
 * always goes through the host's OnFragmentInteractionListener with GOTO_NEW_ADDRESS.
 */
package com.vallelia.ajio.fragment.myaccount;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorel.uilib.FragmentTitlesInterface;
import com.drarorel.uilib.OnFragmentInteractionListener;
import com.vallelia.ajio.customviews.widgets.AjioCenterDrawableButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.calvitro.mobile.AddressEnums;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.calvitro.mobile.query.QueryAddress;
import com.vallelia.ajio.R;
import com.vallelia.ajio.adapter.AddressAdapter;
import com.vallelia.ajio.controller.AddressListController;

import java.util.ArrayList;
import java.util.List;

import unnamed.asr;

public class AddressBookFragment extends Fragment implements Handler.Callback, FragmentTitlesInterface {

    /**
     * Bundle keys written by newInstance and read back in onCreate. mParam1 is then handed to the
     * AddressAdapter.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    LinearLayout addressbook_main_layout;
    AjioCenterDrawableButton add_new_address_top;
    ListView saved_address_list_view;
    LinearLayout empty_address_layout;
    TextView empty_address_msg;
    Button add_new_address;

    public AddressListController controller;
    private OnFragmentInteractionListener mListener;
    View rootView;
    public static final String TAG = AddressBookFragment.class.getName();
    public static final String TOOLBAR_TITLE = "Address Book";
    public static final String AJIO_TITLE = "Address books";

    /**
     * Interaction code sent to the host together with this class's name. The add buttons send it
     * with no Bundle, while thisAddress sends it with the address attached.
     */
    public static final int GOTO_NEW_ADDRESS = 0;
    public static final int GOTO_RETURN_ORDER_ITEM_DETAILS = 0x39f;

    private List<CartDeliveryAddress> addresses;

    private AddressAdapter mAdapter;
    private String mParam1;
    private String mParam2;



    public static AddressBookFragment newInstance(String param1, String param2) {
        AddressBookFragment fragment = new AddressBookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public AddressBookFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the public constructor instead of
        // newInstance. In that case both params stay null and the adapter receives null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.myprofile_addresslist_layout,
                container, false);

        addressbook_main_layout = (LinearLayout) rootView
                .findViewById(R.id.addressbook_main_layout);
        add_new_address_top = (AjioCenterDrawableButton) rootView.findViewById(R.id.add_new_address_top);
        saved_address_list_view = (ListView) rootView
                .findViewById(android.R.id.list);
        empty_address_layout = (LinearLayout) rootView
                .findViewById(R.id.empty_address_layout);
        empty_address_msg = (TextView) rootView
                .findViewById(R.id.empty_address_msg);
        add_new_address = (Button) rootView.findViewById(R.id.add_new_address);

        // Every controller reply, including the one for getAddresses below, reaches handleMessage
        // through this Handler.
        controller = new AddressListController(new ArrayList<CartDeliveryAddress>(), getActivity());
        controller.addOutboxHandler(new Handler(this));
        mAdapter = new AddressAdapter(getActivity(), controller.getModel(), controller,false, new EditAddressCallback() {
            @Override
            public void setAddressAsDefault(CartDeliveryAddress address) {
                // Copies the row's fields into a QueryAddress for the request. The district fills
                // the city field, the country code is fixed to IN, and the row's id identifies the
                // existing entry to update.
                QueryAddress defaultAddress = new QueryAddress();
                defaultAddress.setPostCode(address.getPostalCode());
                defaultAddress.setFirstName(address.getFirstName());
                defaultAddress.setLastName(address.getLastName());
                defaultAddress.setAddressLine1(address.getLine1());
                defaultAddress.setAddressLine2(address.getLine2());
                defaultAddress.setLandmark(address.getLandmark());
                defaultAddress.setTown(address.getTown());
                defaultAddress.setCity(address.getDistrict());
                defaultAddress.setState(address.getState());
                defaultAddress.setPhone(address.getPhone());
                defaultAddress.setCountryISOCode("IN");
                defaultAddress.setIsDefaultAddress(true);
                defaultAddress.setAddressId(address.getId());
                controller.defaultAddress(defaultAddress);
                // The adapter is emptied and refilled with the controller's model when a
                // successful reply 2007 arrives.
            }

            @Override
            public void thisAddress(CartDeliveryAddress address) {
                // Turns the address into a string with asr's a() and passes it to the host under
                // add_json. This tells the host which entry was picked, unlike the add buttons,
                // which send no Bundle.
                asr gson = new asr();
                String jsonAddress = gson.a(address);
                Bundle bundle = new Bundle();
                bundle.putString("add_json", jsonAddress);
                mListener.onFragmentInteraction(AddressBookFragment.class.getName(), GOTO_NEW_ADDRESS, bundle);
            }

        }, AddressEnums.MY_ACCOUNT_MODE, mParam1, this);
        // Fired before the ListView gets its adapter; the reply is processed later in
        // handleMessage.
        controller.getAddresses();
        saved_address_list_view.setAdapter(mAdapter);
        saved_address_list_view.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // One listener is shared by the top button and the empty-state button, so both open the
        // new-address screen the same way.
        View.OnClickListener addNewAddressClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFragmentInteraction(AddressBookFragment.class.getName(), GOTO_NEW_ADDRESS, null);
            }
        };

        add_new_address_top.setOnClickListener(addNewAddressClick);
        add_new_address.setOnClickListener(addNewAddressClick);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement OnFragmentInteractionListener; otherwise attaching fails
            // with a ClassCastException that names the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for 2005, 2007 and 2020, so the Handler stops there, and false for any
        // other code. 2005 is consumed with no action.
        switch (msg.what) {
            case 2005:
                return true;
            case 2007:
                // A reply whose obj is an Exception is treated as failure and changes nothing. On
                // success, the addresses are requested again and the host is told with
                // NewAddressFragment's name and code 1. The adapter is then emptied and refilled
                // from the controller's model.
                if (!(msg.obj instanceof Exception)) {
                    controller.getAddresses();
                    if (mListener != null) {
                        mListener.onFragmentInteraction(NewAddressFragment.class.getName(), 1, null);
                    }
                    mAdapter.clear();
                    mAdapter.addAll(controller.getModel());
                    mAdapter.notifyDataSetChanged();
                }
                return true;
            case 2020:
                // The layout choice is made from whatever the adapter holds at that moment.
                loadView();
                return true;

            default:
                return false;
        }
    }


    /**
     * With a count of 0, the empty layout shows and the main layout hides. With a count of, say,
     * 3, the reverse happens and the adapter is told to redraw.
     */
    public void loadView() {
        if (mAdapter.getCount() == 0) {
            empty_address_layout.setVisibility(View.VISIBLE);
            addressbook_main_layout.setVisibility(View.GONE);
        } else {
            empty_address_layout.setVisibility(View.GONE);
            addressbook_main_layout.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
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

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.TITLE;
    }

    /**
     * Does nothing until onCreateView has created the controller. The results come back through
     * handleMessage, just like the first load.
     */
    public void reloadList() {
        if (controller != null) {
            controller.getAddresses();
        }
    }
}
