/*
 * Turns a shared closet link into a received share kept in the local database, then opens its
 * detail screen. handleLink reads the sender, time and product ids from the link's query
 * parameters into one parent row and one child row per product. On a background thread it inserts
 * the parent, stamps the generated id on each child, inserts the children, and then opens the
 * detail screen on the main thread with that id.
 */
package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.vallelia.ajio.data.database.entity.ListShareProductExperience;
import com.vallelia.ajio.data.database.entity.ShareProductExperience;
import com.vallelia.ajio.data.database.entity.SharedWithMe;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.deeplink.DeeplinkUtils;
import com.vallelia.ajio.myaccount.sharedwithme.repo.SharedWithMeRepo;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * A shared closet link ("/sharedcloset?p=a,b&t=…&uu=…&un=…", see SharedWithMe.prepareClosetSharingUrl):
 * the share is stored as received (products p, time t, sender id uu and name un), then its detail
 * screen opens on the stored row.
 */
public class SharedWithMeDetailHandler extends DeeplinkHandler {
    public SharedWithMeDetailHandler(Activity activity) {
        super(activity);
    }

    public void handleLink(String url, String phoneNumber) {
        Activity activity = this.activity;
        // Only the home activity can open the detail screen, so any other host logs a warning and
        // stores nothing.
        if (!(activity instanceof AjioHomeActivity)) {
            Timber.w("Shared closet Link Failed", new Object[0]);
            return;
        }
        AjioHomeActivity ajioHomeActivity = (AjioHomeActivity) activity;
        ShareProductExperience experience = new ShareProductExperience();
        experience.setShortLink(url);
        experience.setSender(DeeplinkUtils.getUrlParameter(url, "un"));
        experience.setSenderId(DeeplinkUtils.getUrlParameter(url, "uu"));
        String millis = DeeplinkUtils.getUrlParameter(url, "t");
        try {
            // An absent or empty t gives 0; a non-numeric t is logged and the received time is
            // left unset.
            experience.setReceivedMillis(TextUtils.isEmpty(millis) ? 0L : Long.parseLong(millis));
        } catch (NumberFormatException e) {
            Timber.e(e);
        }
        experience.setShareType(1);
        experience.setExpType(2);
        experience.setDeleted(false);
        List<ListShareProductExperience> products = new ArrayList<>();
        String csvProducts = DeeplinkUtils.getUrlParameter(url, "p");
        if (!TextUtils.isEmpty(csvProducts)) {
            // Each comma-separated id becomes one row, so p=a,b gives two; a missing p stores the
            // share with no products.
            for (String productId : csvProducts.split(",")) {
                ListShareProductExperience item = new ListShareProductExperience();
                item.setProductId(productId);
                item.setDeleted(false);
                products.add(item);
            }
        }
        SharedWithMe sharedWithMe = new SharedWithMe();
        sharedWithMe.setShareProductExperience(experience);
        sharedWithMe.setProductsShared(products);
        // The database is written off the main thread; the screen opens on it once the row exists.
        new Thread(() -> {
            SharedWithMeRepo repo = new SharedWithMeRepo();
            Long id = repo.insertOneSharedList(sharedWithMe);
            // Without a parent id the children could not point at their share, so a failed insert
            // stops here and no screen opens.
            if (id == null) {
                return;
            }
            for (ListShareProductExperience item : products) {
                item.setShareProductExperienceId(id);
            }
            repo.insertSharedProducts(products);
            Bundle bundle = new Bundle();
            bundle.putLong("paramDBPosition", id);
            // The screen is started through runOnUiThread because this code runs on the worker
            // thread.
            ajioHomeActivity.runOnUiThread(() -> ajioHomeActivity.startSharedWithMe(bundle));
        }).start();
    }
}
