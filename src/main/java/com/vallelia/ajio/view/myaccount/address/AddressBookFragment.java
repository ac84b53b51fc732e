/*
 * Lists saved delivery addresses in a ListView, with an empty-state layout when there are none,
 * and lets the user add, edit, delete or set a default address. Each user request goes through
 * AddressViewModel, and most of them first show the progress view. The results come back through
 * four observers registered in initObservables. These dismiss the progress view, show a
 * notification, and refill the model list and the adapter. Add and edit open NewAddressActivity
 * with request code 26, and a successful return reloads the list. A scroll listener reports each
 * scroll-depth level once per resume, tracked by the flags in mScrollEventStatus.
 */
package com.vallelia.ajio.view.myaccount.address;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.data.repo.AddressRepo;
import com.vallelia.ajio.services.data.Address.CartDeliveryAddressInfo;
import com.calvitro.mobile.AddressEnums;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.query.QueryAddress;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.myaccount.MyAccountActivity;
import com.vallelia.ajio.viewmodel.AddressViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Also supplies the toolbar text through FragmentTitlesInterface: a fixed title, the TITLE display
 * mode, and null for the product-list fields and the back-button flag.
 */
public class AddressBookFragment extends Fragment implements FragmentTitlesInterface {
    public static final    String TAG                     = AddressBookFragment.class.getName();
    private static final   String ARG_PARAM1              = "param1";
    private static final   String ARG_PARAM2              = "param2";
    public static final    int    GOTO_NEW_ADDRESS        = 0;
    public static final    int    GOTO_RETURN_ORDER_ITEM_DETAILS = 927;

    private static final String AJIO_TITLE = "Address books";
    private static final String TOOLBAR_TITLE = "Address Book";

    /**
     * Read from the "param1" argument in onCreate and passed on to the adapter.
     */
    private String mParam1;
    private OnFragmentInteractionListener mListener;
    private AjioProgressView mProgressview;
    private LinearLayout addressbook_main_layout;
    private LinearLayout empty_address_layout;
    /**
     * Addresses backing the list. getModel creates it lazily, and the list observers replace it
     * with the fetched list.
     */
    private ArrayList<CartDeliveryAddress> model;
    private AddressAdapter mAdapter;
    private AddressViewModel mAddressViewModel;

    /**
     * One flag per scroll event. Indexes 0 to 3 mark the 20%, 40%, 60% and 80% events, and index 4
     * marks reaching the bottom (100%). They are reset in onResume.
     */
    private boolean[] mScrollEventStatus = new boolean[5];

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
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener. If the cast fails, the
        // error is logged and rethrown with the activity's name in the message.
        try {
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException ex) {
            AppUtils.logExceptionInFabric(ex);
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }

