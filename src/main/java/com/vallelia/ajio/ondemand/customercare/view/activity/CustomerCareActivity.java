package com.vallelia.ajio.ondemand.customercare.view.activity;

import com.vallelia.ajio.ondemand.customercare.faq.CCFaqActivity;

/**
 * The customer-care module's screen that the app opens by this name (BaseSplitActivity.openCustomerCare: the account
 * page's customer care, self-care links, feedback; Constants.DYNAMIC_FEATURES_CUSTOMERCARE_ACTIVITY): the module's
 * help topics and their answers, CCFaqActivity's.
 */
public class CustomerCareActivity extends CCFaqActivity {
}
