/*
 * Turns a store-metadata result into CategoryFragment state. For a valid SUCCESS callback it reads
 * the first SisStoreList entry for the header title, optional subtitle and store list, and asks
 * the fragment to count the stores. It then posts to multipleStoresAvailable whether at least two
 * stores exist. A valid callback that is not successful leaves the titles and storeInfoList
 * untouched but still posts false.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.home.category.revamp.CategoryFragment;
import com.vallelia.ajio.services.data.sis.SisStoreList;
import com.vallelia.ajio.services.data.sis.StoreInfo;
import com.vallelia.ajio.services.data.sis.StoreMetaData;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.ConfigUtils;

import java.util.ArrayList;

public final class CategoryStoreObserver implements Observer {
    public final CategoryFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DataCallback dataCallback = (DataCallback) obj;
        if (AppUtils.Companion.getInstance().isValidDataCallback(dataCallback)) {
            CategoryFragment categoryFragment = this.fragment;
            ArrayList<StoreInfo> storeInfoList = null;
            boolean isSuccess = dataCallback != null && dataCallback.getStatus() == DataCallback.SUCCESS;
            int storeCount = 0;
            if (isSuccess) {
                StoreMetaData data = (StoreMetaData) dataCallback.getData();
                if (data != null) {
                    ArrayList<SisStoreList> sisStoreList = data.getSisStoreList();
                    if (sisStoreList != null) {
                        if (!sisStoreList.isEmpty() && sisStoreList.get(0) != null) {
                            categoryFragment.headerTitle = sisStoreList.get(0).getHeaderTitle();
                            // The subtitle is replaced only when new navigation is enabled and
                            // subText is non-empty; otherwise the previous subTitle is kept.
                            if (ConfigUtils.isNewNavigationMasterEnabled()) {
                                String subText = sisStoreList.get(0).getSubText();
                                if (!(subText == null || subText.length() == 0)) {
                                    categoryFragment.subTitle = sisStoreList.get(0).getSubText();
                                }
                            }
                            storeCount = categoryFragment.countStores(sisStoreList.get(0).getStoreMetalistdto());
                            storeInfoList = sisStoreList.get(0).getStoreMetalistdto();
                        } else {
                            // An empty list or a null first entry clears both titles, while a null
                            // list leaves them as they were.
                            categoryFragment.headerTitle = null;
                            categoryFragment.subTitle = null;
                        }
                    }
                }
                categoryFragment.storeInfoList = storeInfoList;
            }
            // Posts true only when countStores returned 2 or more; for example, 1 store posts
            // false and 3 stores post true. postValue allows this to run off the main thread.
            categoryFragment.multipleStoresAvailable.postValue(!(storeCount < 2));
        }
    }

    public CategoryStoreObserver(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }
}