        // The repo is set on the shared factory before the provider call. The provider uses the
        // factory only when this fragment has no AddressViewModel yet.
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity());
        factory.setRepo(new AddressRepo());
        mAddressViewModel = ViewModelProviders.of(this, factory).get(AddressViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.myprofile_addresslist_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so getViewLifecycleOwner already has a view to bind the
        // observers to.
        initObservables();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Cancels any address requests still pending once the fragment leaves its activity.
        mAddressViewModel.cancelRequests();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are acted on only while the fragment is attached to an activity that is not
        // finishing.
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
            // 26: request code used when opening the add/edit address screen
            if (requestCode == 26 && resultCode == Activity.RESULT_OK) {
                reloadList();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GTMUtil.pushOpenScreenEvent("AddressBook Screen");
        // Clearing the flags lets every scroll level be reported again on each visit to the
        // screen.
        clearScrollFlags();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mProgressview = view.findViewById(R.id.addressbook_progressview);
        addressbook_main_layout = view.findViewById(R.id.addressbook_main_layout);
        ListView mListView = view.findViewById(android.R.id.list);
        empty_address_layout = view.findViewById(R.id.empty_address_layout);
        Button btn_add_new_address = view.findViewById(R.id.add_new_address);
        // getModel guarantees a non-null list for the adapter. The callback turns row actions into
        // a default-address request or an edit screen.
        mAdapter = new AddressAdapter(getActivity(), getModel(), false, new EditAddressCallback() {

            @Override
            public void setAddressAsDefault(CartDeliveryAddress object) {
                // Free-text fields are URL-encoded through Utility.urlEncode. Postcode, names,
                // phone and id are passed unchanged, and the country is fixed to "IN".
                QueryAddress queryAddress = new QueryAddress();
                queryAddress.setPostCode(object.getPostalCode());
                queryAddress.setFirstName(object.getFirstName());
                queryAddress.setLastName(object.getLastName());
                queryAddress.setAddressLine1(Utility.urlEncode(object.getLine1()));
                queryAddress.setAddressLine2(Utility.urlEncode(object.getLine2()));
                queryAddress.setLandmark(Utility.urlEncode(object.getLandmark()));
                queryAddress.setTown(Utility.urlEncode(object.getTown()));
                queryAddress.setCity(Utility.urlEncode(object.getDistrict()));
                queryAddress.setState(Utility.urlEncode(object.getState()));
                queryAddress.setPhone(object.getPhone());
                queryAddress.setCountryISOCode("IN");
                queryAddress.setIsDefaultAddress(true);
                queryAddress.setAddressId(object.getId());

                setDefaultAddress(queryAddress);
                // The success handler empties and refills the adapter.
            }

            @Override
            public void thisAddress(CartDeliveryAddress object) {
                // The edit screen receives the whole address as a Gson JSON string. A non-empty
                // string makes startAddAddressActivity open it in update mode.
                final Gson gson = new Gson();
                final String jsonInString = gson.toJson(object);
                startAddAddressActivity(jsonInString);
            }
        }, AddressEnums.MY_ACCOUNT_MODE, mParam1, this);


        mListView.setAdapter(mAdapter);
        mListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        getAddresses();

        // Both add buttons share this listener. Passing null opens an empty form for a new
        // address.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAddAddressActivity(null);
            }
        };

        view.findViewById(R.id.add_new_address_top).setOnClickListener(onClickListener);
        btn_add_new_address.setOnClickListener(onClickListener);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // fire the event if they hit the bottom of the list
                if (view.getLastVisiblePosition() == view.getAdapter().getCount() - 1
                        && view.getChildAt(view.getChildCount() - 1) != null // the last item must also be completely visible
                        && view.getChildAt(view.getChildCount() - 1).getBottom() <= view.getHeight()) {
                    if (!mScrollEventStatus[4]) {
                        GTMUtil.pushScrollPercentageEvent("Scroll Percent", "100%", "AddressBook Screen");
                        mScrollEventStatus[4] = true;
                    }
                } else {
                    // Check if they've scrolled 10%, 30%, 50% etc
                    final float x = firstVisibleItem + visibleItemCount;
                    final float y = totalItemCount;
                    final int percentage = (int) ((x / y) * 100);
                    if (percentage >= 10 && percentage <= 30) {
                        if (!mScrollEventStatus[0]) {
                            GTMUtil.pushScrollPercentageEvent("Scroll Percent", "20%", "AddressBook Screen");
                            mScrollEventStatus[0] = true;
                        }
                    } else if (percentage > 30 && percentage <= 50) {
                        if (!mScrollEventStatus[1]) {
                            GTMUtil.pushScrollPercentageEvent("Scroll Percent", "40%", "AddressBook Screen");
                            mScrollEventStatus[1] = true;
                        }
                    } else if (percentage > 50 && percentage <= 70) {
                        if (!mScrollEventStatus[2]) {
                            GTMUtil.pushScrollPercentageEvent("Scroll Percent", "60%", "AddressBook Screen");
                            mScrollEventStatus[2] = true;
                        }
                    } else if (percentage > 70 && percentage <= 90) {
                        if (!mScrollEventStatus[3]) {
                            GTMUtil.pushScrollPercentageEvent("Scroll Percent", "80%", "AddressBook Screen");
                            mScrollEventStatus[3] = true;
                        }
                    }
                }
            }
        });

    }

    /**
     * Unlike getAddresses, this does not show the progress view. Its observer likewise does not
     * dismiss it.
     */
    public void reloadList() {
        // The observers registered in onActivityCreated receive the updated list.
        mAddressViewModel.getUpdatedAddressesList();
    }

    private void startAddAddressActivity(String object) {
        Intent addressIntent = new Intent(getActivity(), NewAddressActivity.class);
        // A null or empty string means a new address. Otherwise the JSON goes under "add_json",
        // and "shipping_update" marks it as an edit.
        if (!TextUtils.isEmpty(object)) {
            addressIntent.putExtra("add_json", object);
            addressIntent.putExtra("shipping_update", true);
        }

        addressIntent.putExtra("isGoogleLocationEnable", false);
        // Request code 26 must match the check in onActivityResult, or the list will not reload
        // after saving.
        startActivityForResult(addressIntent, 26);
    }

    /**
     * Shows the progress view and starts the delete. The delete observer dismisses the progress
     * and, on success, fetches the list again.
     */
    public void deleteAddress(String addressId) {
        mProgressview.show();
        mAddressViewModel.deleteAddress(addressId);
    }

    private void getAddresses() {
        mProgressview.show();
        mAddressViewModel.getAddresses();
    }

    private void setDefaultAddress(QueryAddress queryAddress) {
        mProgressview.show();
        // The query is stored in the view model before the request. The success handler then reads
        // its postcode back through getQueryAddress to cache it.
        mAddressViewModel.setQueryAddress(queryAddress);
        mAddressViewModel.setDefaultAddress(queryAddress);
    }

    private void clearScrollFlags() {
        for (int i = 0; i < mScrollEventStatus.length; i++)
            mScrollEventStatus[i] = false;
    }

    private void loadView() {
        // A null or empty model shows the empty-state layout and hides the list layout. Otherwise
        // the reverse happens and the adapter is told to redraw.
        if (model == null || model.size() == 0) {
            empty_address_layout.setVisibility(View.VISIBLE);
            addressbook_main_layout.setVisibility(View.GONE);
        } else {
            empty_address_layout.setVisibility(View.GONE);
            addressbook_main_layout.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the list on first use so callers never receive null.
     */
    private List<CartDeliveryAddress> getModel() {
        if (model == null) {
            model = new ArrayList<>();
        }
        return model;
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
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.TITLE;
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

    private void initObservables() {
        // Every observer is tied to the view lifecycle and first passes the callback through
        // AppUtils.isValidDataCallback. Status 0 means success and 1 means failure. Any other
        // status is ignored.
        mAddressViewModel.getDefaultAddressObservable().observe(getViewLifecycleOwner(), cartDeliveryAddressDataCallback -> {
            if (AppUtils.isValidDataCallback(cartDeliveryAddressDataCallback)) {
                mProgressview.dismiss();
                if (cartDeliveryAddressDataCallback.getStatus() == 0) {
                    GTMUtil.pushButtonTapEvent("Set As Default Address", "Set Default Address Button", "Address Book Screen");
                    if (getActivity() != null) {
                        ((MyAccountActivity) getActivity()).showNotification(UiUtils.getString(R.string.default_address_updated));
                        // Caches the postcode of the address just made default as the
                        // application's pin code.
                        AJIOApplication.setPinCodeToCache(AJIOApplication.getContext(), mAddressViewModel.getQueryAddress().getPostCode());
                    }
                    // getAddresses only starts a fetch. The adapter is refilled at once from the
                    // current model.
                    getAddresses();
                    mAdapter.clear();
                    mAdapter.addAll(getModel());
                    mAdapter.notifyDataSetChanged();
                } else if (cartDeliveryAddressDataCallback.getStatus() == 1) {
                    if (getActivity() != null) {
                        // Uses the BaseActivity cast when the host is one, and otherwise casts to
                        // MyAccountActivity.
                        if (getActivity() instanceof BaseActivity)
                            ((BaseActivity) getActivity()).showNotification(UiUtils.getString(R.string.default_alert));
                        else
                            ((MyAccountActivity) getActivity()).showNotification(UiUtils.getString(R.string.default_alert));
                    }
                }
            }
        });
        mAddressViewModel.getAddressesObservable().observe(getViewLifecycleOwner(), cartDeliveryAddressDataCallback -> {
            if (AppUtils.isValidDataCallback(cartDeliveryAddressDataCallback)) {
                mProgressview.dismiss();
                if (cartDeliveryAddressDataCallback.getStatus() == 0) {
                    CartDeliveryAddressInfo data = cartDeliveryAddressDataCallback.getData();

                    // model.clear() empties the current list before it is replaced. When the
                    // response has no addresses, the list stays empty and loadView shows the
                    // empty-state layout.
                    if (model == null) {
                        model = new ArrayList<>();
                    }
                    model.clear();
                    if (data != null && data.getAddresses() != null) {
                        model = data.getAddresses();
                        mAdapter.clear();
                        mAdapter.addAll(model);
                    }

                    loadView();

                } else if (cartDeliveryAddressDataCallback.getStatus() == 1) {
                    if (getActivity() != null) {
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).showNotification(UiUtils.getString(R.string.addresses_not_able_to_fetch));
                        } else {
                            ((MyAccountActivity) getActivity()).showNotification(UiUtils.getString(R.string.addresses_not_able_to_fetch));
                        }
                    }
                }
            }
        });

        // Receives the result of reloadList. It is handled like the first fetch, except that the
        // progress view is left alone.
        mAddressViewModel.getUpdatedAddressesListObservable().observe(getViewLifecycleOwner(), cartDeliveryAddressDataCallback -> {
            if (AppUtils.isValidDataCallback(cartDeliveryAddressDataCallback)) {
                if (cartDeliveryAddressDataCallback.getStatus() == 0) {
                    CartDeliveryAddressInfo data = cartDeliveryAddressDataCallback.getData();

                    if (model == null) {
                        model = new ArrayList<>();
                    }
                    model.clear();
                    if (data != null && data.getAddresses() != null) {
                        model = data.getAddresses();
                        mAdapter.clear();
                        mAdapter.addAll(model);
                    }

                    loadView();

                } else if (cartDeliveryAddressDataCallback.getStatus() == 1) {
                    if (getActivity() != null) {
                        if (getActivity() instanceof BaseActivity)
                            ((BaseActivity) getActivity()).showNotification(UiUtils.getString(R.string.addresses_not_able_to_fetch));
                        else
                            ((MyAccountActivity) getActivity()).showNotification(UiUtils.getString(R.string.addresses_not_able_to_fetch));
                    }
                }
            }
        });

        mAddressViewModel.getDeleteAddressObservable().observe(getViewLifecycleOwner(),noModelDataCallback -> {
            if (AppUtils.isValidDataCallback(noModelDataCallback)) {
                mProgressview.dismiss();
                if (noModelDataCallback.getStatus() == 0) {
                    if (getActivity() != null) {
                        // Here MyAccountActivity is checked first, then BaseActivity. If the host
                        // is neither, no message is shown.
                        if (getActivity() instanceof MyAccountActivity) {
                            ((MyAccountActivity) getActivity()).showNotification(UiUtils.getString(R.string.address_delete_success));
                        } else if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).showNotification(UiUtils.getString(R.string.address_delete_success));
                        }
                    }

                    // A successful delete triggers a fresh fetch, so the list is rebuilt from the
                    // server's response.
                    getAddresses();
                } else if (noModelDataCallback.getStatus() == 1) {
                    if (getActivity() != null) {
                        if (getActivity() instanceof BaseActivity)
                            ((BaseActivity) getActivity()).showNotification(UiUtils.getString(R.string.delete_address_alert));
                        else
                            ((MyAccountActivity) getActivity()).showNotification(UiUtils.getString(R.string.delete_address_alert));
                    }
                }
            }
        });
    }
}
