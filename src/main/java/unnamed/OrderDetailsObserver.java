/*
 * Reacts to data pushed to an androidx lifecycle Observer for the order detail screen, choosing
 * one of six branches by the kind fixed at construction: rating changes, rating refreshes, order
 * details, return item details, invoice validation and shipment invoice download. Every branch
 * reads and writes fields of the one OrderListItemDetailFragment it was built with, so the
 * branches share state through that fragment. The invoice branch sets selectedConsignment and
 * shipmentNumber before asking for return details, and the return branch reads both plus
 * cartOrder, so order details must have loaded before a return can be built. Results leave through
 * fragment listeners, toasts, dialogs and analytics events.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.OrderDetailFunctionalRepo;
import com.vallelia.ajio.myaccount.order.dialogs.OrderErrorDialogFragment;
import com.vallelia.ajio.myaccount.order.fragment.OrderListItemDetailFragment;
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailAdapter;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.services.data.Cart.CartConsumedEntry;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Cart.CartItem;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.services.data.Order.Consignment;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;
import com.vallelia.ajio.services.data.Order.ShipmentInvoice;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.returnexchange.InvoiceCheckData;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.ConfigUtils;
import com.vallelia.ajio.utility.DialogUtil;
import com.vallelia.ajio.utility.PDFCreator;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance serves exactly one kind, so a fragment that listens to several sources builds one
 * observer per source, each with its own kind.
 */
public final class OrderDetailsObserver implements Observer {

    /**
     * Picks the branch in onChanged: 0 through 4 each have their own case, and any other value,
     * negative ones included, falls to the default shipment-invoice branch.
     */
    public final int kind;
    /**
     * Screen whose fields the branches both read and overwrite; the observer keeps no state of its
     * own beyond this and kind.
     */
    public final OrderListItemDetailFragment fragment;

