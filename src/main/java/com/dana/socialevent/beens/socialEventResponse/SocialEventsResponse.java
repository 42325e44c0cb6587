package com.dana.socialevent.beens.socialEventResponse;

import java.util.List;

/**
 * The events list answer: a status and, one level down, the list itself.
 */
public class SocialEventsResponse {

    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<SocialEventResponeBeen> data;
        private int total;

        public List<SocialEventResponeBeen> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }
    }
}
