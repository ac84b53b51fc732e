package com.vallelia.ajio.services.data.CustomerCare;

import java.io.Serializable;
import java.util.List;

/**
 * One complaint in detail: the complaint as listed, its description and its history of updates.
 */
public class CCComplaintDetailInfo implements Serializable {
    private CCComplaintInfoHelper.CCComplaintInfo complaint;
    private String description;
    private List<Update> updates;

    public CCComplaintInfoHelper.CCComplaintInfo getComplaint() {
        return complaint;
    }

    public String getDescription() {
        return description;
    }

    public List<Update> getUpdates() {
        return updates;
    }

    /**
     * One update of the complaint: when (epoch milliseconds), by whom and what.
     */
    public static class Update implements Serializable {
        private long time;
        private String author;
        private String comment;

        public long getTime() {
            return time;
        }

        public String getAuthor() {
            return author;
        }

        public String getComment() {
            return comment;
        }
    }
}
