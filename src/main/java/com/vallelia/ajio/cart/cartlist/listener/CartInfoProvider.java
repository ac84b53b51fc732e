/*
 * Read-only access to the bag's state: its exchange and return policy, amount to pay, convenience
 * fee with its set-up, out-of-stock flags, and internal wallet selections, amounts and message.
 */
package com.vallelia.ajio.cart.cartlist.listener;

import com.vallelia.ajio.cart.ConvenienceFeeConfigInitializer;
import com.vallelia.ajio.services.data.Cart.CartExchangeReturnPolicy;
import com.vallelia.ajio.services.data.Cart.ConvenienceFee;
import com.vallelia.ajio.services.data.Payment.InternalWalletAmount;

import java.util.ArrayList;
import java.util.HashSet;

public interface CartInfoProvider {
    CartExchangeReturnPolicy getExRetPolicyData();
    float getNetPayable();
    ConvenienceFee getConvenienceFee();
    /**
     * Its flags read as off and its texts as empty until initializeConfig has read a config.
     */
    ConvenienceFeeConfigInitializer getConvenienceFeeInitializer();
    int getOOSSimilarStatus();
    boolean isLuxeOOSProduct();
    HashSet<String> getInternalWalletSelectedViews();
    ArrayList<InternalWalletAmount> getInternalWalletAmountList();
    String getMultipleWalletEnabledAmountMessage();
}
