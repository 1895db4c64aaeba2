/*
 * Empty class with only a no-argument constructor.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

public class BankData {

    public BankData() {
    }
}
