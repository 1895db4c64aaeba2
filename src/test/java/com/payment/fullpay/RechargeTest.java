package com.payment.fullpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.payment.fullpay.Activity.Thankyou_recharge;

import org.junit.Test;

import java.time.Duration;

import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    @Test
    public void prepaidRefusesAShortNumberAndAnAmountOverTheBalanceThenTakesAnOffer() {
        Activity recharge = prepaid();
        type(recharge, R.id.mobile, "987654321");
        recharge.findViewById(R.id.login).performClick();
        assertEquals("Enter valid mobile number", text(recharge, R.id.edit_mobile));

        type(recharge, R.id.mobile, "9876543211"); // Airtel Maharashtra, by its series
        Launcher.nextStarted(2_000);
        assertEquals("Airtel", text(recharge, R.id.operator));
        assertEquals("Maharashtra", text(recharge, R.id.statetv));
        type(recharge, R.id.amt, "6000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        recharge.findViewById(R.id.login).performClick();
        shownDialogWith(R.id.proceedpay).findViewById(R.id.proceedpay).performClick();
        assertNull(Launcher.nextStarted(3_000));
        String screen = Launcher.describe(recharge);
        assertTrue(screen, screen.contains("Insufficient balance: your wallet has Rs 5000.00"));

        recharge.findViewById(R.id.offer).performClick();
        Activity offers = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(2_000);
        tap(offers.getWindow().getDecorView(), "₹ 719");
        assertEquals("719", text(recharge, R.id.amt));
    }
}
