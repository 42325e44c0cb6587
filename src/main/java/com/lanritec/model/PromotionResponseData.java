/*
 * A plain bean with a getter and setter for every field. Each of the four placements has its own
 * flag and its own position, so one row can be marked for several places at once. appToPromote is
 * a plain string, while appToPromoteObject carries the promoted app's full AppPromotionData, which
 * TypeConverterPromotionData stores as one JSON text column.
 */
package com.lanritec.model;

/**
 * One promotion row (PromotionTable): where the promoted app shows (exit, popup, menu, more games)
 * and at which position.
 */
public class PromotionResponseData {
    private String guid;
    private String appKey;
    private String appToPromote;
    private AppPromotionData appToPromoteObject;
    /**
     * Each boolean setter drops the is prefix while the getter keeps it: setExit writes isExit,
     * and isExit() reads it.
     */
    private boolean isExit;
    private boolean isPopup;
    private boolean isMenu;
    private boolean isMoreGames;
    /**
     * Positions are plain ints with no range check, and a position that was never set reads as 0.
     */
    private int menuPos;
    private int exitPos;
    private int popupPos;
    private int moreGamesPos;
    /**
     * Kept as the text the reply sends; nothing here parses these timestamps.
     */
    private String createdAt;
    private String updatedAt;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppToPromote() {
        return appToPromote;
    }

    public void setAppToPromote(String appToPromote) {
        this.appToPromote = appToPromote;
    }

    public AppPromotionData getAppToPromoteObject() {
        return appToPromoteObject;
    }

    public void setAppToPromoteObject(AppPromotionData appToPromoteObject) {
        this.appToPromoteObject = appToPromoteObject;
    }

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }

    public boolean isPopup() {
        return isPopup;
    }

    public void setPopup(boolean popup) {
        isPopup = popup;
    }

    public boolean isMenu() {
        return isMenu;
    }

    public void setMenu(boolean menu) {
        isMenu = menu;
    }

    public boolean isMoreGames() {
        return isMoreGames;
    }

    public void setMoreGames(boolean moreGames) {
        isMoreGames = moreGames;
    }

    public int getMenuPos() {
        return menuPos;
    }

    public void setMenuPos(int menuPos) {
        this.menuPos = menuPos;
    }

    public int getExitPos() {
        return exitPos;
    }

    public void setExitPos(int exitPos) {
        this.exitPos = exitPos;
    }

    public int getPopupPos() {
        return popupPos;
    }

    public void setPopupPos(int popupPos) {
        this.popupPos = popupPos;
    }

    public int getMoreGamesPos() {
        return moreGamesPos;
    }

    public void setMoreGamesPos(int moreGamesPos) {
        this.moreGamesPos = moreGamesPos;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
