/*
 * Tests Adani Gas cash collection from start to end against the backend: a customer-id lookup, the
 * depositor's details, a confirmation and an OTP step. One test enters a wrong OTP and then the
 * right one on the same screen, and the other checks that an unknown id is refused.
 */
package com.payment.fullpay;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.Launcher;

import static com.selbetix.ubercms_bc_sdk.R.id.*;
import static org.junit.Assert.assertTrue;

/** Cash collection, Adani Gas: a customer's bill found by customer id, paid by a depositor with the OTP sent to their mobile. */
public class CmsAdaniTest extends CmsAppTest {

    @Test
    public void aCustomersBillIsPaidWithTheOtpSentToTheDepositorAndAWrongOtpIsRefused() throws Exception {
        Activity customer = biller(corporates(), "Adani Gas");
        type(customer, et_cust_id, "AG1001");
        customer.findViewById(btn_next).performClick();
        Activity details = Launcher.start(Launcher.nextStarted(2_000));
        // The details screen must show the backend's customer name and their bill reference.
        assertTrue(Launcher.describe(details), Launcher.describe(details).contains("Nikhil Shah") && Launcher.describe(details).contains("GB-26-1101"));
        type(details, et_name, "Nikhil Shah");
        type(details, et_num, "9855500055");
        details.findViewById(btn_pay).performClick();
        // Paying asks for confirmation in a dialog, and Yes moves on to the OTP screen.
        ShadowDialog.getLatestDialog().findViewById(btn_yes).performClick();
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        String sent = backend.lastOtp("9855500055");
        // Picks an OTP that can never match the one sent: 111111 if the real one is 000000,
        // otherwise 000000.
        type(otp, et_otp, "000000".equals(sent) ? "111111" : "000000");
        otp.findViewById(btn_collect).performClick();
        // The intent started by the refused attempt is only drained here, and the refusal is read
        // from the alert dialog.
        Launcher.nextStarted(2_000);
        assertTrue(alert(), alert().contains("Invalid OTP"));
        // The OTP screen is still open after the refusal, so the right OTP is entered on it.
        Activity result = collect(otp, sent);
        assertTrue(Launcher.describe(result), Launcher.describe(result).contains("deposited Rs: 640.0 to Adani Gas with Customer ID -AG1001"));
    }

    @Test
    public void anUnknownCustomerIdIsRefused() throws Exception {
        Activity customer = biller(corporates(), "Adani Gas");
        type(customer, et_cust_id, "AG9999");
        customer.findViewById(btn_next).performClick();
        // Gives the lookup time to answer before the alert is read.
        Launcher.nextStarted(2_000);
        assertTrue(alert(), alert().contains("Customer id AG9999 not found"));
    }
}
