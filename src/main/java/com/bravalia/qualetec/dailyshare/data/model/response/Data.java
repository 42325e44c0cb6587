package com.bravalia.qualetec.dailyshare.data.model.response;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Response model for a single item. Every field is a String or a long, so Java serialization
 * stores it without extra work.
 */
@Entity(tableName = "status_category")
public final class Data implements Serializable {
    @Expose
    private String createdAt;

    @Expose
    private String guid;
    @PrimaryKey(autoGenerate = true)
    private long id;
    @Expose
    private String image;
    @Expose
    private String language;
    @Expose
    private String name;
    @Expose
    private String position;
    @Expose
    private String sludge;
    @Expose
    private String status;
    @Expose
    private String updatedAt;

    /**
     * Each getter returns null for any field missing from the parsed JSON; nothing here checks or
     * defaults them.
     */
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

    public final void setCreatedAt(String str) {

        this.createdAt = str;
    }

    public final void setGuid(String str) {

        this.guid = str;
    }

    public final void setId(long j) {
        this.id = j;
    }

    public final void setImage(String str) {

        this.image = str;
    }

    public final void setLanguage(String str) {

        this.language = str;
    }

    public final void setName(String str) {

        this.name = str;
    }

    public final void setPosition(String str) {

        this.position = str;
    }

    public final void setSludge(String str) {

        this.sludge = str;
    }

    public final void setStatus(String str) {

        this.status = str;
    }

    public final void setUpdatedAt(String str) {

        this.updatedAt = str;
    }
}
