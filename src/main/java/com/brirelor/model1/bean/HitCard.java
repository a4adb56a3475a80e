/*
 * Serializable card record holding a userid, type, money amount, hit time and start time.
 */
package com.brirelor.model1.bean;

import java.io.Serializable;

public class HitCard implements Serializable {

  public Integer id;
  public String userid;
  public int type;
  public int money;
  public int hitTime;
  public  long startTime;
}
