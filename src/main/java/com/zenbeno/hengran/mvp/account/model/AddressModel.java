/*
 * Response model for an address list: code and msg, plus AddressesBean entries that each hold an
 * id, name, phone, two address strings and an int state.
 */
package com.zenbeno.hengran.mvp.account.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class AddressModel extends BaseModel {
    /**
     * No setter or constructor assigns this, so it stays null unless it is filled reflectively
     * from the response.
     */
    private List<AddressesBean> addresses;

    public List<AddressesBean> getAddresses() {
        return addresses;
    }

    public static class AddressesBean {
        private int id;
        private String name;
        private String phone;
        private String located;
        private String address;
        private int state;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getLocated() {
            return located;
        }

        public String getAddress() {
            return address;
        }

        public int getState() {
            return state;
        }
    }
}
