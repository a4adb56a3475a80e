/*
 * Serializable notice with id, title, body, view and sort values and Date timestamps; update
 * replies carry these as a list.
 */
package com.brirelor.model1.bean;

import java.io.Serializable;
import java.util.Date;

public class Notice implements Serializable {

    public Date updaTime;
    public Date createTime;

    public Integer see;
    public Integer sort;


    public Integer id;
    public String context;
    public String titel;

}
