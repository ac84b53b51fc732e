/*
 * Reads typed values out of Intents and Bundles under fixed keys, and wraps a few other platform
 * calls that take typed flags or builders. Each getter passes a Class to the type-checked
 * getParcelable, getParcelableArrayList, getSerializable or getSerializableExtra overload, which
 * exists only on newer Android releases. The return types are widened to Object, Serializable or a
 * raw ArrayList, so callers must cast. Each method is static and stateless, and the class is
 * abstract, so it is only used through these static calls.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.os.Messenger;
import android.text.StaticLayout;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.vallelia.ajio.payment.utils.SERVERERROR;
import com.vallelia.ajio.pdp.data.ZoomExtras;
import com.vallelia.ajio.plp.PlpPeek;
import com.vallelia.ajio.ratings.constants.ModeType;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;
import com.vallelia.ajio.services.data.Order.ReturnRequestCancelledPopUp;
import com.vallelia.ajio.services.data.Product.QuickViewProduct;
import com.vallelia.ajio.services.data.ratings.RatingsModel;
import com.vallelia.ajio.services.data.ratings.UserReviewModel;
import com.vallelia.ajio.services.data.sis.StoreInfo;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class Api33Helper {
    /**
     * Yields null when the intent carries no extra under this key.
     */
    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getPopupData(Bundle bundle) {
        return bundle.getParcelable("popup_data", ReturnRequestCancelledPopUp.class);
    }

    public static Object getRatingsModel(Bundle bundle) {
        return bundle.getParcelable("RATINGS_MODEL", RatingsModel.class);
    }

    public static Object getZoomExtras(Bundle bundle) {
        return bundle.getParcelable("ZOOM_EXTRAS", ZoomExtras.class);
    }

    /**
     * The element class is checked, but the list comes back raw, so the caller's cast sets the
     * element type it expects.
     */
    public static ArrayList getUserReviews(Bundle bundle) {
        return bundle.getParcelableArrayList("user_reviews", UserReviewModel.class);
    }

    public static Serializable getAlertType(Intent intent) {
        return intent.getSerializableExtra("alert_type", SERVERERROR.class);
    }

    public static Serializable getCartOrder(Intent intent) {
        return intent.getSerializableExtra("cartOrder", CartOrder.class);
    }

    public static Serializable getModeType(Bundle bundle) {
        return bundle.getSerializable("MODE_TYPE", ModeType.class);
    }

    public static Serializable getPlpPeek(Bundle bundle) {
        return bundle.getSerializable("PLP_PEEK", PlpPeek.class);
    }

    public static Serializable getProductDetailBreakup(Bundle bundle) {
        return bundle.getSerializable("PRODUCT_DETAIL_BREAKUP", CartEntry.class);
    }

    public static Serializable getQuickViewProduct(Bundle bundle) {
        return bundle.getSerializable("quickview", QuickViewProduct.class);
    }

    /**
     * Only Serializable.class is passed, so any serializable value under this key is returned,
     * whatever its concrete type.
     */
    public static Serializable getReturnItemsSubreasons(Intent intent) {
        return intent.getSerializableExtra("RETURN_ITEMS_SUBREASONS", Serializable.class);
    }

    public static ArrayList getStoreInfoList(Bundle bundle) {
        return bundle.getParcelableArrayList("data_store_list", StoreInfo.class);
    }

    /**
     * Checks only that the value is an ArrayList; the element types are not checked, so a wrong
     * element type shows up later, when an element is cast.
     */
    public static Serializable getSerializableArrayList(Bundle bundle, String key) {
        return bundle.getSerializable(key, ArrayList.class);
    }

    public static Serializable getSerializableReturnOrderItemDetails(Bundle bundle, String key) {
        return bundle.getSerializable(key, ReturnOrderItemDetails.class);
    }

    /**
     * Zero sets no flag, so the PackageInfo comes back without optional parts such as the activity
     * list.
     */
    public static PackageManager.PackageInfoFlags emptyPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /**
     * Returns a builder with default settings; the caller configures it, builds a LineBreakConfig,
     * and can pass that to setLineBreakConfig below.
     */
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void noOp() {
    }

    /**
     * surfaces is a bitmask of ShortcutInfo surface constants; the shortcut is hidden on each
     * surface whose bit is set.
     */
    public static void setExcludedFromSurfaces(ShortcutInfo.Builder builder, int surfaces) {
        builder.setExcludedFromSurfaces(surfaces);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static void registerOnBackInvokedCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // PRIORITY_OVERLAY, so this callback runs before callbacks registered at the
        // default priority.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static PackageManager.PackageInfoFlags getActivitiesPackageInfoFlags() {
        // GET_ACTIVITIES, so the returned PackageInfo includes the activity
        // list.
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES);
    }
}
