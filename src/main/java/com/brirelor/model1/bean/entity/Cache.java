/*
 * Serializable pair of a string key and its raw byte data.
 */
package com.brirelor.model1.bean.entity;

import java.io.Serializable;

public class Cache  implements Serializable {

    public String key;
    public byte[] data;

}
