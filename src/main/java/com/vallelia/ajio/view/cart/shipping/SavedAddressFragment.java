/*
 * Lists the saved delivery addresses in the shipping step of the cart and moves the user on to
 * payment. onCreate builds two view models from one shared factory, and onActivityCreated
 * subscribes to their observables; each request method shows the progress view and its observer
 * later dismisses it and handles the result. Proceeding runs as a chain: the button checks that an
 * address is selected, a COD check is sent for its postal code, a forward service leads to
 * proceedToPaymentScreen, and that method either switches tabs or first sends the new delivery
 * address and waits for its observer. The order summary opens as a child fragment over a backdrop
 * that fades in, and closes from a back press or a touch on the backdrop.
 */
package com.vallelia.ajio.view.cart.shipping;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.data.repo.AddressRepo;
import com.vallelia.ajio.data.repo.CartRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.services.data.Address.CartDeliveryAddressInfo;
import com.calvitro.mobile.AddressEnums;
import com.vallelia.ajio.services.data.Cart.CODAvailable;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.services.data.NoModel;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.cart.CartFragment;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.myaccount.MyAccountActivity;
import com.vallelia.ajio.view.myaccount.address.AddressAdapter;
import com.vallelia.ajio.view.myaccount.address.EditAddressCallback;
import com.vallelia.ajio.view.myaccount.address.NewAddressActivity;
import com.vallelia.ajio.viewmodel.AddressViewModel;
import com.vallelia.ajio.viewmodel.CartViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressSerializer;

/**
 * Needs its host to be an AppCompatActivity, and onResume needs a BaseActivity; the cart price and
 * the payment tab switch are only available when the parent fragment is a CartFragment.
 */
public class SavedAddressFragment extends ListFragment implements View.OnClickListener, View.OnTouchListener, FragmentTitlesInterface {

    public static final String TAG = "com.vallelia.ajio.view.cart.shipping.SavedAddressFragment";

    /**
     * The list handed to the adapter through getModel; on each fetch it is cleared and then
     * replaced by the server's list.
     */
    private ArrayList<CartDeliveryAddress> model;
    private List<CartDeliveryAddress> addresses;
    private AddressAdapter mAdapter;
    private LinearLayout emptyLayout;
    private AppCompatActivity mActivity;
    /**
     * Id of the address the server last accepted as the delivery address, compared
     * case-insensitively with the current selection in proceedToPaymentScreen.
     */
    private String previouslySelectedShippingAddId = "";
    private TextView mPriceTv;
    private View mButtonLayout;
    private AddressViewModel mAddressViewModel;
    private CartViewModel mCartViewModel;
    /**
     * Request code that ties NewAddressActivity results back to onActivityResult.
     */
    private static final int ADD_ADDRESS = 6547;

    private static final int GOTO_NEW_ADDRESS = 0;
    private AjioProgressView mProgressView;

    private Handler handler = null;
    /**
     * Exposed through isShippingDataChanged and set only in proceedToPaymentScreen.
     */
    private boolean isShippingDataChanged = false;

    /**
     * Backdrop holding the order summary frame; it is visible only while the summary fragment is
     * being shown.
     */
    private View mSlideParent;
    /**
     * popFragment clears every pending callback on this handler before closing the summary.
     */
    private Handler mHandler = new Handler();

    /**
     * Shows the backdrop, fades its colour forward and slides the fragment in; adding it to the
     * back stack is what lets popFragment and onBackClick find and remove it.
     */
    private void addFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        mSlideParent.setVisibility(View.VISIBLE);
        fragmentTransaction.setCustomAnimations(R.anim.cc_slide_up, R.anim.cc_slide_down, R.anim.cc_slide_up, R.anim.cc_slide_down);
        animateBackGround(false);
        fragmentTransaction.add(R.id.order_summary_contentframe, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();

    }

