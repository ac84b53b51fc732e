/*
 * Shows the user's closet as a two-column product grid, fetching pages through a scroll listener
 * that drives the closet view model and drawing the results that the view model publishes to the
 * observers registered in initObservables. The revamp flag, read once in onCreate, picks between
 * two layouts and decides the toolbar handling, the progress display, the notification style and
 * the kind of delete dialog. Products are kept in an insertion-ordered set and copied into a list
 * whose indexes match the adapter rows, so a removal by position has to update both. Add-to-bag
 * first picks a size in a sheet or an activity, comes back through onActivityResult, and fetches a
 * new cart id before adding when none exists. A contextual action mode lets the user pick products
 * and share them as a short link.
 */
package com.vallelia.ajio.closet.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.ril.core.network.model.DataError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.utility.ClosetUtils;
import com.vallelia.ajio.closet.LoadMoreScrollListener;
import com.vallelia.ajio.closet.activity.ClosetAddToBagActivity;
import com.vallelia.ajio.closet.adapter.ClosetListAdapter;
import com.vallelia.ajio.closet.callbacks.OnClosetListProductClickListener;
import com.vallelia.ajio.closet.data.ClosetDaoHelper;
import com.vallelia.ajio.closet.data.ClosetViewModel;
import com.vallelia.ajio.closet.fragment.refresh.ClosetSizeSelectionBottomSheetRefresh;
import com.vallelia.ajio.customviews.CustomToolbarViewMerger;
import com.vallelia.ajio.customviews.OnNavigationClickListener;
import com.vallelia.ajio.customviews.anim.CustomCoordinatorBehavior;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioDividerGridItemDecoration;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.data.repo.ClosetRepo;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.pdprefresh.fragments.NewSTLPopFragment;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.listener.BackButtonHandlerInterface;
import com.vallelia.ajio.listener.OnBackClickListener;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.datastorage.SecuredPreferences;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.RequestCodes;
import com.vallelia.ajio.utility.RevampUtils;
import com.vallelia.ajio.utility.StringUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.glide.AjioImageLoader;
import com.vallelia.ajio.utility.share.ShareFileHelper;
import com.vallelia.ajio.utility.share.ShareFileListener;
import com.vallelia.ajio.utility.share.ShareInterface;
import com.vallelia.ajio.utility.share.ShareUtils;
import com.vallelia.ajio.view.ActivityFragmentListener;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppLogger;
import unnamed.ShareDialog;
import unnamed.StringHelper;

/**
 * Closet screen fragment that also serves as the adapter's click callback, the action mode
 * callback, the share-link callback and the toolbar navigation listener. The host context must
 * implement ActivityFragmentListener, or onAttach throws.
 */
