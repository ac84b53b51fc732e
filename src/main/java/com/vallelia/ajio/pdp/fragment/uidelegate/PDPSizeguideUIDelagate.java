/*
 * Decides how the size guide opens. With the "android_size_chart_load_foreground" flag on,
 * checkSizeGuide asks the view model for either the recommended-size guide or the plain size
 * guide, and configure opens the URL in a separate web view activity. With the flag off, the
 * embedded web view is shown in place, and configure loads the URL into it. The embedded view
 * starts hidden, and hidePDPSizeWebView reports whether it closed it.
 */
package com.vallelia.ajio.pdp.fragment.uidelegate;

import android.content.Context;
import android.view.View;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.pdp.data.PDPViewModel;
import com.vallelia.ajio.pdp.fragment.PDPSizeGuideWebView;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse;
import com.vallelia.ajio.services.datastorage.SecuredPreferences;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.web.CustomWebViewActivity;
import com.vallelia.ajio.web.CustomWebViewSource;

import unnamed.StringHelper;

public class PDPSizeguideUIDelagate {

  public final PDPViewModel pdpViewModel;
  public Context context;
  public PDPSizeGuideWebView pdpSizeWebView;
  public UserViewModel userViewModel;
  public SecuredPreferences securedPreferences;

  public PDPSizeguideUIDelagate(final Context context, final View view, final PDPViewModel pdpViewModel,
                                final UserViewModel userViewModel,
                                final SecuredPreferences securedPreferences) {
    this.context = context;
    this.pdpViewModel = pdpViewModel;
    this.userViewModel = userViewModel;
    this.securedPreferences = securedPreferences;
    pdpSizeWebView = view.findViewById(R.id.pdp_size_webview);
    // Hidden at construction; only showPDPSizeWebView makes it visible.
    pdpSizeWebView.setVisibility(View.GONE);
  }


  public void checkSizeGuide(final boolean isSizeProfilePopUpShow, final boolean hasUserSizeProfile,
                             ProductUserSizeRecomResponse userSizeRecomResponse,
                             SizeDialogUIDelegagte sizeDialogUiDelegate) {
    if (StringHelper.isFeatureEnabled("android_size_chart_load_foreground")) {
      // The recommended guide needs all five conditions: popup flag, size profile, config value
      // exactly 1, a non-null response and a valid size name. Otherwise the plain guide is
      // requested.
      if (isSizeProfilePopUpShow && hasUserSizeProfile
              && ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getLong("SizeRecommendation") == 1L
              && userSizeRecomResponse != null && Utility.validStr(userSizeRecomResponse.getSizeName())) {
        initPDPSizeRecomWebView();
      } else {
        initPDPSizeWebView();
      }
    } else {
      // When the flag is off, any open size dialog is hidden before the embedded web view appears.
      showPDPSizeWebView(sizeDialogUiDelegate);
    }
  }

  private void showPDPSizeWebView(SizeDialogUIDelegagte sizeDialogUiDelegate) {
    // Nothing is shown when the view was not found, and the dialog is then left as it was.
    if (pdpSizeWebView != null) {
      if (sizeDialogUiDelegate != null) {
        sizeDialogUiDelegate.hideSizeDialog();
      }
      pdpSizeWebView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Loads the size guide url, either in a separate web view activity or in the embedded web view.
   *
   * @param url Size Guide url
   */
  public void configure(String url) {

    if (StringHelper.isFeatureEnabled("android_size_chart_load_foreground")) {
      if (context != null) {
        // A null context skips opening the activity without any error.
        CustomWebViewActivity.start(context, url, CustomWebViewSource.SIZE_CHART);
      }
    } else {
      pdpSizeWebView.configure(url, 10);
    }
  }

  /**
   * Hides the PDP Size web view if it is visible.
   *
   * @return true if the web view was visible and has been hidden
   */
  public boolean hidePDPSizeWebView() {
    if (pdpSizeWebView != null && pdpSizeWebView.getVisibility() == View.VISIBLE) {
      pdpSizeWebView.setVisibility(View.GONE);
      // Callers can tell from the result whether a visible view was actually closed.
      return true;
    }
    return false;
  }


  public void initPDPSizeRecomWebView() {
    if (pdpViewModel != null) {
      String customerUuid = null;
      // The tracking event and customer UUID apply only to online users; otherwise null is passed
      // as the UUID.
      if (userViewModel.isUserOnline()) {
        StringHelper.trackEvent("SizeReco", "CheckSizeChart", "pdp screen");
        customerUuid = securedPreferences.getCustomerUUID();
      }
      pdpViewModel.onGotoRecomSizeBtnClick(customerUuid);
    }
  }

  public void initPDPSizeWebView() {
    if (pdpViewModel != null) {
      pdpViewModel.onGoToSizeGuideBtnClick();
    }
  }
}
