/*
 * Shows a dialog where the user picks one size and a quantity from 1 to 9 for a product fetched by
 * its code, then returns both to the calling activity. onCreate wires the views, starts the fetch
 * through ClosetViewModel and registers an observer. A successful result goes to setSizeInfo,
 * which builds two index-aligned lists of size variants and their option items and hands the
 * variants to a horizontal size adapter. Size clicks mark one variant selected and remember its
 * item, while onClick steps the quantity, scrolls the size strip and, on add, puts the chosen item
 * and quantity into the result intent. A failed fetch shows a message and closes the screen.
 */
package com.vallelia.ajio.view.closet;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.data.repo.ClosetRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.data.Product.Stock;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.LoggingUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseSplitActivity;
import com.vallelia.ajio.view.pdp.ProductDetailSizeAdapter;
import com.vallelia.ajio.viewmodel.ClosetViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for selecting the size and quantity of a product to add to the bag
 */
public class ClosetAddToBagActivity extends BaseSplitActivity implements View.OnClickListener {

    /**
     * Intent extra key under which the caller passes the product code read in onCreate;
     * SELECTED_PRODUCT and PRODUCT_QUANTITY are the keys of the result extras set in onClick.
     */
    public static final String PRODUCT_CODE = "product_code";
    public static final String SELECTED_PRODUCT = "slected_product";
    public static final String PRODUCT_QUANTITY = "product_quantity";
    /**
     * Inclusive bounds of the quantity stepper; the buttons are disabled on reaching them, so the
     * shown value stays within 1 to 9.
     */
    private static final int MIN_QUANTITY_VALUE = 1;
    private static final int MAX_QUANTITY_VALUE = 9;
    /**
     * Passed with the product code to the view model's product fetch.
     */
    private static final String[] OPTIONS = {"BASIC", "CATEGORIES", "VARIANT_FULL"};

    private ClosetViewModel mClosetViewModel;
    private AjioProgressView mProgressView;
    private RelativeLayout mDialog;

    private RecyclerView mSizeButtonLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private ClosetViewItemDecoration mClosetViewItemDecoration;
    private ProductDetailSizeAdapter mProductDetailSizeAdapter;

