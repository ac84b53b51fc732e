/*
 * Holds loyalty point figures (earned, current, remaining) together with a split-up id and a
 * status string. Values are stored exactly as set, and nothing computes the remaining points from
 * the other two.
 */
package payment.ril.com.model;

public class Loyalty implements java.io.Serializable {
    
    /**
     * Points are float, which keeps about seven significant digits; integers above 16777216 cannot
     * all be represented, and 16777217, for example, is stored as 16777216.
     */
    public float earnPoints;
    public float loyaltyPoints;
    public float remainingPoints;
    public String splitUpId;
    public String status;

    public Loyalty() {
    }

    public float getEarnPoints() {
        return earnPoints;
    }

    public float getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public float getRemainingPoints() {
        return remainingPoints;
    }

    public String getSplitUpId() {
        return splitUpId;
    }

    public String getStatus() {
        return status;
    }

    public void setEarnPoints(float earnPoints) {
        this.earnPoints = earnPoints;
    }

    public void setLoyaltyPoints(float loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public void setRemainingPoints(float remainingPoints) {
        this.remainingPoints = remainingPoints;
    }

    public void setSplitUpId(String splitUpId) {
        this.splitUpId = splitUpId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
