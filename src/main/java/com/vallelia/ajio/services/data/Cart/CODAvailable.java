/*
 * Mutable bean with no logic, holding a pincode, a message and three booleans about that pincode;
 * unlike its neighbours it is not Serializable. Until a setter runs, the booleans read false and
 * the strings null.
 */
package com.vallelia.ajio.services.data.Cart;

/**
 * Holds the COD Availability
 */
public class CODAvailable {

    /**
     * Boolean getters use the "is" prefix, so this field is read through isCodAvailable and the
     * two service flags through isHasFwdService and isHasReverseService.
     */
    private boolean codAvailable;
    private String msg;
    private boolean hasFwdService;
    private boolean hasReverseService;
    private String pinCode;

    public String getMsg() {
        return msg;
    }

    public String getPinCode() {
        return pinCode;
    }

    public boolean isCodAvailable() {
        return codAvailable;
    }

    public boolean isHasFwdService() {
        return hasFwdService;
    }

    public boolean isHasReverseService() {
        return hasReverseService;
    }

    public void setCodAvailable(boolean codAvailable) {
        this.codAvailable = codAvailable;
    }

    public void setHasFwdService(boolean hasFwdService) {
        this.hasFwdService = hasFwdService;
    }

    public void setHasReverseService(boolean hasReverseService) {
        this.hasReverseService = hasReverseService;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
}
