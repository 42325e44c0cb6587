package com.bravalia.qualetec.emoji;

/**
 * The emoji a user put on a calendar day. emoji indexes the picker's icons; beanpos is the grid
 * position of the day's cell; count grows each time the same emoji is confirmed again.
 */
public class EmojiBean {
    private int id;
    private int emoji;
    private int beanpos;
    private int month;
    private int year;
    private int day;
    private int count;

    public EmojiBean() {
    }

    public EmojiBean(int id, int emoji, int beanpos, int month, int year, int day) {
        this.id = id;
        this.emoji = emoji;
        this.beanpos = beanpos;
        this.month = month;
        this.year = year;
        this.day = day;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEmoji() {
        return emoji;
    }

    public void setEmoji(int emoji) {
        this.emoji = emoji;
    }

    public int getBeanpos() {
        return beanpos;
    }

    public void setBeanpos(int beanpos) {
        this.beanpos = beanpos;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
