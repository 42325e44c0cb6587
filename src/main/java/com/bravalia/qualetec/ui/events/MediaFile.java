/*
 * Mutable holder for one media item: its name, Uri, MIME type, numeric media type and a selection
 * flag, with getters and setters.
 */
package com.bravalia.qualetec.ui.events;

import android.net.Uri;

public class MediaFile {
    private String name;
    private Uri uri;

    public int getMediaType() {
        return mediaType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public String toString() {
        return "MediaFile{" +
                "name='" + name + '\'' +
                ", uri=" + uri +
                ", path='" + path + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", mediaType=" + mediaType +
                '}';
    }

    private String path;
    private String mimeType;
    /**
     * The meaning of each number is not defined in this class.
     */
    private int mediaType;

    public boolean isSelected() {
        return selected;
    }

    /**
     * Starts false and is package-visible, so code in this package can change it directly as well
     * as through setSelected.
     */
    boolean selected=false;


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
