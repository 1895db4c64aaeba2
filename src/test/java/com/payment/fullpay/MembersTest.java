/*
 * Checks the distributor FP1002's member network against BackendServer: adding members, transfers
 * and their limit, blocking, generated passwords, member reports and profile edits. members logs
 * the distributor in and opens the list; member taps a row to get the member dialog, from which
 * the transfer, Save, Status and report buttons are driven. Results inside dialogs are read with
 * texts, and list changes with Launcher.describe on the dashboard. addForm fills every add field
 * and takes only the name, so the two add tests differ in that field alone.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import app.ui2.AddUserFragment;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member network: the distributor FP1002's members (its member: the demo retailer FP1001, "Demo Store"). */
public class MembersTest extends AppTest {

    /** Logs the distributor in and opens its members from the Home tile. */
    private Activity members() {
        Activity dashboard = dashboard("FP1002", "dist@123");
        // The Home tile swaps the member list into the dashboard, which loads it from the backend
        // before nextStarted returns control.
        dashboard.findViewById(R.id.adduser).performClick();
        Launcher.nextStarted(1_000);
        return dashboard;
    }

    /** Taps the member's row and returns the member dialog it opens. */
    private static View member(Activity dashboard, String outlet) {
        tap(dashboard.getWindow().getDecorView(), outlet);
        // The member dialog is found as the shown dialog containing R.id.led_rep; its buttons are
        // then tapped by text.
        return shownDialogWith(R.id.led_rep).getWindow().getDecorView();
    }

    /** Every text the view shows (a dialog's snackbars included). */
    private static String texts(View view) {
        // A hidden view returns "" at once, so nothing under it is read, while snackbars shown
        // inside the dialog are included.
        if (!view.isShown()) return "";
        String texts = view instanceof TextView ? ((TextView) view).getText() + "|" : "";
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts += texts(((ViewGroup) view).getChildAt(i));
        return texts;
    }

