/*
 * Shows the user's saved addresses in a list, lets them pick one, and hands the choice to the
 * hosting AddressListActivity when Confirm is tapped. On view creation it registers an observer on
 * the address view model and, if no addresses are held yet, asks the view model to load them.
 * Results reach that observer, which refills the mAddressList that the adapter renders. Taps from
 * the adapter update mSelectedAddress and the Confirm button's enabled state. Adding an address
 * opens NewAddressActivity for a result, and a successful return triggers a fresh load.
 */
package com.vallelia.ajio.view.myaccount.order;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.data.repo.AddressRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.services.data.Address.CartDeliveryAddressInfo;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.myaccount.address.AddressBookFragment;
import com.vallelia.ajio.view.myaccount.address.NewAddressActivity;
import com.vallelia.ajio.viewmodel.AddressViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class AddressListFragment extends Fragment implements View.OnClickListener,
        ExchangeAddressAdapter.OnAddressClickListener {

    public static final String TAG = AddressBookFragment.class.getSimpleName();
    ReturnOrderItemDetails returnOrderItemDetails;
    private AddressViewModel mAddressViewModel;
    private CartDeliveryAddress mWareHouseAddress;
    private AddressListActivity mActivity;
    private TextView mNotificationTv;
    private AjioButton mConfirmBtn;
    private ExchangeAddressAdapter mAdapter;

    /**
     * Current choice. It is seeded from the RETURN_ITEMS_ADDRESS_DATA argument and replaced on
     * each adapter click; null keeps Confirm disabled.
     */
    private CartDeliveryAddress mSelectedAddress;
    /**
     * The adapter is built on this same instance, so it is cleared and refilled in place rather
     * than reassigned. As a field it outlives the view, so a recreated view reuses it without
     * refetching.
     */
    private List<CartDeliveryAddress> mAddressList = new ArrayList<>();
    private AjioProgressView mProgressView;

    /**
     * Shows the spinner and starts the load. The result is delivered to the observer from
     * initObservables, not returned here, so that observer must already be registered.
     */
    private void getAddresses() {
        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
            return;
        }

        if (mProgressView != null) {
            mProgressView.show();
        }

        mAddressViewModel.getAddresses();
    }

    /**
     * onClick rechecks for null as well, so the disabled state is not the only guard against an
     * empty confirm.
     */
    private void handleConfirmBtn() {
        (mConfirmBtn).setEnabled(mSelectedAddress != null);
    }

    private void initObservables() {
        // Bound to the view's lifecycle, so the observer is dropped with the view and registered
        // again on each onViewCreated.
        mAddressViewModel.getAddressesObservable().observe(getViewLifecycleOwner(),
                new Observer<DataCallback<CartDeliveryAddressInfo>>() {
                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void onChanged(@Nullable DataCallback<CartDeliveryAddressInfo> addressInfoModelDataCallback) {
                        // Callbacks that AppUtils rejects are ignored outright, before the spinner
                        // is touched.
                        if (!AppUtils.isValidDataCallback(addressInfoModelDataCallback)) {
                            return;
                        }

                        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                            return;
                        }

                        if (mProgressView != null) {
                            mProgressView.dismiss();
                        }

                        // 0: success, 1: failure
                        if (addressInfoModelDataCallback.getStatus() == 0) {
                            if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                                return;
                            }

                            CartDeliveryAddressInfo addressInfoModel = addressInfoModelDataCallback.getData();
                            // A missing payload or address list leaves the entries already shown
                            // untouched.
                            if (addressInfoModel == null || addressInfoModel.getAddresses() == null) {
                                return;
                            }

                            // Refilled in place because the adapter reads this exact list object.
                            mAddressList.clear();
                            mAddressList.addAll(addressInfoModel.getAddresses());

                            mAdapter.notifyDataSetChanged();
                        } else if (addressInfoModelDataCallback.getStatus() == 1) {
                            if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                                return;
                            }
                            // Status 1 shows the fetch-error text in the sliding banner. Any
                            // status other than 0 or 1 only dismisses the spinner.
                            showNotification(UiUtils.getString(R.string.addresses_not_able_to_fetch));
                        }
                    }
                });
    }

    /**
     * Slides the banner down from 100 pixels above its resting place, then slides it back up and
     * hides it. The hide is scheduled from the moment of this call, not from the end of the
     * slide-in, so the post-release delay sets how long the text stays readable.
     */
    private void showNotification(String errorMessage) {
        if (errorMessage == null) {
            return;
        }

        mNotificationTv.setText(errorMessage);

        final TranslateAnimation bottomUpTranslateAnim = new TranslateAnimation(0f, 0f, -100f, 0f);
        bottomUpTranslateAnim.setDuration(UiUtils.getInteger(R.integer.notification_anim_delay));

        mNotificationTv.setVisibility(View.VISIBLE);

        mNotificationTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                final TranslateAnimation topDownAnim = new TranslateAnimation(0f, 0f, 0f, -100f);
                topDownAnim.setDuration(UiUtils.getInteger(R.integer.notification_anim_delay));
                topDownAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                            return;
                        }
                        // A view animation moves only the drawing, not the view itself. Without
                        // GONE, the text would snap back into place once the slide-up ends.
                        mNotificationTv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                mNotificationTv.startAnimation(topDownAnim);
            }
        }, UiUtils.getInteger(R.integer.notification_anim_post_release_delay));

        mNotificationTv.startAnimation(bottomUpTranslateAnim);
    }

    private void startNewAddressActivity() {
        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
            return;
        }

        Intent intent = new Intent(mActivity, NewAddressActivity.class);
        // Request code 26 is matched in onActivityResult. Starting the activity from the fragment
        // routes the result back to this fragment.
        startActivityForResult(intent, 26);
    }

    @Override
    public CartDeliveryAddress getSelectedAddress() {
        // Part of the listener contract given to the adapter. It returns the current choice, which
        // may be null.
        return mSelectedAddress;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
            return;
        }
        // Only a successful return from the add-address screen reloads the list; a cancelled one
        // keeps it as it is.
        if (requestCode == 26 && resultCode == Activity.RESULT_OK) {
            getAddresses();
        }
    }

    @Override
    public void onAddressClick(CartDeliveryAddress address) {
        // The selection lives here rather than in the adapter, and every row is redrawn so each
        // can reflect the new choice.
        mSelectedAddress = address;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        handleConfirmBtn();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be an AddressListActivity; any other host throws a ClassCastException
        // here.
        mActivity = (AddressListActivity) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_address_btn_confirm:
                if (mSelectedAddress == null) {
                    return;
                }
                // Passes the chosen address to the host activity, which decides what follows.
                mActivity.setAddress(mSelectedAddress);
                break;
            case R.id.fragment_address_tv_add_address:
                startNewAddressActivity();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            // With no such argument, or a null value under that key, nothing is preselected.
            mSelectedAddress = (CartDeliveryAddress) getArguments().getSerializable("RETURN_ITEMS_ADDRESS_DATA");
        }

        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity());
        // The repo is set on the shared factory before get(), because the factory is consulted
        // when this fragment's view model is first created.
        factory.setRepo(new AddressRepo());
        mAddressViewModel = ViewModelProviders.of(this, factory).get(AddressViewModel.class);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_address_list, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Asks the view model to cancel outstanding requests as the fragment leaves its activity.
        mAddressViewModel.cancelRequests();
    }

    @Override
    public void onShipItYourselfClick() {
        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
            return;
        }

        SelfShipBottomSheetFragment selfShipBottomSheetFragment = new SelfShipBottomSheetFragment();
        selfShipBottomSheetFragment.show(getFragmentManager(), "SelfShip_bottom_sheet");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered before the fetch further down, so the fetch's result has an observer waiting.
        initObservables();

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(UiUtils.getString(R.string.select_address_small_2));
        toolbar.setNavigationIcon(R.drawable.ic_close);
        // Makes this toolbar the activity's action bar; setHasOptionsMenu in onCreate lets the
        // fragment take part in its menu.
        mActivity.setSupportActionBar(toolbar);
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mNotificationTv = view.findViewById(R.id.notification_text);
        mProgressView = view.findViewById(R.id.fragment_address_progressView);
        mConfirmBtn = view.findViewById(R.id.fragment_address_btn_confirm);
        RecyclerView recyclerView = view.findViewById(R.id.fragment_address_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        // The adapter receives this fragment as its click listener and the shared list as its
        // data.
        mAdapter = new ExchangeAddressAdapter(this, mAddressList);
        recyclerView.setAdapter(mAdapter);

        mConfirmBtn.setOnClickListener(this);
        view.findViewById(R.id.fragment_address_tv_add_address).setOnClickListener(this);

        // Loads only when nothing is held yet; a recreated view with existing entries only
        // refreshes Confirm's state below.
        if (mAddressList.size() == 0) {
            getAddresses();
            return;
        }

        if (mSelectedAddress != null) {
            handleConfirmBtn();
        }
    }
}
