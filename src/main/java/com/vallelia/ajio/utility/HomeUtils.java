/*
 * Reads home-page category data and keeps a "core category" record in shared preferences in step
 * with it. getCategoryList picks the navigation list of the page detail at position "Section2".
 * Both validate methods walk that list, match entries against the "/shop/home" page id and the
 * stored CORE_CATEGORY_ID, and write the name, id and screen type back to preferences.
 * getDummyData parses the bundled category.json asset as a ReturnExchange, reading it through
 * loadJSONFromAsset.
 */
package com.vallelia.ajio.utility;

import android.app.Activity;
import android.text.TextUtils;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.services.data.Home.HomeCategory;
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail;
import com.vallelia.ajio.services.data.Home.PageDetail;
import com.vallelia.ajio.services.data.returnexchange.ReturnExchange;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.view.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;


public class HomeUtils {

    /**
     * Returns whatever JsonUtils.fromJson gives for the asset text; when the asset could not be
     * read, that text is null.
     */
    public static ReturnExchange getDummyData() {
        String rawData = loadJSONFromAsset();
        return JsonUtils.fromJson(rawData, ReturnExchange.class);
    }

    /**
     * Makes a single read into a buffer sized by available() and decodes it as UTF-8; on
     * IOException it logs through AppUtils and returns null.
     */
    public static String loadJSONFromAsset() {
        String json;
        try {
            InputStream is = AJIOApplication.getContext().getAssets().open("category.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            AppUtils.logExceptionInFabric(ex);
            json = null;
        }
        return json;
    }

    /**
     * The first entry whose page id equals "/shop/home" (ignoring case) writes all three keys and
     * ends the method. An earlier entry matching the stored id clears name and id when its type is
     * "NON-CORE"; otherwise it refreshes the name and screen type and keeps the id. Example: with
     * stored id "/women" and entries ["/women" NON-CORE, "/shop/home"], the first entry clears the
     * keys and the second then writes the home values.
     */
    public static void validateCategoryContent(HomeCategory homeCategory) {
        List<NativeCategoryNavigationListDetail> list = getCategoryList(homeCategory);
        if (list == null)
            return;
        // Read once before the loop, so later entries are compared with the id stored when the
        // call began, even after the loop has cleared it.
        String CORE_CATEGORY_ID = AJIOApplication.getSharedPreferenceString(AJIOApplication.getAppContext(), "CORE_CATEGORY_ID");
        for (int i = 0; i < list.size(); i++) {
            NativeCategoryNavigationListDetail nativeCategoryNavigationListDetail = list.get(i);
            String nativeCategoryPageId = nativeCategoryNavigationListDetail.getNativeCategoryPageId();
            String nativeCategoryName = nativeCategoryNavigationListDetail.getNativeCategoryName();
            String pageId = nativeCategoryNavigationListDetail.getPageId();
            String NativeCategoryType = nativeCategoryNavigationListDetail.getNativeCategoryType();
            // Entries with a null or empty page id are skipped, which also keeps equalsIgnoreCase
            // from being called on null.
            if (!TextUtils.isEmpty(nativeCategoryPageId)) {
                if (nativeCategoryPageId.equalsIgnoreCase("/shop/home")) {
                    AJIOApplication.setSharedPreferenceString(AJIOApplication.getAppContext(), "CORE_CATEGORY_NAME", nativeCategoryName);
                    AJIOApplication.setSharedPreferenceString(AJIOApplication.getAppContext(), "CORE_CATEGORY_ID", nativeCategoryPageId);
                    AJIOApplication.setSharedPreferenceString(AJIOApplication.getAppContext(), "CORE_CATEGORY_SCREEN_TYPE", pageId);
                    return;
                }
                if (nativeCategoryPageId.equalsIgnoreCase(CORE_CATEGORY_ID)) {
                    // The constant comes first, so a null type falls to the else branch.
                    if ("NON-CORE".equalsIgnoreCase(NativeCategoryType)) {
                        AJIOApplication.setSharedPreferenceString(AJIOApplication.getAppContext(), "CORE_CATEGORY_NAME", "");
                        AJIOApplication.setSharedPreferenceString(AJIOApplication.getAppContext(), "CORE_CATEGORY_ID", "");
                    } else {
                        AJIOApplication.setSharedPreferenceString(AJIOApplication.getAppContext(), "CORE_CATEGORY_NAME", nativeCategoryName);
                        AJIOApplication.setSharedPreferenceString(AJIOApplication.getAppContext(), "CORE_CATEGORY_SCREEN_TYPE", pageId);
                    }
                }
            }
        }
    }

    /**
     * Unlike validateCategoryContent, this only reacts to "/shop/home" and does not stop at the
     * first match, so every matching entry rewrites the three keys and the last one's values
     * remain.
     */
    public static void validateCategoryContent_2(HomeCategory homeCategory, Activity mf) {
        List<NativeCategoryNavigationListDetail> list = getCategoryList(homeCategory);
        if (list == null)
            return;
        String CORE_CATEGORY_ID = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "CORE_CATEGORY_ID");
        for (int i = 0; i < list.size(); i++) {
            NativeCategoryNavigationListDetail nativeCategoryNavigationListDetail = list.get(i);
            String nativeCategoryPageId = nativeCategoryNavigationListDetail.getNativeCategoryPageId();
            String nativeCategoryName = nativeCategoryNavigationListDetail.getNativeCategoryName();
            String pageId = nativeCategoryNavigationListDetail.getPageId();
            String NativeCategoryType = nativeCategoryNavigationListDetail.getNativeCategoryType();
            if ((!TextUtils.isEmpty(nativeCategoryPageId)) && nativeCategoryPageId.equalsIgnoreCase("/shop/home")) {
                AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "CORE_CATEGORY_NAME", nativeCategoryName);
                AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "CORE_CATEGORY_ID", nativeCategoryPageId);
                AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "CORE_CATEGORY_SCREEN_TYPE", pageId);
                // Each matching entry is also handed to the host's sendData when the activity is a
                // BaseActivity; any other activity only gets the preference writes.
                if (mf != null && mf instanceof BaseActivity) {
                    ((BaseActivity) mf).sendData(nativeCategoryNavigationListDetail);
                }
            }
        }
    }

    /**
     * Returns the list of the last non-null detail whose position is exactly "Section2" (the
     * switch is case-sensitive) and whose list is non-null, or null when page details are null or
     * none match; homeCategory itself must be non-null.
     */
    private static List<NativeCategoryNavigationListDetail> getCategoryList(HomeCategory homeCategory) {
        ArrayList<? extends PageDetail> list = homeCategory.getPageDetails();
        if (list == null)
            return null;
        List pageList = null;
        for (int i = 0; i < list.size(); i++) {
            PageDetail pageDetail = list.get(i);
            if (pageDetail != null) {
                String pos = pageDetail.getPosition();
                if (!TextUtils.isEmpty(pos)) {
                    switch (pos) {
                        case "Section2": {
                            // A Section2 detail with a null list leaves any list found earlier in
                            // place.
                            if(pageDetail.getNativeCategoryNavigationListDetails()!=null)
                                pageList = pageDetail.getNativeCategoryNavigationListDetails();
                            break;
                        }
                    }
                }
            }
        }
        return pageList;
    }
}
