/*
 * Tests a distributor's commission slabs in the slab list, which the setup puts into the Dashboard
 * by hand. Each test starts from a fresh login as FP1002 with the list showing. The helpers drive
 * the screen the way a user would: addSlab fills and saves the add dialog, open taps a slab's row
 * and then an entry of its dialog, and back returns to the list. Each action is followed by
 * Launcher.nextStarted(1_000) before the next step reads the screen, which the tests do through
 * the text that shown() gathers.
 */
package com.payment.fullpay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.Dashboard;

import org.junit.Before;
import org.junit.Test;

import app.ui2.SlabListFragment;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A distributor's commission slabs: the slab list (which no screen opens: the host shows it in the Dashboard), its slabs and their margins. */
public class SlabsTest extends AppTest {

    private Dashboard dashboard;

    /** FP1002 logged in, the slab list shown in the Dashboard. */
    @Before
    public void openSlabs() {
        // The cast gives access to replaceFragmentWithBackStack and onBackPressed.
        dashboard = (Dashboard) dashboard("FP1002", "dist@123");
        dashboard.replaceFragmentWithBackStack(new SlabListFragment());
        Launcher.nextStarted(1_000);
    }

    private View screen() {
        // Whatever fragment currently sits in R.id.frame: the slab list, or the margin screen
        // after open() until back().
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
    }

    private String shown() {
        return Launcher.describe(dashboard);
    }

    private void addSlab(String name) {
        screen().findViewById(R.id.fab).performClick();
        // The dialog's fields are static members of AddSlabDialog, so they can only be set after
        // the fab click has built the dialog.
        SlabListFragment.AddSlabDialog.nameEdit.setText(name);
        SlabListFragment.AddSlabDialog.descEdit.setText("For " + name + " retailers");
        // The add dialog is found by its R.id.desc view, and Save is tapped inside its window.
        tap(shownDialogWith(R.id.desc).getWindow().getDecorView(), "Save");
        Launcher.nextStarted(1_000);
    }

    /** Back to the slab list, loaded again. */
    private void back() {
        dashboard.onBackPressed();
        Launcher.nextStarted(1_000);
    }

    /** Taps the slab's row and then this entry of the slab's dialog. */
    private void open(String slab, String entry) {
        tap(screen(), slab);
        // The slab's dialog is the one holding R.id.simpleSwitch; the entry can be "Edit",
        // "Active" or the name of a margin screen.
        tap(shownDialogWith(R.id.simpleSwitch).getWindow().getDecorView(), entry);
        Launcher.nextStarted(1_000);
    }

    @Test
    public void addedSlabIsListed() {
        addSlab("Gold");
        String shown = shown();
        assertTrue(shown, shown.contains("Slab Gold added") && shown.contains("For Gold retailers") && shown.contains("Active"));
    }

    @Test
    public void slabRenamedThenDeactivated() {
        addSlab("Silver");
        open("Silver", "Edit");
        ((EditText) shownDialogWith(R.id.amountRangeTv).findViewById(R.id.amountRangeTv)).setText("Silver Plus");
        tap(shownDialogWith(R.id.amountRangeTv).getWindow().getDecorView(), "Save");
        Launcher.nextStarted(1_000);
        assertTrue(shown().contains("Slab Silver Plus updated"));
        // Tapping "Active" on an active slab deactivates it; the check also expects a "Cancel"
        // entry on screen.
        open("Silver Plus", "Active");
        String shown = shown();
        assertTrue(shown, shown.contains("Slab Silver Plus deactivated") && shown.contains("Cancel"));
    }

    @Test
    public void marginSavedOnEachMarginScreen() {
        addSlab("Bronze");
        // Each pair holds the entry that opens a margin screen and the name expected in that
        // screen's save message for its first row.
        String[][] screens = {{"Recharge Margin", "Airtel"}, {"Denomination Margin", "Jio"}, {"DMT Margin", "Money Transfer"},
                {"AEPS Margin", "Cash Withdrawal"}, {"Payout Margin", "Bank Payout"}};
        for (String[] margin : screens) {
            open("Bronze", margin[0]);
            // Only the first row is used, so getChildAt(0) needs the list to be laid out after the
            // wait in open().
            View row = ((RecyclerView) screen().findViewById(R.id.rv)).getChildAt(0);
            assertTrue(margin[0], shown().contains("Received: "));
            ((EditText) row.findViewById(R.id.et)).setText("1.5");
            tap(row, "Save");
            Launcher.nextStarted(1_000);
            assertTrue(margin[0], shown().contains("Margin of " + margin[1] + " saved in Bronze"));
            back();
            // Reopening the screen checks that 1.5 came back from storage, not just that it stayed
            // in the edit box.
            open("Bronze", margin[0]);
            row = ((RecyclerView) screen().findViewById(R.id.rv)).getChildAt(0);
            assertEquals(margin[0], "1.5", ((EditText) row.findViewById(R.id.et)).getText().toString());
            back();
        }
        open("Bronze", "DMT Validation");
        // The DMT Validation screen heads itself with the slab's name.
        assertEquals("Bronze", ((TextView) screen().findViewById(R.id.head)).getText().toString());
    }

    @Test
    public void slabWithoutNameRefused() {
        addSlab("");
        String shown = shown();
        // An empty name must give the error, and no row with the empty-name description ("For
        // retailers", two spaces) may be listed.
        assertTrue(shown, shown.contains("Enter slab name") && !shown.contains("For  retailers"));
    }

    @Test
    public void marginOver200Refused() {
        addSlab("Platinum");
        open("Platinum", "Recharge Margin");
        View row = ((RecyclerView) screen().findViewById(R.id.rv)).getChildAt(0);
        ((EditText) row.findViewById(R.id.et)).setText("250");
        tap(row, "Save");
        Launcher.nextStarted(1_000);
        // The limit is reported as an error on the row's EditText, and no save message may appear.
        assertEquals("Amount should be less than 200.", ((EditText) row.findViewById(R.id.et)).getError().toString());
        assertFalse(shown().contains("saved in Platinum"));
    }
}
