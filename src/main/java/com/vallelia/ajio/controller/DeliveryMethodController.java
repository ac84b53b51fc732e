/*
 * Fetches the cart's delivery modes and sets one on the cart, doing the web calls on a background
 * executor. The fetched modes replace the contents of the list passed in at construction, which
 * getModel returns to the caller. Handlers then get code 1, 2 or 3 through notifyOutboxHandlers.
 */
package com.vallelia.ajio.controller;

import android.app.Activity;

import com.calvitro.mobile.data.WebService;
import com.calvitro.mobile.model.cart.CartDeliveryMode;
import com.calvitro.mobile.utility.JsonUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The cart's delivery modes for DeliveryMethodActivity. Handlers get 1 once the model holds the
 * modes, 2 once a mode is set on the cart, and 3 with the failure's message.
 */
public class DeliveryMethodController extends Controller {

    /**
     * This single-thread executor is static, so calls from every instance run one at a time, in
     * the order they were submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final List<CartDeliveryMode> model;

    public DeliveryMethodController(Activity mActivity, List<CartDeliveryMode> model) {
        super(mActivity);
        this.model = model;
    }

    public List<CartDeliveryMode> getModel() { return model; }

    public void getCartDeliveryModes(final Activity activity) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<CartDeliveryMode> modes = JsonUtils.fromJsonList(
                            WebService.getWebService().getCartDeliveryModes(), "deliveryModes", CartDeliveryMode.class);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The shared list is changed only on the UI thread. clear comes first,
                            // so a null result leaves it empty rather than stale.
                            model.clear();
                            if (modes != null) model.addAll(modes);
                            notifyOutboxHandlers(1, 0, 0, null);
                        }
                    });
                } catch (Exception e) {
                    // String.valueOf turns a null message into the text "null". Unlike the success
                    // path, this notification is sent from the executor's thread.
                    notifyOutboxHandlers(3, 0, 0, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    public void setCartDeliveryMode(Activity activity, final String code) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    WebService.getWebService().setCartDeliveryMode(code);
                    // Code 2 is sent only after setCartDeliveryMode returns without throwing.
                    notifyOutboxHandlers(2, 0, 0, null);
                } catch (Exception e) {
                    notifyOutboxHandlers(3, 0, 0, String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
