/*
 * Serializable record of one money entry: amount, type, complete value, order numbers, owning and
 * related users with nickname and avatar, and creation time. The money paging models key each page
 * on its id.
 */
package com.brirelor.model1.bean;

import java.io.Serializable;

public class MoneyHistroy  implements Serializable {

    public int id;
    public String gameShows;
    public long createTime;
    public String orderno;
    public long outBizNo;
    public String   userid;
    public int  money;
    public Integer  withdraw_count;
    public int complete;
    public String orderUserid;
    public int  type;
    public String nickname;
    public String avatar;
    public MoneyHistroy() {
        super();
    }
}
