/*
 * Serializable ad record holding its id and name, intro, image and info links, next and total
 * money amounts, a start time string and an int stop time.
 */
package com.brirelor.model1.bean;

import java.io.Serializable;

public class PcData implements Serializable {

    public double nextmoney;
    public double totalmoney;
    public String intro;
    public String imgurl;
    public String infourl;
    public int stoptime;
    public int adid;
    public String adname;
    public String starttime;

    public PcData() {
        super();
    }
}
