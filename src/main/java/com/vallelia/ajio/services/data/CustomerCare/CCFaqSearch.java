package com.vallelia.ajio.services.data.CustomerCare;

import java.io.Serializable;
import java.util.List;

/**
 * FAQ entries matching a customer-care search text.
 */
public class CCFaqSearch implements Serializable {
    private List<CCFaq.QuestionAnswer> results;

    public List<CCFaq.QuestionAnswer> getResults() {
        return results;
    }
}
