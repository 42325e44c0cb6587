package com.lanritec.model;

/**
 * One row of promotion_timestamp: the time of a successful fetch in milliseconds.
 */
public class PromotionDataFetchTimeStamp {
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
