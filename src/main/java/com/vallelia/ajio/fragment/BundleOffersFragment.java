/*
 * Shows a combo offer screen with a primary product pane above a two-column grid of bundle
 * products, and adds the chosen items to the cart in one request. The fragment is built through
 * newInstance, which stores the serialized Encapsule that onCreate reads back. onCreateView then
 * builds the grid and adapter before filling the primary pane. Selection flags and chosen sizes
 * live on the Product objects inside that Encapsule and are shared with the adapter; the
 * add-to-cart button checks them before addToCart joins the selected size codes and sends them
 * through RESTLoader. onReceiveResult updates the cart count and redraws on success, or asks the
 * controller for a new cart id on cart errors, while onResume and onPause switch the host's drawer
 * lock and back-button flag on and off as a pair.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.uilib.FragmentTitlesInterface;
import com.drarorel.uilib.glide.GlideAssist;
import com.drarorel.uilib.utils.Utils;
import com.vallelia.ajio.customviews.widgets.AjioCenterDrawableButton;
import com.drarorel.uilib.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioDividerGridItemDecoration;
import com.drarorel.uilib.widgets.AjioTextView;
import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.model.Errors;
import com.calvitro.mobile.query.QueryCartWithBundle;
import com.calvitro.mobile.utility.HTTPConstants;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.adapter.BundleOffersRecyclerViewAdapter;
import com.vallelia.ajio.controller.ProductDetailsController;
import com.vallelia.ajio.listener.BackButtonHandlerInterface;
import com.vallelia.ajio.listener.OnBackClickListener;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.utility.MenuUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as REST observer for the bundle add-to-cart call, Handler callback for controller
 * messages, the adapter's product-click listener and a back-click listener on the host. Several
 * methods cast getActivity() to HomeActivity or BaseActivity, so the host must be one.
 */
