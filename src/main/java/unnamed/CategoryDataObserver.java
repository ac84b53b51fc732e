/*
 * Handles each new data result for a category fragment. It stops the fragment's loader, then, for
 * a valid callback with SUCCESS status, stores the data as the fragment's navigation parent.
 * Categories are rebuilt from it only while the fragment has none yet.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.vallelia.ajio.customviews.AjioLoaderView;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.home.category.revamp.CategoryFragment;
import com.vallelia.ajio.services.data.Home.NavigationParent;
import com.vallelia.ajio.utility.AppUtils;

public final class CategoryDataObserver implements Observer {
   public final CategoryFragment fragment;

   public CategoryDataObserver(CategoryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      DataCallback callback = (DataCallback)value;
      CategoryFragment fragment = this.fragment;
      AjioLoaderView loaderView = fragment.loaderView;
      if (loaderView != null) {
         loaderView.stopLoader();
      }

      if (AppUtils.Companion.getInstance().isValidDataCallback(callback)) {
         boolean isSuccess = false;
         if (callback != null && callback.getStatus() == DataCallback.SUCCESS) {
            isSuccess = true;
         }

         if (isSuccess) {
            fragment.navigationParent = (NavigationParent)callback.getData();
            // Later successful results replace navigationParent but leave categories already shown
            // unchanged, because refresh runs only when currentCategories is null.
            if (fragment.currentCategories == null) {
               fragment.refreshCategories(fragment.navigationParent, fragment.selectedCategory);
            }
         }
      }

   }
}