    public OrderDetailsObserver(OrderListItemDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The incoming value is cast to the type the kind expects, so passing a value of another type
     * to an observer throws ClassCastException.
     */
    @Override
    public final void onChanged(Object data) {
        // Each case ends with return, so exactly one branch runs per change.
        switch (kind) {
            case 0: {
                // rating value changed
                Float ratingsValue = (Float) data;
                String tag = OrderListItemDetailFragment.TAG;
                OrderListItemDetailFragment detailFragment = fragment;
                // A null or zero rating is ignored here. For a rating of 4.5 the products are
                // refreshed and a bundle with the rating and the product id held in
                // ratingProductId is sent to the listener with code 927.
                if (ratingsValue != null && ratingsValue != 0.0f) {
                    detailFragment.refreshProductsOfOrder();
                    Bundle bundle = new Bundle();
                    bundle.putFloat("RATING", ratingsValue);
                    bundle.putString("BASE_PRODUCT_ID", detailFragment.ratingProductId);
                    detailFragment.fragmentListener.onFragmentInteraction("OrderListItemDetailFragment", 927, bundle);
                }
                // Runs separately from the block above, so a rating of 4.0 or more can trigger the
                // permission check while a rating of 3.0 only refreshes. Both depend on the remote
                // config flag being on.
                if (ConfigUtils.INSTANCE.isNotificationPermissionRatingsEnabled() && null != ratingsValue && ratingsValue >= 4.0f) {
                    PermissionRequest permissionRequest = new PermissionRequest(1);
                    detailFragment.permissionManager.checkPermission(permissionRequest);
                }
                return;
            }
            case 1: {
                // product ratings refreshed
                Boolean success = (Boolean) data;
                String tag = OrderListItemDetailFragment.TAG;
                OrderListItemDetailFragment detailFragment = fragment;
                // A false result leaves the product list as it is; only a true result reloads it.
                if (success) {
                    detailFragment.refreshProductsOfOrder();
                }
                return;
            }
            case 2: {
                // order details loaded
                OrderListItemDetailFragment detailFragment = fragment;
                DataCallback<CartOrder> dataCallback = (DataCallback) data;
                String tag = OrderListItemDetailFragment.TAG;
                // An invalid callback skips both the success and the failure handling, but control
                // still falls through to the screen-view analytics at the end of this case.
                if (!AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                } else if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    // Without a content view the loaded order is dropped and the fragment keeps
                    // its previous cartOrder, which the analytics below then counts.
                    if (detailFragment.contentView != null) {
                        detailFragment.cartOrder = dataCallback.getData();
                        List<CartPromotion> potentialCartPromotions = detailFragment.cartOrder != null ? detailFragment.cartOrder.getPotentialProductPromotions() : null;
                        List<CartPromotion> appliedCartPromotions = detailFragment.cartOrder != null ? detailFragment.cartOrder.getAppliedProductPromotions() : null;
                        // Only the applied list decides whether this block runs: a non-null
                        // potential list with a null applied list still skips it.
                        if ((potentialCartPromotions != null || appliedCartPromotions != null) && appliedCartPromotions != null) {
                            // map order entry numbers to the promotions applied to them
                            HashSet<CartPromotion> promotions;
                            // Rebuilt on every load so promotions from an earlier order do not
                            // leak in. It maps an order entry number to the set of applied
                            // promotions that consumed it. If promotion P consumes entries 0 and 2
                            // and Q consumes entry 2, the map becomes 0 to {P} and 2 to {P, Q}.
                            detailFragment.pendingParams = new HashMap();
                            for (int promoRowIdx = 0; promoRowIdx < appliedCartPromotions.size(); ++promoRowIdx) {
                                CartPromotion cartPromotion = appliedCartPromotions.get(promoRowIdx);
                                for (int entryRowIdx = 0; entryRowIdx < cartPromotion.getConsumedEntires().size(); ++entryRowIdx) {
                                    CartConsumedEntry cartConsumedEntry = cartPromotion.getConsumedEntires().get(entryRowIdx);
                                    // Reuses the existing set for an entry number so that several
                                    // promotions on one entry gather in one set rather than
                                    // replacing each other.
                                    if (detailFragment.pendingParams.containsKey(cartConsumedEntry.getOrderEntryNumber())) {
                                        promotions = (HashSet) detailFragment.pendingParams.get(cartConsumedEntry.getOrderEntryNumber());
                                    } else {
                                        promotions = new HashSet();
                                    }
                                    promotions.add(cartPromotion);
                                    detailFragment.pendingParams.put(cartConsumedEntry.getOrderEntryNumber(), promotions);
                                }
                            }
                            // Unconsigned entries are matched by their own entry number. Only
                            // CartEntry instances are touched, and each promotion list is appended
                            // to only when it exists.
                            if (!(detailFragment.cartOrder.getUnconsignedEntries() == null || detailFragment.cartOrder.getUnconsignedEntries().size() <= 0)) {
                                for (int entryRowIdx = 0; entryRowIdx < detailFragment.cartOrder.getUnconsignedEntries().size(); ++entryRowIdx) {
                                    CartItem unconsignedCartItem = (CartItem) detailFragment.cartOrder.getUnconsignedEntries().get(entryRowIdx);
                                    // Other CartItem kinds in the unconsigned list have no
                                    // promotion list here and are skipped.
                                    if (unconsignedCartItem instanceof CartEntry) {
                                        CartEntry unconsignedCartEntry = (CartEntry) unconsignedCartItem;
                                        HashSet<CartPromotion> set = (HashSet) detailFragment.pendingParams.get(unconsignedCartEntry.getEntryNumber());
                                        if (set != null && set.size() > 0) {
                                            if (unconsignedCartEntry.getCartAppliedPromotionInfoList() != null) {
                                                unconsignedCartEntry.getCartAppliedPromotionInfoList().addAll(set);
                                            }
                                            if (unconsignedCartEntry.getOrderEntry() != null && unconsignedCartEntry.getOrderEntry().getCartAppliedPromotionInfoList() != null) {
                                                unconsignedCartEntry.getOrderEntry().getCartAppliedPromotionInfoList().addAll(set);
                                            }
                                        }
                                    }
                                }
                            }
                            // Consignment entries are matched by the entry number of their linked
                            // order entry, not their own. The promotions are appended to both the
                            // consignment entry and that order entry, so both views show the same
                            // promotions.
                            if (!(detailFragment.cartOrder.getConsignmentsData() == null || detailFragment.cartOrder.getConsignmentsData().size() <= 0)) {
                                for (int consignmentDataRowIdx = 0; consignmentDataRowIdx < detailFragment.cartOrder.getConsignmentsData().size(); ++consignmentDataRowIdx) {
                                    Consignment consignment = detailFragment.cartOrder.getConsignmentsData().get(consignmentDataRowIdx);
                                    if (!(consignment == null || consignment.getEntries() == null)) {
                                        for (int entryRowIdx = 0; entryRowIdx < consignment.getEntries().size(); ++entryRowIdx) {
                                            CartEntry cartEntry = consignment.getEntries().get(entryRowIdx);
                                            HashSet<CartPromotion> set = (HashSet) detailFragment.pendingParams.get(cartEntry.getOrderEntry().getEntryNumber());
                                            if (set != null && set.size() > 0) {
                                                cartEntry.getCartAppliedPromotionInfoList().addAll(set);
                                                cartEntry.getOrderEntry().getCartAppliedPromotionInfoList().addAll(set);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        CartOrder cartOrder = detailFragment.cartOrder;
                        // The error dialog is used only when an activity is present and the order
                        // or its delivery address is missing. With no activity, the screen is
                        // filled in even when the order is null.
                        if (detailFragment.activity != null && (cartOrder == null || cartOrder.getDeliveryAddress() == null)) {
                            // Showing a dialog needs a live activity and a fragment manager;
                            // without them the error is silently skipped.
                            if (!(detailFragment.activity == null || detailFragment.activity.isFinishing() || detailFragment.getFragmentManager() == null)) {
                                OrderErrorDialogFragment orderErrorDialogFragment = OrderErrorDialogFragment.newInstance();
                                // The fragment itself receives the dialog's callbacks.
                                orderErrorDialogFragment.setOrderErrorDialogListener(detailFragment);
                                orderErrorDialogFragment.show(detailFragment.getFragmentManager(), "OrderErrorDialogFragment");
                            }
                        } else {
                            // Savings are worked out on the order before anything below reads it
                            // for display.
                            AppUtils.getInstance().setTotalSavings(detailFragment.cartOrder);
                            // The info label appears only for an order that has successful payment
                            // and consignment data; an unpaid order or one without consignments
                            // hides it.
                            if (detailFragment.cartOrder == null || !detailFragment.cartOrder.isPaymentSuccessful()) {
                                detailFragment.infoLabel.setVisibility(View.GONE);
                            } else if (detailFragment.cartOrder.getConsignmentsData() != null) {
                                detailFragment.infoLabel.setVisibility(View.VISIBLE);
                            } else {
                                detailFragment.infoLabel.setVisibility(View.GONE);
                            }
                            // The help label needs a non-exchange order and the remote config flag
                            // enable_customer_care.
                            if (detailFragment.cartOrder != null && !detailFragment.cartOrder.isExchangeOrder() && ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("enable_customer_care")) {
                                detailFragment.helpLabel.setVisibility(View.VISIBLE);
                            } else {
                                detailFragment.helpLabel.setVisibility(View.GONE);
                            }
                            // Retry payment shows only on an order whose payment is pending.
                            detailFragment.retryButton.setVisibility(detailFragment.cartOrder != null && !detailFragment.cartOrder.isPaymentSuccessful()
                                    && detailFragment.cartOrder.isRetryPayment() ? View.VISIBLE : View.GONE);
                            // Runs after the label rules above on purpose: in the new return flow
                            // it overrides them and hides both labels whatever the order state.
                            if (detailFragment.isFromNewReturnFlow) {
                                detailFragment.helpLabel.setVisibility(View.GONE);
                                detailFragment.infoLabel.setVisibility(View.GONE);
                            }
                            // Both toolbars get the same title, for example "Order #A123" for code
                            // A123. No code means the existing title is kept.
                            if (!(detailFragment.cartOrder == null || TextUtils.isEmpty(detailFragment.cartOrder.getCode()))) {
                                detailFragment.collapsingToolbar.setTitle("Order #" + detailFragment.cartOrder.getCode());
                                detailFragment.toolbar.setTitle("Order #" + detailFragment.cartOrder.getCode());
                            }
                            OrderDetailFunctionalRepo repo = OrderDetailFunctionalRepo.INSTANCE;
                            // The repository turns the order into the list rows; the clicked item
                            // code and flags shape which rows come out.
                            detailFragment.items = repo.getOrderDetailList(detailFragment.cartOrder, detailFragment.clickedItemCode, detailFragment.enableDelayTrackbar, true, detailFragment.isFromNewReturnFlow);
                            // The fragment is passed twice, serving as both listeners the adapter
                            // needs.
                            OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(detailFragment.items, detailFragment, detailFragment, detailFragment.isFromNewReturnFlow);
                            detailFragment.recyclerView.setAdapter(orderDetailAdapter);
                            // Cleared after use so that a later reload does not act on the same
                            // clicked item again.
                            detailFragment.clickedItemCode = null;
                            // The loading shimmer is stopped and hidden only after the adapter is
                            // set, so the list replaces the placeholder directly.
                            if (detailFragment.shimmerLayout != null) {
                                UiUtils.stopShimmer(detailFragment.shimmerLayout);
                            }
                            if (detailFragment.shimmerView != null) {
                                detailFragment.shimmerView.setVisibility(View.GONE);
                            }
                            // Locked on the fragment while checking the list and the repository's
                            // scroll state.
                            synchronized (detailFragment) {
                                if (!(detailFragment.recyclerView == null || detailFragment.recyclerView.getAdapter() == null)) {
                                    // The delayed focus task is queued only when the repository
                                    // reports a scroll position above 0 and more than one
                                    // consignment. The 300 ms delay gives the new adapter time to
                                    // lay out first.
                                    if (repo.getScrollPosition() > 0 && repo.getConsignmentSize() > 1) {
                                        new Handler().postDelayed(new AccessibilityFocusRunnable2(detailFragment, 9), 300);
                                    }
                                }
                            }
                        }
                    }
                } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                    // On failure the shimmer is cleared too, so the screen does not keep loading
                    // forever.
                    if (detailFragment.shimmerLayout != null) {
                        UiUtils.stopShimmer(detailFragment.shimmerLayout);
                    }
                    if (detailFragment.shimmerView != null) {
                        detailFragment.shimmerView.setVisibility(View.GONE);
                    }
                    // The error notice needs an attached activity; a detached fragment shows
                    // nothing.
                    if (detailFragment.getActivity() != null) {
                        String orderListFetchingErrMsg = "Order details for this order cannot be loaded, try again later";
                        detailFragment.accountListener.showNotificationMyAccountFragment(orderListFetchingErrMsg, String.format(UiUtils.getString(R.string.acc_error_icon), orderListFetchingErrMsg));
                    }
                }
                // Sent for every callback this case receives, whether it succeeded, failed or was
                // invalid. The product count is the size of the entries of whatever order the
                // fragment holds, or 0 when there is no order or no entries.
                Bundle bundle = new Bundle();
                if (detailFragment.cartOrder == null || detailFragment.cartOrder.getEntries() == null) {
                    bundle.putInt(detailFragment.customEvents.getNUMBER_OF_PRODUCTS(), 0);
                } else {
                    bundle.putInt(detailFragment.customEvents.getNUMBER_OF_PRODUCTS(), detailFragment.cartOrder.getEntries().size());
                }
                AnalyticsManager.getInstance().getNewCustomEventsRevamp().newPushCustomScreenView("consolidated order details screen", "order management screen", AnalyticsManager.getInstance().getNewEEcommerceEventsRevamp().getPrevScreen(), bundle, AnalyticsManager.getInstance().getNewEEcommerceEventsRevamp().getPrevScreenType());
                return;
            }
            case 3: {
                // return item details loaded
                DataCallback<ReturnOrderItemDetails> dataCallback = (DataCallback) data;
                String tag = OrderListItemDetailFragment.TAG;
                OrderListItemDetailFragment detailFragment = fragment;
                // An invalid callback is ignored with no message.
                if (!AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                } else if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    detailFragment.returnItemDetails = dataCallback.getData();
                    if (detailFragment.returnItemDetails != null) {
                        // When the first server message has the key "error" (any case), its value
                        // is shown and no return data is built.
                        if (!(detailFragment.returnItemDetails.getMessages() == null || detailFragment.returnItemDetails.getMessages().size() <= 0 || !detailFragment.returnItemDetails.getMessages().get(0).getKey().equalsIgnoreCase("error"))) {
                            detailFragment.accountListener.showNotificationMyAccountFragment(detailFragment.returnItemDetails.getMessages().get(0).getValue(), null);
                        } else if (detailFragment.selectedConsignment != null) {
                            detailFragment.selectedConsignment.setShipmentName(detailFragment.shipmentNumber);
                            detailFragment.returnItemDetails.setConsignment(detailFragment.selectedConsignment);
                            ReturnOrderItemDetails returnOrderItemDetails = detailFragment.returnItemDetails;
                            // Holds quantities keyed by product code from the returnable list.
                            HashMap<String, Integer> returnProductsQty = new HashMap<>();
                            // Keyed by product code as written in the valid lists; codes match
                            // case-insensitively, so the key keeps the list's spelling. A second
                            // entry with the same code replaces the first.
                            HashMap<String, CartEntry> consolidatedReturnEntries = new HashMap<>();
                            if (returnOrderItemDetails.getValidReturnableProducts() != null && returnOrderItemDetails.getValidReturnableProducts().size() > 0) {
                                // First pass marks an entry return-eligible when its order entry's
                                // product code appears in the returnable list.
                                for (int entryIdx = 0; entryIdx < AppUtils2Kt.countEntries(returnOrderItemDetails); ++entryIdx) {
                                    CartEntry cartEntry = (CartEntry) AppUtils2Kt.getEntryAt(returnOrderItemDetails, entryIdx);
                                    CartEntry orderCartEntry = ((CartEntry) AppUtils2Kt.getEntryAt(returnOrderItemDetails, entryIdx)).getOrderEntry();
                                    for (int baseProdIdx = 0; baseProdIdx < returnOrderItemDetails.getValidReturnableProducts().size(); ++baseProdIdx) {
                                        if (orderCartEntry.getProduct().getCode().equalsIgnoreCase(returnOrderItemDetails.getValidReturnableProducts().get(baseProdIdx))) {
                                            orderCartEntry.setReturnEligibleAtprodLevel(true);
                                            consolidatedReturnEntries.put(returnOrderItemDetails.getValidReturnableProducts().get(baseProdIdx), cartEntry);
                                        }
                                    }
                                }
                            }
                            // Second pass adds exchange eligibility. Example: returnable [A],
                            // exchangeable [A, B] gives A mapped to its entry marked for both
                            // return and exchange, and B mapped to its entry marked for exchange
                            // only.
                            if (returnOrderItemDetails.getValidExchangableProducts() != null && returnOrderItemDetails.getValidExchangableProducts().size() > 0) {
                                for (int entryIdx = 0; entryIdx < AppUtils2Kt.countEntries(returnOrderItemDetails); ++entryIdx) {
                                    CartEntry cartEntry = (CartEntry) AppUtils2Kt.getEntryAt(returnOrderItemDetails, entryIdx);
                                    CartEntry orderCartEntry = ((CartEntry) AppUtils2Kt.getEntryAt(returnOrderItemDetails, entryIdx)).getOrderEntry();
                                    for (int baseProdIdx = 0; baseProdIdx < returnOrderItemDetails.getValidExchangableProducts().size(); ++baseProdIdx) {
                                        if (orderCartEntry.getProduct().getCode().equalsIgnoreCase(returnOrderItemDetails.getValidExchangableProducts().get(baseProdIdx))) {
                                            // When the code is already there from the return pass,
                                            // the flag goes on the stored entry so that one entry
                                            // carries both flags.
                                            if (consolidatedReturnEntries.containsKey(returnOrderItemDetails.getValidExchangableProducts().get(baseProdIdx))) {
                                                CartEntry returnCartEntry = consolidatedReturnEntries.get(returnOrderItemDetails.getValidExchangableProducts().get(baseProdIdx));
                                                returnCartEntry.getOrderEntry().setExchangeEligibleAtProdLevel(true);
                                                consolidatedReturnEntries.put(returnOrderItemDetails.getValidExchangableProducts().get(baseProdIdx), returnCartEntry);
                                            } else {
                                                orderCartEntry.setExchangeEligibleAtProdLevel(true);
                                                consolidatedReturnEntries.put(returnOrderItemDetails.getValidExchangableProducts().get(baseProdIdx), cartEntry);
                                            }
                                        }
                                    }
                                }
                            }
                            // The consignment's entries are replaced by the map values, so only
                            // products eligible for return or exchange remain. HashMap gives their
                            // order no guarantee.
                            List filteredList = new ArrayList();
                            Set<Map.Entry<String, CartEntry>> entrySet = consolidatedReturnEntries.entrySet();
                            for (Map.Entry<String, CartEntry> cartEntryMapEntry : entrySet) {
                                if (cartEntryMapEntry != null) {
                                    filteredList.add(cartEntryMapEntry.getValue());
                                }
                            }
                            returnOrderItemDetails.getConsignment().setEntries(filteredList);
                            // Quantities are set only for returnable products; exchange-only
                            // entries pass through this block unchanged.
                            if (returnOrderItemDetails.getValidReturnableProducts() != null && returnOrderItemDetails.getValidReturnableProducts().size() > 0) {
                                for (int prodRowIdx = 0; prodRowIdx < returnOrderItemDetails.getValidReturnableProducts().size(); ++prodRowIdx) {
                                    // Looks up each returnable code in the returned-quantity list
                                    // by case-insensitive key; a later match for the same code
                                    // replaces an earlier one.
                                    for (int returnedQtyMapRowIdx = 0; returnedQtyMapRowIdx < returnOrderItemDetails.getReturnedQtyMap().size(); ++returnedQtyMapRowIdx) {
                                        ReturnOrderItemDetails.ReturnedQtyMap returnedQtyMap = returnOrderItemDetails.getReturnedQtyMap().get(returnedQtyMapRowIdx);
                                        if (returnedQtyMap.getKey().getValue().equalsIgnoreCase(returnOrderItemDetails.getValidReturnableProducts().get(prodRowIdx))) {
                                            returnProductsQty.put(returnOrderItemDetails.getValidReturnableProducts().get(prodRowIdx), Integer.valueOf(returnedQtyMap.getValue().getValue()));
                                        }
                                    }
                                }
                                Set<Map.Entry<String, Integer>> returnProductsQtyEntrySet = returnProductsQty.entrySet();
                                for (Map.Entry<String, Integer> returnProductsQtyMapEntry : returnProductsQtyEntrySet) {
                                    if (returnProductsQtyMapEntry != null) {
                                        // For a matching product, the order entry's quantity is
                                        // saved as its total and replaced by the cart entry's
                                        // quantity. Example: ordered 3 with cart quantity 1 gives
                                        // total 3 and quantity 1; cart quantity 0 gives quantity
                                        // 0.
                                        for (int entryIdx = 0; entryIdx < AppUtils2Kt.countEntries(returnOrderItemDetails); ++entryIdx) {
                                            CartEntry cartEntry = (CartEntry) AppUtils2Kt.getEntryAt(returnOrderItemDetails, entryIdx);
                                            CartEntry orderCartEntry = ((CartEntry) AppUtils2Kt.getEntryAt(returnOrderItemDetails, entryIdx)).getOrderEntry();
                                            if (orderCartEntry.getProduct().getCode().equalsIgnoreCase(returnProductsQtyMapEntry.getKey().toString())) {
                                                orderCartEntry.setOrderTotalQuantity(orderCartEntry.getQuantity());
                                                if (cartEntry.getQuantity().intValue() > 0) {
                                                    orderCartEntry.setQuantity(cartEntry.getQuantity());
                                                } else {
                                                    orderCartEntry.setQuantity(0);
                                                }
                                            }
                                        }
                                        // The entries are rebuilt after each product, keeping only
                                        // those whose order entry quantity is above 0, so an entry
                                        // set to 0 above drops out of the return list.
                                        List listSelectedEntries = new ArrayList();
                                        for (int i = 0; i < AppUtils2Kt.countEntries(returnOrderItemDetails); i++) {
                                            if (((CartEntry) AppUtils2Kt.getEntryAt(returnOrderItemDetails, i)).getOrderEntry().getQuantity().intValue() > 0) {
                                                listSelectedEntries.add((CartEntry) AppUtils2Kt.getEntryAt(returnOrderItemDetails, i));
                                            }
                                        }
                                        returnOrderItemDetails.getConsignment().setEntries(listSelectedEntries);
                                    }
                                }
                            } else if (returnOrderItemDetails.getConsignment().getEntries() == null || AppUtils2Kt.countEntries(returnOrderItemDetails) == 0) {
                                returnOrderItemDetails.getConsignment().setEntries(new ArrayList());
                            }
                            // Copies variant data from the product list onto each entry whose
                            // product code or base product matches a listed product's code,
                            // ignoring case.
                            if (returnOrderItemDetails.getProducts() != null) {
                                for (int entryIdx = 0; entryIdx < AppUtils2Kt.countEntries(returnOrderItemDetails); entryIdx++) {
                                    for (int productIdx = 0; productIdx < returnOrderItemDetails.getProducts().size(); productIdx++) {
                                        if (((CartEntry) AppUtils2Kt.getEntryAt(returnOrderItemDetails, entryIdx)).getOrderEntry().getProduct().getBaseProduct().equalsIgnoreCase(returnOrderItemDetails.getProducts().get(productIdx).getCode()) || ((CartEntry) AppUtils2Kt.getEntryAt(returnOrderItemDetails, entryIdx)).getOrderEntry().getProduct().getCode().equalsIgnoreCase(returnOrderItemDetails.getProducts().get(productIdx).getCode())) {
                                            ((CartEntry) AppUtils2Kt.getEntryAt(returnOrderItemDetails, entryIdx)).getOrderEntry().getProduct().setVariantOptions(returnOrderItemDetails.getProducts().get(productIdx).getVariantOptions());
                                            returnOrderItemDetails.getConsignment().getEntries().get(entryIdx).getOrderEntry().getProduct().setFnlColorVariantData(returnOrderItemDetails.getProducts().get(productIdx).getFnlColorVariantData());
                                            CartEntry selectedVariantEntry = returnOrderItemDetails.getConsignment().getEntries().get(entryIdx).getOrderEntry();
                                            Iterator<ProductOptionItem> it = ((CartEntry) AppUtils2Kt.getEntryAt(returnOrderItemDetails, entryIdx)).getOrderEntry().getProduct().getVariantOptions().iterator();
                                            // not exchangeable unless some variant is in stock
                                            while (true) {
                                                if (it.hasNext()) {
                                                    ProductOptionItem productOptionItem = it.next();
                                                    if (productOptionItem != null && productOptionItem.getStock() != null && productOptionItem.getStock().getStockLevel() != 0) {
                                                        break;
                                                    }
                                                } else {
                                                    selectedVariantEntry.setExchangeEligibleAtProdLevel(false);
                                                    break;
                                                }
                                            }
                                            CartEntry entry = ((CartEntry) AppUtils2Kt.getEntryAt(returnOrderItemDetails, entryIdx)).getOrderEntry();
                                            // An order whose code starts with "EX" is never
                                            // exchangeable again, whatever the stock check found.
                                            if (returnOrderItemDetails.getOrderCode().startsWith("EX")) {
                                                entry.setExchangeEligibleAtProdLevel(false);
                                            }
                                        }
                                    }
                                }
                            }
                            // Zero remaining entries means nothing qualified, so the user is told
                            // and no navigation happens.
                            if (AppUtils2Kt.countEntries(detailFragment.returnItemDetails) == 0) {
                                String message = "There are no items to return";
                                detailFragment.accountListener.showNotificationMyAccountFragment("There are no item(s) to return", String.format(UiUtils.getString(R.string.acc_error_icon), message));
                            } else {
                                // Read from the loaded order, so this path needs cartOrder to be
                                // non-null.
                                if ("store-pickup".equals(detailFragment.cartOrder.getDeliveryModeValue())) {
                                    detailFragment.returnItemDetails.setStorePickUp(true);
                                }
                                Bundle returnItemData = new Bundle();
                                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Return order", "returnorderbuttonclick", "consolidated order details screen");
                                returnItemData.putSerializable("RETURN_ITEMS_DATA", detailFragment.returnItemDetails);
                                // The fully prepared return details travel in the bundle with code
                                // 924 for the listener to open the next screen.
                                detailFragment.fragmentListener.onFragmentInteraction("OrderListItemDetailFragment", 924, returnItemData);
                            }
                        } else {
                            String message = "There are no items to return";
                            detailFragment.accountListener.showNotificationMyAccountFragment("There are no item(s) to return", String.format(UiUtils.getString(R.string.acc_error_icon), message));
                        }
                    }
                } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                    // Only the first error's message is shown, so the error list must have at
                    // least one item.
                    String message = dataCallback.getError().getErrors().get(0).getMessage();
                    detailFragment.accountListener.showNotificationMyAccountFragment(message, String.format(UiUtils.getString(R.string.acc_error_icon), message));
                    // Redraws the list after the failure.
                    if (detailFragment.recyclerView.getAdapter() != null) {
                        detailFragment.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
                return;
            }
            case 4: {
                // invoice check result
                OrderListItemDetailFragment detailFragment = fragment;
                DataCallback<InvoiceCheckData> dataCallbackValidateInvoice = (DataCallback) data;
                String tag = OrderListItemDetailFragment.TAG;
                // An invalid callback does nothing. The branches below key on whether data is
                // present, not on the status.
                if (!AppUtils.getInstance().isValidDataCallback(dataCallbackValidateInvoice)) {
                } else if (dataCallbackValidateInvoice.getData() != null) {
                    InvoiceCheckData valData = dataCallbackValidateInvoice.getData();
                    // A null or empty error string means the invoice passed.
                    if (valData.getErrors() == null || valData.getErrors().isEmpty()) {
                        // The mark-delivered dialog is cleared and closed with state loss allowed,
                        // so it can close even after state is saved. The reference is dropped so a
                        // later result does not touch it again.
                        if (detailFragment.markDeliveredFragment != null) {
                            detailFragment.markDeliveredFragment.setErrorMessage(null);
                            detailFragment.markDeliveredFragment.dismissAllowingStateLoss();
                            detailFragment.markDeliveredFragment = null;
                        }
                        String message = detailFragment.getString(R.string.invoice_validated_message);
                        DialogUtil.showLongToast(message, String.format(UiUtils.getString(R.string.acc_alert_message), message));
                        // Both flags ask the fragment to reload the order and the list later,
                        // since the delivery state has changed.
                        detailFragment.refreshOnResume = true;
                        detailFragment.refreshOrderList = true;
                        // selectedConsignmentIndex must point inside the consignment list. The
                        // label is one-based: index 0 becomes "Shipment 1".
                        detailFragment.selectedConsignment = detailFragment.cartOrder.getConsignmentsData().get(detailFragment.selectedConsignmentIndex);
                        detailFragment.shipmentNumber = "Shipment " + (detailFragment.selectedConsignmentIndex + 1);
                        String consignmentCode = detailFragment.cartOrder.getConsignmentsData().get(detailFragment.selectedConsignmentIndex).getCode();
                        // Sets selectedConsignment and shipmentNumber before the request because
                        // the return branch reads them when the details arrive.
                        detailFragment.loadReturnOrderItemDetails(detailFragment.orderCode, consignmentCode);
                        return;
                    } else if (detailFragment.markDeliveredFragment != null) {
                        detailFragment.markDeliveredFragment.setErrorMessage(valData.getErrors().trim());
                        return;
                    } else {
                        return;
                    }
                } else if (dataCallbackValidateInvoice.getError() != null) {
                    String errMsg = dataCallbackValidateInvoice.getError().getErrors().get(0).getMessage();
                    detailFragment.accountListener.showNotificationMyAccountFragment(errMsg, String.format(UiUtils.getString(R.string.acc_error_icon), errMsg));
                    return;
                } else {
                    return;
                }
                return;
            }
            // Handles any kind other than 0 to 4.
            default: {
                // shipment invoice loaded, written out as a PDF
                DataCallback<ShipmentInvoice> dataCallback = (DataCallback) data;
                String tag = OrderListItemDetailFragment.TAG;
                OrderListItemDetailFragment detailFragment = fragment;
                if (!AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                } else if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    // The invoice data is written to a PDF. The work is added to the fragment's
                    // disposables so the fragment holds it along with its other subscriptions.
                    PDFCreator pdfCreator = new PDFCreator(dataCallback.getData(), detailFragment);
                    detailFragment.disposables.add(pdfCreator.writeToFile());
                } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                    // On failure a short toast shows the error message; both the text and its
                    // accessibility version come from that message.
                    String message = dataCallback.getError().getErrorMessage().getMessage();
                    DialogUtil.showShortToast(message, String.format(UiUtils.getString(R.string.acc_alert_message), message));
                }
            }
        }
    }

}
