package com.veltemex.service.models;

import com.veltemex.service.databinding.RawItemAddEditProductBinding;

/**
 * One sub-product row of the add/edit product screen: its binding, the server id (null for a new
 * row) and the index of its chosen unit.
 */
public class AddEditSubProductModel {

    private RawItemAddEditProductBinding mItemBinder;
    private String id;
    private int currentUnit;

    public AddEditSubProductModel(RawItemAddEditProductBinding mItemBinder) {
        this.mItemBinder = mItemBinder;
    }

    public RawItemAddEditProductBinding getmItemBinder() {
        return mItemBinder;
    }

    public String getId() {
        return id;
    }

    public int getCurrentUnit() {
        return currentUnit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCurrentUnit(int currentUnit) {
        this.currentUnit = currentUnit;
    }
}
