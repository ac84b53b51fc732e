/*
 * Shows a bundle ("combo") offer: the primary product sits in a header and the bundle products
 * fill a two-column grid, all taken from the Encapsule passed in the fragment arguments. The
 * header, the adapter, the add-to-cart listener and the observers all read and change the same
 * Encapsule: its selection flags, selected sizes and whether the primary product is already in the
 * cart. Pressing add-to-cart checks the selection and sizes, then sends a colon-joined list of
 * size codes through BundleOfferViewModel. On success the stored cart count is raised and the
 * header is redrawn; an offline user is then sent to login, while an online user's host activity
 * finishes with a SHOW_CART result. If the cart is reported missing, a new cart id is requested,
 * and when that succeeds the same add-to-cart request is sent again.
 */
package com.vallelia.ajio.bundleoffers.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.bundleoffers.OnProductClickListener;
import com.vallelia.ajio.bundleoffers.adapter.BundleOffersRecyclerViewAdapter;
import com.vallelia.ajio.bundleoffers.viewmodel.BundleOfferViewModel;
import com.vallelia.ajio.customviews.widgets.AjioCenterDrawableButton;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioDividerGridItemDecoration;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.data.repo.CartApiRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.login.activity.BaseLoginActivity;
import com.vallelia.ajio.pdp.PDPExtras;
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener;
import com.vallelia.ajio.pdp.fragment.ProductDetailsFragment;
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Cart.CartIdDetails;
import com.vallelia.ajio.services.data.NoModel;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.QueryCartWithBundle;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.PriceFormattingUtils;
import com.vallelia.ajio.utility.RevampUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.glide.AjioImageLoader;
import com.vallelia.ajio.utility.preferences.AppPreferences;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.BaseSplitActivity;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

import unnamed.DateUtils;
import unnamed.StringHelper;

/**
 * Implements FragmentTitlesInterface to supply the toolbar mode and its texts, and
 * OnProductClickListener so that product clicks open a detail page.
 */
public class BundleOffersFragment extends Fragment implements FragmentTitlesInterface, OnProductClickListener {

    /**
     * Set in onCreateView. Every findViewById in initViews and initPrimaryProductDetails depends
     * on it, so those methods must not run before inflation.
     */
    public View rootView;

    public final static String AJIO_TITLE = "Bundle Offers";
    public final static String TOOLBAR_TITLE = "Bundle Offers";
    public static final String TAG = BundleOffersFragment.class.getName();
    /**
     * Returned by getDisplayMode so that the host toolbar uses the product-info layout.
     */
    public static final AjioCustomToolbar.DisplayMode TOOLBAR_DISPLAYMODE = AjioCustomToolbar.DisplayMode.PRODUCTINFO;

    public AjioTextView mToolbarTitleTv;
    public AjioTextView mToolbarSubTitleTv;
    /**
     * Set in onAttach only when the host activity implements ProductDetailListener. If it stays
     * null, onItemClicked builds the detail fragment and then drops it.
     */
    public ProductDetailListener productDetailListener;

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Unpacked from ARG_PARAM1 in onCreate. This one object holds all selection state, and the
     * header, the adapter and the cart observers change it in place.
     */
    public Encapsule encapsule;
    public AjioProgressView mProgressView;
    public BundleOffersRecyclerViewAdapter adapter;
    /**
     * Built from the application context when the field is initialised, so it does not depend on
     * the fragment being attached. The add-to-cart success path raises the cart count stored in
     * it.
     */
    public AppPreferences appPreferences = new AppPreferences(AJIOApplication.getContext());

    public BundleOfferViewModel bundleOfferViewModel;
    public View primaryProductDetailsView;
    public UserViewModel mUserViewModel;