public class ClosetFragment extends BaseFragment implements FragmentTitlesInterface, OnClosetListProductClickListener, OnBackClickListener,
        ActionMode.Callback, ShareInterface, OnNavigationClickListener {
    /**
     * Argument key read in handleToolbarAndTab. The arguments bundle is cleared after that read,
     * so the flag only affects the first view creation after the fragment is given it.
     */
    public static final String ARGUMENT_FROM_CART = "FROM_CART";
    public static final String TOOLBAR_TITLE = "My Closet";
    public static final String AJIO_TITLE = "My Closet";
    public static final AjioCustomToolbar.DisplayMode TOOLBAR_DISPLAYMODE = AjioCustomToolbar.DisplayMode.TITLE;
    /**
     * Host callbacks, assigned in onAttach. Many methods use this field without a null check, so
     * they expect the fragment to be attached.
     */
    public ActivityFragmentListener listener;
    public ClosetViewModel mClosetViewModel;
    public UserViewModel mUserViewModel;
    public RecyclerView closetRecyclerView;
    public ClosetListAdapter closetListAdapter;
    public AjioProgressView mProgressView;
    public View mEmptyClosetLayout;
    public ImageView mEmptyImageView;
    public LoadMoreScrollListener loadMoreScrollListener;
    /**
     * Rebuilt from productSet each time data arrives, so its indexes match the adapter rows that
     * removedItemPosition and closetListAdapter.removeItem refer to.
     */
    public List<Product> products = new ArrayList<>();
    /**
     * LinkedHashSet drops repeated products by equality and keeps first-seen order, so a page that
     * repeats earlier items does not duplicate them in the grid.
     */
    public Set<Product> productSet = new LinkedHashSet<>();
    /**
     * Set together with lastQuantity from the size-chooser result before each add. The add-to-cart
     * observer uses it for the cart record, falling back to selectedProduct's code while it is
     * still null.
     */
    public String lastProductCode = null;
    public Integer lastQuantity = null;
    /**
     * Index into products of the item waiting for server removal. -1 means none, and the removal
     * observer checks the value against the list bounds before using it.
     */
    public int removedItemPosition = -1;
    /**
     * True when saved data shows a price drop. While it is true and the list is non-empty,
     * useHeader makes getAbsolutePosition shift adapter positions down by one.
     */
    public boolean priceDrop;
    public boolean isRefreshEnabled;
    public CustomToolbarViewMerger customToolbarViewMerger;
    public ShimmerFrameLayout shimmerFrameLayout;
    public View shimmerContainer;
    public ProductsList productsList;
    public Product selectedProduct;
    /**
     * Replaced whenever the saved-data observer fires. The price-drop check and the adapter's
     * image list both read it.
     */
    public HashMap<String, String> savedClosetData = new HashMap<>();
    public boolean isClosetShareEnabled = false;
    public ActionMode actionMode;
    public TextView mTvCABTitle;
    public View layoutCABOptions;
    public View shareClosetOption;
    public TextView continueShopping;
    public ImageView ivShareCab;
    public TextView tvShareCab;
    /**
     * Request code given as the target code to the revamp size sheet. onActivityResult handles it
     * the same way as REQ_SIZE_CHOOSER.
     */
    public static final int CLOSET_DELETE_BOTTOMSHEET = 101;
    public static final String SELECTED_PRODUCT = "slected_product";
    public static final String PRODUCT_QUANTITY = "product_quantity";
    /**
     * Share-select menu item, set only in the non-revamp layout's onCreateOptionsMenu. It stays
     * null in the revamp layout, so other users of it check for null first.
     */
    public MenuItem initSelection;
    /**
     * Click handler for the share button in the selection bar. It gathers the selected product ids
     * in the order they were picked and logs the count. With one or more selected, it asks for a
     * short dynamic link, whose result arrives in onShortLinkResult. With none selected, it shows
     * a toast and sends no request.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int itemId = v.getId();
            if (itemId == R.id.fcMenuShare) {
                AppLogger.log.d("Share clicked");
                if (closetListAdapter != null) {
                    ArrayList<String> allSelectedItemsInOrder = closetListAdapter.getAllSelectedItemsInOrder();
                    int num = allSelectedItemsInOrder.size();
                    AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Share_Closet_Share", "Share_Closet_Share_option_count:" + num, "closet screen");
                    if (num > 0) {
                        // The progress shown here is hidden by message 3827, which every path of
                        // onShortLinkResult sends.
                        showProgress();
                        ShareUtils.getShortDynamicURL(mClosetViewModel.prepareShareText(allSelectedItemsInOrder, new SecuredPreferences(getContext()).getUserName()),
                                mClosetViewModel.getClosetSharingFullUrl(allSelectedItemsInOrder), ClosetFragment.this);
                    } else {
                        Toast.makeText(getContext(), "Min. 1 product to be selected.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };
    // Message 3827 ends the share selection: hides progress and closes the action mode
    public Handler msgHandler = new Handler() {
        // A Handler built without a looper uses the looper of the thread that creates the
        // fragment, normally the main thread. So handleMessage can touch views even when the image
        // callback sends the message.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Sent by every branch of onShortLinkResult and by cancelShareSelection.
            if (msg.what == 3827) {
                if (mProgressView != null) {
                    hideProgress();
                }
                if (actionMode != null) {
                    // Finishing the mode triggers onDestroyActionMode, which calls stopSelection
                    // to hide the selection bar and bring back the tab layout.
                    actionMode.finish();
                }
            }
        }
    };

    public static ClosetFragment newInstance() {
        return new ClosetFragment();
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
    public String getToolbarTitle() {
        return TOOLBAR_TITLE;
    }

    @Override
    public Boolean hasBackButton() {
        return null;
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes carry the same two extras, and the data intent is only read for
        // RESULT_OK, so a cancelled chooser adds nothing. A missing quantity extra reads as 0.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodes.REQ_SIZE_CHOOSER) {
                addToCart((ProductOptionItem) data.getSerializableExtra(SELECTED_PRODUCT), data.getIntExtra(PRODUCT_QUANTITY, 0));
            } else if (requestCode == CLOSET_DELETE_BOTTOMSHEET) {
                addToCart((ProductOptionItem) data.getSerializableExtra(SELECTED_PRODUCT), data.getIntExtra(PRODUCT_QUANTITY, 0));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addToCart(ProductOptionItem productOptionItem, int quantity) {
        // The code and quantity are stored in fields before the add, because the view model call
        // and the later success handler read these fields rather than parameters.
        lastProductCode = productOptionItem.getCode();
        lastQuantity = quantity;
        addToCart(productOptionItem);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering as a back listener is optional, but the fragment listener is required:
        // without it, attaching fails at once.
        if (context instanceof ActivityFragmentListener) {
            listener = (ActivityFragmentListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement ActivityFragmentListener");
        }
        if (context instanceof BackButtonHandlerInterface) {
            ((BackButtonHandlerInterface) context).addBackClickListener(this);
        }
    }

    @Override
    public boolean onBackClick() {
        // When not visible, returns false so the host can offer back to other listeners. When
        // visible, it always consumes back. For example, with a back stack ending in entries named
        // "CartFragment" then "CLOSET", entry count n gives the entry at n-2 as CartFragment and
        // the one at n-1 as CLOSET, so tab 3 is selected. Any other stack selects tab 0.
        if (isVisible()) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (fragmentManager != null) {
                int entryCount = fragmentManager.getBackStackEntryCount();
                if (entryCount > 1) {
                    FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(entryCount - 2);
                    if (backStackEntry != null) {
                        if (backStackEntry.getName() != null && backStackEntry.getName().equals("CartFragment")) {
                            backStackEntry = fragmentManager.getBackStackEntryAt(entryCount - 1);
                            if (backStackEntry != null && backStackEntry.getName() != null && backStackEntry.getName().equals("CLOSET")) {
                                listener.setSelectedTab(3);
                                return true;
                            }
                        }
                    }
                }
            }

            listener.setSelectedTab(0);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance. Every later layout decision uses this field, so a
        // change to the revamp setting only shows on a new instance.
        isRefreshEnabled = RevampUtils.isRevampEnabled();
        if (isRefreshEnabled) {
            customToolbarViewMerger = new CustomToolbarViewMerger(this);
        }
        // The shared factory's repo is swapped between the two view model lookups. The repo set
        // just before each get is the one meant for that view model, so the order of these lines
        // matters.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();
        viewModelFactory.setRepo(new ClosetRepo());
        mClosetViewModel = new ViewModelProvider(this, viewModelFactory).get(ClosetViewModel.class);
        viewModelFactory.setRepo(new UserRepo());
        mUserViewModel = new ViewModelProvider(this, viewModelFactory).get(UserViewModel.class);
        // Remote-config flag that decides whether the share-select menu item is shown.
        isClosetShareEnabled = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("android_closet_share");
        setHasOptionsMenu(true);
        updateOptionsMenu();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // The custom title view shows the "N Selected" count that selectedToShare updates. Keeping
        // the mode lets the handler and cancelShareSelection finish it later.
        mTvCABTitle = (TextView) getLayoutInflater().inflate(R.layout.layout_context_title, null);
        mode.setCustomView(mTvCABTitle);
        actionMode = mode;
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps items from piling up when the menu is rebuilt, and leaves the
        // revamp layout, whose toolbar comes from the merger, with no menu items here.
        menu.clear();
        if (!isRefreshEnabled) {
            inflater.inflate(R.menu.menu_closet, menu);

            initSelection = menu.findItem(R.id.action_closet_share_select);
            initSelection.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    onOptionsItemSelected(item);
                    return true;
                }
            });
            // The menu may be built after data has arrived, so this matches the share item to
            // whether the grid is currently showing.
            checkViewVisibility();
        }
    }

    private void checkViewVisibility() {
        // Acts only when the grid is visible and the empty layout is gone. Otherwise the item
        // keeps its state from the menu resource. initSelection was just assigned by the caller.
        if (closetRecyclerView != null && mEmptyClosetLayout != null && closetRecyclerView.getVisibility() == View.VISIBLE && mEmptyClosetLayout.getVisibility() == View.GONE) {
            initSelection.setIcon(R.drawable.ic_share_closet);
            initSelection.setVisible(isClosetShareEnabled);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The revamp layout has the merger bind its toolbar views before onViewCreated, where
        // handleToolbarAndTab reads them.
        if (isRefreshEnabled) {
            View view = inflater.inflate(R.layout.fragment_closet_refresh, container, false);
            customToolbarViewMerger.initViews(view);
            return view;
        } else return inflater.inflate(R.layout.fragment_closet, container, false);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs however the mode ends, whether by the system back action or by the handler's finish
        // call.
        stopSelection();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isRefreshEnabled) {
            // Stops the host loader so a request still running does not leave it spinning after
            // the view is gone.
            listener.stopLoader();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears image memory and cancels the view model's requests when the fragment leaves its
        // host.
        AjioImageLoader.getInstance().clearAppMemory();
        mClosetViewModel.cancelRequests();
    }

    @Override
    public void onItemClicked(final Product product) {
        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Show PDP", "closet List", "closet screen");
        listener.openProductPage(product);
    }

    @Override
    public void onNavigationClick() {
        // Back is only dispatched to an activity that is still present and not finishing.
        if (getActivity() != null && !getActivity().isFinishing())
            getActivity().onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();

        // Also reached from the item's own click listener set in onCreateOptionsMenu.
        if (i == R.id.action_closet_share_select) {
            initCAB();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The screen is tracked on every resume, before the base class's resume work.
        AnalyticsManager.getInstance().trackScreen("closet screen");
        super.onResume();
    }

    @Override
    public void onShortLinkResult(final String shareLink, String shareMsg) {
        // Every branch ends by sending 3827, so progress is hidden and the action mode closes even
        // when nothing is shared. The share sheet opens only if the fragment is visible, the
        // adapter exists, the first selected image URL is non-empty, and its file loads.
        if (isVisible()) {
            if (closetListAdapter != null) {
                String imageUrl = closetListAdapter.getFirstImageOfSelected();
                if (!TextUtils.isEmpty(imageUrl)) {
                    ShareFileHelper.getInstance().getImageFileURi(imageUrl, getContext(), new ShareFileListener() {
                        @Override
                        public void onImageBitmapLoad(Uri uri) {
                            AppLogger.log.d("success image uri");
                            ShareUtils.shareInfo(getContext(), shareLink, "Sharing from my Closet", uri, "Share my Closet");
                            msgHandler.sendEmptyMessage(3827);
                        }

                        @Override
                        public void onShareError() {
                            msgHandler.sendEmptyMessage(3827);
                        }
                    });
                } else {
                    msgHandler.sendEmptyMessage(3827);
                }
            } else {
                msgHandler.sendEmptyMessage(3827);
            }
        } else {
            msgHandler.sendEmptyMessage(3827);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets up the toolbar and tabs first, so the revamp header exists before the views below
        // are looked up.
        handleToolbarAndTab(view);
        mProgressView = view.findViewById(R.id.closet_progressview);
        mEmptyClosetLayout = view.findViewById(R.id.empty_closet_layout);
        shimmerFrameLayout = view.findViewById(R.id.closet_shimmer_view);
        shimmerContainer = view.findViewById(R.id.closet_shimmer_view_container);
        if (isRefreshEnabled) {
            continueShopping = view.findViewById(R.id.gotoBag);
            continueShopping.setText(UiUtils.getString(R.string.continue_shopping));
            continueShopping.setOnClickListener(v -> ScreenOpener.launchHomeClear(getContext()));
        } else {
            mEmptyImageView = view.findViewById(R.id.empty_image);
        }
        // Clears both collections on each view creation, so cached or fetched data does not pile
        // onto what the previous view held.
        products.clear();
        productSet.clear();
        // Must come before initObservables and before the cached list is handed over, because it
        // creates the adapter and loadMoreScrollListener that both of those use.
        setupRecyclerView(view);
        updateOptionsMenu();
        initObservables();

        // The cached list is given to the scroll listener, which keeps its pagination state for
        // loading more.
        productsList = mClosetViewModel.geProductListFromCache();
        loadMoreScrollListener.setProductsList(productsList);
        // The result comes back through the saved-data observer, which stores it and passes it to
        // the adapter.
        mClosetViewModel.getSavedClosetData();

        // There are three paths. A dirty cache is handled and then the first page of 10 is
        // requested. A clean, non-empty cache is shown directly with no request, so 7 cached
        // products show 7 tiles. Otherwise the first page is fetched.
        if (mClosetViewModel.isClosetCacheDirty()) {
            mClosetViewModel.handleClosetCacheDirty();
            showWishList(0, 10);
        } else if (productsList != null && productsList.getProducts() != null && productsList.getProducts().size() != 0) {
            productSet.addAll(productsList.getProducts());
            products.addAll(productSet);
            refreshClosetView(products);
        } else {
            showWishList(0, 10);
        }
    }

    @Override
    public void removePriceDropView() {
        // Clearing the flag also makes useHeader false, so later positions from the adapter are no
        // longer shifted by one.
        priceDrop = false;
        closetListAdapter.setPriceDropped(priceDrop);
    }

    @Override
    public void removedItemPosition(final Product product, int position) {
        // Turns an adapter position into an index in products. With the price-drop header shown,
        // adapter position 3 becomes index 2.
        position = getAbsolutePosition(position);
        if (isRefreshEnabled) {
            showBottomSheetDialogForDeletingProduct(product, position);
        } else {
            showDialogForDeletingProduct(product, position);
        }
    }

    @Override
    public void selectedToShare(int listIter) {
        if (closetListAdapter != null) {
            // addForSelection returns -1 when the cap is hit and the new count otherwise. A count
            // of 0 disables the share button, any positive count enables it, and other negative
            // values change nothing.
            int selectedValue = closetListAdapter.addForSelection(listIter);
            if (selectedValue == -1) {
                Toast.makeText(getContext(), "Max. 10 products can be selected.", Toast.LENGTH_SHORT).show();
            } else if (selectedValue >= 0) {
                if (mTvCABTitle != null)
                    mTvCABTitle.setText(selectedValue + " Selected");
                if (selectedValue == 0)
                    toggleCabState(false);
                else
                    toggleCabState(true);
            }
        }
    }

    @Override
    public void addToBag(Product product) {
        // Kept for the add-to-cart success handler, which reads its price and passes it to
        // analytics.
        selectedProduct = product;
        if (isRefreshEnabled) {
            // The revamp sheet is shown through the parent's child fragment manager, so it needs
            // an added parent. Its result returns to onActivityResult under
            // CLOSET_DELETE_BOTTOMSHEET. Exceptions are only logged, and the user sees nothing.
            if (getParentFragment() != null && getParentFragment().isAdded() && isAdded()) {
                try {
                    ClosetSizeSelectionBottomSheetRefresh bottomSheetRefresh = new ClosetSizeSelectionBottomSheetRefresh();
                    Bundle args = new Bundle();
                    args.putString("product_code", product.getCode());
                    bottomSheetRefresh.setArguments(args);
                    bottomSheetRefresh.setTargetFragment(this, CLOSET_DELETE_BOTTOMSHEET);
                    bottomSheetRefresh.show(getParentFragment().getChildFragmentManager(), "Size Dialog Wishlist");
                } catch (Exception e) {
                    AppLogger.log.e(e);
                }
            }
        } else {
            // The non-revamp path picks the size in an activity, and its result also arrives in
            // onActivityResult.
            ClosetAddToBagActivity.startForResult(getContext(), this, product.getCode());
        }

    }

    private void addToCart(ProductOptionItem selectedSizeProduct) {
        // Stored on the view model so the new-cart-id observer and the cart-not-found branch can
        // retry with the same size.
        mClosetViewModel.setSelectedSizeProduct(selectedSizeProduct);
        // If a cart id exists, the item is added directly. Otherwise a new cart id is requested,
        // and its observer calls this method again with the stored size when the status is 0.
        if (mUserViewModel.isCartIdPresent()) {
            showProgress();
            mClosetViewModel.addToCart(lastProductCode, lastQuantity);
        } else {
            getNewCartId(selectedSizeProduct);
        }
    }

    private void getNewCartId(ProductOptionItem selectedSizeProduct) {
        showProgress();
        // Sets the size again because this method is also called directly from the add-to-cart
        // error handler.
        mClosetViewModel.setSelectedSizeProduct(selectedSizeProduct);
        mClosetViewModel.getNewCartId();
    }

    public void cancelShareSelection() {
        // Does nothing when no selection mode is active. Otherwise it goes through the same
        // handler path as a finished share.
        if (actionMode != null) {
            msgHandler.sendEmptyMessage(3827);
        }
    }

    private void handleToolbarAndTab(View view) {
        if (isRefreshEnabled) {
            // The revamp layout hides the host toolbar and makes the merger's toolbar the support
            // action bar.
            listener.hideToolbarLayout();
            if (customToolbarViewMerger.getToolbar() != null) {
                customToolbarViewMerger.getToolbar().invalidate();
                if (getActivity() instanceof AppCompatActivity) {
                    ((AppCompatActivity) getActivity()).setSupportActionBar(customToolbarViewMerger.getToolbar());
                }
            }
            customToolbarViewMerger.setSubTitleVisibility(View.GONE);
            customToolbarViewMerger.setTitleText(UiUtils.getString(R.string.wish_list));
            if (getContext() != null) {
                View view1 = view.findViewById(R.id.float_header_view);
                // Not from cart unless the argument says so. From cart: tabs hidden, a back icon
                // with navigation clicks, back enabled on the header behavior, and the taller
                // second toolbar height. Otherwise: tabs shown, no icon, back disabled, and the
                // first height.
                boolean isFromCart = false;
                CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) view1.getLayoutParams();
                CustomCoordinatorBehavior mAppBarScrollBehavior = new CustomCoordinatorBehavior(getContext(), null);
                p.setBehavior(mAppBarScrollBehavior);
                View collapsingtoolbarLayout = view.findViewById(R.id.collapsing_toolbar);

                if (getArguments() != null) {
                    isFromCart = getArguments().getBoolean(ARGUMENT_FROM_CART, false);
                    if (isFromCart) {
                        listener.hideTabLayout();
                        customToolbarViewMerger.setNavigationClick();
                        customToolbarViewMerger.setNavigationIcon(R.drawable.nav_back);
                        mAppBarScrollBehavior.setBackBtnDisable(false);
                        view1.requestLayout();

                        collapsingtoolbarLayout.getLayoutParams().height = UiUtils.getDimensionPixelSize(R.dimen.wishlist_toolbar_height_refresh_2);
                        collapsingtoolbarLayout.requestLayout();
                    }
                    // Cleared after reading, so a later view creation, for example after returning
                    // from the back stack, takes the not-from-cart branch.
                    getArguments().clear();
                }
                if (!isFromCart) {
                    listener.showTabLayout();
                    customToolbarViewMerger.setNavigationIcon(null);
                    mAppBarScrollBehavior.setBackBtnDisable(true);
                    view1.requestLayout();

                    collapsingtoolbarLayout.getLayoutParams().height = UiUtils.getDimensionPixelSize(R.dimen.wishlist_toolbar_height_refresh_1);
                    collapsingtoolbarLayout.requestLayout();
                }
            }
            AppBarLayout appBarLayout = view.findViewById(R.id.app_bar_layout);
            // The app bar is expanded on every view creation so the header starts fully shown.
            appBarLayout.setExpanded(true);
        } else {
            // The non-revamp layout reuses the host toolbar in title mode with a menu icon.
            listener.showToolbar();
            listener.showTabLayout();
            ((BaseActivity) getActivity()).getToolbar().setDisplayMode(getDisplayMode());
            listener.showUpButton(false, 2, R.drawable.ic_menu_black_24px, getToolbarTitle());
        }
    }

    private void hideCABOptions() {
        if (layoutCABOptions != null) layoutCABOptions.setVisibility(View.GONE);
    }

    private void hideProgress() {
        // Same revamp switch as showProgress, so each loader is stopped by the matching call.
        if (isRefreshEnabled) {
            listener.stopLoader();
        } else if (mProgressView != null)
            mProgressView.dismiss();
    }

    private void initCAB() {
        // startActionMode calls onCreateActionMode, which inflates the title view that
        // startSelection then sets to "0 Selected". The adapter checks keep startSelection from
        // running before the grid exists.
        if (getActivity() != null && closetRecyclerView != null && closetRecyclerView.getAdapter() != null && closetListAdapter != null) {
            getActivity().startActionMode(this);
            startSelection();
        }
    }

    private void initDelete(int position, String code) {
        // The position is kept so the removal observer can remove by index once the server
        // confirms. Until then the grid is unchanged.
        removedItemPosition = position;
        removeProductFromCloset(code);
    }

    private void initObservables() {
        // Status 0 handles the data and status 1 shows an alert. Loaders stop first either way. On
        // success the list is rebuilt from the set, so pages add up in first-seen order. For
        // example, a set holding A,B that receives a page with B,C gives A,B,C.
        mClosetViewModel.getShowWishListObservable().observe(getViewLifecycleOwner(), wishlist -> {
            if (AppUtils.getInstance().isValidDataCallback(wishlist)) {
                hideProgress();
                UiUtils.stopShimmer(shimmerFrameLayout, shimmerContainer);
                if (wishlist.getStatus() == 0) {
                    // Returns after the loaders stop if the fragment has been removed, so no views
                    // or resources are used.
                    if (!isAdded()) return;
                    productsList = wishlist.getData();
                    loadMoreScrollListener.setProductsList(productsList);
                    if (productsList != null && productsList.getProducts() != null) {
                        ClosetUtils.updateWishListWithProductList(productsList);
                        products.clear();
                        productSet.addAll(productsList.getProducts());
                        products.addAll(productSet);
                        // The result here is not used. refreshClosetView recomputes the price-drop
                        // flag right after.
                        ClosetDaoHelper.getInstance().hasPriceDrop(products, savedClosetData);
                        refreshClosetView(products);
                        updateOptionsMenu();
                        if (products.size() > 0) {
                            makeClosetVisible();
                            mClosetViewModel.sentDatagrinchEvents(products);
                        } else
                            showEmptyClosetView();
                    } else if (productSet != null && productSet.size() > 0) {
                        products.clear();
                        products.addAll(productSet);
                        refreshView();
                        updateOptionsMenu();
                        makeClosetVisible();
                        mClosetViewModel.sentDatagrinchEvents(products);
                    } else {
                        showEmptyClosetView();
                    }
                    listener.updateCartWishCount();
                    // The sync result only reaches logClosetSyncResult through the observer
                    // registered last.
                    mClosetViewModel.syncClosetProducts(products);
                } else if (wishlist.getStatus() == 1) {
                    showNotification(UiUtils.getString(R.string.wish_list_alert));
                }
            }
        });

        mClosetViewModel.getRemoveProductFromWishlistObservable().observe(getViewLifecycleOwner(), removedList -> {
            if (AppUtils.getInstance().isValidDataCallback(removedList)) {
                hideProgress();
                if (removedList.getStatus() == 0) {
                    if (getActivity() != null) {
                        showNotification(UiUtils.getString(R.string.removed_wishlist_refresh));
                        updateOptionsMenu();
                        listener.updateCartWishCount();

                        // The bounds check covers a stale or -1 position, so a confirmation with
                        // no matching row only updates the counts and the visibility.
                        if (products != null && !products.isEmpty() && products.size() - 1 >= removedItemPosition && removedItemPosition >= 0) {
                            Product removedProduct = products.remove(removedItemPosition);
                            ClosetUtils.removeProductFromWishList(removedProduct);
                            productSet.remove(removedProduct);
                            closetListAdapter.removeItem(removedItemPosition);
                            if (productsList != null && productsList.getPagination() != null) {
                                // The page is recomputed from the remaining count with integer
                                // division. 19 remaining gives 19/10-1 = 0, and 5 remaining gives
                                // -1.
                                productsList.getPagination().setCurrentPage((products.size() / 10) - 1);
                            }

                            mClosetViewModel.removedFromClosetAnalytics(removedProduct);
                        }
                        int closetSize = products != null ? products.size() : 0;
                        if (closetSize > 0)
                            makeClosetVisible();
                        else
                            showEmptyClosetView();
                        listener.updateCartWishCount();
                    }
                } else if (removedList.getStatus() == 1) {
                    showNotification(UiUtils.getString(R.string.remove_wish_list_alert));
                }
            }
        });

        mClosetViewModel.getSavedClosetDataObservable().observe(getViewLifecycleOwner(), savedClosetData -> {
            // Replaces the field and passes the new map to the adapter if it already exists.
            this.savedClosetData = savedClosetData;
            if (closetListAdapter != null) {
                closetListAdapter.setSavedData(this.savedClosetData);
            }
        });

        mClosetViewModel.getAddToCartObservable().observe(getViewLifecycleOwner(), addToCart -> {
            if (AppUtils.getInstance().isValidDataCallback(addToCart)) {
                // Progress is hidden only when the old-layout progress view was found. After that,
                // the status decides the message.
                if (mProgressView != null)
                    hideProgress();
                boolean isError = false;

                if (addToCart.getStatus() == 0) {
                    ProductStockLevelStatus productStockLevelStatus = addToCart.getData();
                    // A success status with no data shows a toast, only if the fragment is still
                    // added, and stops there.
                    if (productStockLevelStatus == null) {
                        if (isAdded())
                            Toast.makeText(AJIOApplication.getContext(), "Could not add item to the cart", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("success".equals(productStockLevelStatus.getStatusCode())) {
                        // The local cart count goes up by one and the item is recorded by the
                        // chosen variant code, or by the product code if no variant was chosen.
                        getAppPreferences().setCartCount(getAppPreferences().getCartCount() + 1);
                        mClosetViewModel.addItemToCartDao(lastProductCode == null ? selectedProduct.getCode() : lastProductCode, selectedProduct.getPrice().getValue());
                        showNotification(UiUtils.getString(R.string.add_to_bag_msg_refresh));
                        listener.updateCartWishCount();
                        updateOptionsMenu();
                        mClosetViewModel.addToCartFromClosetAnalytics(selectedProduct, lastProductCode);
                        String isFromPEValue = productStockLevelStatus.isResponseFromPE() ? "TRUE" : "FALSE";
                        mClosetViewModel.sendIsFromPEEvent(isFromPEValue);
                    } else {
                        String couldNotAddToCart = getString(R.string.productDetails_couldNotAddToCart);
                        // A status code ending in "noStock", ignoring case, shows the low-stock
                        // text in parentheses after the failure text. Any other code is shown in
                        // parentheses as it is.
                        String msg = StringUtil.endsWithIgnoreCase(productStockLevelStatus.getStatusCode(), "noStock")
                                ? (StringHelper.concatString(couldNotAddToCart, " (").append(getString(R.string.stock_details_low_stock)).append(")").toString())
                                : (StringHelper.concatString(couldNotAddToCart, " (").append(productStockLevelStatus.getStatusCode()).append(")").toString());
                        showNotification(msg);
                    }
                } else if (addToCart.getStatus() == 1) {
                    DataError error = addToCart.getError();
                    if (error != null) {
                        List<DataError.ErrorMessage> list = error.getErrors();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                DataError.ErrorMessage errorMsg = list.get(i);
                                if (errorMsg != null) {
                                    // A cart-not-found error fetches a new cart id and retries,
                                    // and any error message is shown. Both mark isError, and if
                                    // neither happens the generic message is shown.
                                    if (errorMsg.getSubjectType().equalsIgnoreCase("cart") && errorMsg.getReason().equalsIgnoreCase("notFound")) {
                                        isError = true;
                                        getNewCartId(mClosetViewModel.getSelectedSizeProduct());
                                    }
                                    if (!TextUtils.isEmpty(errorMsg.getMessage())) {
                                        isError = true;
                                        showNotification(errorMsg.getMessage());
                                    }
                                }
                            }
                        }
                    }
                    if (!isError) {
                        showNotification(UiUtils.getString(R.string.something_wrong_msg));
                    }
                }
            }
        });

        mClosetViewModel.getNewCartIdObservable().observe(getViewLifecycleOwner(), newCartIdDetails -> {
            if (AppUtils.getInstance().isValidDataCallback(newCartIdDetails)) {
                // Retries the add only when the new cart id arrives with status 0. Progress is
                // hidden either way.
                if (newCartIdDetails.getStatus() == 0) {
                    addToCart(mClosetViewModel.getSelectedSizeProduct());
                }
                if (mProgressView != null)
                    hideProgress();
            }
        });

        mClosetViewModel.getSyncClosetProductObservable().observe(getViewLifecycleOwner(), ClosetFragment::logClosetSyncResult);
    }

    public static void logClosetSyncResult(Boolean isSyncComplete) {
        // Only logs the outcome. The closet list is not changed by the sync result.
        if (isSyncComplete) {
            AppLogger.log.d("Closet sync completed");
        } else {
            AppLogger.log.d("Error in sync closet products");
        }
    }

    private void makeClosetVisible() {
        closetRecyclerView.setVisibility(View.VISIBLE);
        mEmptyClosetLayout.setVisibility(View.GONE);
        if (!isRefreshEnabled && mEmptyImageView != null)
            mEmptyImageView.setImageDrawable(null);
        // The share item is shown again only when remote config enables sharing.
        if (initSelection != null) {
            initSelection.setIcon(R.drawable.ic_share_closet);
            initSelection.setVisible(isClosetShareEnabled);
        }
    }

    private void refreshClosetView(List<Product> products) {
        // Computed over the field this.products, while the adapter gets the parameter; every
        // caller passes the field. When there is no price drop, the adapter's flag is not reset
        // here.
        priceDrop = ClosetDaoHelper.getInstance().hasPriceDrop(this.products, savedClosetData);
        if (priceDrop) {
            closetListAdapter.setPriceDropped(priceDrop);
            closetListAdapter.setListImages(mClosetViewModel.getImages(savedClosetData, this.products));
        }
        closetListAdapter.addAllItems(products);
    }

    private void refreshView() {
        // Re-adds the current list without checking for a price drop again.
        closetListAdapter.addAllItems(products);
    }

    private void removeProductFromCloset(String productCode) {
        // Progress is shown only when the list is empty. With items showing, the removal request
        // runs with no progress.
        if (mProgressView != null && products.size() == 0)
            showProgress();
        mClosetViewModel.removeProductFromCloset(productCode);
    }

    private void setupRecyclerView(View view) {
        closetRecyclerView = view.findViewById(R.id.closet_grid);
        if (!isRefreshEnabled) {
            closetRecyclerView.addItemDecoration(new AjioDividerGridItemDecoration(getActivity()));
        }
        // Two columns. The span lookup below lets some rows take both.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // The same scroll listener fetches pages through the view model and is given to the
        // adapter.
        loadMoreScrollListener = new LoadMoreScrollListener(mClosetViewModel);
        closetRecyclerView.setLayoutManager(gridLayoutManager);
        closetRecyclerView.setHasFixedSize(true);
        closetListAdapter = new ClosetListAdapter(this, loadMoreScrollListener);
        closetRecyclerView.setAdapter(closetListAdapter);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = closetListAdapter.getItemViewType(position);
                // view types 1 and 3 take the full row
                if (viewType == 1 || viewType == 3) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // The selection-bar views are looked up here. toggleCabState uses ivShareCab and
        // tvShareCab directly, so this must run before any selection starts.
        layoutCABOptions = view.findViewById(R.id.fcLayoutCabOptions);
        shareClosetOption = layoutCABOptions.findViewById(R.id.fcMenuShare);
        shareClosetOption.setOnClickListener(clickListener);
        ivShareCab = shareClosetOption.findViewById(R.id.fcIvShare);
        tvShareCab = shareClosetOption.findViewById(R.id.fcTvShare);
    }

    private void showBottomSheetDialogForDeletingProduct(Product product, int position) {
        if (getContext() != null) {
            // Both cancel buttons only dismiss, and remove starts the deletion and then dismisses.
            // The sheet container's background is set after show, once the window holds the view.
            ShareDialog dialog = new ShareDialog(getContext(), 0);
            View view = getLayoutInflater().inflate(R.layout.dialog_closet_delete_refresh, null);
            dialog.setContentView(view);
            View cancelButton = view.findViewById(R.id.cancelBtn);
            View cancelButtonCloset = view.findViewById(R.id.cancelBtnCloset);
            View removeButton = view.findViewById(R.id.removeBtn);

            cancelButton.setOnClickListener(v -> dialog.dismiss());
            cancelButtonCloset.setOnClickListener(v -> dialog.dismiss());
            removeButton.setOnClickListener(v -> {
                initDelete(position, product.getCode());
                dialog.dismiss();
            });
            dialog.show();

            if (dialog.getWindow() != null) {
                dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            }
        }
    }

    private void showCABOptions() {
        if (layoutCABOptions != null) {
            // The share button starts disabled until at least one product is selected.
            toggleCabState(false);
            layoutCABOptions.setVisibility(View.VISIBLE);
            layoutCABOptions.invalidate();
            // Brought to the front so the bar draws above the grid while selecting.
            layoutCABOptions.bringToFront();
        }
    }

    private void showDialogForDeletingProduct(Product product, int position) {
        // Old-layout confirmation. Yes starts the deletion, and cancel only dismisses.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(R.string.alert_msg_for_closet);
        alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                initDelete(position, product.getCode());
            }
        });
        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void showEmptyClosetView() {
        closetRecyclerView.setVisibility(View.GONE);
        mEmptyClosetLayout.setVisibility(View.VISIBLE);
        if (!isRefreshEnabled && mEmptyImageView != null)
            AjioImageLoader.getInstance().loadImage(R.drawable.empty_closet, mEmptyImageView);
        // The share item is hidden when the closet is empty, since there is nothing to share.
        if (initSelection != null)
            initSelection.setVisible(false);
    }

    private void showNotification(String message) {
        // The revamp toast goes through the host and needs a context. The old-layout notice is
        // shown only while the fragment is added.
        if (isRefreshEnabled) {
            if (getContext() != null) {
                listener.showToastNotification(getContext(), message, Toast.LENGTH_LONG);
            }
        } else if (isAdded()) {
            listener.showNotification(message);
        }
    }

    private void showProgress() {
        if (isRefreshEnabled) listener.startLoader();
        else if (mProgressView != null)
            mProgressView.show();
    }

    private void showWishList(int page, int size) {
        // Shimmer runs only for the first page. Later pages load without it.
        if (page == 0) {
            UiUtils.startShimmer(shimmerFrameLayout, shimmerContainer);
        }
        loadMoreScrollListener.showWishList(page, size);
    }

    private void startSelection() {
        // Resets the count title, hides the tabs, shows the disabled share bar and puts the
        // adapter into selection mode.
        if (mTvCABTitle != null)
            mTvCABTitle.setText("0 Selected");
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideTabLayout();
            showCABOptions();
        }
        closetListAdapter.startSelection();
    }

    private void stopSelection() {
        // Undoes startSelection: hides the bar, shows the tabs again and takes the adapter out of
        // selection mode.
        if (getActivity() != null) {
            hideCABOptions();
            ((BaseActivity) getActivity()).showTabLayout();
        }
        closetListAdapter.stopSelection();
    }

    private void toggleCabState(boolean isActive) {
        // Enables the label text and switches between the active and the disabled share icon.
        tvShareCab.setEnabled(isActive);
        if (isActive) {
            ivShareCab.setImageResource(R.drawable.ic_share_swm);
        } else {
            ivShareCab.setImageResource(R.drawable.ic_share_swm_disabled);
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Returns false because sharing is started from the bar below the grid, not from
        // action-mode items.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public void showSimilarProducts(Product product, int position) {
        // Same handling as a direct request for the out-of-stock sheet.
        openOOSSimilarBottomSheet(product, position);
    }

    /** Opens the similar-products sheet for the out-of-stock product at this position. */
    @Override
    public void openOOSSimilarBottomSheet(Product product, int position) {
        if (!isAdded()) return;
        // The position is stored on the product itself. The sheet is created with no arguments.
        product.setViewHolderPos(position);
        new NewSTLPopFragment().show(getChildFragmentManager(), "STL Fragment");
    }

    private int getAbsolutePosition(int position) {
        // The header row counts only when there are products and a price drop.
        if (useHeader()) {
            position = position - 1;
        }
        return position;
    }

    private boolean useHeader() {
        return (products.size() != 0 && priceDrop);
    }

}
