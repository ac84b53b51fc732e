/*
 * Reacts to a brand-data result for a LuxBrandFragment. It stops the fragment's loader first.
 * Then, only when the callback passes AppUtils' validity check and reports SUCCESS, it stores the
 * payload as the fragment's brandCategoryData and calls setData to render it.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.home.category.revamp.LuxBrandFragment;
import com.vallelia.ajio.services.data.Home.BrandCategoryData;
import com.vallelia.ajio.utility.AppUtils;

public final class BrandDataObserver implements Observer {
    public final LuxBrandFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DataCallback dataCallback = (DataCallback) obj;
        LuxBrandFragment luxBrandFragment = this.fragment;
        // The loader is stopped on every update, including failed or invalid ones, so it is not
        // left running after an error.
        luxBrandFragment.stopLoader();
        if (AppUtils.Companion.getInstance().isValidDataCallback(dataCallback)
                && dataCallback != null && dataCallback.getStatus() == DataCallback.SUCCESS) {
            luxBrandFragment.brandCategoryData = (BrandCategoryData) dataCallback.getData();
            luxBrandFragment.setData();
        }
    }

    public BrandDataObserver(LuxBrandFragment luxBrandFragment) {
        this.fragment = luxBrandFragment;
    }
}
