package com.vallelia.ajio.utility;

import androidx.annotation.Nullable;

import com.vallelia.ajio.services.data.sis.StoreMetaData;

import java.util.HashMap;

/**
 * Process-wide cache. Wishlist values are keyed by type code and store metadata by store code.
 * getInstance always returns the same shared object, even though the constructor is public.
 */
public class ObjectCache {

    // -------------------------------------------- Constants ------------------------------------

    /**
     * Type for wishlist.
     */
    public static final int OBJECT_TYPE_WISH_LIST = 1000;

    /**
     * Type for wishlist local count.
     */
    public static final int OBJECT_TYPE_WISH_LIST_LOCAL_COUNT = 1001;

    /**
     * Type for dirty flag.
     */
    public static final int OBJECT_TYPE_WISH_LIST_IS_DIRTY = 1002;

    // -------------------------------------------- Members --------------------------------------

    /**
     * Shared instance of this class.
     */
    public static final ObjectCache sharedInstance = new ObjectCache();

    /**
     * Map used to store data.
     */
    public final HashMap dataMap;

    /**
     * Map used to store store meta data.
     */
    public HashMap storeMetaDataMap = new HashMap<>();

    // -------------------------------------------- Initialization -------------------------------

    /**
     * Initializes member variables.
     */
    public ObjectCache() {
        dataMap = new HashMap();
    }

    // -------------------------------------------- Instance Methods -----------------------------

    /**
     * Returns the single instance of this class.
     *
     * @return {@link ObjectCache}
     */
    public static ObjectCache getInstance() {
        return sharedInstance;
    }

    /**
     * Saves the data against the given type.
     *
     * @param data who needs to be stored.
     * @param type for which data needs to be stored.
     */
    public void setData(Object data, int type) {
        // Only the three OBJECT_TYPE_* codes are stored. Any other type is ignored, so a later
        // getData for it returns null.
        if (null != dataMap) {
            switch (type) {
                case OBJECT_TYPE_WISH_LIST:
                    // The int key is boxed to Integer, so getData finds it by value.
                    dataMap.put(type, data);
                    break;

                case OBJECT_TYPE_WISH_LIST_LOCAL_COUNT:
                    dataMap.put(type, data);
                    break;

                case OBJECT_TYPE_WISH_LIST_IS_DIRTY:
                    dataMap.put(type, data);
                    break;
            }
        }
    }

    /**
     * Returns the data stored against the given type.
     *
     * @param type for which data needs to be returned.
     * @return {@link Object}
     */
    @Nullable
    public Object getData(int type) {
        // Returns null both when the type was never stored and when null was stored for it.
        return dataMap.get(type);
    }

    /**
     * Flushes the data stored against the given type.
     *
     * @param type for which data needs to be removed.
     */
    public void flushData(int type) {
        if (null != dataMap) {
            dataMap.remove(type);
        }
    }

    /**
     * Flushes all the data stored.
     */
    public void flushAllData() {
        if (null != dataMap) {
            dataMap.clear();
        }
    }

    /**
     * Stores the meta data.
     *
     * @param storeCode     used as the key for storing the meta data in map.
     * @param storeMetaData the object that needs to be stored.
     */
    public void putStoreMetaData(String storeCode, StoreMetaData storeMetaData) {
        // storeMetaDataMap is public and non-final, so it may have been set to null elsewhere. It
        // is recreated here before writing.
        if (null == storeMetaDataMap) {
            storeMetaDataMap = new HashMap<>();
        }
        storeMetaDataMap.put(storeCode, storeMetaData);
    }

    /**
     * Returns the meta data.
     *
     * @param storeCode used as the key for getting the meta data in map.
     * @return {@link StoreMetaData}
     */
    public StoreMetaData getStoreMetaData(String storeCode) {
        // Returns null for a store code that was never stored.
        return (StoreMetaData) storeMetaDataMap.get(storeCode);
    }

    /**
     * Flushes all the meta data stored.
     */
    public void clearAllStoreMetaData() {
        if (null != storeMetaDataMap) {
            storeMetaDataMap.clear();
        }
    }
}
