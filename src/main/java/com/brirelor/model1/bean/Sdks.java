/*
 * Serializable entry with a title, body, image and jump link, a nullable type, a creation Date and
 * a separate time string.
 */
package com.brirelor.model1.bean;

import java.util.Date;

public class Sdks implements java.io.Serializable {

    public int id;
    public Date createTime;
    public String titel;
    public String context;
    public String imgurl;
    public String jumpurl;
    public Integer type;
    public String time;
}