    /**
     * Captures the host as ProductDetailListener; a host that doesn't implement it is only logged,
     * and the fragment still works without detail navigation.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProductDetailListener) {
            productDetailListener = (ProductDetailListener) context;
        } else {
            Timber.e("Activity must implement ProductDetailListener", new Object[0]);
        }
    }

    /**
     * Both observers are bound to the view lifecycle owner, so they detach when the view is
     * destroyed. They use mProgressView and adapter, which is why this runs from onViewCreated,
     * after initViews.
     */
    private void initObservables() {
        bundleOfferViewModel.getNewCartIdObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartIdDetails>>() {
            @Override
            public void onChanged(DataCallback<CartIdDetails> cartIdDetailsDataCallback) {
                // Callbacks that fail the validity check are ignored before the progress view is
                // dismissed, so the spinner keeps showing until a usable result arrives.
                if (!AppUtils.getInstance().isValidDataCallback(cartIdDetailsDataCallback)) return;
                mProgressView.dismiss();
                // Status 0 means the new cart id was obtained, so the pending bundle is sent again
                // with addToCart. Status 1 shows a generic error. Any other status only dismisses
                // the progress view.
                if (cartIdDetailsDataCallback.getStatus() == 0) {
                    addToCart(encapsule);
                } else if (cartIdDetailsDataCallback.getStatus() == 1) {
                    ((BaseActivity) getActivity()).showNotification(UiUtils.getString(R.string.something_wrong_msg));
                }
            }
        });

