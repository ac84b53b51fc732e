/*
 * Runs the cart's shipping step as a two-page pager: page 0 shows the saved addresses, or an edit
 * form in their place, and page 1 shows a new-address form. The constructor builds a Handler that
 * onCreate registers with the CartController and onDetach removes. Its messages either switch back
 * to the saved page or fill city and state from a postal lookup. Child fragments report back
 * through onFragmentInteraction, which flips currentMode and makes the adapter rebuild page 0. The
 * header colours and underline strips follow the selected page through changePageHighlighted.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarorel.uilib.OnFragmentInteractionListener;
import com.calvitro.mobile.model.cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.controller.CartController;
import com.vallelia.ajio.data.PostalCheck;
import com.vallelia.ajio.utility.GTMUtil;

import java.lang.reflect.Field;

/**
 * Implements OnFragmentInteractionListener so its address fragments can ask it to swap page 0
 * between the saved list and the edit form.
 */
public class ShippingFragment extends Fragment implements OnFragmentInteractionListener {
    /**
     * These are the pager positions: the adapter and the header highlighting compare against them,
     * and getCount fixes the total at two.
     */
    private static final int SAVED_PAGE = 0;
    private static final int NEW_PAGE = 1;
    private CartViewPagerAdapter adapter;
    private ViewPager viewPager;
    /**
     * Read from the "cart_data" argument in onCreateView and copied into the saved-address
     * fragment's arguments each time the adapter builds page 0; it stays empty if no arguments
     * were set.
     */
    private String cartData = "";
    private TextView mSavedViewHeader;
    private TextView mNewViewHeader;
    private View mSavedViewStrip;
    private View mNewViewStrip;
    /**
     * Only the public accessors read and write this flag; nothing else in this class changes it.
     */
    private boolean isShippingDataChanged = false;
    /**
     * Built in onFragmentInteraction and shown on page 0 while currentMode is EDIT_MODE; it is
     * null until the first such call.
     */
    private com.vallelia.ajio.fragment.myaccount.NewAddressFragment editFragment;
    private SavedAddressFragment savedAddressFragment;
    /**
     * Chooses which fragment page 0 shows; it starts in SAVE_MODE.
     */
    private ShippingFragment.ADDRESSMODE currentMode;


    /**
     * Held for callers through getAddress and setAddress; this class never reads it itself.
     */
    private CartDeliveryAddress address;
    private CartController controller;
    private NewAddressFragment newAddressFragment;

    /**
     * Set in onAttach and refreshed in onStart and onStop; the handler and onResume rely on it.
     */
    private Activity mActivity;

    /**
     * Created in the constructor so it already exists when onCreate registers it on the
     * controller.
     */
    private Handler cartHandler;

