/*
 * Lists the user's wish list in a RecyclerView and lets the user move items into the cart. The
 * WishlistController, created in onAttach with a Handler on this fragment, is asked for the list
 * in onCreateView and posts it back as message 0, which handleMessage turns into a
 * ClosetListAdapter. Tapping add to bag opens ClosetAddToBagActivity to pick a size and quantity;
 * its result drives addToCart, which sends a REST request whose reply comes to onReceiveResult.
 * That callback also handles a SHOW_WISH_LIST reply by building the same adapter from JSON.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.query.QueryCart;
import com.calvitro.mobile.utility.JsonUtils;
import com.calvitro.mobile.utility.StringUtil;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.ClosetAddToBagActivity;
import com.vallelia.ajio.adapter.ClosetListAdapter;
import com.vallelia.ajio.controller.WishlistController;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.utility.MenuUtil;

import java.util.List;

public class WishListFragment extends BaseFragment implements Handler.Callback,
        RESTLoaderObserver, ClosetListAdapter.OnProductClickListener {
    private RecyclerView mClosetList;
    private LinearLayoutManager mListLayoutManager;
    /**
     * Request code that onActivityResult matches to recognise the reply from
     * ClosetAddToBagActivity.
     */
    private static int REQ_SIZE_CHOOSER = 11;

    /**
     * Created in onAttach, which the lifecycle runs before onCreateView uses it.
     */
    private WishlistController controller;

    public static WishListFragment newInstance() {
        return new WishListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        controller = new WishlistController(getActivity());
        // The Handler takes this fragment as callback, so messages the controller posts arrive in
        // handleMessage on the thread that attached the fragment.
        controller.addOutboxHandler(new Handler(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters of the root element are not resolved
        // against a container.
        View rootView = inflater.inflate(R.layout.wish_list_layout, null);
        mClosetList = (RecyclerView) rootView.findViewById(R.id.closet_list);

        mListLayoutManager = new LinearLayoutManager(getActivity());
        mClosetList.setLayoutManager(mListLayoutManager);
        // The controller reports the list back through the outbox handler as message 0; until then
        // the RecyclerView has no adapter.
        controller.showWishList();
        return rootView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // wish list loaded by the controller
            case 0:
                // The controller passes the ProductsList in msg.obj; a null list leaves the
                // current adapter in place.
                ProductsList productsList = (ProductsList) msg.obj;
                if (productsList != null) {
                    List<Product> productList = productsList.getProducts();
                    // A fresh adapter is built on every load and also receives this fragment as
                    // its click listener and the controller.
                    ClosetListAdapter mClosetListAdapter = new ClosetListAdapter(getActivity(), productList, this, controller);
                    mClosetList.setAdapter(mClosetListAdapter);
                    mClosetList.setHasFixedSize(Boolean.valueOf(true));
                    mClosetList.setLayoutManager(mListLayoutManager);
                }
                break;

            default:
                break;
        }
        // Returning false marks the message as not consumed by the callback, so the Handler's own
        // handleMessage also runs.
        return false;
    }

    @Override
    public void onItemClicked(String code) {
        ((BaseActivity) getActivity()).openProductPage(code);
    }


    @Override
    public void onReceiveResult(RESTLoaderResponse response, WebserviceMethodEnums requestType) {

        int statusCode = response.getCode();


        // Only a response code of 1 is processed; any other code returns without showing anything.
        if (statusCode == 1) {
            String responseBody = response.getData();

            switch (requestType) {

                case METHOD_ADD_PRODUCT_TO_CART:
                    final ProductStockLevelStatus productStockLevelStatus = JsonUtils.fromJson(responseBody, ProductStockLevelStatus.class);

                    // The literal is compared first so a null status code goes to the error branch
                    // instead of throwing.
                    if ("success".equals(productStockLevelStatus.getStatusCode())) {
                        String[] groups = new String[1];
                        groups[0] = "PROMOTIONS";
                        // On success the only effect here is clearing the cart-empty flag in
                        // MenuUtil; no toast is shown.
                        MenuUtil.setCartEmpty(false);
                    } else {
                        String errorStatus = getString(R.string.productDetails_couldNotAddToCart);
                        // Example: a status ending in noStock, in any letter case, appends the
                        // localized out-of-stock text; any other status, say lowStock, is appended
                        // as it is in brackets.
                        if (StringUtil.endsWithIgnoreCase(productStockLevelStatus.getStatusCode(), "noStock"))
                            errorStatus += " (" + getString(R.string.stock_details_out_of_stock) + ")";
                        else
                            errorStatus += " (" + productStockLevelStatus.getStatusCode() + ")";
                        Toast.makeText(getActivity(), errorStatus, Toast.LENGTH_SHORT).show();
                    }

                    break;
                case SHOW_WISH_LIST:
                    // Same adapter setup as message 0, but from a REST reply parsed from JSON.
                    ProductsList productsList = JsonUtils.fromJson(responseBody, ProductsList.class);
                    if (productsList != null) {
                        List<Product> productList = productsList.getProducts();
                        ClosetListAdapter mClosetListAdapter = new ClosetListAdapter(getActivity(), productList, this, controller);
                        mClosetList.setAdapter(mClosetListAdapter);
                        mClosetList.setHasFixedSize(Boolean.valueOf(true));
                        mClosetList.setLayoutManager(mListLayoutManager);
                    }
                    break;
            }
        }
    }

    @Override
    public void addToBag(Product product) {
        // Only the product code is passed; the chooser activity is expected to return the chosen
        // code and quantity.
        Intent intent = new Intent(getActivity(), ClosetAddToBagActivity.class);
        intent.putExtra("product_code", product.getCode());
        startActivityForResult(intent, REQ_SIZE_CHOOSER);
    }

    @Override
    public void removedItemPosition(int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Extras are read only for an OK result on this request code; a missing quantity extra
        // defaults to 0 and is sent to the cart unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_SIZE_CHOOSER) {
            // Both keys must match exactly the extras ClosetAddToBagActivity puts in its result.
            addToCart(data.getStringExtra("slected_product_code"), data.getIntExtra("product_quantity", 0));
        }
        // The super call runs for every result, including the one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void addToCart(String productCode, int quantity) {

        final QueryCart queryCart = new QueryCart();
        queryCart.setProductCode(productCode);
        queryCart.setQuantity(quantity);

        // The reply reaches onReceiveResult tagged METHOD_ADD_PRODUCT_TO_CART, where the stock
        // status decides between the flag update and an error toast.
        RESTLoader.execute(getActivity(), WebserviceMethodEnums.METHOD_ADD_PRODUCT_TO_CART, queryCart, this, true, false);
    }
}
