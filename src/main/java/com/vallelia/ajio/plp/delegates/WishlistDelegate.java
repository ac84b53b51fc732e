/*
 * Sends closet add and remove requests through the content service and turns each reply into a
 * DataCallback, which it publishes on LiveData that the screens observe. Before an add, a caller
 * sets the acted-on product and the move flag; addProductToCloset reads both when it sends, and
 * the ClosetResult it publishes later carries those values. A successful reply updates the shared
 * closet code set in WishlistSyncUtil before anything is published. The overloads choose which
 * code is sent: a non-empty size or variant code wins over the product code.
 */
package com.vallelia.ajio.plp.delegates;

import androidx.lifecycle.MutableLiveData;

import com.calvitro.mobile.lib.http.response.Response;
import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.closet.WishlistSyncUtil;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.WishListRepo;
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse;
import com.vallelia.ajio.services.data.NoModel;
import com.vallelia.ajio.services.data.Product.PDPClosetActionIdentifier;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.query.QueryCart;
import com.vallelia.ajio.services.response.ResponseReceiver;
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder;

/**
 * The closet (wishlist) actions shared by the listing, product, peek and closet view models: adds a
 * product to the closet or removes it, keeps the product the screen acted on, and publishes each
 * result on its LiveData. The product codes in the closet are mirrored in WishlistSyncUtil.
 */
public class WishlistDelegate {

    /** An add-to-closet result: the product added, and whether it was moved there from the bag. */
    public static class ClosetResult {
        private final Product productData;
        private final boolean moveToCloset;
        /**
         * This is the same callback that addToWishlistResult or addToClosetError receives, so an
         * observer of addToClosetObservable tells success from failure through it and not through
         * the product or the flag.
         */
        private final DataCallback<SaveForLaterResponse> response;

        public ClosetResult(Product productData, boolean moveToCloset, DataCallback<SaveForLaterResponse> response) {
            this.productData = productData;
            this.moveToCloset = moveToCloset;
            this.response = response;
        }

        public Product getProductData() {
            return productData;
        }

        public boolean isMoveToCloset() {
            return moveToCloset;
        }

        public DataCallback<SaveForLaterResponse> getResponse() {
            return response;
        }
    }

    /**
     * Operation names passed with each service call, one for adds and one for removals.
     */
    private static final String ADD_TO_CLOSET = "AddtoCloset";
    private static final String REMOVE_FROM_WISHLIST = "RemoveFromWishList";

    private final WishListRepo wishListRepo;

    /**
     * Every add reply lands here, success or failure. addToWishlistResult takes only successes and
     * addToClosetError only failures, so a screen that observes two of these hears about one reply
     * twice.
     */
    private final MutableLiveData<ClosetResult> addToClosetObservable = new MutableLiveData<>();
    /**
     * Every removal reply lands here; wishlistResult takes only successes and
     * removeFromWishlistError only failures.
     */
    private final MutableLiveData<DataCallback<NoModel>> removeProductFromWishlistLD = new MutableLiveData<>();
    private final MutableLiveData<DataCallback> wishlistResult = new MutableLiveData<>();
    private final MutableLiveData<DataCallback> addToWishlistResult = new MutableLiveData<>();
    private final MutableLiveData<DataCallback> wishlistResponse = new MutableLiveData<>();
    private final MutableLiveData<DataCallback> addToClosetError = new MutableLiveData<>();
    private final MutableLiveData<DataCallback> removeFromWishlistError = new MutableLiveData<>();
    private final MutableLiveData<Integer> closetStateFromPeek = new MutableLiveData<>();

    /**
     * Pending context for the next add: addProductToCloset copies addToClosetProduct and
     * moveToCloset into its callback when the request goes out, so they must be set before that
     * call. removeFromClosetProduct is only stored and returned here.
     */
    private Product addToClosetProduct;
    private Product removeFromClosetProduct;
    /**
     * Starts at DEFAULT and is only stored and returned by this class.
     */
    private PDPClosetActionIdentifier pdpClosetActionIdentifier = PDPClosetActionIdentifier.DEFAULT;
    private boolean moveToCloset;

    public WishlistDelegate(WishListRepo wishListRepo) {
        this.wishListRepo = wishListRepo;
    }

    public MutableLiveData<ClosetResult> getAddToClosetObservable() {
        return addToClosetObservable;
    }

    public MutableLiveData<DataCallback<NoModel>> getRemoveProductFromWishlistLD() {
        return removeProductFromWishlistLD;
    }

    public MutableLiveData<DataCallback> getWishlistResult() {
        return wishlistResult;
    }

    public MutableLiveData<DataCallback> getAddToWishlistResult() {
        return addToWishlistResult;
    }

    public MutableLiveData<DataCallback> getWishlistResponse() {
        return wishlistResponse;
    }

    public MutableLiveData<DataCallback> getAddToClosetError() {
        return addToClosetError;
    }

    public MutableLiveData<DataCallback> getRemoveFromWishlistError() {
        return removeFromWishlistError;
    }

    /** The adapter position of the product whose closet state the peek screen changed. */
    public MutableLiveData<Integer> getClosetStateFromPeek() {
        return closetStateFromPeek;
    }

    /** Turns a failed call into an error DataCallback (the repository's error mapping). */
    public WishListRepo getErrorMsgUseCase() {
        return wishListRepo;
    }

