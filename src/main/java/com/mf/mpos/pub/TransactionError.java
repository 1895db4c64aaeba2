/*
 * Lists kinds of transaction failure; getMessage picks its text by PosController.locale.
 */
package com.mf.mpos.pub;

import java.util.Locale;

public enum TransactionError
{
    NOERROR,
    CMDNOTSUPPORT,
    PARAMSERR,
    DATALENERR,
    PARSEDATAERR,
    LRCDATAERR,
    OTHERERR,
    TIMEOUT,
    STATUS,
    CONNFAIL,
    CONNDISCONNECT,
    CANCEL;

    public String getMessage()
    {
        String retmsg = "";
        // Locale.equals compares every field, so only a plain English locale with no country
        // matches here and returns the bare name, such as "TIMEOUT". Locale.US falls through to
        // the branches below, where five constants get phrases and the rest use name().
        if (PosController.locale.equals(Locale.ENGLISH))
        {
            retmsg = name();
        }
        else if (this == TransactionError.CANCEL)
        {
            retmsg = "Canceled";
        }
        else if (this == TransactionError.CMDNOTSUPPORT)
        {
            retmsg = "Command is not supported";
        }
        else if (this == TransactionError.CONNDISCONNECT)
        {
            retmsg = "Device is not connected";
        }
        else if (this == TransactionError.CONNFAIL)
        {
            retmsg = "Connection failed";
        }
        else if (this == TransactionError.TIMEOUT)
        {
            retmsg = "Receive timeout";
        }
        else
        {
            retmsg = name();
        }
        return retmsg;
    }
}
