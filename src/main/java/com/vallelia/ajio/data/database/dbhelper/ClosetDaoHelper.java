/*
 * Stores closet products locally with the price and time each was recorded, and later tells
 * whether a product's current price has dropped enough below the stored one. Writes and reads run
 * in AsyncTasks on the thread pool, and the methods that start a task call createDb first. A fetch
 * walks the stored rows, deletes those older than 60 days, and hands the surviving ids and prices
 * to a MutableLiveData on the main thread. The minimum drop is a static read from shared
 * preferences when getInstance first builds the singleton, and hasPriceDrop compares against it.
 */
package com.vallelia.ajio.data.database.dbhelper;

import android.arch.lifecycle.MutableLiveData;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.data.database.DatabaseCreator;
import com.vallelia.ajio.data.database.entity.ProductExperience;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.utility.LoggingUtils;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ClosetDaoHelper {

    /**
     * Created lazily by getInstance; the private constructor leaves that as the only way to obtain
     * an instance.
     */
    private static ClosetDaoHelper CLOSET_HELPER;
    /**
     * Minimum price drop, read only when the singleton is first built, so a later change to the
     * preference is not picked up while this instance lives.
     */
    private static long mPriceDropValue;

    private ClosetDaoHelper() {

    }

    public static ClosetDaoHelper getInstance() {
        if (CLOSET_HELPER == null) {
            CLOSET_HELPER = new ClosetDaoHelper();
            mPriceDropValue = AJIOApplication.getSharedPreferenceLong(AJIOApplication.getContext(), "price_drop_min_value");
        }
        return CLOSET_HELPER;
    }

    /**
     * True while the entry is younger than 60 days (5,184,000,000 ms). Example: an entry viewed 61
     * days ago gives a diff above the limit, so false and the fetch deletes it; a timestamp in the
     * future gives a negative diff and is kept.
     */
    private boolean canPreserve(long recentViewedMillis) {

        long diff = System.currentTimeMillis() - recentViewedMillis;

        if (diff < 60L * 24L * 60L * 60L * 1000L) {
            return true;
        }
        return false;
    }

    public void insertClosetData(ProductExperience closetEntity) {
        // Makes sure the database exists on the calling thread, then runs insertToDB in the
        // background, which updates the row if the product id is already stored.
        DatabaseCreator.getInstance().createDb(AJIOApplication.getContext());

        InsertClosetTask insertRecentViewedTask = new InsertClosetTask(closetEntity);
        insertRecentViewedTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Delivers a map of product id to stored price string, plus the key ALL_IDs holding the
     * comma-joined ids; when the price drop feature is off it returns early and the LiveData is
     * never set.
     */
    public void fetchClosetData(MutableLiveData<HashMap<String, String>> mutableLiveData) {

        if (!UiUtils.isClosetPriceDropEnable())
            return;

        DatabaseCreator.getInstance().createDb(AJIOApplication.getContext());

        FetchClosetTask fetchClosetTask = new FetchClosetTask();
        // Must come before execution: it allocates the builder and map that doInBackground fills
        // and onPostExecute reads.
        fetchClosetTask.setObserverProds(mutableLiveData);
        fetchClosetTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on the calling thread with no task of its own; its only caller is FetchClosetTask's
     * background work.
     */
    private void deleteCLosetData(ProductExperience closetEntity) {

        DatabaseCreator.getInstance().createDb(AJIOApplication.getContext());

        LoggingUtils.d("ClosetDaoHelper", "Deleting:" + closetEntity.getProductId() + ":" + closetEntity.getViewedMillis());
        DatabaseCreator.getInstance().getDatabase().recentlyViewedDao().deleteClosetData(closetEntity);
    }


    /**
     * Background wrapper around insertToDB for a single entity; onPostExecute adds nothing beyond
     * the superclass.
     */
    class InsertClosetTask extends AsyncTask<Void, Void, Void> {

        private ProductExperience mClosetyEntity;
        private boolean isDelete = true;

        public InsertClosetTask(ProductExperience entity) {
            mClosetyEntity = entity;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            insertToDB(mClosetyEntity, isDelete);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }


    /**
     * Reads stored rows in the DAO's order, deletes expired ones and publishes the rest to the
     * observer that was set; when both observers are set, only the string one is served.
     */
    class FetchClosetTask extends AsyncTask<Void, Void, Void> {

        /**
         * Observer for the comma-joined id string, set by setObserverIds.
         */
        private MutableLiveData<String> mMutableRecentlyViewed = null;
        /**
         * Optional entity written after the fetch pass within the same background run, so it is
         * stored after expired rows are deleted.
         */
        private ProductExperience mRecentlyViewedToBeInserted;
        private MutableLiveData<HashMap<String, String>> mMutableRecentlyViewedProds = null;
        private StringBuilder mClosetViewed = null;
        private HashMap<String, String> mClosetProdPrice = null;

        @Override
        protected Void doInBackground(Void... voids) {
            // The count check skips the list query on an empty table; onPostExecute then still
            // publishes the empty builder.
            int rowCount = DatabaseCreator.getInstance().getDatabase().recentlyViewedDao().getNumberOfClosetRows();
            LoggingUtils.d("ClosetDaoHelper", "FetchClosetViewedTask : row count:" + rowCount);

            if (rowCount > 0) {
                List<ProductExperience> closetRecentlyViewedList = DatabaseCreator.getInstance().getDatabase().recentlyViewedDao().fetchClosetInOrder();

                LoggingUtils.d("ClosetDaoHelper", "FetchClosetViewedTask : Recents:" + closetRecentlyViewedList.size());
                for (ProductExperience item : closetRecentlyViewedList) {
                    LoggingUtils.d("ClosetDaoHelper", "Item :" + item.toString());
                }

                ArrayList<String> fetched = new ArrayList<>();
                // Walks backwards: expired rows are deleted at once and kept ids land in fetched
                // in reverse order. For duplicate ids the price of the entry nearest index 0 wins,
                // since it is put last.
                for (int i = closetRecentlyViewedList.size() - 1; i >= 0; i--) {
                    ProductExperience rv = closetRecentlyViewedList.get(i);
                    if (!canPreserve(rv.getViewedMillis())) {
                        deleteCLosetData(rv);
                    } else {
                        fetched.add(rv.getProductId());
                        if (null != mClosetProdPrice) {
                            // The price is stored as its float string, e.g. 499 becomes "499.0",
                            // which hasPriceDrop parses back.
                            mClosetProdPrice.put(rv.getProductId(), "" + rv.getSellingPrice());
                        }
                    }
                }

                if (fetched.size() > 0) {
                    LoggingUtils.d("ClosetDaoHelper", "Fetch Size:" + fetched.size());
                    // Reverses again so the joined string follows the DAO order: rows A, B, C, all
                    // kept, give fetched C, B, A and the string "A,B,C".
                    for (int i = fetched.size() - 1; i >= 0; i--) {
                        // The comma goes only between ids, never in front of the first.
                        if (mClosetViewed.length() > 0) {
                            mClosetViewed.append(",");
                        }
                        mClosetViewed.append(fetched.get(i));
                    }
                    LoggingUtils.d("ClosetDaoHelper", "Fetched RV Id's:" + mClosetViewed.toString());
                }
            }
            // Runs only when setRVToInsert was called before execution.
            if (null != mRecentlyViewedToBeInserted) {
                //If there was an insert operaion waiting, start that now....
                insertToDB(mRecentlyViewedToBeInserted, true);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread, where setValue may be called.
            super.onPostExecute(aVoid);
            if (null != mMutableRecentlyViewed) {
                mMutableRecentlyViewed.setValue(null == mClosetViewed ? null : mClosetViewed.toString());
            } else if (null != mMutableRecentlyViewedProds) {
                // The id list travels in the same map under ALL_IDs; it is an empty string when no
                // row survived.
                mClosetProdPrice.put("ALL_IDs", mClosetViewed.toString());
                mMutableRecentlyViewedProds.setValue(mClosetProdPrice);
            }
        }

        /**
         * Each setter allocates a fresh builder, so one of them must be called before executing.
         */
        public void setObserverIds(MutableLiveData<String> mutableLiveData) {
            mClosetViewed = new StringBuilder();
            mMutableRecentlyViewed = mutableLiveData;
        }

        public void setObserverProds(MutableLiveData<HashMap<String, String>> mutableLiveData) {
            mClosetViewed = new StringBuilder();
            mClosetProdPrice = new HashMap<>();
            mMutableRecentlyViewedProds = mutableLiveData;
        }

        public void setRVToInsert(ProductExperience rvToBeInserted) {
            mRecentlyViewedToBeInserted = rvToBeInserted;
        }
    }

    /**
     * Perform insertion (or update) into the Database
     *
     * @param itemToInsert Data to be inserted (or updated)
     * @param isAsycrhonous not used
     */
    private void insertToDB(ProductExperience itemToInsert, boolean isAsycrhonous) {

        // Runs synchronously on the calling thread, which here is always a task's background
        // thread; a null item is only logged.
        if (null != itemToInsert) {
            LoggingUtils.d("ClosetDaoHelper", "Prev Row Count:" + DatabaseCreator.getInstance().getDatabase().recentlyViewedDao().getNumberOfClosetRows());
            StringBuilder searchClosetId = new StringBuilder();
            // Passed without wildcards, so the LIKE match only hits a stored id equal to this id.
            // The same pattern is passed to the update.
            searchClosetId.append(itemToInsert.getProductId());
            //Check if the same id exists..
            int count = DatabaseCreator.getInstance().getDatabase().recentlyViewedDao().doesClosetEntityExist(searchClosetId.toString());
            LoggingUtils.d("ClosetDaoHelper", "search Id:" + searchClosetId.toString() + " :: Count:" + count);
            // An existing row gets the new price and time, so re-adding a product restarts its 60
            // day window and resets its baseline price; otherwise a new row is inserted.
            if (count > 0) {
                DatabaseCreator.getInstance().getDatabase().recentlyViewedDao().updateClosetData(itemToInsert.getSellingPrice(), itemToInsert.getViewedMillis(), searchClosetId.toString());
                LoggingUtils.d("ClosetDaoHelper", "Updated:" + itemToInsert.getProductId());
            } else {
                long id = DatabaseCreator.getInstance().getDatabase().recentlyViewedDao().insertClosetData(itemToInsert);
                LoggingUtils.d("ClosetDaoHelper", "Inserted:" + itemToInsert.getProductId() + " :: Id: " + id + " : Price:" + itemToInsert.getSellingPrice());
            }
            LoggingUtils.d("ClosetDaoHelper", "Post Row Count:" + DatabaseCreator.getInstance().getDatabase().recentlyViewedDao().getNumberOfClosetRows());
        } else {
            LoggingUtils.d("ClosetDaoHelper", "NULL DATA, CANNOT INSERT");
        }
    }

    /**
     * A null or non-numeric sellingPrice makes Float.valueOf throw here, on the caller's thread,
     * before any task starts.
     */
    public void addToDB(String productId, String sellingPrice) {
        if (!UiUtils.isClosetPriceDropEnable())
            return;
        ProductExperience productExperience = new ProductExperience();
        productExperience.setProductId(productId);
        productExperience.setSellingPrice(Float.valueOf(sellingPrice));
        productExperience.setViewedMillis(System.currentTimeMillis());
        // Same experience type that SyncClosetTask writes.
        productExperience.setExpType(2);
        getInstance().insertClosetData(productExperience);
    }


    /**
     * Upserts every product with the current time, one insertToDB call per product, all in a
     * single background run.
     */
    class SyncClosetTask extends AsyncTask<Void, Void, Void> {

        List<Product> productList;
        private boolean isDelete = true;

        public SyncClosetTask(List<Product> productList) {
            this.productList = productList;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (Product product : productList) {
                ProductExperience productExperience = new ProductExperience();
                productExperience.setProductId(product.getCode());
                // A missing or empty price stores 0, and a stored 0 never shows a drop against a
                // non-negative current price, since stored minus current is then not positive.
                productExperience.setSellingPrice((product.getPrice() != null && !TextUtils.isEmpty(product.getPrice().getValue())) ? Float.valueOf(product.getPrice().getValue()) : 0);
                productExperience.setViewedMillis(System.currentTimeMillis());
                productExperience.setExpType(2);
                insertToDB(productExperience, isDelete);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }


    /**
     * Returns without work when the feature is off; otherwise the whole list is upserted off the
     * main thread.
     */
    public void syncClosetData(List<Product> productList) {

        if (!UiUtils.isClosetPriceDropEnable())
            return;

        DatabaseCreator.getInstance().createDb(AJIOApplication.getContext());

        SyncClosetTask insertRecentViewedTask = new SyncClosetTask(productList);
        insertRecentViewedTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * True at the first product whose code has a stored price and passes the single-product check;
     * an empty list or no matching codes give false.
     */
    public boolean hasPriceDrop(List<Product> productsInCloset, HashMap<String, String> closetProds) {
        for (Product prod :
                productsInCloset)
            if (closetProds.containsKey(prod.getCode()) && hasPriceDrop(prod, closetProds.get(prod.getCode())))
                return true;
        return false;
    }

    public boolean hasPriceDrop(Product product, String closetPrice) {
        if (null == product.getPrice())
            return false;

        if (TextUtils.isEmpty(product.getPrice().getValue()))
            return false;

        float productPrice = Float.valueOf(product.getPrice().getValue());
        // A non-numeric stored price throws NumberFormatException here.
        float storedPrice = Float.valueOf(closetPrice);

        float priceDrop = storedPrice - productPrice;
        // The drop must strictly exceed the threshold: stored 1000 and current 799 give 201, which
        // is true for a threshold of 200 and false for 201 or above.
        if (priceDrop > 0 && priceDrop > mPriceDropValue)
            return true;

        return false;
    }
}
