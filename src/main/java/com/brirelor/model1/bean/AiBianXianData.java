/*
 * Plain data holder for one game entry, with public mutable fields for its id, name, icon, type,
 * version, money amount and unit, start and end times, and order number.
 */
package com.brirelor.model1.bean;

public class AiBianXianData {
    public int id;
    public String gameDetailUrl;
    /**
     * 游戏名
     */
    public String name;
    /**
     * 图标
     */
    public String iconLink;
    public String type;

    /**
     * 游戏开始版本
     */
    public int version;

    /**
     * 你可能喜欢
     */
    public String recommend;

    /**
     * 币种数量
     */
    public double  avgMoney;

    /**
     * 单位币种
     */
    public String allPrice;

    /**
     * 开始时间
     */
    public String startTime;

    /**
     * 结束时间
     */
    public String endTime;

    /**
     * 订单号
     */
    public String orderId;
}
