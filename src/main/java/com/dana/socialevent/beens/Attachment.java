package com.dana.socialevent.beens;

import java.io.Serializable;

/**
 * A file attached to an event: its server id, type and URL.
 */
public class Attachment implements Serializable {

    public String _id;
    public String filetype;
    public String fileurl;

    public Attachment() {
    }

    @Override
    public String toString() {
        return "Attachment{_id='" + _id + "', filetype='" + filetype + "', fileurl='" + fileurl + "'}";
    }
}
