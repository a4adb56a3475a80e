/*
 * Serializable withdrawal request carrying user, amount, sign, time, pay type, about text and
 * name; withdrawType starts at -1 until set.
 */
package com.brirelor.model1.bean;

import java.io.Serializable;

public class WithdrawalJson implements Serializable {
    public String userid;
    public int money;
    public String sign;
    public long time;
    public int withdrawType = -1;
    public String about;
    public String name;
    public Integer paytype;

    public WithdrawalJson() {

    }
}