    private static void select(View root, int id, int position) {
        ((Spinner) root.findViewById(id)).setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity addForm(String name) {
        Activity dashboard = members();
        tap(dashboard.getWindow().getDecorView(), "Add");
        shadowOf(Looper.getMainLooper()).idle();
        // The member name goes into R.id.amountRangeTv, which this form uses for the name.
        type(dashboard, R.id.amountRangeTv, name);
        type(dashboard, R.id.oname, "Asha Mobiles");
        type(dashboard, R.id.mob, "9876500002");
        type(dashboard, R.id.email, "asha@fullpay.invalid");
        type(dashboard, R.id.addr, "7 Hill Road, Pune");
        type(dashboard, R.id.pin, "411002");
        // Position 1 of the type spinner is the one the added-member message later reports as
        // "Retailer".
        select(dashboard.getWindow().getDecorView(), R.id.typeuser, 1);
        return dashboard;
    }

    @Test
    public void addedMemberIsListed() {
        Activity dashboard = addForm("Asha");
        tap(dashboard.getWindow().getDecorView(), "Add");
        Launcher.nextStarted(1_000);
        String screen = Launcher.describe(dashboard);
        // FP1001 and FP1002 already exist, so the new member gets FP1003 and is listed beside Demo
        // Store.
        assertTrue(screen, screen.contains("Asha Mobiles added as Retailer: user id FP1003") && screen.contains("Asha") && screen.contains("9876500002") && screen.contains("Demo Store"));
    }

    @Test
    public void addRefusesAnEmptyName() {
        Activity dashboard = addForm("");
        tap(dashboard.getWindow().getDecorView(), "Add");
        Launcher.nextStarted(1_000);
        assertTrue(Launcher.describe(dashboard).contains("Enter name"));
        // The add form fragment still occupies R.id.frame, so a refused add keeps the form open.
        assertTrue(((FragmentActivity) dashboard).getSupportFragmentManager().findFragmentById(R.id.frame) instanceof AddUserFragment);
    }

    /** Sends the amount from the member dialog's fund transfer; returns the transfer dialog. */
    private static View transfer(View member, String amount) {
        tap(member, "Fund Transfer");
        View dialog = shownDialogWith(R.id.rem).getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.amt)).setText(amount);
        tap(dialog, "Transfer");
        Launcher.nextStarted(1_000);
        return dialog;
    }

    @Test
    public void transferMovesBothBalances() {
        Activity dashboard = members();
        transfer(member(dashboard, "Demo Store"), "500");
        // The member row shows Demo Store's 5000.00 plus 500.00 = 5500.00.
        assertTrue(Launcher.describe(dashboard).contains("Balance: ₹5500.00"));
        // The distributor's stored balance drops from 25000 to 24500.0; preferences hold it with
        // one decimal, unlike the backend's two.
        assertEquals("24500.0", prefs().getString("currentBalance", null));
    }

    @Test
    public void limitRefusesATransferOverIt() {
        Activity dashboard = members();
        View member = member(dashboard, "Demo Store");
        // Type position 0 is the one the saved limit reports as Active.
        select(member, R.id.type, 0);
        ((TextView) member.findViewById(R.id.amt)).setText("1000");
        tap(member, "Save");
        Launcher.nextStarted(1_000);
        assertTrue(texts(member), texts(member).contains("Transfer limit of Demo Store set to Rs 1000.00 (Active)"));
        assertTrue(Launcher.describe(dashboard), Launcher.describe(dashboard).contains("₹1000, Active"));
        // 1500 is over the 1000.00 limit, so the transfer is refused with a message inside its
        // dialog.
        assertTrue(texts(transfer(member, "1500")).contains("Over the transfer limit: Demo Store takes at most Rs 1000.00"));
        // The refused transfer leaves Demo Store at its starting 5000.00 in the backend.
        assertEquals("5000.00", backend.user("FP1001").currentBalance);
    }

    @Test
    public void blockedMemberCannotLogIn() {
        Activity dashboard = members();
        View member = member(dashboard, "Demo Store");
        // Status switches the member to blocked; the list then shows it as Cancelled, and its
        // login is refused.
        tap(member, "Status");
        Launcher.nextStarted(1_000);
        assertTrue(texts(member).contains("Demo Store is blocked") && Launcher.describe(dashboard).contains("Cancelled"));
        Activity login = login("FP1001", "demo@123");
        Launcher.nextStarted(2_000);
        assertTrue(Launcher.describe(login).contains("Your account is blocked"));
    }

    @Test
    public void generatedPasswordLogsTheMemberIn() {
        View member = member(members(), "Demo Store");
        tap(member, "Generate Password");
        tap(shownDialogWith(R.id.yes).getWindow().getDecorView(), "Yes");
        Launcher.nextStarted(1_000);
        assertTrue(texts(member).contains("New password of FP1001 sent to 9876543210"));
        // The backend holds the newly generated password on the user, so logging in with it proves
        // the new password works.
        dashboard("FP1001", backend.user("FP1001").password);
        assertEquals("FP1001", prefs().getString("userId", null));
    }

    @Test
    public void membersRechargeAndLedgerReportsShowItsRecharge() {
        // A prepaid payment of 100 on operator 1 is recorded for FP1001 before the distributor
        // opens the member.
        backend.pay(backend.user("FP1001"), "1234", backend.operator("1"), "9876543211", "100");
        View member = member(members(), "Demo Store");
        tap(member, "Recharge Report");
        Launcher.nextStarted(1_000);
        String report = texts(shownDialogWith(R.id.status_ll).getWindow().getDecorView());
        assertTrue(report, report.contains("9876543211") && report.contains("₹ 100.00") && report.contains("Success"));
        tap(member, "Ledger Report");
        Launcher.nextStarted(1_000);
        String ledger = texts(shownDialogWith(R.id.datetxt).getWindow().getDecorView());
        // The member's ledger shows the 100.00 debit and 5000.00 − 100.00 = 4900.00 left.
        assertTrue(ledger, ledger.contains("- ₹ 100.00") && ledger.contains("₹ 4900.00"));
    }

    @Test
    public void editRefusesAnEmptyNameThenListsTheNewOutlet() {
        Activity dashboard = members();
        tap(member(dashboard, "Demo Store"), "Edit");
        shadowOf(Looper.getMainLooper()).idle();
        type(dashboard, R.id.amountRangeTv, "");
        tap(dashboard.getWindow().getDecorView(), "Update");
        // An empty name is refused before any backend call, so idling the looper is enough before
        // checking the message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Launcher.describe(dashboard).contains("Enter name"));
        type(dashboard, R.id.amountRangeTv, "Demo User");
        type(dashboard, R.id.oname, "Demo Mart");
        tap(dashboard.getWindow().getDecorView(), "Update");
        Launcher.nextStarted(1_000);
        String screen = Launcher.describe(dashboard);
        // The update is sent with the new name and outlet, and the list then shows "Demo Mart" in
        // place of "Demo Store".
        assertTrue(screen, screen.contains("Profile of FP1001 updated") && screen.contains("Demo Mart"));
    }
}
