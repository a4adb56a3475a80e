// Stand-in for the MSA OAID SDK (not available).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
