/*
 * Keeps an in-memory copy of the wishlist in three ObjectCache slots and updates it on adds,
 * removals and full-list loads. Each of these three methods first checks the ClosetCacheEnable
 * preference and resets the slots when it is off. Otherwise the method edits the cached
 * ProductsList, adjusts the counter slot and restarts a main-thread timer. When the timer fires
 * after the clearance time (30 minutes by default), it sets the flag slot to true and leaves the
 * list in place. Adds made here also build or advance pagination data for the list.
 */
package com.vallelia.ajio.utility;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.remoteconfig.ConfigConstants;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.services.data.Pagination;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductFnlColorVariantData;
import com.vallelia.ajio.services.data.Product.ProductsList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClosetUtils {
    private final static String TAG = "ClosetUtils";
    /**
     * Bound to the main looper, so the timer callback runs on the main thread whichever thread
     * posted it.
     */
    private final static Handler cacheHandlerOfCloset = new Handler(Looper.getMainLooper());

    // Cache slots: 1000 = wishlist data, 1001 = tracking counter, 1002 = updated flag
    private static Runnable cacheThreadOfCloset = new Runnable() {
        @Override
        public void run() {
            ObjectCache.getInstance().setData(true, 1002);
        }
    };

    /**
     * Resets all three slots: no list, a counter of zero and a false flag.
     */
    public static void clearClosetCache() {
        ObjectCache.getInstance().setData(null, 1000);
        ObjectCache.getInstance().setData(0, 1001);
        ObjectCache.getInstance().setData(false, 1002);
    }

    /**
     * When the list has no pagination, a default is made: page -1, page size 10, one page. The
     * counter in slot 1001 counts calls. Every tenth call moves currentPage and totalPages forward
     * by one and sets the counter back to 0. Example: a counter of 9 becomes 10, page -1 becomes
     * 0, total pages 1 becomes 2, and the counter resets.
     */
    private static void createOrUpdatePaginationInfoForWishLst(ProductsList data) {
        if (data != null && data.getProducts() != null) {
            Pagination pagin = data.getPagination();
            if (pagin == null) {
                pagin = new Pagination();
                pagin.setCurrentPage(-1);
                pagin.setPageSize(10);
                pagin.setTotalPages(1);
                data.setPagination(pagin);
            }

            // One more than the product count, for example 4 products gives 5.
            pagin.setTotalResults(data.getProducts().size() + 1);
            int cacheTrackCounter;
            if (ObjectCache.getInstance().getData(1001) == null) {
                cacheTrackCounter = 1;
                ObjectCache.getInstance().setData(cacheTrackCounter, 1001);
            } else {
                cacheTrackCounter = (int) ObjectCache.getInstance().getData(1001);
                cacheTrackCounter++;
                ObjectCache.getInstance().setData(cacheTrackCounter, 1001);
            }

            if (cacheTrackCounter % 10  == 0) {
                int currentPage = pagin.getCurrentPage();
                int totalPage = pagin.getTotalPages();
                currentPage++;
                totalPage++;
                pagin.setCurrentPage(currentPage);
                pagin.setTotalPages(totalPage);
                ObjectCache.getInstance().setData(0, 1001);
            }
        }
    }

    /**
     * A stored value of zero or less falls back to 1800000 ms, which is 30 minutes.
     */
    public static long getDefaultCacheClearanceTime(){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AJIOApplication.getContext());
        long timeMILI = sharedPreferences.getLong("CacheClearanceTime", 1800000L);
        timeMILI = timeMILI > 0 ? timeMILI : 1800000L;
        return timeMILI;
    }

    /**
     * Defaults to enabled when the key was never written.
     */
    public static boolean isEnableClosetCache(){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AJIOApplication.getContext());
        return sharedPreferences.getBoolean("ClosetCacheEnable", true);
    }

    /** Whether the wishlist marks the products whose price dropped since they were saved (remote flag closet_price_drop). */
    public static boolean isClosetPriceDropEnable() {
        return ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider()
                .getBoolean(ConfigConstants.FIREBASE_CLOSET_PRICE_DROP);
    }

    /**
     * If the present product has a colour group, that group is compared with the new product's
     * code. Otherwise the two codes are compared, and failing that the new product's base product
     * is looked for inside the present code. All comparisons trim both sides, and the equality
     * checks ignore case. Example: present code "X12_red" contains base "X12", so the two count as
     * the same.
     */
    private static boolean isProductSame(Product presentProd, Product newProd) {
        boolean isPresent = false;
        ProductFnlColorVariantData colorVariantData = presentProd.getFnlColorVariantData();
        if (colorVariantData != null && presentProd.getFnlColorVariantData().getColorGroup() != null) {
            if ((presentProd.getFnlColorVariantData().getColorGroup().trim().equalsIgnoreCase(newProd.getCode().trim())))
                isPresent = true;
        } else {
            if ((presentProd.getCode().trim().equalsIgnoreCase(newProd.getCode().trim()))) {
                isPresent = true;
            }else if (newProd.getBaseProduct() != null && presentProd.getCode().trim().contains(newProd.getBaseProduct().trim())) {
                isPresent = true;
            }
        }
        return isPresent;
    }

    /**
     * Returns a list with the new product first, unless a product with the same trimmed code
     * (ignoring case) is already present, followed by the existing products in order. A cached
     * list is edited in place. A fresh list made here is returned but not put into slot 1000.
     * Returns null when caching is off.
     */
    public static ProductsList makeWishListData(Product newProduct) {
        if (!isEnableClosetCache()) {
            clearClosetCache();
            return null;
        }
        ProductsList data = (ProductsList) ObjectCache.getInstance().getData(1000);
        if (data == null)
            data = new ProductsList();

        List<Product> presentProducts = data.getProducts();
        ArrayList<Product> productList = new ArrayList<>();
        // With 51 or more products, the slots are reset and the flag is set. The returned object
        // keeps its old products and does not get the new one.
        if (presentProducts != null && presentProducts.size() > 50) {
            ObjectCache.getInstance().setData(null, 1000);
            ObjectCache.getInstance().setData(0, 1001);
            ObjectCache.getInstance().setData(true, 1002);
        } else {
            if (presentProducts != null) {
                boolean isPresent = false;
                for (Product presentProd : presentProducts) {

                    if (presentProd.getCode() != null && newProduct.getCode() != null) {
                        if ((presentProd.getCode().trim().equalsIgnoreCase(newProduct.getCode().trim()))) {
                            isPresent = true;
                            break;
                        }
                    }
                }
                if (!isPresent)
                    productList.add(newProduct);
                productList.addAll(presentProducts);
            } else {
                productList.add(newProduct);
            }
            data.setProducts(productList);
        }
        // Runs on both branches, so the counter advances even when the slots were just reset.
        createOrUpdatePaginationInfoForWishLst(data);

        // Restarting the timer on every change means the flag is set only after a full clearance
        // period with no changes.
        if (cacheHandlerOfCloset != null && cacheThreadOfCloset != null) {
            cacheHandlerOfCloset.removeCallbacks(cacheThreadOfCloset);
            cacheHandlerOfCloset.postDelayed(cacheThreadOfCloset, getDefaultCacheClearanceTime());
        }

        return data;
    }

    /**
     * Each present product removes the first matching incoming product (see isProductSame) from
     * productList, which changes the caller's list. The result is all present products followed by
     * the incoming ones that matched none. Example: present [A, B] and incoming [B, C] give [A, B,
     * C].
     */
    private static ArrayList<Product> mergeWishListData(List<Product> presentProducts, List<Product> productList) {
        ArrayList<Product> mergedProductList = new ArrayList<>();
        for (Product presentProd : presentProducts) {
            Iterator<Product> iterator = productList.iterator();
            while (iterator.hasNext()) {
                Product newProd = iterator.next();
                if (isProductSame(presentProd, newProd)) {
                    iterator.remove();
                    break;
                }
            }
        }
        mergedProductList.addAll(presentProducts);
        mergedProductList.addAll(productList);
        return mergedProductList;
    }

    /**
     * Removes the first product whose code matches, or whose base product matches when the codes
     * differ. If none matched, it falls back to List.remove, which uses equals.
     */
    public static void removeProductFromWishList(Product newProduct) {
        if (!isEnableClosetCache()) {
            clearClosetCache();
            return;
        }
        ProductsList data = (ProductsList) ObjectCache.getInstance().getData(1000);
        if (data == null)
            return;

        if (data.getProducts() != null && data.getProducts().size() > 0) {
            Iterator<Product> iterator = data.getProducts().iterator();
            boolean matched = false;
            while (iterator.hasNext()) {
                Product presentProd = iterator.next();
                if (presentProd.getCode() != null && newProduct.getCode() != null) {
                    if ((presentProd.getCode().trim().equalsIgnoreCase(newProduct.getCode().trim()))) {
                        iterator.remove();
                        matched = true;
                        break;
                    }else if (presentProd.getBaseProduct() != null && newProduct.getBaseProduct() != null) {
                        if ((presentProd.getBaseProduct().trim().equalsIgnoreCase(newProduct.getBaseProduct().trim()))) {
                            iterator.remove();
                            matched = true;
                            break;
                        }
                    }
                }
            }
            if (!matched)
                data.getProducts().remove(newProduct);
        }

        int cacheTrackCounter = (int) ObjectCache.getInstance().getData(1001);
        // Only a positive counter is decremented, so this step never takes it below zero.
        if (cacheTrackCounter > 0) {
            cacheTrackCounter--;
            ObjectCache.getInstance().setData(cacheTrackCounter, 1001);
        }

        if (cacheHandlerOfCloset != null && cacheThreadOfCloset != null) {
            cacheHandlerOfCloset.removeCallbacks(cacheThreadOfCloset);
            cacheHandlerOfCloset.postDelayed(cacheThreadOfCloset, getDefaultCacheClearanceTime());
        }
    }

    /**
     * With no cached list, the incoming list itself becomes the cache. Otherwise the incoming
     * pagination replaces the cached one and the products are merged. The counter is reset to 0 in
     * both cases.
     */
    public static void updateWishListWithProductList(ProductsList productList) {
        if (!isEnableClosetCache()) {
            clearClosetCache();
            return;
        }
        ProductsList data = (ProductsList) ObjectCache.getInstance().getData(1000);
        if (data == null) {
            ObjectCache.getInstance().setData(productList, 1000);
        } else {
            data.setPagination(productList.getPagination());
            ArrayList<Product> currentProducts = mergeWishListData(data.getProducts(), productList.getProducts());
            // Both objects are given the same merged list, so a later change to one shows in the
            // other.
            productList.setProducts(currentProducts);
            data.setProducts(currentProducts);
        }
        ObjectCache.getInstance().setData(0, 1001);

        if (cacheHandlerOfCloset != null && cacheThreadOfCloset != null) {
            cacheHandlerOfCloset.removeCallbacks(cacheThreadOfCloset);
            cacheHandlerOfCloset.postDelayed(cacheThreadOfCloset, getDefaultCacheClearanceTime());
        }
    }

}
