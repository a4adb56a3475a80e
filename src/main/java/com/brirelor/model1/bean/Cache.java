/*
 * Serializable holder pairing a string key with a raw byte payload.
 */
package com.brirelor.model1.bean;

import java.io.Serializable;

public class Cache implements Serializable {
    public String  key;

    public byte[] data;
}
