/*
 * Serializable link between a user and a prentice user, with the prentice's avatar, nickname,
 * phone, limit type, total money, confirm value, task count and creation date.
 */
package com.brirelor.model1.bean;

import java.io.Serializable;
import java.util.Date;

public class Prentice  implements Serializable {

    public int feedid;
    public String userid;
    public String prenticeUserid;
    public String avatar;
    public String nickname;
    public int limit_type;
    public int totalMoney;
    public int confirm;
    public long prenticePhone;
    public Date createTime;
    public int taskCount;
}
