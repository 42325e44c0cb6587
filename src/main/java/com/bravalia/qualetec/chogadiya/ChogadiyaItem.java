/*
 * Holds one chogadiya row: a time string, a name that also selects the row colour in the adapter,
 * and a description, each read and written through plain accessors.
 */
package com.bravalia.qualetec.chogadiya;

public class ChogadiyaItem {

    private String time;
    private String name;
    private String description;

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setNote(String note) {
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
