/*
 * Immutable pair of an advertising identifier and the limit-ad-tracking flag, filled by
 * AdvertisingInfoLoader and read through DeviceInfo2.
 */
package core;

public class AdvertisingInfo {
    public final String advertisingId;
    public final boolean limitAdTracking;

    public AdvertisingInfo(String advertisingId, boolean limitAdTracking) {
        this.advertisingId = advertisingId;
        this.limitAdTracking = limitAdTracking;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public boolean getLimitAdTracking() {
        return limitAdTracking;
    }
}
