/*
 * Tests the Reports tab's screens against the backend. It covers the margin rates in every service
 * tab, including a tab opened while the backend is held from answering, and checks the profit and
 * top-performer reports after a prepaid recharge. It also checks the screens the AEPS report
 * entries start and the PDF download from the invoice list. recharge leaves a transaction for the
 * profit and performer reports to find, and open shows the Reports tab before tapping an entry.
 * Results are read with Launcher.describe, and idle runs whatever the main looper has queued.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Activity.aeps_history;
import com.payment.fullpay.Activity.aeps_ledger;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Map;

import app.ui2.InvoiceListFragment;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommissionTest extends AppTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Recharges an Airtel number of this amount from the Home tile, to its receipt. */
    private static void recharge(Activity dashboard, String amount) {
        dashboard.findViewById(R.id.prepaid).performClick();
        Activity recharge = Launcher.start(Launcher.nextStarted(1_000));
        // The wait after the number gives its lookup up to 2 s to answer before the amount is
        // typed.
        type(recharge, R.id.mobile, "9876543211");
        Launcher.nextStarted(2_000);
        type(recharge, R.id.amt, amount);
        recharge.findViewById(R.id.login).performClick();
        // The confirmation dialog's proceed button sends the recharge, and a receipt screen must
        // start within 5 s.
        shownDialogWith(R.id.proceedpay).findViewById(R.id.proceedpay).performClick();
        assertNotNull(Launcher.nextStarted(5_000));
    }

    /** Taps the Dashboard's Reports tab, then its entry (the tab's entries hold no text yet), and opens the screen it starts. */
    private static Activity open(Activity dashboard, int entry) {
        dashboard.findViewById(R.id.report).performClick();
        idle();
        dashboard.findViewById(entry).performClick();
        Activity screen = Launcher.start(Launcher.nextStarted(1_000));
        // The second wait lets the opened screen's own report request answer before the caller
        // reads it.
        Launcher.nextStarted(2_000);
        return screen;
    }

    private static String screen(Activity activity) {
        return Launcher.describe(activity);
    }

    @Test
    public void marginsShowTheUsersRatesInEachServiceTab() {
        Activity margins = open(dashboard(), R.id.margin);
        // Each pair is a tab title and a text its page must show once selected.
        String[][] tabs = {{"Prepaid", "2.00 %"}, {"Postpaid", "1.20 %"}, {"DTH", "3.00 %"}, {"DMT", "[₹ 1001-5000]"}, {"Electricity", "2.00 ₹"},
                {"Denom", "[₹ 299]"}, {"Payout", "IMPS"}, {"Insurance", "0.75 %"}, {"FASTag", "1.00 ₹"}, {"GAS", "1.50 ₹"}, {"PAN Coupon", "5.00 ₹"},
                {"AEPS", "[₹ 3001-10000]"}};
        for (String[] tab : tabs) {
            TabLayout titles = margins.findViewById(R.id.tab);
            // Tabs are matched by title, not by index, so the order of the tabs doesn't matter;
            // contentEquals compares the String with the CharSequence title.
            for (int i = 0; i < titles.getTabCount(); i++) if (tab[0].contentEquals(titles.getTabAt(i).getText())) titles.getTabAt(i).view.performClick();
            idle();
            assertTrue(tab[0] + ": " + screen(margins), screen(margins).contains(tab[1]));
        }
    }

    @Test
    public void aMarginTabOpenedBeforeTheRatesComeIsFilledWhenTheyDo() {
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.report).performClick();
        idle();
        dashboard.findViewById(R.id.margin).performClick();
        Intent marginsScreen = Launcher.nextStarted(1_000);
        Activity margins;
        synchronized (backend) { // the stand-in answers no request while the test holds it: the rates don't come yet
            margins = Launcher.start(marginsScreen);
            ((TabLayout) margins.findViewById(R.id.tab)).getTabAt(10).view.performClick(); // PAN Coupon
            idle();
        }
        // After the lock is released the wait lets the held rates arrive. The tab already open
        // must then be filled, not left empty.
        Launcher.nextStarted(2_000);
        assertTrue(screen(margins), screen(margins).contains("5.00 ₹"));
    }

    @Test
    public void profitShowsTheMarginOfARechargeMadeOnTheDatesPicked() {
        Activity dashboard = dashboard();
        recharge(dashboard, "199");
        Activity profit = open(dashboard, R.id.profit);
        // 3.98 is 2.00 % of 199, the prepaid rate the margins test expects.
        assertTrue(screen(profit), screen(profit).contains("Airtel") && screen(profit).contains("₹ 3.98"));
        profit.findViewById(R.id.fab).performClick();
        View dates = shownDialogWith(R.id.fromdd).getWindow().getDecorView();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Both dates are set to yesterday, a range that leaves out today's recharge. Each tap
        // reaches the first field still showing DD/MM/YYYY, so the second pass sets the other
        // field.
        for (int i = 0; i < 2; i++) {
            tap(dates, "DD/MM/YYYY");
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        tap(dates, "Submit");
        Launcher.nextStarted(2_000);
        // Filtered to yesterday, the report no longer shows today's 3.98 margin.
        assertFalse(screen(profit), screen(profit).contains("₹ 3.98"));
    }

    @Test
    public void topPerformersRankTheRechargesOfTheDay() {
        Activity dashboard = dashboard();
        recharge(dashboard, "199");
        Activity performers = open(dashboard, R.id.performer);
        // Before a type is chosen the report shows no transactions.
        assertTrue(screen(performers), screen(performers).contains("No banking transactions on"));
        tap(performers.getWindow().getDecorView(), "Type");
        View types = shownDialogWith(R.id.rechargetv).getWindow().getDecorView();
        tap(types, "Recharge");
        tap(types, "Submit");
        tap(performers.getWindow().getDecorView(), "Search");
        Launcher.nextStarted(2_000);
        // Once the type is set to Recharge, the 199 recharge is listed under the store's name.
        assertTrue(screen(performers), screen(performers).contains("Demo Store") && screen(performers).contains("₹ 199.00"));
    }

    @Test
    public void reportsEntriesOpenTheAepsHistoryAndLedger() {
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.report).performClick();
        idle();
        dashboard.findViewById(R.id.aepsreportll).performClick();
        assertEquals(aeps_history.class.getName(), Launcher.nextStarted(1_000).getComponent().getClassName());
        dashboard.findViewById(R.id.aepsledgerll).performClick();
        assertEquals(aeps_ledger.class.getName(), Launcher.nextStarted(1_000).getComponent().getClassName());
    }

    @Test
    public void invoicesListedAndOneDownloadedFromTheSettingsAddress() throws Exception {
        // One JVM runs every test, each with new directories: FileProvider's roots are found again, as in a new process.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        Dashboard dashboard = (Dashboard) dashboard();
        // Nothing in the app opens the invoice list (README): the host shows it in the Dashboard.
        InvoiceListFragment invoices = new InvoiceListFragment();
        dashboard.replaceFragmentWithBackStack(invoices);
        idle();
        RecyclerView rows = invoices.getView().findViewById(R.id.rv);
        // The backend serves eight invoices for the user.
        assertEquals(8, rows.getAdapter().getItemCount());
        tap(rows.getChildAt(0), "Download");
        Intent viewer = null;
        // Started activities are polled directly, up to 250 x 20 ms, because the PDF arrives
        // asynchronously.
        for (int i = 0; i < 250 && viewer == null; i++, Thread.sleep(20)) {
            idle();
            viewer = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("application/pdf", viewer.getType());
        // Read as the PDF viewer would (left open: closing it needs java.io opened to Robolectric).
        String text = new String(app.getContentResolver().openInputStream(viewer.getData()).readAllBytes(), StandardCharsets.US_ASCII);
        // The file must start with the %PDF- header and contain the title as a PDF string literal
        // in parentheses.
        assertTrue(text, text.startsWith("%PDF-") && text.contains("(FullPay - Invoice)"));
    }
}
