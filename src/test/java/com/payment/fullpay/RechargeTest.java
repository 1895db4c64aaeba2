package com.payment.fullpay;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.payment.fullpay.Activity.Thankyou_recharge;

import org.junit.Test;

import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RechargeTest extends AppTest {

    private Activity prepaid() {
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.prepaid).performClick();
        return Launcher.start(Launcher.nextStarted(1_000));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void prepaidRechargeThroughOperatorCirclePlanAndPin() {
        backend.user("FP1001").transferPinOn = true;
        try {
            Activity recharge = prepaid();
            type(recharge, R.id.mobile, "7000012345"); // a series the operator check doesn't know
            Launcher.nextStarted(2_000);
            assertEquals("", text(recharge, R.id.operator));
            recharge.findViewById(R.id.oprl).performClick();
            Activity operators = Launcher.start(Launcher.nextStarted(1_000));
            Launcher.nextStarted(2_000);
            tap(operators.getWindow().getDecorView(), "Jio");
            Activity circles = Launcher.start(Launcher.nextStarted(1_000));
            tap(circles.getWindow().getDecorView(), "Karnataka");
            assertEquals("Karnataka", text(recharge, R.id.statetv));

            recharge.findViewById(R.id.plan).performClick();
            Activity plans = Launcher.start(Launcher.nextStarted(1_000));
            Launcher.nextStarted(2_000);
            tap(plans.getWindow().getDecorView(), "₹ 299");
            assertEquals("299", text(recharge, R.id.amt));
            type(recharge, R.id.pin, "1234");
            recharge.findViewById(R.id.login).performClick();
            shownDialogWith(R.id.proceedpay).findViewById(R.id.proceedpay).performClick();
            Intent receipt = Launcher.nextStarted(5_000);
            assertEquals(Thankyou_recharge.class.getName(), receipt.getComponent().getClassName());
            assertEquals("Success", receipt.getStringExtra("PaymentStatus"));
            assertEquals("7000012345", receipt.getStringExtra("Mobile Number"));
            assertEquals("4701.00", backend.user("FP1001").currentBalance);
        } finally {
            backend.user("FP1001").transferPinOn = false;
            backend.user("FP1001").currentBalance = "5000.00";
        }
    }
}