        bundleOfferViewModel.getAddToCartWithBundleObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<NoModel>>() {
            @Override
            public void onChanged(DataCallback<NoModel> cartAddResultDataCallback) {
                if (!AppUtils.getInstance().isValidDataCallback(cartAddResultDataCallback)) return;
                mProgressView.dismiss();
                if (cartAddResultDataCallback.getStatus() == 0) {
                    if (isAdded() && getActivity() instanceof BaseSplitActivity)
                        ((BaseSplitActivity) getActivity()).showNotification(UiUtils.getString(R.string.added_to_cart_successfully));

                    // Counts the items just added: each selected bundle product, plus one for the
                    // primary product when it was not yet in the cart. Example: primary not in
                    // cart, 2 of 3 bundle products selected, gives 3 added to the stored count.
                    int addToCartCount = 0;
                    if (!encapsule.isPrimaryProductInCart()) {
                        addToCartCount = 1;
                    }
                    for (int i = 0; i < encapsule.getBundleProducts().size(); i++) {
                        Product product = encapsule.getBundleProducts().get(i);
                        if (product.isSelected()) {
                            addToCartCount++;
                        }
                    }

                    appPreferences.setCartCount(appPreferences.getCartCount() + addToCartCount);
                    // Marks the primary product as in the cart before the redraw, so
                    // initPrimaryProductDetails shows the in-bag indicator and hides the checkbox
                    // and size row. A later add then leaves the primary product out.
                    encapsule.setPrimaryProductInCart(true);
                    adapter.notifyDataSetChanged();
                    initPrimaryProductDetails();
                    // An offline user is sent to the login screen and the fragment stays open. An
                    // online user gets SHOW_CART=true returned to the caller, and the host
                    // activity finishes.
                    if(!mUserViewModel.isUserOnline()) {
                        showLoginDialog();
                    }else {
                        Intent returnIntent = new Intent();
                        Bundle resultBundle = new Bundle();
                        resultBundle.putBoolean("SHOW_CART", true);
                        returnIntent.putExtras(resultBundle);
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getActivity().setResult(Activity.RESULT_OK, returnIntent);
                            getActivity().finish();
                        }
                    }

                } else if(cartAddResultDataCallback.getStatus() == 1) {
                    // Checks every returned error. A cart/notFound error asks for a new cart id,
                    // and its observer retries addToCart. A CommerceCartModificationError message
                    // is shown to the user as it stands. Each matching error triggers its action,
                    // so repeated notFound errors request a cart id more than once.
                    for (DataError.ErrorMessage error : cartAddResultDataCallback.getError().getErrors()) {
                        if (error.getSubjectType().equalsIgnoreCase("cart") && error.getReason().equalsIgnoreCase("notFound")) {
                            getNewCartId();
                        }
                        if (error.getType().equalsIgnoreCase("CommerceCartModificationError")) {
                            if (isAdded() && getActivity() instanceof BaseSplitActivity)
                                ((BaseSplitActivity) getActivity()).showNotification(error.getMessage());
                        }
                    }
                }
            }
        });

    }

    /**
     * Binds the primary product to the header view. It runs from initViews and again after a
     * successful add, and each call looks the views up again and replaces the click listeners.
     */
    private void initPrimaryProductDetails() {

        RelativeLayout priceLayout = primaryProductDetailsView.findViewById(R.id.originalpricelayout);
        ImageView itemimg = primaryProductDetailsView.findViewById(R.id.img_product);
        AjioTextView itemBrand = primaryProductDetailsView.findViewById(R.id.item_brand);
        AjioTextView itemExclusive = primaryProductDetailsView.findViewById(R.id.item_exclusive);
        AjioTextView itemName = primaryProductDetailsView.findViewById(R.id.item_name);
        TextView itemPrice = primaryProductDetailsView.findViewById(R.id.item_price);
        AjioTextView itemOldPrice = primaryProductDetailsView.findViewById(R.id.item_old_price);
        AjioTextView itemDicsount = primaryProductDetailsView.findViewById(R.id.item_discountpercent);
        AjioCheckBox primaryProductCheckBox = primaryProductDetailsView.findViewById(R.id.cb_bundleitemselector);
        AjioTextView itemInBagIndicator = primaryProductDetailsView.findViewById(R.id.tv_itemaddedinbag_indicator);
        AjioTextView selectSizeLabel = primaryProductDetailsView.findViewById(R.id.tv_bundleitemselectsizelabel);
        AjioTextView sizeEdit = primaryProductDetailsView.findViewById(R.id.tv_bundleitemsizeedit);
        AjioTextView primaryProductSelectedSize = primaryProductDetailsView.findViewById(R.id.tv_bundleitemsize);
        RelativeLayout selectedSizeLayout = primaryProductDetailsView.findViewById(R.id.selectedsizelayout);
        RelativeLayout selectedSizeMainLayout = primaryProductDetailsView.findViewById(R.id.selectedsizemainlayout);

        RelativeLayout sizeLayout = selectedSizeLayout;
        RelativeLayout sizeMainLayout = selectedSizeMainLayout;
        Product product = encapsule.getPrimaryProduct();
        // The checkbox is always disabled, so the user cannot toggle the primary product; its
        // selection follows only its cart state.
        primaryProductCheckBox.setEnabled(false);
        // If the primary product is already in the cart, it is deselected so the add-to-cart size
        // check skips it. Otherwise it is selected, and the first bundle product is preselected
        // too. That get(0) needs at least one bundle product and throws IndexOutOfBoundsException
        // on an empty list.
        if (encapsule.isPrimaryProductInCart()) {
            itemInBagIndicator.setVisibility(View.VISIBLE);
            primaryProductCheckBox.setChecked(false);
            primaryProductCheckBox.setVisibility(View.GONE);
            product.setSelected(false);
        } else {
            itemInBagIndicator.setVisibility(View.GONE);
            primaryProductCheckBox.setChecked(true);
            product.setSelected(true);
            primaryProductCheckBox.setVisibility(View.VISIBLE);
            encapsule.getBundleProducts().get(0).setSelected(true);
        }

        // Underlines the whole current text of the "select size" label, and then of the size-edit
        // link, by spanning from 0 to its length.
        SpannableString content = new SpannableString(selectSizeLabel.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, selectSizeLabel.getText().toString().length(), 0);
        selectSizeLabel.setText(content);

        content = new SpannableString(sizeEdit.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, sizeEdit.getText().toString().length(), 0);
        sizeEdit.setText(content);

        // Final copies are needed because the anonymous click listeners below capture these views.
        final AjioTextView bundleitemselectsizelabel = selectSizeLabel;
        final RelativeLayout selectedsizelayout = sizeLayout;
        final AjioTextView bundleitemsize = primaryProductSelectedSize;
        // The select-size label and the edit link both hand the primary product and its size views
        // to the adapter's size picker, which is shared with the grid items.
        selectSizeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.handleProductSizeDetails(
                        BundleOffersFragment.this.getActivity(),
                        bundleitemsize,
                        selectedsizelayout,
                        product,
                        bundleitemselectsizelabel);
            }
        });

        sizeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.handleProductSizeDetails(BundleOffersFragment.this.getActivity(),
                        bundleitemsize,
                        selectedsizelayout,
                        product,
                        bundleitemselectsizelabel);
            }
        });
        // The size row is hidden for a product already in the cart. Otherwise it shows the chosen
        // size, or the prompt label when the selected size is null or empty.
        if (encapsule.isPrimaryProductInCart()) {
            sizeMainLayout.setVisibility(View.GONE);
        } else {
            sizeMainLayout.setVisibility(View.VISIBLE);
            if (product.getSelectedSize() != null && !product.getSelectedSize().isEmpty()) {
                selectedsizelayout.setVisibility(View.VISIBLE);
                selectSizeLabel.setVisibility(View.GONE);
                bundleitemsize.setText(product.getSelectedSize());
            } else {
                selectedsizelayout.setVisibility(View.GONE);
                selectSizeLabel.setVisibility(View.VISIBLE);
                bundleitemsize.setText("");
            }
        }
        itemName.setText(product.getName());
        itemBrand.setText(product.getFnlColorVariantData() != null ? product.getFnlColorVariantData().getBrandName() : "");

        String mrp;
        Price price;
        // The exclusive badge shows only when exclusiveTill parses to a date later than now. A
        // missing or unparseable date hides it; today is set whenever date can be non-null.
        String exclusiveTill = product.getFnlColorVariantData() != null ? product.getFnlColorVariantData().getExclusiveTill() : null;
        Date today = null, date = null;
        if (exclusiveTill != null) {
            date = DateUtils.parseDate(exclusiveTill);
            today = new Date();
        }
        if (date != null && today.compareTo(date) < 0) {
            itemExclusive.setVisibility(View.VISIBLE);
        } else {
            itemExclusive.setVisibility(View.GONE);
        }

        if (product.getPrice() != null) {
            // The strikethrough/discount layout starts hidden and is shown again only when a real
            // discount is found below.
            priceLayout.setVisibility(View.GONE);
            Price wasPrice;
            price = product.getPrice();
            // The was-price comes from the first variant option when variant options exist, and
            // otherwise from the product itself.
            if (product.getVariantOptions() != null && product.getVariantOptions().size() > 0) {
                wasPrice = product.getVariantOptions().get(0).getWasPriceData();
            }else {
                wasPrice = product.getWasPriceData();
            }
            if (price == null)
                mrp = "Rs 0.0";
            else
                mrp = price.getFormattedValue();

            String price1 = Utility.numberUniversalRule(mrp);
            String wasPriceString, wasPriceStringRule;

            // A discount shows only when both values exist and the was-price is greater than the
            // current price. Example: was 2000, now 1500, gives round(500 / 2000 * 100) = 25,
            // shown as "(25% off)". A non-numeric value makes Float.valueOf throw
            // NumberFormatException.
            if (wasPrice != null && (price != null && wasPrice.getValue() != null && price.getValue() != null) && (Float.valueOf(wasPrice.getValue()).compareTo(Float.valueOf(price.getValue())) > 0)) {

                float priceFloat = Float.parseFloat(product.getPrice().getValue());
                float wasPriceFloat = Float.parseFloat(wasPrice.getValue());
                int discount = (int) Math.round((wasPriceFloat - priceFloat) / wasPriceFloat * 100);
                String discountStr = StringHelper.appendSuffix(discount, "%");
                wasPriceStringRule = wasPrice.getValue();
                wasPriceString = Utility.numberUniversalRule(wasPriceStringRule);
                itemPrice.setText(Utility.numberUniversalRule(mrp));
                priceLayout.setVisibility(View.VISIBLE);
                itemOldPrice.setVisibility(View.VISIBLE);
                itemDicsount.setVisibility(View.VISIBLE);
                itemOldPrice.setText(wasPriceString);
                itemDicsount.setText(String.format("(%s off)", discountStr));
            } else {
                // Without a discount, only the current price text is set, and the old-price and
                // discount views keep their earlier visibility.
                itemPrice.setText(Utility.numberUniversalRule(price1));
            }
            // Strikes through whatever text the old-price view holds, even when that view is
            // hidden.
            SpannableString strikethroughContent = new SpannableString(itemOldPrice.getText().toString());
            strikethroughContent.setSpan(new StrikethroughSpan(), 0, itemOldPrice.getText().toString().length(), 0);
            itemOldPrice.setText(strikethroughContent);
        } else {
            itemPrice.setVisibility(View.GONE);
        }

        itemimg.setVisibility(View.VISIBLE);
        // Tapping the header image opens the primary product's detail page through onItemClicked.
        itemimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(product.getCode());
            }
        });
        // The image source is picked in order: first the outfit picture, then the first image
        // whose format is mobileProductListingImage, then the first image of any format. Each
        // loaded image gets a 10dp bottom margin and is loaded at 48x60dp. With no images at all,
        // nothing is loaded into the view.
        if (product.getFnlColorVariantData() != null && product.getFnlColorVariantData().getOutfitPictureURL() != null) {
            String imageUrl = UrlHelper.getInstance().getImageUrl(product.getFnlColorVariantData().getOutfitPictureURL());
            RelativeLayout.LayoutParams removePadding = (RelativeLayout.LayoutParams) itemimg.getLayoutParams();
            removePadding.setMargins(0, 0, 0, Utility.dpToPx(10));
            itemimg.setLayoutParams(removePadding);
            AjioImageLoader.getInstance().loadSrcImageWithRecyleImageViewWithScaling(imageUrl, itemimg, Utility.dpToPx(48), Utility.dpToPx(60));
            itemimg.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            List<ProductImage> images = product.getImages();
            String imageUrl = null;
            if (images != null && !images.isEmpty()) {
                for (ProductImage image : images) {
                    if (image.getFormat().equalsIgnoreCase("mobileProductListingImage")) {
                        imageUrl = UrlHelper.getInstance().getImageUrl(image.getUrl());
                        break;
                    }
                }

                if (imageUrl == null)
                    imageUrl = UrlHelper.getInstance().getImageUrl(images.get(0).getUrl());
                RelativeLayout.LayoutParams removePadding = (RelativeLayout.LayoutParams) itemimg.getLayoutParams();
                removePadding.setMargins(0, 0, 0, Utility.dpToPx(10));
                itemimg.setLayoutParams(removePadding);
                AjioImageLoader.getInstance().loadSrcImageWithRecyleImageViewWithScaling(imageUrl, itemimg, Utility.dpToPx(48), Utility.dpToPx(60));
                itemimg.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param encapsule Parameter 1.
     * @param param2    Parameter 2.
     * @return A new instance of fragment BundleOffersFragment.
     */

    public static BundleOffersFragment newInstance(Encapsule encapsule, String param2) {
        // The Encapsule is stored as a Serializable argument, so it can be read back when the
        // system recreates the fragment.
        BundleOffersFragment fragment = new BundleOffersFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, encapsule);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment for options-menu callbacks; onResume later calls
        // invalidateOptionsMenu to rebuild the menu.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            encapsule = (Encapsule) getArguments().getSerializable(ARG_PARAM1);
        }

        // One shared factory instance has its repo swapped before each get. So CartApiRepo must be
        // set before BundleOfferViewModel is requested, and UserRepo before UserViewModel. If a
        // view model already exists in this fragment's store, the provider returns it without
        // using the factory.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();
        viewModelFactory.setRepo(new CartApiRepo());
        bundleOfferViewModel = new ViewModelProvider(this, viewModelFactory).get(BundleOfferViewModel.class);

        viewModelFactory.setRepo(new UserRepo());
        mUserViewModel = new ViewModelProvider(this, viewModelFactory).get(UserViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_bundle_offers, container, false);

        // Installs the layout's own toolbar as the support action bar and enables the up arrow,
        // but only when the host is an AppCompatActivity.
        Toolbar toolbar = rootView.findViewById(R.id.brand_offer_toolbar);
        mToolbarTitleTv = rootView.findViewById(R.id.brand_offer_toolbar_title);
        mToolbarSubTitleTv = rootView.findViewById(R.id.brand_offer_toolbar_sub_title);

        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here because getViewLifecycleOwner is valid only once the view exists.
        initObservables();


    }

    private void initViews() {
        mProgressView = rootView.findViewById(R.id.bundleoffers_progressview);
        RecyclerView recyclerView = rootView.findViewById(R.id.lv_bundleoffers);
        recyclerView.setNestedScrollingEnabled(false);
        primaryProductDetailsView = rootView.findViewById(R.id.parent_layout);
        // The adapter gets the same Encapsule, so selections made in the grid are the ones
        // addToCart later reads.
        adapter = new BundleOffersRecyclerViewAdapter(getActivity(), this, encapsule);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new AjioDividerGridItemDecoration(getActivity()));
        // A two-column grid. The lookup below returns a span size of 2 or 1 for each adapter
        // position, depending on its view type.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                // these two view types take the full row
                if (viewType == Integer.MIN_VALUE || viewType == Integer.MIN_VALUE + 1)
                    return 2;
                else
                    return 1;
            }
        });
        AjioCenterDrawableButton btnAddtoCart = rootView.findViewById(R.id.btn_addtocart);
        btnAddtoCart.setOnClickListener(new AddToCartOnClickListener());

        // Bound last, because the header's size listeners call the adapter created above.
        initPrimaryProductDetails();
    }


    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return TOOLBAR_DISPLAYMODE;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().invalidateOptionsMenu();

        if (getActivity() != null && !getActivity().isFinishing()) {
            // Builds the same title and subtitle that getProductListTitle and getProductListDetail
            // return, with the formatted bundle discount placed into the subtitle template. This
            // is skipped while the host activity is finishing.
            String bundleDiscount = PriceFormattingUtils.getFormattedCorrectedNumber(Double.valueOf(encapsule.getBundleDiscount()));
            String comboTitle = UiUtils.getString(R.string.combooffer);
            String comboSubtitle = String.format(UiUtils.getString(R.string.combooffer_header_subtitle), bundleDiscount);

            // The toolbar text views come from onCreateView; the null checks avoid writing to them
            // when they were not found.
            if (mToolbarTitleTv != null)
                mToolbarTitleTv.setText(comboTitle);

            if (mToolbarSubTitleTv != null)
                mToolbarSubTitleTv.setText(comboSubtitle);

        }

    }

    @Override
    public String getProductListTitle() {
        return UiUtils.getString(R.string.combooffer);
    }

    @Override
    public String getProductListDetail() {
        // Formats the bundle discount with PriceFormattingUtils and puts it into the same subtitle
        // template that onResume uses.
        String bundleDiscount = PriceFormattingUtils.getFormattedCorrectedNumber(Double.valueOf(encapsule.getBundleDiscount()));
        return String.format(UiUtils.getString(R.string.combooffer_header_subtitle), bundleDiscount);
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
    public Boolean hasBackButton() {
        return null;
    }

    /**
     * Opens the detail page for the given product code. NewProductDetailsFragment is used when the
     * revamp flag is on, and ProductDetailsFragment otherwise. The host adds it under the tag
     * "BUNDLE_OFFERS".
     */
    @Override
    public void onItemClicked(String productCode) {
        PDPExtras extras = new PDPExtras.Builder().productCode(productCode).build();
        Fragment fragment = RevampUtils.isRevampEnabled() ? NewProductDetailsFragment.newInstance(extras) : ProductDetailsFragment.newInstance(extras);
        if (productDetailListener != null)
            productDetailListener.addOrReplaceFragment(fragment, "BUNDLE_OFFERS", true);
    }

    /**
     * Joins the size codes to send with ":". The primary product comes first when it is not yet in
     * the cart, followed by each selected bundle product. Example: primary A not in cart and
     * bundle B selected gives "A:B"; primary in cart with B and C selected gives "B:C".
     */
    private void addToCart(Encapsule encapsule) {
        StringBuilder product = new StringBuilder();

        if (!encapsule.isPrimaryProductInCart())
            product.append(encapsule.getPrimaryProduct().getSelectedProductSizeCode());

        for (int i = 0; i < encapsule.getBundleProducts().size(); i++) {
            Product tempProduct = encapsule.getBundleProducts().get(i);
            if (tempProduct.isSelected()) {
                // The length check avoids a leading colon when the primary product was not added
                // to the list.
                if (product.length() == 0)
                    product.append(tempProduct.getSelectedProductSizeCode());
                else
                    product.append(":").append(tempProduct.getSelectedProductSizeCode());
            }
        }

        final QueryCartWithBundle q = new QueryCartWithBundle();
        q.setProductCodes(product.toString());

        // The progress view stays up until the add-to-cart observer gets a valid result and
        // dismisses it.
        mProgressView.show();
        bundleOfferViewModel.addToCartWithBundle(q);
    }

    /**
     * Validates the selection before adding. At least one bundle product must be selected, because
     * the primary product alone does not count, and every selected product needs a non-empty size.
     */
    public class AddToCartOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            boolean itemSelected = false;
            boolean emptySize = false;
            for (int i = 0; i < encapsule.getBundleProducts().size(); i++) {
                Product product = encapsule.getBundleProducts().get(i);
                if (product.isSelected()) {
                    itemSelected = true;
                    break;
                }
            }

            // The primary product is checked first. If it lacks a size, the bundle loop is skipped
            // because the outcome is already decided.
            if (encapsule.getPrimaryProduct().isSelected() && (encapsule.getPrimaryProduct().getSelectedSize() == null || encapsule.getPrimaryProduct().getSelectedSize().isEmpty())) {
                emptySize = true;
            } else {
                for (int i = 0; i < encapsule.getBundleProducts().size(); i++) {
                    Product product = encapsule.getBundleProducts().get(i);
                    if (product.isSelected() && (product.getSelectedSize() == null || product.getSelectedSize().isEmpty())) {
                        emptySize = true;
                        break;
                    }
                }
            }

            // A missing selection takes priority over missing sizes. Each case shows its own
            // message, and only a host that is a BaseSplitActivity can show it.
            if (itemSelected) {
                if (emptySize) {
                    if (getActivity() instanceof BaseSplitActivity)
                        ((BaseSplitActivity) getActivity()).showNotification(UiUtils.getString(R.string.select_size_allstyles_text));
                } else {
                    addToCart(encapsule);
                }
            } else {
                if (getActivity() instanceof BaseSplitActivity)
                    ((BaseSplitActivity) getActivity()).showNotification(UiUtils.getString(R.string.select_onecomboproduct_text));
            }
        }
    }

    /**
     * Shows progress and asks for a fresh cart id; the result arrives through the new-cart-id
     * observer, which retries addToCart on success.
     */
    private void getNewCartId() {

        mProgressView.show();
        bundleOfferViewModel.getNewCartId();
    }
    /**
     * Starts the login activity with PAGE set to 0 and request code 6, so the result comes back to
     * this fragment's onActivityResult.
     */
    private void setLoginScreen() {
        Intent i = new Intent(getContext(), BaseLoginActivity.class);
        i.putExtra("PAGE", 0);
        startActivityForResult(i, 6);
    }
    /**
     * Opens the login activity directly through setLoginScreen, with no dialog in between.
     */
    private void showLoginDialog() {
        setLoginScreen();

    }

}
