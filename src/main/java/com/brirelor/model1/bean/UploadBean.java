/*
 * Serializable upload item: file path, name and a type that defaults to 0.
 */
package com.brirelor.model1.bean;

import java.io.Serializable;

public class UploadBean implements Serializable {

    public String path;//文件地址
    public String name;
    public Integer type=0;
}
