/*
 * Declares the callbacks the my-account screens make on their host: toolbar and tab visibility,
 * notification display, navigation home, and a refresh flag for the order list.
 */
package com.vallelia.ajio.view;

import androidx.fragment.app.Fragment;


public interface MyAcountFragmentsListener {
    void setToolbarState(Fragment fragment);

    void showUpButton(boolean isVisible, int action, int menuItem, String contentDescription);

    void showNotificationMyAccountFragment(String eliFlag, String customerType);

    boolean getRefreshOrderList();

    void setRefreshOrderList(boolean refreshOrderList);

    void showTabLayout(boolean show);

    void redirectToHome();

    void hideToolbarLayout();
}
