/*
 * Carries a stored card's loyalty balance result: points, a status string, a mobile-registration
 * flag, a managed flag and an optional error. The Gson SerializedName annotations fix the JSON
 * keys, so renaming a field does not change the wire format.
 */
package payment.ril.com.model;

import com.google.gson.annotations.SerializedName;

public class StoredCardLoyaltyBalance {
    @SerializedName("error")
    public Error error;
    @SerializedName("isLRManaged")
    public String isLRManaged = null;
    @SerializedName("isMobileNumberRegistered")
    public boolean isMobileNumberRegistered;
    @SerializedName("points")
    public float points;
    @SerializedName("status")
    public String status;

    public Error getError() {
        return this.error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public String getIsLRManaged() {
        return this.isLRManaged;
    }

    public void setIsLRManaged(String isLRManaged) {
        this.isLRManaged = isLRManaged;
    }

    public boolean getIsMobileNumberRegistered() {
        return this.isMobileNumberRegistered;
    }

    public void setIsMobileNumberRegistered(boolean isMobileNumberRegistered) {
        this.isMobileNumberRegistered = isMobileNumberRegistered;
    }

    public float getPoints() {
        return this.points;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
