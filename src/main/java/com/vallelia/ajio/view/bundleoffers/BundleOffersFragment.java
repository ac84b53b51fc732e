/*
 * Shows a bundle offer: the primary product in a header, the bundle products in a two-column grid,
 * and one button that adds every selected item to the cart in a single request. newInstance stores
 * the Encapsule in the arguments, and onCreate reads it back. onCreateView installs the toolbar
 * and builds the grid and header, and onActivityCreated registers the cart observers. The button
 * checks the selections, then addToCart sends the joined size codes. Its observer either updates
 * the cart count and finishes the activity, or, on a cartError, requests a new cart id, whose
 * success observer calls addToCart again with the same selections.
 */
package com.vallelia.ajio.view.bundleoffers;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioCenterDrawableButton;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioDividerGridItemDecoration;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.data.repo.CartRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Cart.CartIdDetails;
import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.services.data.NoModel;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.QueryCartWithBundle;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.login.BaseLoginActivity;
import com.vallelia.ajio.view.pdp.ProductDetailActivity;
import com.vallelia.ajio.view.pdp.ProductDetailsFragment;
import com.vallelia.ajio.viewmodel.CartViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BundleOffersFragment extends Fragment
        implements FragmentTitlesInterface, BundleOffersRecyclerViewAdapter.OnProductClickListener {
    public static final String TAG = BundleOffersFragment.class.getName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String AJIO_TITLE = "Bundle Offers";
    private static final String TOOLBAR_TITLE = "Bundle Offers";

    /**
     * Toolbar mode that getDisplayMode returns.
     */
    private static final AjioCustomToolbar.DisplayMode TOOLBAR_DISPLAYMODE = AjioCustomToolbar.DisplayMode.PRODUCTINFO;

    private AjioProgressView mProgressView;
    private View primaryProductDetailsView;
    private Dialog dialog = null;

    /**
     * Set in onAttach by casting the host, so this fragment can only be hosted by
     * ProductDetailActivity; it is used for the toolbar, notifications, adding fragments and
     * finishing with a result.
     */
    private ProductDetailActivity mActivity = null;
    private BundleOffersRecyclerViewAdapter adapter;
    private Encapsule encapsule;
    private UserViewModel mUserViewModel;
    private CartViewModel mCartViewModel;
    private View rootView;
    private AjioTextView mToolbarTitleTv;
    private AjioTextView mToolbarSubTitleTv;

    /**
     * The Encapsule goes into the arguments as a Serializable so that onCreate can read it back,
     * including when the fragment is recreated.
     */
    public static BundleOffersFragment newInstance(Encapsule encapsule, String param2) {
        BundleOffersFragment fragment = new BundleOffersFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, encapsule);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is any other type.
        mActivity = (ProductDetailActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Without arguments, encapsule stays null, yet initViews, the observers and the click
        // listener all read it, so this fragment should be created through newInstance.
        if (getArguments() != null) {
            encapsule = (Encapsule) getArguments().getSerializable(ARG_PARAM1);
        }

        // The same factory instance serves both view models, so setRepo is called immediately
        // before each get; reordering these steps would hand a view model the other repo.
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity());
        factory.setRepo(new CartRepo());
        mCartViewModel = ViewModelProviders.of(BundleOffersFragment.this, factory).get(CartViewModel.class);
        factory.setRepo(new UserRepo());
        mUserViewModel = ViewModelProviders.of(this, factory).get(UserViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept in a field because initViews looks up its children from it.
        rootView = inflater.inflate(R.layout.fragment_bundle_offers, container, false);
        Toolbar toolbar = rootView.findViewById(R.id.brand_offer_toolbar);
        mToolbarTitleTv = rootView.findViewById(R.id.brand_offer_toolbar_title);
        mToolbarSubTitleTv = rootView.findViewById(R.id.brand_offer_toolbar_sub_title);
        // The fragment's own toolbar becomes the activity's action bar; the up arrow is enabled
        // only if that action bar exists.
        mActivity.setSupportActionBar(toolbar);
        if (mActivity.getSupportActionBar() != null)
            mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are registered here against getViewLifecycleOwner, which exists only after
        // onCreateView, so they are dropped when the view is destroyed.
        initObservables();
    }

    private void initObservables() {

        // Only the cartError path of the add-to-cart observer triggers this; a successful new cart
        // id re-runs addToCart with the selections still held in encapsule.
        mCartViewModel.getNewCartIdObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartIdDetails>>() {
            @Override
            public void onChanged(DataCallback<CartIdDetails> cartIdDetailsDataCallback) {
                // The progress view is dismissed for every valid callback, whatever its status,
                // since getNewCartId showed it.
                if (AppUtils.isValidDataCallback(cartIdDetailsDataCallback)) {
                    mProgressView.dismiss();
                    // status 0: success, 1: failure
                    if (cartIdDetailsDataCallback.getStatus() == 0) {
                        addToCart(encapsule);
                    } else if (cartIdDetailsDataCallback.getStatus() == 1) {
                        ((BaseActivity) getActivity()).showNotification(UiUtils.getString(R.string.something_wrong_msg));
                    }
                }
            }
        });

        // Result of the bundle add-to-cart request sent by addToCart.
        mCartViewModel.getAddToCartWithBundleObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<NoModel>>() {
            @Override
            public void onChanged(DataCallback<NoModel> voidDataCallback) {
                if (AppUtils.isValidDataCallback(voidDataCallback)) {
                    mProgressView.dismiss();
                    if (voidDataCallback.getStatus() == 0) {
                        if (isAdded())
                            mActivity.showNotification(UiUtils.getString(R.string.added_to_cart_successfully));
                        // Counts the items just sent, matching the codes built in addToCart.
                        // Example: the primary is not yet in the cart and 2 of 3 bundle products
                        // are selected, so 1 + 2 = 3 is added to the stored cart count.
                        int productsAddedToCart = 0;
                        if (!encapsule.isPrimaryProductInCart()) {
                            productsAddedToCart = 1;
                        }
                        for (int i = 0; i < encapsule.getBundleProducts().size(); i++) {
                            if (encapsule.getBundleProducts().get(i).isSelected()) {
                                productsAddedToCart++;
                            }
                        }
                        // The stored cart count is raised locally by that number rather than
                        // fetched again.
                        AJIOApplication.setCartCount(getActivity().getApplicationContext(), AJIOApplication.getCartCount(getActivity()) + productsAddedToCart);
                        // The primary is marked as in the cart before the grid and header are
                        // rebound, so the header shows the added-in-bag indicator and hides the
                        // checkbox and size section.
                        encapsule.setPrimaryProductInCart(true);
                        adapter.notifyDataSetChanged();
                        initPrimaryProductDetails();
                        // An offline user is sent to the login screen and the activity stays open;
                        // an online user gets RESULT_OK with SHOW_CART true and the activity
                        // finishes.
                        if (!mUserViewModel.isUserOnline()) {
                            showLoginDialog(BaseActivity.REQUESTTYPE.CART_REQUEST);
                            return;
                        }
                        Intent returnIntent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("SHOW_CART", true);
                        returnIntent.putExtras(bundle);
                        mActivity.setResult(Activity.RESULT_OK, returnIntent);
                        mActivity.finish();
                    } else if (voidDataCallback.getStatus() == 1) {
                        // Every error entry is checked. A cartError asks for a new cart id, which
                        // leads to a retry; a CommerceCartModificationError shows the server's
                        // message. Other types are ignored, and each cartError entry sends its own
                        // request.
                        for (DataError.ErrorMessage error : voidDataCallback.getError().getErrors()) {
                            if (error.getType().equalsIgnoreCase("cartError")) {
                                getNewCartId();
                            }
                            if (error.getType().equalsIgnoreCase("CommerceCartModificationError")) {
                                if (isAdded())
                                    mActivity.showNotification(error.getMessage());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * PAGE selects the login page. The reset-password message is attached only when it is non-null
     * and non-empty, and the result comes back under request code 6.
     */
    private void setLoginScreen(int type, String message) {
        Intent intent = new Intent(mActivity, BaseLoginActivity.class);
        intent.putExtra("PAGE", type);
        if (message != null && !message.isEmpty()) {
            intent.putExtra("resetpasswordmessage", message);
        }
        startActivityForResult(intent, 6);
    }

    /**
     * Always opens page 0 with an empty message, so no reset-password extra is added; the type
     * argument does not change what is opened.
     */
    private void showLoginDialog(BaseActivity.REQUESTTYPE type) {
        setLoginScreen(0, "");
    }

    /**
     * The progress shown here is dismissed by the new-cart-id observer.
     */
    private void getNewCartId() {
        mProgressView.show();
        mCartViewModel.getNewCartId();
    }

    private void initViews() {
        mProgressView = rootView.findViewById(R.id.bundleoffers_progressview);
        RecyclerView bundleoffersrecyclerview = rootView.findViewById(R.id.lv_bundleoffers);
        bundleoffersrecyclerview.setNestedScrollingEnabled(false);
        primaryProductDetailsView = rootView.findViewById(R.id.parent_layout);
        // The adapter shares this same encapsule and reports clicks back through onItemClicked, so
        // selections made in the grid are what the button check and addToCart read.
        adapter = new BundleOffersRecyclerViewAdapter(getActivity(), this, encapsule);
        bundleoffersrecyclerview.setAdapter(adapter);
        bundleoffersrecyclerview.addItemDecoration(new AjioDividerGridItemDecoration(getActivity()));
        // Two columns; the span lookup below gives both columns to the two special view types, so
        // those items fill a row and push the next product onto a new row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        bundleoffersrecyclerview.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // these two view types take the full row width
                switch (adapter.getItemViewType(i)) {
                    case Integer.MIN_VALUE:
                        return 2;
                    case Integer.MIN_VALUE + 1:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        AjioCenterDrawableButton addtocartbutton = rootView.findViewById(R.id.btn_addtocart);
        // Validates the selections before anything is sent; see AddToCartOnClickListener.
        addtocartbutton.setOnClickListener(new AddToCartOnClickListener());

        // Runs after the adapter is created because the header's size click handlers call
        // adapter.handleProductSizeDetails.
        initPrimaryProductDetails();
    }

    /**
     * Rebinds the whole header from encapsule; it is called once when the view is built and again
     * after a successful add, when the in-cart state has changed.
     */
    private void initPrimaryProductDetails() {
        RelativeLayout originalpricelayout =
                (RelativeLayout) primaryProductDetailsView.findViewById(R.id.originalpricelayout);
        ImageView img_product = (ImageView) primaryProductDetailsView.findViewById(R.id.img_product);
        AjioTextView item_brand = (AjioTextView) primaryProductDetailsView.findViewById(R.id.item_brand);
        AjioTextView item_exclusive = (AjioTextView) primaryProductDetailsView.findViewById(R.id.item_exclusive);
        AjioTextView item_name = (AjioTextView) primaryProductDetailsView.findViewById(R.id.item_name);
        TextView item_price = (TextView) primaryProductDetailsView.findViewById(R.id.item_price);
        AjioTextView item_old_price = (AjioTextView) primaryProductDetailsView.findViewById(R.id.item_old_price);
        AjioTextView item_discountpercent =
                (AjioTextView) primaryProductDetailsView.findViewById(R.id.item_discountpercent);
        AjioCheckBox bundleitemselector = (AjioCheckBox) primaryProductDetailsView.findViewById(R.id.cb_bundleitemselector);
        AjioTextView itemaddedinbag = (AjioTextView) primaryProductDetailsView.findViewById(R.id.tv_itemaddedinbag_indicator);
        final AjioTextView bundleitemselectsizelabel =
                (AjioTextView) primaryProductDetailsView.findViewById(R.id.tv_bundleitemselectsizelabel);
        final AjioTextView bundleitemsizeedit =
                (AjioTextView) primaryProductDetailsView.findViewById(R.id.tv_bundleitemsizeedit);
        final AjioTextView bundleitemsize = (AjioTextView) primaryProductDetailsView.findViewById(R.id.tv_bundleitemsize);
        final RelativeLayout selectedsizelayout =
                (RelativeLayout) primaryProductDetailsView.findViewById(R.id.selectedsizelayout);
        final RelativeLayout selectedsizemainlayout =
                (RelativeLayout) primaryProductDetailsView.findViewById(R.id.selectedsizemainlayout);
        final Product primaryProduct = encapsule.getPrimaryProduct();

        // The primary's checkbox is never user-editable; only its in-cart state decides whether it
        // is selected.
        bundleitemselector.setEnabled(false);
        // In the cart: the indicator is shown and the primary is deselected, so the size check
        // skips it. Not in the cart: the primary and the first bundle product are preselected,
        // which requires at least one bundle product.
        if (encapsule.isPrimaryProductInCart()) {
            itemaddedinbag.setVisibility(View.VISIBLE);
            bundleitemselector.setChecked(false);
            bundleitemselector.setVisibility(View.GONE);
            primaryProduct.setSelected(false);
        } else {
            itemaddedinbag.setVisibility(View.GONE);
            bundleitemselector.setChecked(true);
            primaryProduct.setSelected(true);
            bundleitemselector.setVisibility(View.VISIBLE);
            encapsule.getBundleProducts().get(0).setSelected(true);
        }

        // The whole label text is underlined so it reads as a link.
        SpannableString sizeLabelContent = new SpannableString(bundleitemselectsizelabel.getText().toString());
        sizeLabelContent.setSpan(new UnderlineSpan(), 0, bundleitemselectsizelabel.getText().toString().length(), 0);
        bundleitemselectsizelabel.setText(sizeLabelContent);

        SpannableString sizeEditContent = new SpannableString(bundleitemsizeedit.getText().toString());
        sizeEditContent.setSpan(new UnderlineSpan(), 0, bundleitemsizeedit.getText().toString().length(), 0);
        bundleitemsizeedit.setText(sizeEditContent);

        // The label and the edit link open the same size handling, passing the header views that
        // the adapter updates with the chosen size.
        bundleitemselectsizelabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.handleProductSizeDetails(getActivity(), bundleitemsize, selectedsizelayout, primaryProduct,
                        bundleitemselectsizelabel);
            }
        });

        bundleitemsizeedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.handleProductSizeDetails(getActivity(), bundleitemsize, selectedsizelayout, primaryProduct,
                        bundleitemselectsizelabel);
            }
        });
        // The size section is hidden once the primary is in the cart. Otherwise it shows either
        // the chosen size or the prompt label, but not both.
        if (encapsule.isPrimaryProductInCart()) {
            selectedsizemainlayout.setVisibility(View.GONE);
        } else {
            selectedsizemainlayout.setVisibility(View.VISIBLE);
            if (primaryProduct.getSelectedSize() != null && !primaryProduct.getSelectedSize().isEmpty()) {
                selectedsizelayout.setVisibility(View.VISIBLE);
                bundleitemselectsizelabel.setVisibility(View.GONE);
                bundleitemsize.setText(primaryProduct.getSelectedSize());
            } else {
                selectedsizelayout.setVisibility(View.GONE);
                bundleitemselectsizelabel.setVisibility(View.VISIBLE);
                bundleitemsize.setText("");
            }
        }

        item_name.setText(primaryProduct.getName());
        item_brand.setText(primaryProduct.getFnlColorVariantData() != null ? primaryProduct.getFnlColorVariantData().getBrandName() : "");

        // The exclusive-till value is parsed with the device's default time zone. If it is missing
        // or fails to parse, exclusiveTillDate stays null and the badge is hidden. currentDate is
        // set only after a successful parse, which the check below relies on.
        String exclusiveTillDateStr = primaryProduct.getFnlColorVariantData() != null ? primaryProduct.getFnlColorVariantData().getExclusiveTill() : null;
        Date exclusiveTillDate = null;
        Date currentDate = null;
        if (exclusiveTillDateStr != null) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                exclusiveTillDate = inputFormat.parse(exclusiveTillDateStr);
                currentDate = new Date();
            } catch (ParseException e) {
                AppUtils.logExceptionInFabric(e);
                Log.getStackTraceString(e);
            }
        }
        // The badge shows only while the current time is strictly before the exclusive-till time.
        if (exclusiveTillDate != null && currentDate.compareTo(exclusiveTillDate) < 0) {
            item_exclusive.setVisibility(View.VISIBLE);
        } else {
            item_exclusive.setVisibility(View.GONE);
        }

        if (primaryProduct.getPrice() != null) {
            originalpricelayout.setVisibility(View.GONE);
            Price currentPrice = primaryProduct.getPrice();
            Price wasPrice;
            // The was-price comes from the first variant option when any exist, and otherwise from
            // the product itself.
            if (primaryProduct.getVariantOptions() != null && primaryProduct.getVariantOptions().size() > 0) {
                wasPrice = primaryProduct.getVariantOptions().get(0).getWasPriceData();
            } else {
                wasPrice = primaryProduct.getWasPriceData();
            }
            String value = currentPrice == null ? "Rs 0.0" : currentPrice.getFormattedValue();
            String out = Utility.numberUniversalRule(value);
            // The old price and discount are shown only when the was-price is strictly greater.
            // Example: was 2000 and now 1500 give round((2000 - 1500) / 2000 * 100) = 25,
            // displayed as "(25% off)".
            if (wasPrice != null && currentPrice != null && wasPrice.getValue() != null
                    && currentPrice.getValue() != null
                    && Float.valueOf(wasPrice.getValue()).compareTo(Float.valueOf(currentPrice.getValue())) > 0) {
                float currentPriceNoFormat = Float.parseFloat(primaryProduct.getPrice().getValue());
                float oldPriceNoFormat = Float.parseFloat(wasPrice.getValue());
                String dp = String.valueOf(Math.round(((oldPriceNoFormat - currentPriceNoFormat) / oldPriceNoFormat) * 100))
                        + "%";
                String oldPricecurrencyFormat = Utility.numberUniversalRule(wasPrice.getValue());
                item_price.setText(Utility.numberUniversalRule(value));
                originalpricelayout.setVisibility(View.VISIBLE);
                item_old_price.setVisibility(View.VISIBLE);
                item_discountpercent.setVisibility(View.VISIBLE);
                item_old_price.setText(oldPricecurrencyFormat);
                item_discountpercent.setText("(" + dp + " off)");
            } else {
                item_price.setText(Utility.numberUniversalRule(out));
            }
            // The strikethrough covers whatever text the old-price view holds, including when that
            // view is hidden.
            SpannableString content = new SpannableString(item_old_price.getText().toString());
            content.setSpan(new StrikethroughSpan(), 0, item_old_price.getText().length(), 0);
            item_old_price.setText(content);
        } else {
            // With no price, the price text is hidden while the rest of the header still binds.
            item_price.setVisibility(View.GONE);
        }

        img_product.setVisibility(View.VISIBLE);
        // Tapping the image opens the primary's detail page, the same way a grid product tap does.
        img_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked(primaryProduct.getCode());
            }
        });

        // The outfit picture is preferred, then the product images. Either way, the image gets a
        // 10dp bottom margin, is loaded at 48x60dp and is stretched with FIT_XY.
        if (primaryProduct.getFnlColorVariantData() != null
                && primaryProduct.getFnlColorVariantData().getOutfitPictureURL() != null) {
            String imageUrl =
                    UrlHelper.getImageUrl(primaryProduct.getFnlColorVariantData().getOutfitPictureURL());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_product.getLayoutParams();
            params.setMargins(0, 0, 0, Utility.dpToPx(10));
            img_product.setLayoutParams(params);
            GlideAssist.getInstance()
                    .loadSrcImageWithRecyleImageViewWithScaling(getActivity(), imageUrl, img_product, null,
                            Utility.dpToPx(48), Utility.dpToPx(60));
            img_product.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            // Prefers the "mobileProductListingImage" format and falls back to the first image.
            // With no images at all, nothing is loaded into the visible view.
            List<ProductImage> productImages = primaryProduct.getImages();
            if (productImages != null && !productImages.isEmpty()) {
                String url = null;
                for (ProductImage image : productImages) {
                    if (image.getFormat().equalsIgnoreCase("mobileProductListingImage")) {
                        url = UrlHelper.getImageUrl(image.getUrl());
                        break;
                    }
                }
                if (url == null)
                    url = UrlHelper.getImageUrl(productImages.get(0).getUrl());
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_product.getLayoutParams();
                params.setMargins(0, 0, 0, Utility.dpToPx(10));
                img_product.setLayoutParams(params);
                GlideAssist.getInstance()
                        .loadSrcImageWithRecyleImageViewWithScaling(getActivity(), url, img_product, null, Utility.dpToPx(48),
                                Utility.dpToPx(60));
                img_product.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The options menu is rebuilt on each resume; the toolbar texts are then reset only if the
        // activity is still active.
        getActivity().invalidateOptionsMenu();
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The subtitle fills the resource's format argument with a space, the rupee sign and
            // the corrected bundle discount; getProductListDetail builds the same text without the
            // leading space.
            String offsubtitle = String.format((UiUtils.getString(R.string.combooffer_header_subtitle)), " " +
                    "\u20B9" + Utility.getCorrectedNumber("" + encapsule.getBundleDiscount()));
            if (mToolbarTitleTv != null) mToolbarTitleTv.setText(UiUtils.getString(R.string.combooffer));
            if (mToolbarSubTitleTv != null) mToolbarSubTitleTv.setText(offsubtitle);
        }
    }

    @Override
    public String getAjioTitle() {
        return AJIO_TITLE;
    }

    @Override
    public String getToolbarTitle() {
        return TOOLBAR_TITLE;
    }

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    @Override
    public String getProductListTitle() {
        return UiUtils.getString(R.string.combooffer);
    }

    @Override
    public String getProductListDetail() {
        return String.format((UiUtils.getString(R.string.combooffer_header_subtitle)),
                "\u20B9" + Utility.getCorrectedNumber("" + encapsule.getBundleDiscount()));
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return TOOLBAR_DISPLAYMODE;
    }

    /**
     * Used by both the grid adapter and the header image. It pushes a ProductDetailsFragment
     * carrying PRODUCT_CODE, and adds nothing if the activity is missing or finishing.
     */
    @Override
    public void onItemClicked(String productCode) {
        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
        Bundle productCodeBundle = new Bundle();
        productCodeBundle.putString("PRODUCT_CODE", productCode);
        productDetailsFragment.setArguments(productCodeBundle);
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.addFragment(productDetailsFragment, ProductDetailsFragment.class.getName(), true);
        }
    }

    /**
     * At least one bundle product must be selected, and the primary alone does not count. Every
     * selected item, including the primary, must have a size. If nothing is selected, that message
     * wins over the size message. Example: a bundle product is selected but the selected primary
     * has no size, so the size message is shown and nothing is sent.
     */
    class AddToCartOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            boolean atLeastOneSelected = false, allStylesHaveSize = true;
            for(int i = 0; i < encapsule.getBundleProducts().size(); i++) {
                if(encapsule.getBundleProducts().get(i).isSelected()) {
                    atLeastOneSelected = true;
                    break;
                }
            }
            if(encapsule.getPrimaryProduct().isSelected() && (encapsule.getPrimaryProduct().getSelectedSize() == null || encapsule.getPrimaryProduct().getSelectedSize().isEmpty())) {
                allStylesHaveSize = false;
            }
            for(int i = 0; i < encapsule.getBundleProducts().size(); i++) {
                Product product = encapsule.getBundleProducts().get(i);
                if(product.isSelected() && (product.getSelectedSize() == null || product.getSelectedSize().isEmpty())) {
                    allStylesHaveSize = false;
                    break;
                }
            }
            if(atLeastOneSelected) {
                if(allStylesHaveSize) {
                    addToCart(encapsule);
                }else {
                    mActivity.showNotification(UiUtils.getString(R.string.select_size_allstyles_text));
                }
            }else {
                mActivity.showNotification(UiUtils.getString(R.string.select_onecomboproduct_text));
            }
        }
    }

    /**
     * Joins the size codes with ":", putting the primary first only when it is not yet in the
     * cart; a separator is added only between codes. Example: primary P with selected A and B
     * gives "P:A:B"; with the primary in the cart and only A selected, it gives "A".
     */
    private void addToCart(Encapsule encapsule) {
        StringBuilder addToCartCodes = new StringBuilder();
        if(!encapsule.isPrimaryProductInCart()) {
            addToCartCodes.append(encapsule.getPrimaryProduct().getSelectedProductSizeCode());
        }
        for(int i = 0; i < encapsule.getBundleProducts().size(); i++) {
            Product product = encapsule.getBundleProducts().get(i);
            if(product.isSelected()) {
                if(addToCartCodes.length() != 0) {
                    addToCartCodes.append(":");
                }
                addToCartCodes.append(product.getSelectedProductSizeCode());
            }
        }
        QueryCartWithBundle query = new QueryCartWithBundle();
        query.setProductCodes(addToCartCodes.toString());
        // The progress view stays up until the add-to-cart observer dismisses it.
        mProgressView.show();
        mCartViewModel.addToCartWithBundle(query);
    }


}
