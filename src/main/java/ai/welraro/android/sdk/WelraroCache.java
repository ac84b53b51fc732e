/*
 * Holds process-wide SDK state in a single enum constant. It keeps the current user, the last
 * received id and the current address, plus lazily created helpers for a brace pattern and a date
 * format. A static map holds earlier notification details under an int id. The user is loaded from
 * preferences on first access and saved through setUser, and clearAll resets the user, the id, the
 * notification map and the shared business cache.
 */
package ai.welraro.android.sdk;

import ai.welraro.android.sdk.data.model.User;
import ai.welraro.android.sdk.internal.PrefUtils;

import android.util.SparseArray;

import androidx.annotation.Keep;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import unnamed.BusinessCache;

@Keep
public enum WelraroCache {
    INSTANCE;
    /**
     * Created on demand by the accessors; entries are stored by an int id, and removal is called
     * with a business id.
     */
    public static SparseArray<List<String>> previousNotifications;
    public Pattern cleanActionPattern;
    /**
     * -1 means no id has been received; clearAll restores this value.
     */
    public long lastReceivedId = -1L;
    public User user;
    public String currentAddress;
    public SimpleDateFormat yyyyMMddTHHmmssSdf;

    public static SparseArray<List<String>> getPreviousNotifications() {
        if (previousNotifications == null) {
            previousNotifications = new SparseArray<>();
        }
        return previousNotifications;
    }

    /**
     * Replaces any list already stored under the same id.
     */
    public static void putPreviousNotifications(int id, List<String> bundleDetails) {
        if (previousNotifications == null) {
            previousNotifications = new SparseArray<>();
        }
        previousNotifications.put(id, bundleDetails);
    }

    public static void removePreviousNotificationsForBusiness(int businessId) {
        if(previousNotifications == null) {
            return;
        }
        previousNotifications.remove(businessId);
    }

    public void clearAll() {
        BusinessCache businessCache = BusinessCache.getInstance();
        // Empties both collections of the shared business cache; currentAddress is not reset here.
        businessCache.entries.clear();
        businessCache.businesses.clear();
        this.user = null;
        this.lastReceivedId = -1;
        if (previousNotifications != null) {
            previousNotifications.clear();
        }
    }

    public Pattern getCleanActionPattern() {
        if (cleanActionPattern == null) {
            // Captures the text between an opening brace and the next closing brace, and also
            // consumes any extra closing braces, so "{name}}" matches as a whole with group
            // "name".
            cleanActionPattern = Pattern.compile("\\{([^}]*)\\}*");
        }
        return cleanActionPattern;
    }

    public String getCurrentUserAddress() {
        return currentAddress;
    }

    public void setCurrentUserAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public long getLastReceivedId() {
        return lastReceivedId;
    }

    public void setLastReceivedId(long lastReceivedId) {
        this.lastReceivedId = lastReceivedId;
    }

    public User getUser() {
        // Null means not loaded yet, so while no user is stored, each call reads preferences
        // again.
        if (user == null) {
            user = PrefUtils.getUser(WelraroLib.getAppContext());
        }
        return user;
    }

    public void setUser(User user) {
        // Saved to preferences as well as cached, so a later getUser after clearAll reloads this
        // same user.
        PrefUtils.saveUser(WelraroLib.getAppContext(), user);
        this.user = user;
    }

    public SimpleDateFormat getyyyyMMddTHHmmssSdf() {
        if (yyyyMMddTHHmmssSdf == null) {
            // Date and time with a literal T and no zone or milliseconds, built with the device's
            // default locale.
            yyyyMMddTHHmmssSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        }
        return yyyyMMddTHHmmssSdf;
    }
}
