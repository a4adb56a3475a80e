/*
 * Serializable task entry with a display name, description, icon, shown money, remaining count and
 * task id; status starts at 50.
 */
package com.brirelor.model1.bean;

import java.io.Serializable;

public class MokuData implements Serializable {

    public Integer surplusNum;
    public int status = 50;
    public String  showName;
    public String  desc;
    public String  icon;
    public Double  showMoney;
    public int  taskDataId;

}
