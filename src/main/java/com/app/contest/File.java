package com.app.contest;

/**
 * A file a participant entered, such as the photo shown in the list.
 */
public class File {

    public String url;
}
