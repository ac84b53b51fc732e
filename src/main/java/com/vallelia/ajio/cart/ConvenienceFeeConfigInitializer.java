package com.vallelia.ajio.cart;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.remoteconfig.ConfigConstants;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import unnamed.NetworkBundleHelper;

/**
 * The convenience fee set-up of the "ConvenienceFeeConfig" remote config: whether the fees apply
 * (the fee as a whole, the return pick-up fee, the cash on delivery fee) and the labels and notes
 * the fee sheet shows. Everything reads as off or empty until initializeConfig has read a config.
 */
public class ConvenienceFeeConfigInitializer {
    private JSONObject config = new JSONObject();

    /** A set-up with the remote config already read, for a fee sheet opened outside the bag. */
    public static ConvenienceFeeConfigInitializer newInitialized() {
        ConvenienceFeeConfigInitializer initializer = new ConvenienceFeeConfigInitializer();
        initializer.initializeConfig();
        return initializer;
    }

    public void initializeConfig() {
        String value = NetworkBundleHelper.INSTANCE.getConfigString(AJIOApplication.Companion, ConfigManager.Companion,
                ConfigConstants.FIREBASE_CONVENIENCE_FEE_SET_UP);
        // A missing or unreadable config keeps the one read before.
        if (value != null && !value.isEmpty()) {
            try {
                config = new JSONObject(value);
            } catch (JSONException e) {
                Timber.e(e);
            }
        }
    }

    public boolean isConvenienceFeeEnabled() {
        return config.optBoolean("isConvenienceFeeEnabled", false);
    }

    public boolean isRvpFeeApplicable() {
        return config.optBoolean("isRvpFeeApplicable", false);
    }

    public boolean isCodFeeApplicable() {
        return config.optBoolean("isCodFeeApplicable", false);
    }

    public String getDeliveryFeeLabel() {
        return config.optString("deliveryFeeLabel", "");
    }

    public String getDeliveryFeeDesc() {
        return config.optString("deliveryFeeDesc", "");
    }

    public String getPlatformConvenienceFeeLabel() {
        return config.optString("platformConvenienceFeeLabel", "");
    }

    public String getPlatformConvenienceFeeDesc() {
        return config.optString("platformConvenienceFeeDesc", "");
    }

    public String getCashOnDeliveryFeeLabel() {
        return config.optString("cashOnDeliveryFeeLabel", "");
    }

    public String getCodFeeDesc() {
        return config.optString("codFeeDesc", "");
    }

    public String getTotalConvenienceFeeLabelLabel() {
        return config.optString("totalConvenienceFeeLabel", "");
    }

    public String getConvenienceFeeNote() {
        return config.optString("convenienceFeeNote", "");
    }

    public String getOrderConfirmReadPolicy() {
        return config.optString("orderConfirmReadPolicy", "");
    }

    /** The text of the cash-on-delivery fee (a format for the fee amount); null when not set. */
    public String getCodExtraDeliveryText() {
        return config.has("codExtraDeliveryText") ? config.optString("codExtraDeliveryText") : null;
    }

    public String getConvenienceFeeTitle() {
        return config.optString("convenienceFeeTitle", "");
    }

    public String getConvenienceInfoLabel() {
        return config.optString("convenienceInfoLabel", "");
    }
}
