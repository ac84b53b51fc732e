package com.vallelia.ajio.ondemand.customercare.view.activity;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.ondemand.customercare.faq.CCFaqActivity;
import com.vallelia.ajio.ondemand.customercare.itemdetail.CCItemDetailFragment;
import com.vallelia.ajio.utility.DataConstants;

/**
 * The customer-care module's screen that the app opens by this name (BaseSplitActivity.openCustomerCare: the account
 * page's customer care, self-care links, feedback; Constants.DYNAMIC_FEATURES_CUSTOMERCARE_ACTIVITY): the module's
 * help topics and their answers, CCFaqActivity's; an order's help (CC_FRAGMENT_TYPE TYPE_CC_ITEMDETAIL_FRAGMENT, with
 * CART_ORDER_ID and SELECTED_ENTRY_NO) opens on that line's help, CCItemDetailFragment.
 */
public class CustomerCareActivity extends CCFaqActivity {

    @Override
    protected Fragment newContentFragment() {
        if (getIntent().getIntExtra(DataConstants.TYPE_CC_FRAGMENT_TYPE, 0) == DataConstants.TYPE_CC_ITEMDETAIL_FRAGMENT) {
            return new CCItemDetailFragment();
        }
        return super.newContentFragment();
    }
}