    public ShippingFragment() {

        this.currentMode = ShippingFragment.ADDRESSMODE.SAVE_MODE;
        // The Handler binds to the Looper of the thread that constructs the fragment, and
        // returning false lets the Handler's own handleMessage also see each message.
        this.cartHandler = new Handler(msg -> {
            switch (msg.what) {
                // Code 6 returns to the saved page, reloads the saved list and empties the
                // new-address form.
                case 6:
                    this.viewPager.setCurrentItem(SAVED_PAGE);
                    this.savedAddressFragment.populateData();
                    this.newAddressFragment.clearTextBoxes();
                    break;
                case 19:

                    // Code 19 carries a PostalCheck in msg.obj: an invalid code shows the pin-code
                    // error, otherwise the district and state go into the new-address form.
                    PostalCheck postalCheck = (PostalCheck) msg.obj;

                    if (postalCheck.isInvalidpostalcode()) {
                        ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.pin_code_error_msg));
                    } else {
                        this.newAddressFragment.populateCityAndState(postalCheck.getDistrict(), postalCheck.getState());
                    }

                    break;
                default:
                    break;
            }
            return false;
        });

    }

    /**
     * Gives the chosen page's header the highlighted colour and the other header the unhighlighted
     * one, and shows only the chosen page's strip; any page other than SAVED_PAGE counts as the
     * new page. It does nothing while the fragment is not added, because getResources needs a
     * host.
     */
    private void changePageHighlighted(int page) {
        if (isAdded()) {
            if (page == SAVED_PAGE) {
                mSavedViewHeader.setTextColor(getResources().getColor(R.color.cart_highlighted_color));
                mNewViewHeader.setTextColor(getResources().getColor(R.color.cart_unhighlighted_color));
                mSavedViewStrip.setBackgroundColor(getResources().getColor(R.color.cart_highlighted_color));
                mSavedViewStrip.setVisibility(View.VISIBLE);
                mNewViewStrip.setBackgroundColor(getResources().getColor(R.color.cart_unhighlighted_color));
                mNewViewStrip.setVisibility(View.GONE);
            } else {
                mSavedViewHeader.setTextColor(getResources().getColor(R.color.cart_unhighlighted_color));
                mNewViewHeader.setTextColor(getResources().getColor(R.color.cart_highlighted_color));
                mSavedViewStrip.setBackgroundColor(getResources().getColor(R.color.cart_unhighlighted_color));
                mNewViewStrip.setBackgroundColor(getResources().getColor(R.color.cart_highlighted_color));
                mSavedViewStrip.setVisibility(View.GONE);
                mNewViewStrip.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Stores the cart payload under "cart_data", which onCreateView reads back; the bare
     * constructor leaves cartData empty.
     */
    public static ShippingFragment newInstance(String cartData) {
        ShippingFragment fragment = new ShippingFragment();
        Bundle args = new Bundle();
        args.putString("cart_data", cartData);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Jumps straight to page 1, the new-address form; viewPager only exists after onCreateView.
     */
    public void changeTabToNewAddress() {
        this.viewPager.setCurrentItem(1);
    }

    /**
     * Forwards button 2 to the host's cart callback; it does nothing when the host is not a
     * BaseActivity or has no callback.
     */
    public void changeTabToPaymentTab() {
        if (this.getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) this.getActivity();
            if (activity.getCartFragmentCallBack() != null) {
                activity.getCartFragmentCallBack().onButtonClick(2);
            }
        }

    }

    public CartDeliveryAddress getAddress() {
        return this.address;
    }

    public CartController getController() {
        return this.controller;
    }

    public SavedAddressFragment getSavedAddressFragment() {
        return this.savedAddressFragment;
    }

    public boolean isShippingDataChanged() {
        return this.isShippingDataChanged;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Logs a screen-open event on every attach.
        GTMUtil.pushOpenScreenEvent("Shipping Screen");
        this.mActivity = this.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity stored in onAttach, which runs before onCreate; the handler registered
        // here is removed in onDetach.
        this.controller = CartController.getInstance(new Cart(), this.mActivity);
        this.controller.addOutboxHandler(this.cartHandler);
        // Both child fragments are created once per instance, and the adapter hands back these
        // same objects on every page rebuild.
        this.savedAddressFragment = new SavedAddressFragment();
        this.newAddressFragment = new NewAddressFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CartFragment) this.getParentFragment()).setTitleTextColor(1);
        View rootView = inflater.inflate(R.layout.address_layout, container, false);
        if (this.getArguments() != null) {
            this.cartData = this.getArguments().getString("cart_data");
        }

        this.mSavedViewHeader = (TextView) rootView.findViewById(R.id.saved_address);
        this.mNewViewHeader = (TextView) rootView.findViewById(R.id.new_address_header);
        this.mSavedViewStrip = rootView.findViewById(R.id.saved_address_header_strip);
        this.mNewViewStrip = rootView.findViewById(R.id.new_address_header_strip);
        // The child fragment manager nests the pages inside this fragment; onDetach clears that
        // manager.
        this.adapter = new CartViewPagerAdapter(this.getChildFragmentManager());
        this.viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        this.viewPager.setAdapter(this.adapter);
        // The pager starts on page 0, so the headers are set for it before any page-change
        // callback arrives.
        this.changePageHighlighted(SAVED_PAGE);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Logs a tap event only when the new-address page is selected, then updates the
            // headers for whichever page it is.
            @Override
            public void onPageSelected(int position) {
                if (position == NEW_PAGE)
                    GTMUtil.pushButtonTapEvent("Show Add Address Form", "Add New Address Button", "Shipping Screen");
                changePageHighlighted(position);

            }
        });
        // Tapping the saved header moves to page 0 and hides the soft keyboard.
        rootView.findViewById(R.id.saved_address_header_layout).setOnClickListener(
                v -> {
                    viewPager.setCurrentItem(SAVED_PAGE);
                    ((BaseActivity) getActivity()).hideSoftinput();
                });

        // Tapping the new-address header only switches the page.
        rootView.findViewById(R.id.new_address_header_layout).setOnClickListener(v -> viewPager.setCurrentItem(NEW_PAGE));
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering stops the controller from sending messages to this fragment after it is
        // detached.
        this.controller.removeOutboxHandler(this.cartHandler);
        // Clear the child fragment manager so a re-attached fragment does not reuse a stale one
        try {
            Field childFragmentManagerField = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManagerField.setAccessible(true);
            childFragmentManagerField.set(this, null);
        } catch (NoSuchFieldException noSuchFieldException) {
            throw new RuntimeException(noSuchFieldException);
        } catch (IllegalAccessException illegalAccessException) {
            throw new RuntimeException(illegalAccessException);
        }
    }

    /**
     * A call tagged with the saved-list tag opens the edit form on page 0: a non-null bundle is
     * flagged with shipping_update and passed to the form, and a null bundle gives an empty form.
     * A call tagged with the edit form's tag returns page 0 to the saved list. Tags are matched
     * ignoring case, and any other tag is ignored.
     */
    @Override
    public void onFragmentInteraction(String tag, int mode, Bundle bundle) {
        if (tag.equalsIgnoreCase(SavedAddressFragment.TAG)) {
            if (bundle != null) {
                bundle.putBoolean("shipping_update", true);
            }
            this.editFragment = bundle == null ? com.vallelia.ajio.fragment.myaccount.NewAddressFragment.newInstance() : com.vallelia.ajio.fragment.myaccount.NewAddressFragment.newInstance(bundle);
            this.currentMode = ShippingFragment.ADDRESSMODE.EDIT_MODE;
            // notifyDataSetChanged makes the pager call getItemPosition, whose POSITION_NONE
            // forces page 0 to be rebuilt through getItem in the new mode.
            this.adapter.notifyDataSetChanged();
        } else if (tag.equalsIgnoreCase(com.vallelia.ajio.fragment.myaccount.NewAddressFragment.TAG)) {
            this.currentMode = ShippingFragment.ADDRESSMODE.SAVE_MODE;
            this.adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Skips the toolbar calls when the host is missing or finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
            ((BaseActivity) getActivity()).showToolbar();
            ((BaseActivity) getActivity()).hideTabLayout();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes mActivity and hides the tab layout, which onStop shows again; the host must be
        // a HomeActivity here.
        mActivity = getActivity();
        ((HomeActivity) mActivity).getTabLayout().setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        mActivity = getActivity();
        ((HomeActivity) mActivity).getTabLayout().setVisibility(View.VISIBLE);
    }

    public void setAddress(CartDeliveryAddress address) {
        this.address = address;
    }

    public void setIsShippingDataChanged(boolean isShippingDataChanged) {
        this.isShippingDataChanged = isShippingDataChanged;
    }

    /**
     * Puts the count into the saved header through the saved_addresses format string, so a size of
     * 3 fills its placeholder with 3; the header exists only after onCreateView.
     */
    public void updateAddresses(int size) {
        mSavedViewHeader.setText(String.format(getActivity().getResources().getString(R.string.saved_addresses), size));
    }


    /**
     * Decides what page 0 holds: EDIT_MODE shows editFragment and SAVE_MODE shows the saved list.
     */
    public enum ADDRESSMODE {
        EDIT_MODE,
        SAVE_MODE
    }

    /**
     * Serves the two pages from the fragments this class already holds rather than creating new
     * ones.
     */
    class CartViewPagerAdapter extends FragmentStatePagerAdapter {

        public CartViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so each notifyDataSetChanged rebuilds the pages; this
            // is how a mode switch on page 0 takes effect.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // The cart data goes into the saved list's arguments, with the Bundle created if
            // absent, even when the edit form is returned instead.
            if (position == SAVED_PAGE) {
                Bundle data = savedAddressFragment.getArguments();
                if (data == null) {
                    data = new Bundle();
                    savedAddressFragment.setArguments(data);
                }
                data.putString("cart_data", cartData);
                return currentMode.equals(ShippingFragment.ADDRESSMODE.EDIT_MODE) ? editFragment : savedAddressFragment;
            } else {
                return newAddressFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles stay empty because the fragment draws its own header views.
            return "";
        }
    }
}
