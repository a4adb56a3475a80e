/*
 * Serializable record of a week label, text, creation time and integer id.
 */
package com.brirelor.model1.bean;

import java.io.Serializable;

public class HomeData implements Serializable {
    public String week;

    public String context;

    public long createTime;

    public int id;

}
