/*
 * Same fields as HomeData, plus a top flag that starts false.
 */
package com.brirelor.model1.bean;

import java.io.Serializable;

public class ShiGuangData implements Serializable {
    public String week;

    public String context;

    public long createTime;

    public int id;

    public boolean top=false;
}
