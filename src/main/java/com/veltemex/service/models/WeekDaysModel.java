/*
 * Represents a selectable weekday: display text in days, a key, and two flags. The constructor
 * sets checked, while alreadyChecked changes only through setAlreadyCheked. It has no JSON
 * mapping.
 */
package com.veltemex.service.models;

public class WeekDaysModel {

    /**
     * The fields are package-private, so other classes in this package can read or write them
     * without the accessors.
     */
    String days;
    String key;
    /**
     * The constructor always overwrites this initialiser, so it has no effect.
     */
    boolean checked = false;
    boolean alreadyChecked = false;


    /**
     * The arguments go in the order days, checked, key; alreadyChecked keeps its false default.
     */
    public WeekDaysModel(String days, boolean checked, String key) {
        this.days = days;
        this.checked = checked;
        this.key = key;
    }

    public String getDays() {
        return days;
    }

    public String getKey() {
        return key;
    }

    public boolean isAlreadyCheked() {
        return alreadyChecked;
    }

    public boolean isCheked() {
        return checked;
    }

    public void setAlreadyCheked(boolean alreadyChecked) {
        this.alreadyChecked = alreadyChecked;
    }

    public void setCheked(boolean checked) {
        this.checked = checked;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
