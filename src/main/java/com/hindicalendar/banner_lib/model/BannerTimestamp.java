package com.hindicalendar.banner_lib.model;

/**
 * One row of banner_timestamp_table.
 */
public class BannerTimestamp {
    public long timestamp;
}