    /**
     * Starts the reverse fade, which hides the backdrop when it ends, then pops the summary at
     * once if the child back stack holds anything.
     */
    public void popFragment() {
        mHandler.removeCallbacksAndMessages(null);
        animateBackGround(true);

        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
        }

    }

    /**
     * Animates the backdrop's backgroundColor between the start and end colours over 700 ms.
     * Forward plays start to end; reverse plays end to start and sets the backdrop to GONE when it
     * finishes.
     */
    private void animateBackGround(boolean reverse) {
        int colorFrom = UiUtils.getColor(R.color.category_bg_start_color);
        int colorTo = UiUtils.getColor(R.color.category_bg_end_color);
        ObjectAnimator colorAnimation = ObjectAnimator.ofObject(mSlideParent, "backgroundColor", new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(700);
        if (reverse) {
            colorAnimation.reverse();
            colorAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mSlideParent.setVisibility(View.GONE);
                }
            });
        } else {
            colorAnimation.start();
        }
    }

    /**
     * The result does not come back here; it arrives in the addresses observer set up in
     * initObservables, which dismisses the progress view.
     */
    public void getShippingAddresses() {
        if (mProgressView != null)
            mProgressView.show();
        mAddressViewModel.getAddresses();
    }

    /**
     * Each observer is tied to this fragment's lifecycle, ignores callbacks that
     * AppUtils.isValidDataCallback rejects, dismisses the progress view, and then branches on
     * status 0 for success and 1 for failure.
     */
    private void initObservables() {
        mAddressViewModel.getSetDeliveryAddressObservable().observe(this, new Observer<DataCallback<NoModel>>() {
            @Override
            public void onChanged(@Nullable DataCallback<NoModel> deliveryCallback) {
                if (AppUtils.isValidDataCallback(deliveryCallback)) {

                    if (mProgressView != null)
                        mProgressView.dismiss();

                    // On success the current selection becomes the server's address, so the second
                    // pass through proceedToPaymentScreen finds the ids equal and switches to the
                    // payment tab.
                    if (deliveryCallback.getStatus() == 0) {
                        if (null != mAdapter) {
                            previouslySelectedShippingAddId = mAdapter.getCurrentlySelectedAddress().getId();
                            proceedToPaymentScreen();
                        }
                    } else if (deliveryCallback.getStatus() == 1) {
                        // Joins every non-empty error message, each followed by ". "; for example
                        // the messages "A" and "B" give "A. B. ".
                        StringBuilder errorMsg = new StringBuilder();
                        List<DataError.ErrorMessage> errorMessage = deliveryCallback.getError().getErrors();
                        if (errorMessage != null) {
                            for (DataError.ErrorMessage error : errorMessage) {
                                if (null != error.getMessage() && error.getMessage().length() > 0) {
                                    errorMsg.append(error.getMessage());
                                    errorMsg.append(". ");
                                }
                            }
                        }


                        // Only these two activity types show the joined message; with any other
                        // host the error is dropped.
                        if (mActivity != null) {
                            if (mActivity instanceof MyAccountActivity) {
                                ((MyAccountActivity) mActivity).showNotification(errorMsg.toString());
                            } else if (mActivity instanceof HomeActivity) {
                                ((HomeActivity) mActivity).showNotification(errorMsg.toString());
                            }
                        }
                    }
                }
            }
        });
        mAddressViewModel.getAddressesObservable().observe(this, new Observer<DataCallback<CartDeliveryAddressInfo>>() {
            @Override
            public void onChanged(@Nullable DataCallback<CartDeliveryAddressInfo> addressCallback) {
                if (AppUtils.isValidDataCallback(addressCallback)) {

                    if (mProgressView != null)
                        mProgressView.dismiss();

                    if (addressCallback.getStatus() == 0) {
                        try {
                            CartDeliveryAddressInfo data = addressCallback.getData();

                            if (model == null) {
                                model = new ArrayList<>();
                            }

                            model.clear();

                            // If the response holds no address list, the adapter is not cleared
                            // here and keeps the rows it already had.
                            if (null != data && null != data.getAddresses()) {
                                model = (ArrayList<CartDeliveryAddress>) data.getAddresses();
                                mAdapter.clear();
                                mAdapter.addAll(model);
                            }

                            // getListView throws IllegalStateException when the fragment has no
                            // content view yet; the catch below logs that case instead of letting
                            // it crash.
                            if (null != mActivity && null != getListView())
                                loadView();

                        } catch (IllegalStateException e) {
                            AppUtils.logExceptionInFabric(e);
                        }
                    } else if (addressCallback.getStatus() == 1 && mActivity != null) {
                        // Any host that is not a BaseActivity is cast to MyAccountActivity to show
                        // the message.
                        if (mActivity instanceof BaseActivity) {
                            ((BaseActivity) mActivity).showNotification(UiUtils.getString(R.string.addresses_not_able_to_fetch));
                        } else {
                            ((MyAccountActivity) mActivity).showNotification(UiUtils.getString(R.string.addresses_not_able_to_fetch));
                        }
                    }
                }
            }});

        mAddressViewModel.getDeleteAddressObservable().observe(this, new Observer<DataCallback<NoModel>>() {
            @Override
            public void onChanged(@Nullable DataCallback<NoModel> deleteCallback) {
                if (AppUtils.isValidDataCallback(deleteCallback)) {

                    if (mProgressView != null)
                        mProgressView.dismiss();

                    if (deleteCallback.getStatus() == 0) {
                        if (mActivity instanceof MyAccountActivity) {
                            ((MyAccountActivity) mActivity).showNotification(UiUtils.getString(R.string.address_delete_success));
                        } else if (mActivity instanceof BaseActivity) {
                            ((BaseActivity) mActivity).showNotification(UiUtils.getString(R.string.address_delete_success));
                        }
                        // A new fetch is started, and loadView refreshes right away with the
                        // adapter's current rows; the fetched list replaces them when the
                        // addresses observer fires.
                        getShippingAddresses();
                        loadView();
                    } else if (deleteCallback.getStatus() == 1 && mActivity != null) {
                        if (mActivity instanceof BaseActivity) {
                            ((BaseActivity) mActivity).showNotification(UiUtils.getString(R.string.delete_address_alert));
                        } else {
                            ((MyAccountActivity) mActivity).showNotification(UiUtils.getString(R.string.delete_address_alert));
                        }
                    }
                }
            }
        });

        mCartViewModel.getCodAvailableObservable().observe(this, new Observer<DataCallback<CODAvailable>>() {
            @Override
            public void onChanged(@Nullable DataCallback<CODAvailable> codDataCallback) {
                // This is the step that follows the proceed button: only a successful COD check
                // goes on to setOnCODSuccess and from there to the payment flow.
                if(AppUtils.isValidDataCallback(codDataCallback)) {
                    if(mProgressView != null) mProgressView.dismiss();

                    if(codDataCallback.getStatus() == 0) {
                        setOnCODSuccess(codDataCallback.getData());
                    } else if(codDataCallback.getStatus() == 1 && mActivity != null) {
                        if(mActivity instanceof BaseActivity) {
                            ((BaseActivity) mActivity).showNotification(UiUtils.getString(R.string.something_wrong_msg));
                        } else if(mActivity instanceof MyAccountActivity) {
                            ((MyAccountActivity) mActivity).showNotification(UiUtils.getString(R.string.something_wrong_msg));
                        }
                    }
                }
            }});
    }

    /**
     * With no rows, it clears the selection and shows the empty layout in place of the list and
     * the proceed bar; otherwise it shows both and redraws the list.
     */
    private void loadView() {
        if (mAdapter.getCount() == 0) {
            mAdapter.setCurrentlySelectedAddress(null);
            emptyLayout.setVisibility(View.VISIBLE);
            getListView().setVisibility(View.GONE);
            mButtonLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            getListView().setVisibility(View.VISIBLE);
            mButtonLayout.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Expects a selected address. In a normal checkout it runs twice: with the selection "a1" and
     * the previous id "a0", it sets the flag true and sends "a1"; when the server accepts, the
     * observer records "a1" and calls it again, and the ids now match, so the flag goes back to
     * false and the tab switches.
     */
    private void proceedToPaymentScreen() {
        boolean isShippingFilled;
        GTMUtil.pushButtonTapEvent("Show Payment Screen", "Proceed To Payment Button", "Shipping Screen");
        // The address is only sent to the server when it differs from the one already set
        if (previouslySelectedShippingAddId.equalsIgnoreCase(mAdapter.getCurrentlySelectedAddress().getId())) {
            isShippingFilled = false;
            changeTabToPaymentTab();
        } else {
            isShippingFilled = true;
            setDeliveryAddress(mAdapter.getCurrentlySelectedAddress().getId());
        }
        setIsShippingDataChanged(isShippingFilled);
    }

    /**
     * Does nothing unless the host is a BaseActivity with a cart callback. It sends the
     * checkout-option analytics event when the parent CartFragment has a cart, then passes 2 to
     * the callback's onButtonClick.
     */
    public void changeTabToPaymentTab() {

        if (mActivity instanceof BaseActivity) {
            BaseActivity mActivity = (BaseActivity) this.mActivity;
            if (null != mActivity.getCartFragmentCallBack()) {
                Fragment cartFragment = getParentFragment();
                if (cartFragment instanceof CartFragment) {
                    CartFragment mCartFragment = (CartFragment) cartFragment;
                    if (null != mCartFragment.getCartListFragment()) {
                        if (mCartFragment.getCartListFragment().getCart() != null) {
                            GAEcommerceUtil.sendCheckoutOptions(1, "Address Added", mCartFragment.getCartListFragment().getCart().getEntries(), GTMUtil.getScreenName());
                        }
                    }
                }
                mActivity.getCartFragmentCallBack().onButtonClick(2);
            }
        }
    }

    /**
     * A null or empty JSON opens a blank form. Otherwise the serialized address and the
     * shipping_update flag are passed on so the address can be edited.
     */
    private void startAddAddressActivity(String addressJson) {
        Intent intent = new Intent(mActivity, NewAddressActivity.class);
        if (!(TextUtils.isEmpty(addressJson))) {
            intent.putExtra("add_json", addressJson);
            intent.putExtra("shipping_update", true);

        }
        intent.putExtra("isGoogleLocationEnable", true);

        startActivityForResult(intent, ADD_ADDRESS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result code of this request and refetches the list, so an added or edited
        // address shows up; it only acts once onCreate has created the address view model.
        if (ADD_ADDRESS == requestCode) {
            if(mAddressViewModel != null) {
                mAddressViewModel = null;
                ViewModelFactory addressViewModleFactory = ViewModelFactory.getInstance(mActivity);
                addressViewModleFactory.setRepo(new AddressRepo());
                mAddressViewModel = ViewModelProviders.of(this, addressViewModleFactory).get(AddressViewModel.class);
                getShippingAddresses();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails for any host that is not an AppCompatActivity; mActivity must be set here
        // because onCreate uses it before any view exists.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate, so both view models already exist when the observers are attached.
        initObservables();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory is shared, so the order matters: it holds AddressRepo while the
        // AddressViewModel is obtained, and is then switched to CartRepo before the CartViewModel
        // is obtained.
        ViewModelFactory addressViewModleFactory = ViewModelFactory.getInstance(mActivity);
        addressViewModleFactory.setRepo(new AddressRepo());
        mAddressViewModel = ViewModelProviders.of(this, addressViewModleFactory).get(AddressViewModel.class);
        addressViewModleFactory.setRepo(new CartRepo());
        mCartViewModel = ViewModelProviders.of(this, addressViewModleFactory).get(CartViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shows the proceed bar only when the parent CartFragment supplies a cart. The price is
        // filled in only when the formatted total is not empty, and it is parsed from the total's
        // numeric value.
        View parent = inflater.inflate(R.layout.saved_address, container, false);
        mSlideParent = parent.findViewById(R.id.order_summary_contentframe_parent);
        mSlideParent.setOnTouchListener(this);
        mProgressView = parent.findViewById(R.id.saved_address_progress_bar);
        emptyLayout = parent.findViewById(R.id.empty_address_layout);
        mButtonLayout = parent.findViewById(R.id.fragment_address_list_layout_button);
        mPriceTv = parent.findViewById(R.id.fragment_address_list_tv_price);
        parent.findViewById(R.id.fragment_address_list_layout_detail).setOnClickListener(this);
        parent.findViewById(R.id.fragment_address_list_tv_proceed).setOnClickListener(this);
        parent.findViewById(R.id.add_new_address_layout).setOnClickListener(this);
        if (null != getCart()) {
            mButtonLayout.setVisibility(View.VISIBLE);
            if (getCart().getTotalPriceWithTax() != null && !TextUtils.isEmpty(getCart().getTotalPriceWithTax().getFormattedValue())) {
                mPriceTv.setText(UiUtils.getRsSymbolFormattedString(Utility.parseFloatValue(getCart().getTotalPriceWithTax().getValue())));
            }
        } else {
            mButtonLayout.setVisibility(View.GONE);
        }
        return parent;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Single choice mode lets only one row be selected at a time, and that row is read back
        // through getCurrentlySelectedAddress.
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The adapter is bound to the list from getModel. Its edit callback serializes the address
        // to JSON and opens the edit screen, while setting a default address does nothing here.
        mAdapter = new AddressAdapter(mActivity, getModel(), true, new EditAddressCallback() {
            @Override
            public void setAddressAsDefault(CartDeliveryAddress address) {

            }
            @Override
            public void thisAddress(CartDeliveryAddress address) {
                AddressSerializer serializer = new AddressSerializer();
                String adrssStr = serializer.serialize((CartDeliveryAddress) address);
                startAddAddressActivity(adrssStr);
            }
        }, AddressEnums.CART_MODE, "", this);

        // mAdapter is already assigned, so the addresses observer can fill it when the fetch
        // returns.
        getShippingAddresses();

        setListAdapter(mAdapter);
    }

    @Nullable
    private Cart getCart() {
        Fragment mFragment = getParentFragment();
        if (null != mFragment && mFragment instanceof CartFragment) {
            return ((CartFragment) mFragment).getCartListFragment().getCart();
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        GTMUtil.pushOpenScreenEvent("Shipping Screen");
        UiUtils.hideSoftinput(mActivity);
        ((BaseActivity) mActivity).showToolbar();
        ((BaseActivity) mActivity).hideTabLayout();
        ((BaseActivity) mActivity).setToolbarState(this);
        ((BaseActivity) mActivity).showUpButton(true, 3, R.drawable.ic_pdp_back, getToolbarTitle());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching the dimmed backdrop closes the order summary
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.order_summary_contentframe_parent:
                    popFragment();
                    break;
            }
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mAddressViewModel.cancelRequests();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_new_address_layout:
                startAddAddressActivity(null);
                break;

            case R.id.fragment_address_list_layout_detail:
                // Opens the summary only when the child back stack is empty, so repeated taps do
                // not stack several copies.
                if (getChildFragmentManager().getBackStackEntryCount() == 0 ) {
                    showOrderSummaryFragment();
                }

                break;

            case R.id.fragment_address_list_tv_proceed:
                Firebase.getInstance().sendEvent("proceed_to_payment", new Bundle());
                // Proceeding needs a selected address; without one, a toast is shown and nothing
                // is sent.
                if (null == mAdapter || null == mAdapter.getCurrentlySelectedAddress()) {
                    Toast.makeText(AJIOApplication.getContext(), "Please select any address", Toast.LENGTH_LONG).show();
                } else {
                    checkPincodeServicable();
                }
                break;
        }
    }

    private void showOrderSummaryFragment() {
        Cart mCart = getCart();
        if (null != mCart) {
            DataGrinchUtil.sentPaymentDatagrinchEvents(getCart(), "Shipping");
            addFragment(OrderSummaryFragment.newInstance(mCart), OrderSummaryFragment.TAG);
        }
    }


    /**
     * Passes the selected address's postal code to the COD check; the result comes back in the COD
     * observer.
     */
    private void checkPincodeServicable() {
        if (mAdapter == null)
            return;
        CartDeliveryAddress address = mAdapter.getCurrentlySelectedAddress();
        checkCodAvailbility(address.getPostalCode());
    }

    private void checkCodAvailbility(String selectedPincode) {
        if(mProgressView != null) mProgressView.show();
        mCartViewModel.getCODAvailbilityCheck(selectedPincode);
    }

    /**
     * A forward service starts proceedToPaymentScreen; otherwise the server's message is shown and
     * the user stays on this screen.
     */
    private void setOnCODSuccess(CODAvailable codAvailable) {
        if(codAvailable.isHasFwdService()) {
            proceedToPaymentScreen();
        } else {
            if(mActivity != null) ((BaseActivity) mActivity).showNotification(codAvailable.getMsg());
        }
    }

    /**
     * The server's reply arrives in the set-delivery-address observer, which moves on to payment
     * on success.
     */
    private void setDeliveryAddress(String id) {
        if (mProgressView != null)
            mProgressView.show();
        mAddressViewModel.setDeliveryAddress(id);
    }

    /**
     * Public entry point that takes the address as JSON; the delete observer reports the outcome
     * and refetches the list on success.
     */
    public void deleteAddress(String addressJson) {
        if (mProgressView != null)
            mProgressView.show();
        mAddressViewModel.deleteAddress(addressJson);
    }

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    @Override
    public String getToolbarTitle() {
        return UiUtils.getString(R.string.shipment);
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.TITLE;
    }

    /**
     * True only from the moment a different address is sent until the server accepts it; it also
     * stays true if that request fails.
     */
    public boolean isShippingDataChanged() {
        return isShippingDataChanged;
    }

    public void setIsShippingDataChanged(boolean isShippingDataChanged) {
        this.isShippingDataChanged = isShippingDataChanged;
    }

    /**
     * Returns true when the back press was used to close the order summary, and false when the
     * host should handle it.
     */
    public boolean onBackClick() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            popFragment();
            return true;
        } else {
            return false;
        }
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
    public String getAjioTitle() {
        return null;
    }

    /**
     * Creates the list on first use so that the adapter is never built on a null list.
     */
    private List<CartDeliveryAddress> getModel() {
        if (model == null) {
            model = new ArrayList<>();
        }
        return model;
    }
}
