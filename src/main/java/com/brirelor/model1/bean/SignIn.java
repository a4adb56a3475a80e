/*
 * Serializable sign-in state for one user: four time slots and lastFirstTime start at 0, today's
 * and collected money start at 0, and fristone starts false.
 */
package com.brirelor.model1.bean;

import java.io.Serializable;

public class SignIn implements Serializable {
    public Integer feedid;
    public String userid;
    public long oneTime = 0;
    public long twoTime = 0;
    public long threeTime = 0;
    public long fourTime = 0;
    public Integer todayMoney = 0;
    public long lastFirstTime = 0;
    public Integer getMoney = 0;
    public boolean    fristone = false;
}
