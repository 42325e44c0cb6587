package com.bravalia.qualetec.panchang;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * One group of a sub-list of the day's panchang (Tarabalam, Chandrabalam, Lagna, Panchaka): the
 * values that hold and the time they hold up to.
 */
public class PanchangSubBeen extends BaseObservable implements Serializable {
    private List<String> values;
    private String upto;

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public String getUpto() {
        return upto;
    }

    public void setUpto(String upto) {
        this.upto = upto;
    }
}
