/*
 * Room entity row of the status_category table. It is also Serializable, so it can travel in an
 * Intent or Bundle. Every field except id carries Gson's @Expose, so a Gson built to require that
 * annotation reads and writes all of them but never id. The getters and setters are plain field
 * access, which Room uses to read and fill rows.
 */
package com.bravalia.qualetec.dailyshare.data.model.response;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

@Entity(tableName = "status_category")
public final class Data implements Serializable {
    @Expose
    private String createdAt;

    @Expose
    private String guid;
    /**
     * Primary key filled by Room: on insert an id of 0 makes Room generate the next value, while a
     * nonzero id is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    @Expose
    private String image;
    @Expose
    private String language;
    @Expose
    private String name;
    /**
     * Held as text like the timestamps, so an SQL ORDER BY on it compares strings, where "10"
     * sorts before "9".
     */
    @Expose
    private String position;
    @Expose
    private String sludge;
    @Expose
    private String status;
    @Expose
    private String updatedAt;

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getGuid() {
        return this.guid;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPosition() {
        return this.position;
    }

    public final String getSludge() {
        return this.sludge;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setCreatedAt(String createdAt) {

        this.createdAt = createdAt;
    }

    public final void setGuid(String guid) {

        this.guid = guid;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImage(String image) {

        this.image = image;
    }

    public final void setLanguage(String language) {

        this.language = language;
    }

    public final void setName(String name) {

        this.name = name;
    }

    public final void setPosition(String position) {

        this.position = position;
    }

    public final void setSludge(String sludge) {

        this.sludge = sludge;
    }

    public final void setStatus(String status) {

        this.status = status;
    }

    public final void setUpdatedAt(String updatedAt) {

        this.updatedAt = updatedAt;
    }
}
