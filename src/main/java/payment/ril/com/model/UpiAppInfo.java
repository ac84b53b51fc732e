/*
 * Describes an installed UPI app by display name, package name and icon, for listing payment apps.
 */
package payment.ril.com.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class UpiAppInfo implements Serializable {
    /**
     * Transient, so Java serialization skips it; a deserialized copy keeps name and packageName
     * but has a null icon until it is set again.
     */
    public transient Drawable appDrawabe;
    public String name;
    public String packageName;

    public Drawable getAppDrawabe() {
        return this.appDrawabe;
    }

    public String getName() {
        return this.name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setAppDrawabe(Drawable appDrawabe) {
        this.appDrawabe = appDrawabe;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
