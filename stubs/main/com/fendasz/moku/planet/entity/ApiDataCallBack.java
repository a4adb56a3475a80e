// Stand-in for the Moku task SDK (not available).
package com.fendasz.moku.planet.entity;

public interface ApiDataCallBack<T> {
    void success(int code, T data);

    void error(int code, String msg);
}
