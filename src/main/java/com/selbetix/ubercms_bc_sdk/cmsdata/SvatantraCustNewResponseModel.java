/*
 * Empty bean with only a no-argument constructor.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraCustNewResponseModel {

    public SvatantraCustNewResponseModel() {
    }
}
