/*
 * Shows the user's saved wishlist as a two-column grid and lets an item be moved into the shopping
 * cart. Data comes in two ways: controller messages reach handleMessage through Handlers, and REST
 * results reach onReceiveResult. Moving an item runs as a chain. addToBag records the product and
 * opens a size chooser. onActivityResult stores the chosen code and quantity and calls addToCart,
 * which posts them when a cart id exists and otherwise asks for a new cart id. That reply stores
 * the id and calls addToCart again, so lastProductCode, lastQuantity and selectedProduct must stay
 * set until the add-to-cart reply arrives.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.uilib.FragmentTitlesInterface;
import com.drarorel.uilib.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioDividerGridItemDecoration;
import com.bumptech.glide.Glide;
import com.calvitro.mobile.SDKSettings;
import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.data.WebService;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.loader.RESTResponseParserCallBack;
import com.calvitro.mobile.model.Errors;
import com.calvitro.mobile.model.cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.calvitro.mobile.model.cart.Carts;
import com.calvitro.mobile.query.QueryCart;
import com.calvitro.mobile.utility.JsonUtils;
import com.calvitro.mobile.utility.StringUtil;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.ClosetAddToBagActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.adapter.ClosetListAdapter;
import com.vallelia.ajio.controller.ProductDetailsController;
import com.vallelia.ajio.controller.WishlistController;
import com.vallelia.ajio.data.CartIdDetails;
import com.vallelia.ajio.listener.BackButtonHandlerInterface;
import com.vallelia.ajio.listener.OnBackClickListener;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.vs;

/**
 * Serves as the Handler callback for both controllers, the observer for REST loader results, the
 * click listener for the grid adapter and a back-press listener registered with the host activity.
 */
public class ClosetFragment extends BaseFragment implements Handler.Callback, FragmentTitlesInterface, RESTLoaderObserver, ClosetListAdapter.OnProductClickListener, OnBackClickListener {

