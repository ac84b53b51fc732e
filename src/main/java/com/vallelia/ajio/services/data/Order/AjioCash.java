package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;
import java.util.List;

/**
 * The user's AJIO cash (wallet) answer: its status (code 2 means the wallet is disabled) and the
 * extra key/value texts the wallet screen shows (points info, terms).
 */
public class AjioCash implements Serializable {

    private Status status;
    private List<AjioCashExtraResponse> extraResponseParams;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<AjioCashExtraResponse> getExtraResponseParams() {
        return extraResponseParams;
    }

    public void setExtraResponseParams(List<AjioCashExtraResponse> extraResponseParams) {
        this.extraResponseParams = extraResponseParams;
    }
}
