// Stand-in for the lljjcoder CityPickerView library: small working replacement written from this app's callers.
package com.lljjcoder.bean;

import java.util.ArrayList;

public class ProvinceBean {
    private final String name;
    public final ArrayList<CityBean> cities = new ArrayList<>();

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
