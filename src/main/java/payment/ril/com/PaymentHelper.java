/*
 * Lazily created singleton that builds the shared ContentServiceHelper. getContentServiceHelper
 * returns null until initVolley has run, and each initVolley call replaces the helper.
 */
package payment.ril.com;

import payment.ril.com.model.ConstantUtils;
import payment.ril.com.services.Configuration;
import payment.ril.com.services.service.ContentServiceHelper;
import payment.ril.com.services.service.ContentServiceHelperBuilder;

public class PaymentHelper {
    public static PaymentHelper mPayHelper;
    public static ContentServiceHelper mContentServiceHelper;

    public static ContentServiceHelper getContentServiceHelper() {
        return mContentServiceHelper;
    }

    public static PaymentHelper getInstance() {
        if (mPayHelper == null) {
            mPayHelper = new PaymentHelper();
        }
        return mPayHelper;
    }

    public void initVolley(int flag, boolean isOkHttp) {
        String url = ConstantUtils.base_url_prod;
        // Only flag 1 selects the UAT URL; any other value, including 0 or 2, keeps the production
        // URL.
        if (flag == 1) {
            url = ConstantUtils.base_url_uat;
        }

        Configuration configuration = new Configuration();
        configuration.setBackendUrl(url);
        configuration.setOkhttp(isOkHttp);

        // Builds the helper with the module context, so a context should be available through
        // PaymentApplication before this runs.
        mContentServiceHelper = ContentServiceHelperBuilder.build(PaymentApplication.getContext(), configuration, true, false);

    }


}
