/*
 * Holds a status code and a list of CBean entries with plain accessors; nothing is validated, so
 * cars may be null.
 */
package com.yr.zjdq.bean.channel;

import java.util.List;

public class CResult {

    private int status;
    private List<CBean> cars;

    public List<CBean> getCars() {
        return cars;
    }

    public void setCars(List<CBean> cars) {
        this.cars = cars;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
