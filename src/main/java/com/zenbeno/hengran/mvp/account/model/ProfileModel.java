/*
 * Read-only response model for a user profile: avatar address, phone, nickname and four int
 * fields.
 */
package com.zenbeno.hengran.mvp.account.model;

import com.zenbeno.hengran.base.BaseModel;

public class ProfileModel extends BaseModel {
    /**
     * The underscored names, such as head_url and nick_name, are kept, so any mapping by field
     * name needs keys spelled the same way.
     */
    private String head_url;
    private String phone;
    private String nick_name;
    private int sex;
    private int integral;
    private int grade;
    private int kol;

    public String getHead_url() {
        return head_url;
    }

    public String getPhone() {
        return phone;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getSex() {
        return sex;
    }

    public int getIntegral() {
        return integral;
    }

    public int getGrade() {
        return grade;
    }

    public int getKol() {
        return kol;
    }
}