    public Product getAddToClosetProduct() {
        return addToClosetProduct;
    }

    public void setAddToClosetProduct(Product product) {
        this.addToClosetProduct = product;
    }

    public Product getRemoveFromClosetProduct() {
        return removeFromClosetProduct;
    }

    public void setRemoveFromClosetProduct(Product product) {
        this.removeFromClosetProduct = product;
    }

    public PDPClosetActionIdentifier getPdpClosetActionIdentifier() {
        return pdpClosetActionIdentifier;
    }

    public void setPdpClosetActionIdentifier(PDPClosetActionIdentifier identifier) {
        this.pdpClosetActionIdentifier = identifier;
    }

    public boolean isMoveToCloset() {
        return moveToCloset;
    }

    public void setMoveToCloset(boolean moveToCloset) {
        this.moveToCloset = moveToCloset;
    }

    /** Adds from a listing; pageType only tells the listing pages apart. */
    public void addToCloset(String productCode, int pageType) {
        addProductToCloset(productCode, null);
    }

    public void addToCloset(String productCode, String variantCode, String screenName) {
        addProductToCloset(productCode, variantCode);
    }

    public void addToCloset(String productCode, String variantCode, String screenName, String sizeCode) {
        // A non-empty size code takes the product code's place: with productCode P and sizeCode S,
        // S is sent, and with sizeCode null or empty, P is sent.
        addProductToCloset(sizeCode != null && !sizeCode.isEmpty() ? sizeCode : productCode, variantCode);
    }

    /**
     * Sends the add; the result goes to addToClosetObservable (success and failure) and, on
     * success, the code joins the cached closet set. storeId is not part of the request.
     */
    public void addProductToCloset(String productCode, String storeId) {
        // A null code sends nothing and publishes nothing, so observers get no result for this
        // call.
        if (productCode == null) {
            return;
        }
        QueryCart queryCart = new QueryCart();
        queryCart.setProductCode(productCode);
        // Copied now so the result reports the product and flag as they were at send time, even if
        // the setters run again before the reply arrives.
        final Product product = addToClosetProduct;
        final boolean moved = moveToCloset;
        // The replies call LiveData.setValue, which throws off the main thread, so the service has
        // to deliver them on the main thread.
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
                .addToCloset(new ResponseReceiver<SaveForLaterResponse>() {
                    @Override
                    public void onResponse(Response<SaveForLaterResponse> response) {
                        // The set is updated before any LiveData fires, so an observer that reads
                        // WishlistSyncUtil while it handles the result already finds the code
                        // there.
                        WishlistSyncUtil.INSTANCE.getClosetProducts().add(productCode);
                        DataCallback<SaveForLaterResponse> callback = DataCallback.onSuccess(response.getData());
                        addToWishlistResult.setValue(callback);
                        addToClosetObservable.setValue(new ClosetResult(product, moved, callback));
                    }

                    @Override
                    public void onError(Response<DataError> response) {
                        // A failed add leaves the cached closet set unchanged.
                        DataCallback<SaveForLaterResponse> callback = DataCallback.onFailed(response.getData());
                        addToClosetError.setValue(callback);
                        addToClosetObservable.setValue(new ClosetResult(product, moved, callback));
                    }
                }, queryCart, ADD_TO_CLOSET, null);
    }

    public void removeProductFromCloset(String productCode) {
        if (productCode == null) {
            return;
        }
        QueryCart queryCart = new QueryCart();
        queryCart.setProductCode(productCode);
        // Same shape as the add: a success edits the cached set and then publishes, while a
        // failure only publishes. These replies also use setValue, so they too must arrive on the
        // main thread.
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
                .removeProductFromWishlist(new ResponseReceiver<NoModel>() {
                    @Override
                    public void onResponse(Response<NoModel> response) {
                        // Removed before publishing, so observers that read the set already see
                        // the product as out of the closet.
                        WishlistSyncUtil.INSTANCE.getClosetProducts().remove(productCode);
                        DataCallback<NoModel> callback = DataCallback.onSuccess(response.getData());
                        wishlistResult.setValue(callback);
                        removeProductFromWishlistLD.setValue(callback);
                    }

                    @Override
                    public void onError(Response<DataError> response) {
                        DataCallback<NoModel> callback = DataCallback.onFailed(response.getData());
                        removeFromWishlistError.setValue(callback);
                        removeProductFromWishlistLD.setValue(callback);
                    }
                }, queryCart, REMOVE_FROM_WISHLIST, null);
    }

    public void removeProductFromCloset(String productCode, String screenName) {
        removeProductFromCloset(productCode);
    }

    /** variantCode, when given, is the size variant that stands in the closet. */
    public void removeProductFromCloset(String productCode, String screenName, String variantCode) {
        // Same choice as the four-argument add: a non-empty variantCode is sent in place of
        // productCode, and screenName is not passed on.
        removeProductFromCloset(variantCode != null && !variantCode.isEmpty() ? variantCode : productCode);
    }

    public void removedFromClosetAnalytics(Product product, String screenName) {
        wishListRepo.removedFromClosetAnalytics(product, screenName);
    }

    /**
     * Publishes at once and must run on the main thread; observers receive the position, not the
     * product.
     */
    public void updateClosetStateFromPeek(Integer adapterPosition) {
        closetStateFromPeek.setValue(adapterPosition);
    }
}
