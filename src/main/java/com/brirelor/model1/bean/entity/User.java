/*
 * Serializable user profile extending data binding's BaseObservable, with public fields for
 * identity, avatar, contact details, money and withdrawal counters, prentice counts, limits and
 * pay account details.
 */
package com.brirelor.model1.bean.entity;

import java.io.Serializable;

/**
 * The fields are plain and never call notifyChange, so setting them does not refresh bound views
 * by itself.
 */
public class User   extends androidx.databinding.BaseObservable implements Serializable {
    public int id;

    public String description;
    public String gtcid;
    public String userId;
    public String avatar;

    public String nickname;
    /**
     * 教练id
     */
    public String masterUserid;

    /**  提现姓名*/
    public String realName;
    public Integer feedid;
    /**
     * A fresh user reads as zero for these counters, while feedid and the string fields stay null
     * until filled.
     */
    public Integer money = 0;
    public Integer gender=0;
    public int limitType=0;
    public long limitTime=0;
    public int  sytemmsgCount=0;
    public int  hightMoney=0;
    public int  withdrawMoney=0;
    public int  withdrawCount=0;
    public int  prenticeCount=0;
    public long phone=0;
    public int  prenticeMoney=0;  //徒弟提现额度
    public int  taskCount=0;
    public int  inviterMoney=0;  //邀请的钱


    /**
     * 我的金币
     */
    public int  myTotalMoney=0;
    /**
     * 今日金币
     */
    public int  todayMoney=0;
    public String wxAbout;
    public String aliAbout;
    public String qqwxinOpneid;
    public String backgroundimg;
    public long createTime;
    public String limitText;
    public Integer reg = 0;

    public User() {
        super();
    }
}