    public static final String TOOLBAR_TITLE = "My Closet";
    public static final AjioCustomToolbar.DisplayMode TOOLBAR_DISPLAYMODE = AjioCustomToolbar.DisplayMode.TITLE;
    /**
     * Request code passed to startActivityForResult in addToBag and matched again in
     * onActivityResult.
     */
    public static int REQ_SIZE_CHOOSER = 11;
    public static final String AJIO_TITLE = "My Closet";
    ProductDetailsController productDetailsController;
    private List<Product> products = new ArrayList<>();
    private GridLayoutManager mGridLayoutManager;
    private RecyclerView mListView;
    private WishlistController wishlistController;
    private View root_view;
    private ImageView mEmptyImageView;
    private TextView mClosetViewHeader;
    private LinearLayout mEmptyClosetLayout;
    private Activity mActivity;
    private ClosetListAdapter mAdapter;
    /**
     * Set in addToBag and read only by the success branch of the add-to-cart response, to build
     * analytics payloads.
     */
    Product selectedProduct;
    /**
     * Null until a size choice comes back. The no-argument addToCart resends this code and
     * lastQuantity, which is how a retry after getting a new cart id reuses the same product.
     */
    private String lastProductCode = null;
    private Integer lastQuantity = null;
    private String default_message = "";
    /**
     * Stays -1 until the adapter reports a position through removedItemPosition. Case 1 of
     * handleMessage removes the item at that index.
     */
    private int removedItemPosition = -1;
    private BackButtonHandlerInterface backButtonHandler = null;
    public static ClosetFragment newInstance() {
        return new ClosetFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        // The host activity must implement BackButtonHandlerInterface, or this cast throws
        // ClassCastException during attach.
        backButtonHandler = (BackButtonHandlerInterface) mActivity;
        backButtonHandler.addBackClickListener(this);
        GTMUtil.pushOpenScreenEvent("Closet Screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each controller gets a Handler wrapping this fragment, so messages they post are handled
        // by handleMessage on the thread that created the view.
        wishlistController = new WishlistController(getActivity());
        wishlistController.addOutboxHandler(new Handler(this));
        productDetailsController = ProductDetailsController.getInstance(getActivity());
        productDetailsController.addOutboxHandler(new Handler(this));
        root_view = inflater.inflate(R.layout.fragment_closet, container, false);
        mListView = root_view.findViewById(R.id.closet_grid);
        mListView.addItemDecoration(new AjioDividerGridItemDecoration(getActivity()));
        mEmptyClosetLayout = root_view.findViewById(R.id.empty_closet_layout);
        mEmptyImageView = root_view.findViewById(R.id.empty_image);
        // Created here but attached to the RecyclerView only when data arrives, in case 0 of
        // handleMessage or in the SHOW_WISH_LIST response.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Starts the wishlist load through the controller whose outbox handler was set above.
        wishlistController.showWishList();
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            String scrollDirection;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative dy means the list moved toward its top. Zero counts as DOWN, so dy =
                // 0 reports "DOWN" and dy = -5 reports "UP".
                if (dy < 0)
                    scrollDirection = "UP";
                else
                    scrollDirection = "DOWN";
                GTMUtil.pushScrollEvent(scrollDirection, "closet List", "CLOSET Screen");
            }
        });
        updateOptionsMenu();
        return root_view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears Glide's memory cache and bitmap pool when the view goes, to release the grid's
        // images before the view is rebuilt.
        Glide.get(getContext()).clearMemory();
        Glide.get(getContext()).getBitmapPool().clearMemory();
        System.gc();
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        // Messages can arrive after the fragment is detached, so nothing is touched unless it is
        // still added and has inflated its view.
        if (isAdded() && root_view != null) {
            switch (msg.what) {
                case 0:
                    // Case 0 expects a ProductsList in obj. It replaces the products field, builds
                    // a fresh adapter over that list and sets the stored wishlist count to its
                    // size.
                    ProductsList productsList = (ProductsList) msg.obj;
                    if (productsList != null) {
                        this.products = productsList.getProducts();
                        mAdapter = new ClosetListAdapter(getActivity(), this.products, this, wishlistController);
                        mListView.setAdapter(mAdapter);
                        mListView.setHasFixedSize(Boolean.TRUE);
                        mListView.setLayoutManager(mGridLayoutManager);
                        AJIOApplication.setWishlistCount(getActivity().getApplicationContext(), productsList.getProducts().size());
                        updateOptionsMenu();
                    }
                    break;
                case 1:
                    // Case 1 removes the item at the position the adapter last reported. The bound
                    // check needs position ≤ size − 1, so with 3 items position 2 is removed and
                    // position 3 is skipped. notifyItemRangeChanged then rebinds every row from
                    // that position on, because their indices shift down by one.
                    if (products != null && !products.isEmpty() && (products.size() - 1) >= removedItemPosition) {
                        products.remove(removedItemPosition);
                        mAdapter.notifyItemRemoved(removedItemPosition);
                        mAdapter.notifyItemRangeChanged(removedItemPosition, mAdapter.getItemCount());
                        updateOptionsMenu();
                        ((BaseActivity) mActivity).updateCartWishCount();
                    }
                    break;
                default:
                    break;

            }
            // Runs after every message, unknown codes included. It shows the grid when items
            // remain; otherwise it shows the empty layout and loads its image, and it clears that
            // image again once items exist.
            if (this.products.size() > 0) {
                mListView.setVisibility(View.VISIBLE);
                mEmptyClosetLayout.setVisibility(View.GONE);
                mEmptyImageView.setImageDrawable(null);
            } else {
                mListView.setVisibility(View.GONE);
                mEmptyClosetLayout.setVisibility(View.VISIBLE);
                GlideAssist.getInstance().loadImage(getContext(), R.drawable.empty_closet, mEmptyImageView);
            }
            FragmentActivity fragmentActivity = getActivity();
            if ( fragmentActivity instanceof HomeActivity){
                ((HomeActivity)fragmentActivity).updateCartWishCount();
            }
        }
        // Returning false lets the Handler go on to its own handleMessage as well.
        return false;
    }

    @Override
    public String getAjioTitle() {
        return AJIO_TITLE;
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return TOOLBAR_DISPLAYMODE;
    }

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    @Override
    public String getToolbarTitle() {
        return TOOLBAR_TITLE;
    }

    @Override
    public String getProductListDetail() {
        return null;
    }

    @Override
    public String getProductListTitle() {
        return null;
    }

    @Override
    public void onItemClicked(String productCode) {
        GTMUtil.pushButtonTapEvent("Show PDP", "closet List", "CLOSET Screen");
        ((BaseActivity) mActivity).openProductPage(productCode);
    }

    @Override
    public void onReceiveResult(RESTLoaderResponse response, WebserviceMethodEnums method) {
        // A code of 1 is handled as success and 0 as failure; any other code is ignored.
        if (response.getCode() == 1) {
            String data = response.getData();
            switch (method) {
                case SHOW_WISH_LIST:
                    // The products field and mAdapter are left as they were here. The new adapter
                    // wraps only this response's list, while case 1 of handleMessage keeps working
                    // on the list from the last case 0 message.
                    ProductsList products = (ProductsList) response.getParsedData();
                    if (products != null) {
                        List<Product> productInterestList = products.getProducts();
                        if (mClosetViewHeader != null) {
                            mClosetViewHeader.setText(String.format(getResources().getString(R.string.closet), productInterestList.size()));
                        }
                        ClosetListAdapter adapter = new ClosetListAdapter(getActivity(), productInterestList, this, wishlistController);
                        mListView.setAdapter(adapter);
                        mListView.setHasFixedSize(Boolean.TRUE);
                        mListView.setLayoutManager(mGridLayoutManager);
                    }
                    break;
                case METHOD_NEW_CART_ID:
                    // Stores the new id under the "cart_id" preference, then calls addToCart,
                    // which resends lastProductCode and lastQuantity.
                    CartIdDetails addToCartProd = JsonUtils.fromJson(data, CartIdDetails.class);
                    String id = addToCartProd.getCode();
                    SDKSettings.setSharedPreferenceString(mActivity.getApplicationContext(), "cart_id", id);
                    addToCart();
                    break;
                case METHOD_ADD_PRODUCT_TO_CART:
                    ProductStockLevelStatus addToCartProd1 = JsonUtils.fromJson(data, ProductStockLevelStatus.class);
                    // A body that does not parse produces a toast, but only while the fragment is
                    // still added, because it needs getActivity().
                    if (addToCartProd1 == null) {
                        if (isAdded()) {
                            Toast.makeText(getActivity().getApplicationContext(), "Could not add item to the cart", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    // On "success" the stored cart count goes up by one and several analytics
                    // events are sent, built from lastProductCode and selectedProduct.
                    if (addToCartProd1 != null && "success".equals(addToCartProd1.getStatusCode())) {
                        ((BaseActivity) getActivity()).showNotification(getResources().getString(R.string.added_to_cart_successfully));
                        AJIOApplication.setCartCount(mActivity.getApplicationContext(), AJIOApplication.getCartCount(mActivity) +1);
                        ((HomeActivity) mActivity).updateCartWishCount();
                        updateOptionsMenu();
                        vs fbLogger = vs.a(getActivity());
                        Bundle fbParams = new Bundle();
                        fbParams.putString("fb_currency", "INR");
                        fbParams.putString("fb_content_type", "product");
                        fbParams.putString("fb_content_id", lastProductCode);
                        fbLogger.a("fb_mobile_add_to_cart", fbParams);
                        String discAmount = "";
                        // The discount amount comes from the first variant's was-price. It stays
                        // an empty string when there are no variants or no was-price.
                        if (selectedProduct.getVariantOptions() != null && selectedProduct.getVariantOptions().size() > 0) {
                            if (((ProductOptionItem) selectedProduct.getVariantOptions().get(0)).getWasPriceData() != null)
                                discAmount = ((ProductOptionItem) selectedProduct.getVariantOptions().get(0)).getWasPriceData().getValue();
                        }
                        String cleverTapAddToCart = "Currency: " + "INR" + ", Product Id: " + selectedProduct.getCode() + ", Price: " + selectedProduct.getPrice().getValue() + ", Name: " + selectedProduct.getName() + ", Discounted Amount: " + discAmount + ", Amount: " + Double.valueOf(selectedProduct.getPrice().getValue());
                        AJIOApplication.setTrackerScreenName("Closet Screen");
                        AJIOApplication.trackEvents("Added to Cart", "Added to Cart", cleverTapAddToCart, 1L);
                        Bundle firebaseAddCarBundle = new Bundle();
                        firebaseAddCarBundle.putString("currency", "INR");
                        firebaseAddCarBundle.putString("item_id", selectedProduct.getCode());
                        firebaseAddCarBundle.putDouble("price", Double.valueOf(selectedProduct.getPrice().getValue()));
                        firebaseAddCarBundle.putDouble("value", Double.valueOf(selectedProduct.getPrice().getValue()));
                        firebaseAddCarBundle.putString("item_name", selectedProduct.getName());
                        AJIOApplication.trackFirebaseEvents("add_to_cart", firebaseAddCarBundle);
                        HashMap<String, Object> moengageAddToCart = new HashMap<>();
                        moengageAddToCart.put("Currency", "INR");
                        moengageAddToCart.put("Product Id", selectedProduct.getCode());
                        moengageAddToCart.put("Name", selectedProduct.getName());
                        moengageAddToCart.put("URL Product", selectedProduct.getUrl());
                        moengageAddToCart.put("Discounted Amount", discAmount);
                        moengageAddToCart.put("Amount", Double.valueOf(selectedProduct.getPrice().getValue()));
                        AJIOApplication.getCleverTapInstance().f.a("Added to Cart", moengageAddToCart);
                    } else {
                        // Any non-success status is appended to the base message. A status ending
                        // in "noStock", matched ignoring case, shows the low-stock text instead; a
                        // status "error" would give "… (error)".
                        String message = getString(R.string.productDetails_couldNotAddToCart);
                        if (StringUtil.endsWithIgnoreCase(addToCartProd1.getStatusCode(), "noStock")) {
                            message += " (" + getString(R.string.stock_details_low_stock) + ")";
                        } else {
                            message += " (" + addToCartProd1.getStatusCode() + ")";
                        }
                        ((BaseActivity) getActivity()).showNotification(message);
                    }
                    break;
                case METHOD_GET_CART:
                    Carts displayCart = (Carts) response.getParsedData();
                    // Counts carts in the response, treating a null response or a null list as
                    // zero carts, so either leads to a new cart request.
                    int cartCount = 0;

                    if (displayCart != null && displayCart.getCarts() != null) {
                        cartCount = displayCart.getCarts().size();
                    }

                    if (cartCount > 0) {
                        // Saves the first cart's id, then scans its entries for lastProductCode
                        // ignoring case. Once any entry matches, the flag stays 1 and the product
                        // is not sent again.
                        int isDuplicate = 0;
                        Cart cart = (Cart) displayCart.getCarts().get(0);
                        String cartId = cart.getCode();
                        SDKSettings.setSharedPreferenceString(getContext(), "cart_id", cartId);
                        for (CartEntry cartEntry : cart.getEntries()) {
                            String product_code = cartEntry.getProduct().getCode();
                            if (product_code.equalsIgnoreCase(lastProductCode)) {
                                isDuplicate = 1;
                            }
                        }
                        if (isDuplicate == 1) {
                            ((BaseActivity) getActivity()).showNotification("This product is already in the cart");
                        } else {
                            addToCart();
                        }
                    } else {
                        // With no cart at all, a new id is requested. Its success branch then
                        // calls addToCart.
                        productDetailsController.getNewCartId();
                    }
                    break;
            }
        } else if (response.getCode() == 0) {
            String responseBody = response.getData();
            switch (method) {
                case METHOD_ADD_PRODUCT_TO_CART:
                    // Only a body containing "errors" is parsed. Each error is checked against
                    // both types: "cartError" requests a fresh cart id, whose reply retries the
                    // add, and "CommerceCartModificationError" shows the server's own message.
                    if (responseBody != null && !responseBody.isEmpty() && responseBody.contains("errors")) {
                        Errors errors = JsonUtils.fromJson(responseBody, Errors.class);
                        if (errors.getErrors() != null && !errors.getErrors().isEmpty()) {
                            for (Errors.Error error : errors.getErrors()) {
                                if (error.getType().equalsIgnoreCase("cartError")) {
                                    getNewCartId();
                                }
                                if (error.getType().equalsIgnoreCase("CommerceCartModificationError")) {
                                    ((HomeActivity) getActivity()).showNotification(error.getMessage());
                                }

                            }
                        }
                    }
                    break;
                case METHOD_GET_CART:
                    // A failed cart fetch falls back to creating a new cart.
                    getNewCartId();
                    break;
                case METHOD_NEW_CART_ID:
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.something_wrong_msg));
                    break;
            }
        }
    }

    public void showWishList() {
        // Loads the wishlist through RESTLoader directly. The parser turns the raw body into a
        // ProductsList, which the SHOW_WISH_LIST branch casts from getParsedData.
        RESTLoader.execute(getActivity(), WebserviceMethodEnums.SHOW_WISH_LIST, null, this, true, false,
                new RESTResponseParserCallBack() {
                    @Override
                    public Object parserResponse(String responseblock) {
                        ProductsList prData = JsonUtils.fromJson(responseblock, ProductsList.class);
                        return prData;
                    }
                });
    }

    @Override
    public void onResume() {
        ((BaseActivity) mActivity).showToolbar();
        ((BaseActivity) mActivity).showTabLayout();
        GTMUtil.setScreenName("Closet Screen");
        super.onResume();
    }

    @Override
    public void removedItemPosition(int position) {
        removedItemPosition = position;
    }

    @Override
    public void addToBag(Product product) {
        // Kept for the analytics in the add-to-cart reply. The chooser is started through the host
        // activity using request code REQ_SIZE_CHOOSER, with the product code as an extra.
        selectedProduct = product;
        Intent productActivity = new Intent(getActivity(), ClosetAddToBagActivity.class);
        productActivity.putExtra("product_code", product.getCode());
        mActivity.startActivityForResult(productActivity, REQ_SIZE_CHOOSER);
    }

    public void getNewCartId() {
        // Its result comes back to onReceiveResult as METHOD_NEW_CART_ID.
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_NEW_CART_ID, null, this, true, false);

    }

    public void addToCart(String productCode, int quantity) {
        // Records the choice first, because every retry path later calls the no-argument
        // addToCart, which reads only these fields.
        lastProductCode = productCode;
        lastQuantity = quantity;
        addToCart();
    }

    public void addToCart() {
        String cartId = WebService.getCartId();
        // With no cart id, this asks for one instead of sending. The METHOD_NEW_CART_ID reply
        // stores the id and comes back here, so one request makes at most one round trip before
        // the product is posted.
        if (cartId != null && !cartId.isEmpty()) {
            QueryCart queryCart = new QueryCart();
            queryCart.setProductCode(lastProductCode);
            queryCart.setQuantity(lastQuantity);
            RESTLoader.execute(getActivity(), WebserviceMethodEnums.METHOD_ADD_PRODUCT_TO_CART, queryCart,
                    this, true, true);
        } else {
            getNewCartId();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the size chooser is used. The quantity defaults to 0 when the
        // "product_quantity" extra is absent, and the code is read from the key
        // "slected_product_code" as spelled.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_SIZE_CHOOSER) {
            String productCode = data.getStringExtra("slected_product_code");
            int quantity = data.getIntExtra("product_quantity", 0);
            addToCart(productCode, quantity);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackClick() {
        boolean isClosetFragmentVisible = false;
        // While visible, a back press switches the home activity to tab 0 and returns true.
        // Otherwise it returns false so the host can handle the press.
        if (isVisible()) {
            ((HomeActivity) getActivity()).setSelectedTab(0);
            isClosetFragmentVisible = true;
        }
        return isClosetFragmentVisible;
    }
}