    private List<ProductOptionItem> mProductOptionItems;
    private List<ProductOptionVariant> mProductOptionVariants;
    private ProductOptionItem mSelectedSizeItem;
    private TextView mQuantity;
    private TextView mQuantityIncrement;
    private TextView mQuantityDecrement;
    private ImageButton mSizeIncrement, mSizeDecrement;
    /**
     * Starts at 1 to match the "1" written into mQuantity in onCreate; the two must stay in step
     * because the add action reads the text, not this field.
     */
    private int productQuantityValue = 1;
    /**
     * Index of the last clicked size, used to clear that variant's selected flag on the next
     * click; it holds the int default 0 until the delayed layout check sets it to -1.
     */
    private int mPrevSelectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closet_add_to_bag);

        // The factory is given a ClosetRepo before the provider asks it for ClosetViewModel.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(this);
        viewModelFactory.setRepo(new ClosetRepo());
        mClosetViewModel = ViewModelProviders.of(this, viewModelFactory).get(ClosetViewModel.class);
        mProgressView = findViewById(R.id.fragment_cart_list_progress_bar);
        mDialog = findViewById(R.id.dialog_layout);
        // The dialog stays hidden behind the progress view until setSizeInfo has size data to
        // show.
        mDialog.setVisibility(View.GONE);
        showProgressDialog();
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.addToBag).setOnClickListener(this);
        // The fetch is started before initObservables registers the observer, so its result
        // reaches the screen only through the observable's delivery to that observer.
        populateProduct(getIntent().getStringExtra(PRODUCT_CODE));
        mQuantity = findViewById(R.id.quantity);
        mSizeIncrement = findViewById(R.id.size_increment);
        mSizeIncrement.setOnClickListener(this);
        mSizeDecrement = findViewById(R.id.size_decrement);
        mSizeDecrement.setOnClickListener(this);
        mQuantityIncrement = findViewById(R.id.increment_product_button);
        mQuantityDecrement = findViewById(R.id.decrement_product_button);
        mSizeButtonLayout = findViewById(R.id.size_container);
        initObservables();
        mQuantity.setText("1");
        // With the starting quantity of 1 the first check disables decrement; the second check
        // only matters if the starting value reaches 9.
        if (productQuantityValue <= MIN_QUANTITY_VALUE) {
            mQuantityDecrement.setBackgroundResource(R.drawable.quantity_disable_dec);
            mQuantityDecrement.setClickable(false);
        }
        if (productQuantityValue >= MAX_QUANTITY_VALUE) {
            mQuantityIncrement.setBackgroundResource(R.drawable.quantity_disable_inc);
            mQuantityIncrement.setClickable(false);
        }
        mQuantityDecrement.setOnClickListener(this);
        mQuantityIncrement.setOnClickListener(this);
    }

    /**
     * method to init data fetching observables
     */
    private void initObservables() {
        // Bound to this activity's lifecycle, so updates arrive only while the screen is active;
        // invalid callbacks are ignored and statuses other than SUCCESS or FAILURE do nothing.
        mClosetViewModel.getProductWithCodeObservable().observe(this, new Observer<DataCallback<Product>>() {
            @Override
            public void onChanged(DataCallback<Product> productDataCallback) {
                if (AppUtils.isValidDataCallback(productDataCallback)) {
                    // status 0: success, status 1: failure
                    if (productDataCallback.getStatus() == DataCallback.SUCCESS) {
                        Product product = productDataCallback.getData();
                        setSizeInfo(product);
                    } else if (productDataCallback.getStatus() == DataCallback.FAILURE) {
                        // A failed lookup leaves nothing to pick, so the user is told and the
                        // screen closes through the overridden finish.
                        Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.product_not_added_to_cart), Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            }
        });
    }

    /**
     * method to fetch the product with the given code
     */
    private void populateProduct(String productCode) {
        mClosetViewModel.getProductWithCode(productCode, OPTIONS);
    }

    /**
     * method to handle size click of products
     */
    ProductDetailSizeAdapter.OnSizeClickListener onSizeClickListener = new ProductDetailSizeAdapter.OnSizeClickListener() {
        @Override
        public void onSizeClick(String qualifier, String value, int position) {
            // The position indexes mProductOptionVariants and mProductOptionItems alike, since
            // setSizeInfo adds to both lists in the same step.
            ProductOptionVariant productOptionVariant = mProductOptionVariants.get(position);
            if (null != productOptionVariant) {
                // Remove and re-add at the same index keeps the list order unchanged while
                // replacing the entry with its updated self.
                mProductOptionVariants.remove(position);
                productOptionVariant.setSelected(true);
                mProductOptionVariants.add(position, productOptionVariant);
                // The item at the same index is what the add action later returns as the selected
                // product.
                mSelectedSizeItem = mProductOptionItems.get(position);
                // The previous variant is cleared only when one was recorded and it differs from
                // this one; clicking the same size again leaves it selected.
                if (mPrevSelectedPosition >= 0 && mPrevSelectedPosition != position) {
                    ProductOptionVariant productOptionVariantPrev = mProductOptionVariants.get(mPrevSelectedPosition);
                    if (null != productOptionVariantPrev) {
                        mProductOptionVariants.remove(mPrevSelectedPosition);
                        productOptionVariantPrev.setSelected(false);
                        mProductOptionVariants.add(mPrevSelectedPosition, productOptionVariantPrev);
                    }
                }
                mProductDetailSizeAdapter.notifyDataSetChanged();
            }
            // Recorded even when the variant at this position is null, so the next click tries to
            // clear this index.
            mPrevSelectedPosition = position;
        }
    };

    /**
     * method to set the product's size options
     */
    private void setSizeInfo(Product product) {
        // The spinner is hidden first so that a null product or missing variant list still ends
        // loading, leaving the dialog hidden.
        dismissProgressDialog();
        if (product == null) {
            return;
        }
        List<ProductOptionItem> variants = product.getVariantOptions();
        if (variants == null) {
            return;
        }
        mDialog.setVisibility(View.VISIBLE);
        mProductOptionVariants = new ArrayList<ProductOptionVariant>();
        mProductOptionItems = new ArrayList<ProductOptionItem>();
        // Each qualifier named "size", in any letter case, adds one variant and its owning item at
        // matching indexes. For example, two items with one size qualifier each give two entries
        // per list, and an item with two size qualifiers would appear twice in
        // mProductOptionItems.
        for (ProductOptionItem item : variants) {
            List<ProductOptionVariant> productOptionQualifier = item.getVariantOptionQualifiers();

            for (int i = 0; i < productOptionQualifier.size(); i++) {
                ProductOptionVariant variant = productOptionQualifier.get(i);
                if (variant.getQualifier().equalsIgnoreCase("size")) {
                    Stock stock = item.getStock();
                    // Stock counts only when present with a level above zero; an item without
                    // stock or with level 0 marks its variant unavailable.
                    if (stock != null && stock.getStockLevel() > 0) {
                        variant.setStockAvailable(true);
                    } else {
                        variant.setStockAvailable(false);
                    }
                    mProductOptionVariants.add(variant);
                    mProductOptionItems.add(item);
                }
            }
        }
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mSizeButtonLayout.setLayoutManager(mLinearLayoutManager);
        mClosetViewItemDecoration = new ClosetViewItemDecoration(UiUtils.getDimensionPixelSize(R.dimen.closet_size_spacing_end), UiUtils.getDimensionPixelSize(R.dimen.closet_size_spacing));
        mSizeButtonLayout.addItemDecoration(mClosetViewItemDecoration);
        mProductDetailSizeAdapter = new ProductDetailSizeAdapter(AJIOApplication.getContext(), onSizeClickListener, mProductOptionVariants);
        mSizeButtonLayout.setAdapter(mProductDetailSizeAdapter);
        // When scrolling stops, each arrow is enabled only if the strip can still scroll in its
        // direction: -1 checks toward the start, 1 toward the end.
        mSizeButtonLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!recyclerView.canScrollHorizontally(-1)) {
                    mSizeDecrement.setBackgroundResource(R.drawable.quantity_disable_dec);
                    mSizeDecrement.setClickable(false);
                } else {
                    mSizeDecrement.setBackgroundResource(R.drawable.prevlevel_filters_arrow);
                    mSizeDecrement.setClickable(true);
                }

                if (!recyclerView.canScrollHorizontally(1)) {
                    mSizeIncrement.setBackgroundResource(R.drawable.quantity_disable_inc);
                    mSizeIncrement.setClickable(false);
                } else {
                    mSizeIncrement.setClickable(true);
                    mSizeIncrement.setBackgroundResource(R.drawable.nextlevel_arrow);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Both arrows start disabled; the delayed check below re-enables the forward arrow if some
        // sizes lie beyond the visible area.
        if (mProductOptionVariants.size() > 0) {
            mSizeDecrement.setVisibility(View.VISIBLE);
            mSizeIncrement.setVisibility(View.VISIBLE);
            mSizeDecrement.setBackgroundResource(R.drawable.quantity_disable_dec);
            mSizeDecrement.setClickable(false);
            mSizeIncrement.setBackgroundResource(R.drawable.quantity_disable_inc);
            mSizeIncrement.setClickable(false);
            // wait for the first layout pass before checking whether all sizes fit
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoggingUtils.d("fatal", "init: " + mLinearLayoutManager.findLastVisibleItemPosition() + ", " + (mProductOptionVariants.size() - 1));
                    // With 5 sizes the last index is 4; if item 4 is already visible every size
                    // fits, so the forward arrow stays disabled, otherwise it is enabled.
                    if (mLinearLayoutManager.findLastVisibleItemPosition() == mProductOptionVariants.size() - 1) {
                        mSizeIncrement.setBackgroundResource(R.drawable.quantity_disable_inc);
                        mSizeIncrement.setClickable(false);
                    } else {
                        mSizeIncrement.setBackgroundResource(R.drawable.nextlevel_arrow);
                        mSizeIncrement.setClickable(true);
                    }
                    // Setting -1 here means the first size click after the check clears no earlier
                    // selection.
                    mPrevSelectedPosition = -1;
                }
            }, 200);

        }
    }

    /**
     * method to handle onclick event
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.addToBag:
                if (mSelectedSizeItem != null) {
                    intent = new Intent();
                    intent.putExtra(SELECTED_PRODUCT, mSelectedSizeItem);
                    // The text is cast to String and parsed, which relies on mQuantity having been
                    // set only with String values, all of them digits from 1 to 9.
                    intent.putExtra(PRODUCT_QUANTITY, Integer.parseInt((String) mQuantity.getText()));
                    // The caller receives the chosen option item and quantity through the result
                    // intent under SELECTED_PRODUCT and PRODUCT_QUANTITY.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Without a size click mSelectedSizeItem stays null, so the user is asked to
                    // choose a size and the screen stays open.
                    Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.select_size_text), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.decrement_product_button:
                // Reachable only while the button is clickable, so the value drops no lower than
                // MIN_QUANTITY_VALUE.
                productQuantityValue--;
                mQuantity.setText(String.valueOf(productQuantityValue));
                // Above the minimum the increment button is made clickable again with its arrow
                // image; at the minimum the decrement button is disabled.
                if (productQuantityValue > MIN_QUANTITY_VALUE) {
                    mQuantityIncrement.setBackgroundResource(R.drawable.nxtlevel_filters_arrow);
                    mQuantityIncrement.setClickable(true);
                } else {
                    mQuantityDecrement.setClickable(false);
                    mQuantityDecrement.setBackgroundResource(R.drawable.quantity_disable_dec);
                }
                break;
            case R.id.increment_product_button:
                productQuantityValue++;
                mQuantity.setText(String.valueOf(productQuantityValue));
                // Below the maximum the decrement button is made clickable again; at 9 the
                // increment button is disabled.
                if (productQuantityValue < MAX_QUANTITY_VALUE) {
                    mQuantityDecrement.setBackgroundResource(R.drawable.prevlevel_filters_arrow);
                    mQuantityDecrement.setClickable(true);
                } else {
                    mQuantityIncrement.setClickable(false);
                    mQuantityIncrement.setBackgroundResource(R.drawable.quantity_disable_inc);
                }
                break;
            case R.id.size_increment:
                // Both are null until setSizeInfo has run with variant data.
                if (mLinearLayoutManager != null && mProductOptionVariants != null) {
                    // With 6 sizes, a last visible index of 3 scrolls to 4; an index of 4 or 5
                    // scrolls to the last item, 5, and disables the forward arrow.
                    if (mLinearLayoutManager.findLastVisibleItemPosition() <= mProductOptionVariants.size() - 2) {
                        mSizeButtonLayout.smoothScrollToPosition(mLinearLayoutManager.findLastVisibleItemPosition() + 1);
                    } else {
                        mSizeButtonLayout.smoothScrollToPosition(mProductOptionVariants.size() - 1);
                        mSizeIncrement.setBackgroundResource(R.drawable.quantity_disable_inc);
                        mSizeIncrement.setClickable(false);
                    }
                }
                break;
            case R.id.size_decrement:
                if (mLinearLayoutManager != null) {
                    // Steps one item back from the first visible one; at index 0 it scrolls to the
                    // start and disables the backward arrow.
                    if (mLinearLayoutManager.findFirstVisibleItemPosition() > 0) {
                        mSizeButtonLayout.smoothScrollToPosition(mLinearLayoutManager.findFirstVisibleItemPosition() - 1);
                    } else {
                        mSizeButtonLayout.smoothScrollToPosition(0);
                        mSizeDecrement.setBackgroundResource(R.drawable.quantity_disable_dec);
                        mSizeDecrement.setClickable(false);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void finish() {
        // Hiding the dialog first covers every exit path: cancel, a completed add and a failed
        // fetch.
        mDialog.setVisibility(View.GONE);
        super.finish();
    }

    /**
     * method to show progress bar
     */
    public void showProgressDialog() {
        // Null-checked because mProgressView is only assigned in onCreate.
        if (mProgressView != null) {
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * method to dismiss progress bar
     */
    public void dismissProgressDialog() {
        if (mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
        }
    }

}
