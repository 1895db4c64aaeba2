/*
 * Fixed user-facing message strings for request, server, connectivity and parsing failures, all
 * public static final.
 */
package com.selbetix.ubercms_bc_sdk.utils;

public class Constants {

    public static final String BAD_REQUEST = "Bad request";
    public static final String INTERNAL_ERROR = "Internal server error";
    public static final String SERVER_ISSUE = "Server is not responding, please try again later";
    public static final String DEVICE_CONNECTIVITY = "Please check your device connectivity";
    public static final String NETWORK_UNAVAILABLE = "Network unavailable, please try again";
    /**
     * Pairs with PARSEDETMSG: this text is for display, the other gives the detail.
     */
    public static final String PARSEDISPMSG = "Unable to process the response";
    public static final String PARSEDETMSG = "Invalid response received from server";
}
