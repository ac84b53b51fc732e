package com.vallelia.ajio.data;

/**
 * The type Cod available.
 */
public class CODAvailable {
    /**
     * All three flags default to false until a setter runs, so an unfilled object reads as no
     * reverse service, no forward service and no COD.
     */
    private boolean hasReverseService;
    /**
     * msg has no setter here, so getMsg returns null unless the field is filled some other way.
     */
    private String msg;
    private boolean hasFwdService;
    private boolean codAvailable;

    /**
     * Gets msg.
     *
     * @return the msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Is cod available boolean.
     *
     * @return the boolean
     */
    public boolean isCodAvailable() {
        return codAvailable;
    }

    /**
     * Is has fwd service boolean.
     *
     * @return the boolean
     */
    public boolean isHasFwdService() {
        return hasFwdService;
    }

    /**
     * Is has reverse service boolean.
     *
     * @return the boolean
     */
    public boolean isHasReverseService() {
        return hasReverseService;
    }

    /**
     * Sets cod available.
     *
     * @param codAvailable the cod available
     */
    public void setCodAvailable(boolean codAvailable) {
        this.codAvailable = codAvailable;
    }

    /**
     * Sets has fwd service.
     *
     * @param hasFwdService the has fwd service
     */
    public void setHasFwdService(boolean hasFwdService) {
        this.hasFwdService = hasFwdService;
    }

    /**
     * Sets has reverse service.
     *
     * @param hasReverseService the has reverse service
     */
    public void setHasReverseService(boolean hasReverseService) {
        this.hasReverseService = hasReverseService;
    }
}