public class BundleOffersFragment extends BaseFragment implements Handler.Callback, FragmentTitlesInterface, RESTLoaderObserver,
        BundleOffersRecyclerViewAdapter.OnProductClickListener, OnBackClickListener {
    public static final String TOOLBAR_TITLE = "Bundle Offers";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String AJIO_TITLE = "Bundle Offers";
    public static final String TAG = BundleOffersFragment.class.getName();
    /**
     * Mode reported by getDisplayMode; onResume also sets this same mode directly on the host
     * toolbar.
     */
    public static final AjioCustomToolbar.DisplayMode TOOLBAR_DISPLAYMODE = AjioCustomToolbar.DisplayMode.PRODUCTINFO;
    /**
     * Base URL plus a trailing slash; relative image paths from the product data are appended
     * directly to it.
     */
    private static final String URL_PREFIX_BASE_URL = HTTPConstants.BASE_URL + "/";
    /**
     * Offer data read from the arguments in onCreate. Its Product objects carry the selected flags
     * and sizes that this fragment, its adapter and the add-to-cart checks all read and write, so
     * it is shared mutable state.
     */
    Encapsule encapsule;
    RecyclerView bundleoffersListView;
    AjioCenterDrawableButton btnAddToCart;
    View primaryProductDetailsView, bundleOffersFooterView;
    View rootView;
    /**
     * Created in initViews before initPrimaryProductDetails runs, because the size click handlers
     * set up there delegate to it.
     */
    BundleOffersRecyclerViewAdapter adapter;
    /**
     * Set in onActivityCreated, where this fragment's Handler is registered as an outbox handler;
     * the error path of onReceiveResult calls it for a new cart id.
     */
    private ProductDetailsController controller;
    /**
     * Host activity cast in onAttach; this fragment registers itself on it as a back-click
     * listener.
     */
    private BackButtonHandlerInterface backButtonHandler = null;

    public BundleOffersFragment() {
        // Required empty public constructor
    }

    /**
     * Fills the primary product pane from encapsule and sets the primary product's selected flag.
     * It is called from initViews and again after a successful add, so the pane reflects the new
     * in-cart state. primaryProductDetailsView and adapter must already be set.
     */
    private void initPrimaryProductDetails() {
        RelativeLayout originalpricelayout, selectedsizelayout, selectedsizemainlayout;
        ImageView productImage;
        AjioTextView item_brand, item_exclusive, item_name, item_discountpercent, item_old_price, tv_bundleitemselectsizelabel, tv_bundleitemsize, tv_bundleitemsizeedit, tv_itemaddedinbag_indicator;
        TextView item_price;
        AjioCheckBox cb_bundleitemselector;
        RelativeLayout.LayoutParams params;
        originalpricelayout = (RelativeLayout) primaryProductDetailsView.findViewById(R.id.originalpricelayout);
        productImage = (ImageView) primaryProductDetailsView.findViewById(R.id.img_product);
        item_brand = (AjioTextView) primaryProductDetailsView.findViewById(R.id.item_brand);
        item_exclusive = (AjioTextView) primaryProductDetailsView.findViewById(R.id.item_exclusive);
        item_name = (AjioTextView) primaryProductDetailsView.findViewById(R.id.item_name);
        item_price = (TextView) primaryProductDetailsView.findViewById(R.id.item_price);
        item_old_price = (AjioTextView) primaryProductDetailsView.findViewById(R.id.item_old_price);
        item_discountpercent = (AjioTextView) primaryProductDetailsView.findViewById(R.id.item_discountpercent);
        cb_bundleitemselector = (AjioCheckBox) primaryProductDetailsView.findViewById(R.id.cb_bundleitemselector);
        tv_itemaddedinbag_indicator = (AjioTextView) primaryProductDetailsView.findViewById(R.id.tv_itemaddedinbag_indicator);
        tv_bundleitemselectsizelabel = (AjioTextView) primaryProductDetailsView.findViewById(R.id.tv_bundleitemselectsizelabel);
        tv_bundleitemsizeedit = (AjioTextView) primaryProductDetailsView.findViewById(R.id.tv_bundleitemsizeedit);
        tv_bundleitemsize = (AjioTextView) primaryProductDetailsView.findViewById(R.id.tv_bundleitemsize);
        selectedsizelayout = (RelativeLayout) primaryProductDetailsView.findViewById(R.id.selectedsizelayout);
        selectedsizemainlayout = (RelativeLayout) primaryProductDetailsView.findViewById(R.id.selectedsizemainlayout);
        Product primaryProduct = encapsule.getPrimaryProduct();

        // The checkbox is display only: the primary product cannot be toggled here, and its
        // selection follows the in-cart state below.
        cb_bundleitemselector.setEnabled(false);

        // An item already in the bag is marked unselected, so the size check in
        // AddToCartOnClickListener never demands a size for it.
        if (encapsule.isPrimaryProductInCart()) {
            tv_itemaddedinbag_indicator.setVisibility(View.VISIBLE);
            cb_bundleitemselector.setChecked(false);
            cb_bundleitemselector.setVisibility(View.GONE);
            primaryProduct.setSelected(false);
        } else {
            tv_itemaddedinbag_indicator.setVisibility(View.GONE);
            cb_bundleitemselector.setChecked(true);
            // Selecting the primary makes the size check require a size for it. The next line also
            // preselects the first bundle product, so getBundleProducts() must hold at least one
            // item whenever the primary is not yet in the cart.
            primaryProduct.setSelected(true);
            cb_bundleitemselector.setVisibility(View.VISIBLE);
            ((Product) encapsule.getBundleProducts().get(0)).setSelected(true);//Bydefault Check first product in bundleproduct set
        }

        // to underline the select size text
        SpannableString content = new SpannableString(tv_bundleitemselectsizelabel.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, tv_bundleitemselectsizelabel.getText().toString().length(), 0);
        tv_bundleitemselectsizelabel.setText(content);
        // to underline the edit size text
        content = new SpannableString(tv_bundleitemsizeedit.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, tv_bundleitemsizeedit.getText().toString().length(), 0);
        tv_bundleitemsizeedit.setText(content);
        // The label and the edit link open the same size handler on the adapter, passing the
        // primary product together with the views that show its size.
        tv_bundleitemselectsizelabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.handleProductSizeDetails(getActivity(), tv_bundleitemsize, selectedsizelayout, primaryProduct, tv_bundleitemselectsizelabel);
            }
        });
        tv_bundleitemsizeedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.handleProductSizeDetails(getActivity(), tv_bundleitemsize, selectedsizelayout, primaryProduct, tv_bundleitemselectsizelabel);
            }
        });
        // The size row is hidden once the primary is in the bag. Otherwise the select label shows
        // while no size is chosen (null or empty), and the size layout with its value shows once
        // one is.
        if (encapsule.isPrimaryProductInCart()) {
            selectedsizemainlayout.setVisibility(View.GONE);
        } else {
            selectedsizemainlayout.setVisibility(View.VISIBLE);

            if (primaryProduct.getSelectedSize() == null || primaryProduct.getSelectedSize().isEmpty()) {
                selectedsizelayout.setVisibility(View.GONE);
                tv_bundleitemselectsizelabel.setVisibility(View.VISIBLE);
                tv_bundleitemsize.setText("");
            } else {
                selectedsizelayout.setVisibility(View.VISIBLE);
                tv_bundleitemselectsizelabel.setVisibility(View.GONE);
                tv_bundleitemsize.setText(primaryProduct.getSelectedSize());
            }
        }
        item_name.setText(primaryProduct.getName());
        item_brand.setText(primaryProduct.getFnlColorVariantData() != null ? primaryProduct.getFnlColorVariantData().getBrandName() : "");
        Date startingDate = null;
        String newstartdatestring = primaryProduct.getFnlColorVariantData() != null ? primaryProduct.getFnlColorVariantData().getExclusiveTill() : null;
        Date endingDate = null;
        // getExclusiveTill is parsed as yyyy-MM-dd'T'HH:mm:ss into startingDate, while endingDate
        // is simply the current time. A missing value or one that fails to parse leaves a date
        // null.
        if (newstartdatestring != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                endingDate = new Date();
                startingDate = dateFormat.parse(newstartdatestring);
            } catch (ParseException e) {
                Log.getStackTraceString(e);
            }
        }
        //To display the exclusive tag
        if (startingDate == null || endingDate == null || endingDate.compareTo(startingDate) >= 0) {
            item_exclusive.setVisibility(View.GONE);
        } else {
            item_exclusive.setVisibility(View.VISIBLE);
        }

        // Without a price object the price text is hidden. With one, the old-price row starts
        // hidden and is shown only when a discount applies.
        if (primaryProduct.getPrice() != null) {
            originalpricelayout.setVisibility(View.GONE);
            Price priceResult = primaryProduct.getPrice();
            Price wasPriceResult;
            // The was price comes from the first variant option when any exist, and from the
            // product itself otherwise.
            if (primaryProduct.getVariantOptions() != null && primaryProduct.getVariantOptions().size() > 0) {
                ProductOptionItem yourProductOptionItem = (ProductOptionItem) primaryProduct.getVariantOptions().get(0);
                wasPriceResult = yourProductOptionItem.getWasPriceData();
            } else
                wasPriceResult = primaryProduct.getWasPriceData();
            String unitPrice = null;
            if (priceResult == null) {
                unitPrice = "Rs 0.0";
            } else {
                unitPrice = priceResult.getFormattedValue();
            }
            String unitPriceNumber = Utils.numberUniversalRule(unitPrice);
            float originalPriceNumberFloat = 0;
            float unitPriceNumberFloat = 0;

            // A discount shows only when both raw values are present and the was price parses to a
            // larger float than the current price. Equal prices fall through to the else branch,
            // which shows just the current price.
            if (wasPriceResult != null && priceResult != null && wasPriceResult.getValue() != null && priceResult.getValue() != null && (Float.valueOf(wasPriceResult.getValue()).compareTo(Float.valueOf(priceResult.getValue())) > 0)) {
                double discountPercentageDouble = 0;
                int discountPercentageInt = 0;
                String discountPercentageString = "";
                unitPriceNumberFloat = Float.parseFloat(primaryProduct.getPrice().getValue());
                originalPriceNumberFloat = Float.parseFloat(wasPriceResult.getValue());
                // Percentage off relative to the was price, rounded to the nearest whole number: a
                // was price of 2000 and a price of 1500 give (2000 - 1500) / 2000 * 100 = 25,
                // shown as (25% off).
                discountPercentageDouble = ((originalPriceNumberFloat - unitPriceNumberFloat) / originalPriceNumberFloat) * 100;
                discountPercentageInt = Math.round((float) discountPercentageDouble);
                discountPercentageString = String.valueOf(discountPercentageInt) + "%";

                String originalPriceNumber = Utils.numberUniversalRule(wasPriceResult.getValue());
                new StringBuilder().append(unitPriceNumber).append(" ").append(originalPriceNumber).append(" (").append(discountPercentageString).append(" off)");
                item_price.setText(Utils.numberUniversalRule(unitPrice));
                originalpricelayout.setVisibility(View.VISIBLE);
                item_old_price.setVisibility(View.VISIBLE);
                item_discountpercent.setVisibility(View.VISIBLE);
                item_old_price.setText(originalPriceNumber);
                item_discountpercent.setText("(" + discountPercentageString + " off)");
            } else {
                item_price.setText(Utils.numberUniversalRule(unitPriceNumber));
            }
            // Strikethrough is applied to whatever the old-price text holds, even when the else
            // branch left it unchanged and its row hidden.
            content = new SpannableString(item_old_price.getText().toString());
            content.setSpan(new StrikethroughSpan(), 0, item_old_price.getText().toString().length(), 0);
            item_old_price.setText(content);
        } else {
            item_price.setVisibility(View.GONE);
        }

        //images
        productImage.setVisibility(View.VISIBLE);
        // Tapping the image opens the primary product's page through onItemClicked.
        productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked(primaryProduct.getCode());
            }
        });

        String url = null;
        String outfitpictureurl = primaryProduct.getFnlColorVariantData() != null ? primaryProduct.getFnlColorVariantData().getOutfitPictureURL() : null;
        List<ProductImage> productListingImages = null;

        // The outfit picture is used when present. Otherwise the first image whose format matches
        // mobileProductListingImage (ignoring case) is used, then the first image of any format;
        // with no images nothing is loaded. In both cases the image gets a 10 dp bottom margin, is
        // loaded at 48 by 60 dp and is stretched with FIT_XY.
        if (primaryProduct.getFnlColorVariantData() != null && primaryProduct.getFnlColorVariantData().getOutfitPictureURL() != null) {
            url = URL_PREFIX_BASE_URL + outfitpictureurl;
            params = (RelativeLayout.LayoutParams) productImage.getLayoutParams();
            params.setMargins(0, 0, 0, Utils.dpToPx(10));
            productImage.setLayoutParams(params);
            GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(getActivity(), url, productImage, null, Utils.dpToPx(48), Utils.dpToPx(60));
            productImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            productListingImages = primaryProduct.getImages();
            if (productListingImages != null && !productListingImages.isEmpty()) {
                for (Iterator<ProductImage> productListingIterator = productListingImages.iterator(); productListingIterator.hasNext(); ) {
                    ProductImage productImage1 = productListingIterator.next();
                    if (productImage1.getFormat().equalsIgnoreCase("mobileProductListingImage")) {
                        url = URL_PREFIX_BASE_URL + productImage1.getUrl();
                        break;
                    }
                }
                if (url == null) {
                    url = URL_PREFIX_BASE_URL + productListingImages.get(0).getUrl();
                }
                params = (RelativeLayout.LayoutParams) productImage.getLayoutParams();
                params.setMargins(0, 0, 0, Utils.dpToPx(10));
                productImage.setLayoutParams(params);
                GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(getActivity(), url, productImage, null, Utils.dpToPx(48), Utils.dpToPx(60));
                productImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
    }

    /**
     * Looks views up in rootView, so it must run from onCreateView after inflation. The adapter is
     * built and attached before initPrimaryProductDetails, whose click handlers use it.
     */
    private void initViews() {
        bundleoffersListView = (RecyclerView) rootView.findViewById(R.id.lv_bundleoffers);
        bundleoffersListView.setNestedScrollingEnabled(false);
        primaryProductDetailsView = rootView.findViewById(R.id.parent_layout);
        bundleOffersFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.bundleoffer_list_footer, null);
        // To show the list
        adapter = new BundleOffersRecyclerViewAdapter(getActivity(), this, encapsule);
        // Set the adapter for the list view
        bundleoffersListView.setAdapter(adapter);
        bundleoffersListView.a(new AjioDividerGridItemDecoration(getActivity()));
        // Two columns. The span lookup below lets two view types fill a whole row, while every
        // other item takes one column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        bundleoffersListView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.b() {
            @Override
            public int getSpanSize(int position) {
                // header and footer rows span the full width
                switch (adapter.getItemViewType(position)) {
                    case -2147483648:
                    case -2147483647:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        btnAddToCart = (AjioCenterDrawableButton) rootView.findViewById(R.id.btn_addtocart);
        // The button only validates selection and sizes; addToCart is reached from its listener or
        // from handleMessage.
        btnAddToCart.setOnClickListener(new AddToCartOnClickListener());
        initPrimaryProductDetails();
    }

    /**
     * Casts the host to HomeActivity and passes the request type through to its login dialog.
     */
    private void navigateToLoginScreen(BaseActivity.REQUESTTYPE requestType) {
        ((HomeActivity) BundleOffersFragment.this.getActivity()).showLoginDialog(requestType);
    }

    /**
     * The only path that fills the arguments onCreate reads. A fragment made with the empty
     * constructor alone leaves encapsule null, and initViews then dereferences it.
     */
    public static BundleOffersFragment newInstance(Encapsule encap, String param2) {
        BundleOffersFragment fragment = new BundleOffersFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, encap);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A logged-out user gets the login dialog and nothing is sent. Otherwise codes are joined with
     * colons: first the primary's selected size code, unless it is already in the cart, then each
     * selected bundle product's code in list order. For example, primary P with bundle items B1
     * and B3 selected gives P:B1:B3, and with P already in the cart it gives B1:B3. The reply
     * arrives in onReceiveResult because this fragment is the observer.
     */
    public void addToCart(Encapsule encapsule) {
        if (!AJIOApplication.isUserLoggedIn(getActivity())) {
            navigateToLoginScreen(BaseActivity.REQUESTTYPE.CART_REQUEST);
        } else {
            String productCodes = "";
            if (!encapsule.isPrimaryProductInCart())
                productCodes = encapsule.getPrimaryProduct().getSelectedProductSizeCode();
            for (int i = 0; i < encapsule.getBundleProducts().size(); i++) {
                Product bundleProduct = (Product) encapsule.getBundleProducts().get(i);
                if (bundleProduct.isSelected()) {
                    // The emptiness check avoids a leading colon when the primary's code was
                    // skipped.
                    productCodes = productCodes.isEmpty() ? productCodes + bundleProduct.getSelectedProductSizeCode() : productCodes + ":" + bundleProduct.getSelectedProductSizeCode();
                }
            }
            QueryCartWithBundle cart = new QueryCartWithBundle();
            cart.setProductCodes(productCodes);
            RESTLoader.execute(getActivity(), WebserviceMethodEnums.METHOD_ADD_PRODUCT_TO_CART_WITHBUNDLE, cart, this, true, true);
        }
    }

    @Override
    public String getProductListTitle() {
        // Title comes from the combooffer string resource, the same one onResume passes to
        // setComboOfferName.
        return getActivity().getResources().getString(R.string.combooffer);
    }

    @Override
    public String getProductListDetail() {
        // Fills the subtitle format with the bundle discount prefixed by " Rs. "; onResume builds
        // the same text for the toolbar.
        return String.format(getActivity().getResources().getString(R.string.combooffer_header_subtitle), " Rs. " + Utils.getCorrectedNumber(encapsule.getBundleDiscount() + ""));
    }

    @Override
    public String getAjioTitle() {
        return AJIO_TITLE;
    }

    @Override
    public String getToolbarTitle() {
        return TOOLBAR_TITLE;
    }

    /**
     * Messages come from the controller through the Handler registered in onActivityCreated. Only
     * what == 3 is acted on, and nothing runs once the fragment has no activity. Returning false
     * lets the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message message) {
        Activity activity = getActivity();
        if (activity != null) {
            switch (message.what) {
                case 3://addToBag
                    addToCart(encapsule);
                    break;
            }
        }
        return false;
    }

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return TOOLBAR_DISPLAYMODE;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Handler is bound to this callback and to the current thread's looper, so controller
        // messages reach handleMessage on this thread.
        controller = ProductDetailsController.getInstance(getActivity());
        controller.addOutboxHandler(new Handler(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host implements BackButtonHandlerInterface.
        backButtonHandler = (BackButtonHandlerInterface) getActivity();
        backButtonHandler.addBackClickListener(this);
    }

    @Override
    public boolean onBackClick() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments encapsule stays null.
        if (getArguments() != null) {
            encapsule = (Encapsule) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_bundle_offers, container, false);
        // initViews needs the rootView set by the inflate above.
        initViews();
        setHasOptionsMenu(false);
        ((HomeActivity) getActivity()).getSupportActionBar().a(true);
        return rootView;
    }

    @Override
    public void onItemClicked(String itemCode) {
        ((BaseActivity) getActivity()).openProductPage(itemCode);
    }

    @Override
    public void onPause() {
        // Reverses onResume's host changes: unlocks the drawer, resyncs the drawer toggle and
        // clears the application's back-button flag.
        super.onPause();
        ((HomeActivity) getActivity()).getSupportActionBar().a(false);
        ((HomeActivity) getActivity()).getDrawerToggle().syncState();
        ((HomeActivity) getActivity()).getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // set the back button notifier to false
        ((AJIOApplication) getActivity().getApplicationContext()).setBackButtonFragment(false);
    }

    /**
     * Only the bundle add-to-cart method is handled, with code 1 taking the success branch and
     * code 0 the error branch; other codes and methods are ignored.
     */
    @Override
    public void onReceiveResult(RESTLoaderResponse restLoaderResponse, WebserviceMethodEnums webserviceMethodEnum) {
        Errors errors;
        switch (restLoaderResponse.getCode()) {
            case 1:
                switch (webserviceMethodEnum) {
                    case METHOD_ADD_PRODUCT_TO_CART_WITHBUNDLE:
                        if (isAdded()) {
                            ((BaseActivity) getActivity()).showNotification(getResources().getString(R.string.added_to_cart_successfully));
                        }
                        // Counts what was just sent, mirroring addToCart: one for the primary if
                        // it was not already in the cart, plus one per selected bundle product. A
                        // new primary with two bundle items selected adds 3 to the stored cart
                        // count.
                        int itemCount = 0;
                        if (!encapsule.isPrimaryProductInCart()) {
                            itemCount++;
                        }
                        for (int i = 0; i < encapsule.getBundleProducts().size(); i++) {
                            if (((Product) encapsule.getBundleProducts().get(i)).isSelected()) {
                                itemCount++;
                            }
                        }
                        AJIOApplication.setCartCount(AJIOApplication.getContext(), AJIOApplication.getCartCount(AJIOApplication.getContext()) + itemCount);
                        if (getActivity() != null) {
                            ((HomeActivity) this.getActivity()).updateCartWishCount();
                            updateOptionsMenu();
                        }
                        MenuUtil.setCartEmpty(false);
                        // The primary is marked as in cart before the redraw, so
                        // initPrimaryProductDetails shows the in-bag indicator, hides the checkbox
                        // and size row and unselects it, and a later add leaves its code out.
                        encapsule.setPrimaryProductInCart(true);
                        adapter.notifyDataSetChanged();
                        if (getActivity() != null) {
                            initPrimaryProductDetails();
                            ((BaseActivity) getActivity()).setSelectedTab(3);
                        }
                        break;
                }
                break;
            case 0:
                // The error body is parsed into Errors only if it contains the text errors. A
                // cartError entry, or a body without that text, makes the controller fetch a new
                // cart id, while a CommerceCartModificationError message is shown to the user if
                // the fragment is added.
                String errorJson = restLoaderResponse.getData();
                switch (webserviceMethodEnum) {
                    case METHOD_ADD_PRODUCT_TO_CART_WITHBUNDLE:
                        if (errorJson != null && errorJson.contains("errors")) {
                            errors = JsonUtils.fromJson(errorJson, Errors.class);
                            if (errors.getErrors() != null && !errors.getErrors().isEmpty()) {
                                for (Errors.Error err : errors.getErrors()) {
                                    if (err.getType().equalsIgnoreCase("cartError")) {
                                        controller.getNewCartId();
                                    }
                                    if (err.getType().equalsIgnoreCase("CommerceCartModificationError") && isAdded()) {
                                        ((HomeActivity) this.getActivity()).showNotification(err.getMessage());
                                    }
                                }
                            }
                        } else {
                            controller.getNewCartId();
                        }

                        break;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Sets the host toolbar to product-info mode with the combo offer title and discount
        // subtitle, hides the tab layout, locks the drawer closed and sets the application's
        // back-button flag; onPause reverses the drawer and flag changes.
        super.onResume();
        getActivity().invalidateOptionsMenu();
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.PRODUCTINFO);
            String comboofferdescription = String.format(getActivity().getResources().getString(R.string.combooffer_header_subtitle), " Rs. " + Utils.getCorrectedNumber(encapsule.getBundleDiscount() + ""));
            ((BaseActivity) getActivity()).setComboOfferName(getResources().getString(R.string.combooffer), comboofferdescription);
            ((BaseActivity) getActivity()).showToolbar();
            ((BaseActivity) getActivity()).hideTabLayout();
            ((HomeActivity) getActivity()).getSupportActionBar().a(true);
            ((HomeActivity) getActivity()).getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // set the back button notifier
            ((AJIOApplication) getActivity().getApplicationContext()).setBackButtonFragment(true);
        }
    }

    /**
     * Validates before adding: at least one bundle product must be selected, and every selected
     * item, the primary included when selected, must have a non-empty size. Each failure shows its
     * own message, and addToCart is called only when both checks pass.
     */
    class AddToCartOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            boolean oneSelected = false;
            boolean sizeError = false;
            for (int i = 0; i < encapsule.getBundleProducts().size(); i++) {
                if (((Product) encapsule.getBundleProducts().get(i)).isSelected()) {
                    oneSelected = true;
                    break;
                }
            }
            // The primary is selected only when it is not already in the cart, so a primary in the
            // bag never triggers the size error.
            if (encapsule.getPrimaryProduct().isSelected() && (encapsule.getPrimaryProduct().getSelectedSize() == null || encapsule.getPrimaryProduct().getSelectedSize().isEmpty())) {
                sizeError = true;
            }
            if (!sizeError) {
                for (int i = 0; i < encapsule.getBundleProducts().size(); i++) {
                    Product bundleProduct = (Product) encapsule.getBundleProducts().get(i);
                    if (bundleProduct.isSelected() && (bundleProduct.getSelectedSize() == null || bundleProduct.getSelectedSize().isEmpty())) {
                        sizeError = true;
                        break;
                    }
                }
            }
            // A missing bundle selection takes precedence: its message is shown even when a size
            // is also missing.
            if (oneSelected) {
                if (sizeError) {
                    ((BaseActivity) getActivity()).showNotification(getResources().getString(R.string.select_size_allstyles_text));
                } else {
                    addToCart(encapsule);
                }
            } else {
                ((BaseActivity) getActivity()).showNotification(getResources().getString(R.string.select_onecomboproduct_text));
            }

        }
    }

}
