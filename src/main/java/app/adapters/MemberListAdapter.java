/*
 * RecyclerView adapter that lists the logged-in user's child members. A tapped row drives a set of
 * nested dialogs: member details with an auto-credit limit form, fund transfer, password
 * generation, and paged recharge-record and ledger reports with filters. onCreateViewHolder builds
 * the dialogs, whose views are static fields, and onBindViewHolder attaches listeners to those
 * views; selectedPosition picks which member every dialog action targets. Each server action is a
 * Retrofit call that carries the stored auth key, login user id and token, shows progressDialog
 * first and cancels it in the callback. The two reports share the static pageNumber, filter
 * strings and item lists, so each filter change resets them before page zero is reloaded.
 */
package app.adapters;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getchildledgerrep_dto;
import com.payment.fullpay.Dto.Request.getchildrecrep_dto;
import com.payment.fullpay.Dto.Request.getfundtransfer_dto;
import com.payment.fullpay.Dto.Request.getupdateuserstatus_dto;
import com.payment.fullpay.Dto.Request.getuserpassword_dto;
import com.payment.fullpay.Dto.Request.updateLimit_dto;
import com.payment.fullpay.Dto.Response.getchildledgerrepres_dto;
import com.payment.fullpay.Dto.Response.getchildlistres_dto;
import com.payment.fullpay.Dto.Response.getchildrecrepres_dto;
import com.payment.fullpay.Dto.Response.getfundtransferres_dto;
import com.payment.fullpay.Dto.Response.getupdateLimitres_dto;
import com.payment.fullpay.Dto.Response.getupdateuserstatusres_dto;
import com.payment.fullpay.Dto.Response.getuserpasswordres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.DebouncedClickListener;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import app.ui2.ChildListFragment;
import app.ui2.EditChildProfileFragment;

public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.MemberViewHolder> {
    /**
     * Static, so code outside an instance can reach the list as MemberListAdapter.members, as the
     * status callback does. The constructor overwrites it, so every static reader sees the list of
     * the adapter built most recently.
     */
    public static List<getchildlistres_dto.UserList> members;
    Context context = null;
    /**
     * Index into members of the member the open dialogs act on. Every dialog action reads
     * members.get(selectedPosition), so it must be a valid index before any dialog button fires.
     */
    int selectedPosition;
    /**
     * Session values read from the private preference file in onCreateViewHolder, and null until
     * the first holder is created. Each API call sends authKey as the Authentication header, with
     * loginUserId and loginToken in the request body.
     */
    String authKey, loginUserId, loginToken, loginOutletName;
    ChildListFragment employeeDetailActivity;
    RecordReportDialog recordReportDialog;
    LedgerReportDialog ledgerReportDialog;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    MemberDialog memberDialog;
    PasswordDialog passwordDialog;
    FundTransferDialog fundTransferDialog;
    /**
     * A snapshot of the chosen member's profile, copied just before the edit screen opens, plus
     * the fund-transfer direction. transferFunds sends to selectedUserId. transactionType is
     * either Credit or Debit and is set back to Credit each time the transfer dialog opens.
     */
    public static String selectedUserId, selectedName, selectedOutletName, selectedEmail, selectedAddress, selectedPincode, transactionType = "Credit", selectedSlabName, selectedSlabId;

    /**
     * fromDateDisplay and toDateDisplay hold the picker label text written by formatFromDate and
     * formatToDate. autoCreditStatus holds Active or Deactive from the member dialog's type
     * spinner and is sent as the auto-credit flag when the limit is saved.
     */
    static String fromDateDisplay, toDateDisplay, autoCreditStatus;
    /**
     * Zero-based page number for the next report request, shared by the record and ledger reports.
     * The loaders send it and increment it only on a Success reply. Opening a report, changing a
     * filter or refreshing sets it back to 0.
     */
    static int  pageNumber;
    /**
     * Active report filters sent with every request, kept as empty strings when cleared. fromDate
     * and toDate use the dd-MM-yyyy digit form. The ledger report reads only the two dates.
     */
    static String fromDate = "", toDate = "", mobileNumber = "", statusFilter = "";
    /**
     * Rows gathered across loaded pages. Each Success reply appends its records, and the whole
     * list is handed to a fresh report adapter. Clearing this list together with setting
     * pageNumber to 0 is what starts a report over.
     */
    static List<getchildrecrepres_dto.Record> recordReportItems = new ArrayList<>();
    static List<getchildledgerrepres_dto.Record> ledgerReportItems = new ArrayList<>();
    /**
     * Scroll state of whichever report list scrolled last. It is saved on every scroll and
     * restored after a new adapter is set, so appending a page does not throw the view back to the
     * top.
     */
    Parcelable layoutState;

    /**
     * The context is later cast to Dashboard after a successful fund transfer, so it must be that
     * activity for that step to work. The list is stored in the static members field, which
     * replaces any earlier adapter's list.
     */
    public MemberListAdapter(Context context, List<getchildlistres_dto.UserList> members, ChildListFragment employeeDetailActivity) {
        this.context = context;
        this.members = members;
        this.employeeDetailActivity = employeeDetailActivity;
    }

    @Override
    public int getItemCount() {
        // One row per member; members must be non-null before the RecyclerView asks for a count.
        return members.size();
    }

    /**
     * Reads the value as Unix epoch seconds and multiplies by 1000 to get milliseconds, then
     * renders day, full month name and four-digit year in the device time zone. The cast means the
     * argument must be a String of digits, or the parse throws. For example, 86400 becomes
     * 86400000 ms, one day after the epoch.
     */
    public String formatDate(CharSequence cha) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong((String) cha) * 1000);
        String date = DateFormat.format("dd-MMMM-yyyy", calendar).toString();
        return date;
    }

    /**
     * Uses the same seconds-to-milliseconds conversion, rendered as a 12-hour clock with an AM/PM
     * marker. The trailing space in the pattern ends up at the end of the row's date text.
     */
    public String formatTime(CharSequence cha) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong((String) cha) * 1000);
        String date = DateFormat.format("hh:mm a ", calendar).toString();
        return date;
    }

    /**
     * The side effects matter most. It stores the label text in fromDateDisplay and the request
     * form in fromDate, then returns a short day-month label. The callers keep that label as their
     * dialog's fromDate, which serves as the picked-date marker and appears in the summary text.
     */
    private static String formatFromDate(Calendar ca) {
        String dateFormat = "";
        Date myDate = ca.getTime();
        // From API level 24 onward the label uses an abbreviated month name; older levels get an
        // all-digit day-month-year label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-YYYY", Locale.US);
            dateFormat = sdf.format(myDate);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            dateFormat = sdf.format(myDate);
        }
        MemberListAdapter.fromDateDisplay = dateFormat;
        // The request value does not depend on the API-level branch, so the server always receives
        // digits in day-month-year order.
        MemberListAdapter.fromDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(ca.getTime());
        return new SimpleDateFormat("dd-MMM", Locale.US).format(ca.getTime());
    }

    /**
     * Mirrors formatFromDate for the end of the range, writing toDateDisplay and toDate and
     * returning the short day-month label.
     */
    private static String formatToDate(Calendar ca) {
        String dateFormat2 = "";
        Date myDate = ca.getTime();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-YYYY", Locale.US);
            dateFormat2 = sdf.format(myDate);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            dateFormat2 = sdf.format(myDate);
        }
        MemberListAdapter.toDateDisplay = dateFormat2;
        MemberListAdapter.toDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(ca.getTime());
        return new SimpleDateFormat("dd-MMM", Locale.US).format(ca.getTime());
    }

    /**
     * Fills the row from members at position, then re-attaches every dialog handler. The dialog
     * views are static, and setOnClickListener replaces the previous listener, so after each bind
     * one set of handlers is live. Those handlers read their target from selectedPosition at click
     * time, not from this position.
     */
    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {

        holder.outletNameText.setText(members.get(position).getOutletName());
        // Both the date and the time come from the add date in epoch seconds, joined by a vertical
        // bar.
        holder.dateText.setText(this.formatDate(members.get(position).getAddDate()) + " | " + this.formatTime(members.get(position).getAddDate()));

        holder.amountRangeText.setText(members.get(position).getName());
        holder.mobileText.setText(members.get(position).getMobileNumber());
        // The limit and auto-credit texts are written only when the values are non-null; a null
        // value leaves the view's current text as it is.
        if (members.get(position).getAutoCreditLimit() != null) {
            holder.amountText.setText("\u20B9" + members.get(position).getAutoCreditLimit());
        }
        if (members.get(position).getAutoCredit() != null) {
            holder.accountStatusText.setText(members.get(position).getAutoCredit());
        }

        // Only the exact value "on" counts as active. Any other value, including a different
        // letter case, shows Cancelled in red. A null value throws here.
        if (members.get(position).getIsActive().contentEquals("on")) {
            holder.statusText.setText("Active");
            holder.statusText.setTextColor(this.context.getResources().getColor(R.color.dgreen));
        } else {
            holder.statusText.setText("Cancelled");
            holder.statusText.setTextColor(this.context.getResources().getColor(R.color.red));
        }
        // The main and getAeps balances are shown as the model returns them, with no number
        // formatting.
        holder.balanceText.setText("Balance: " + "\u20B9" + members.get(position).getCurrentBalance());
        holder.aepsBalanceText.setText("Balance: " + "\u20B9" + members.get(position).getAeps());

        holder.rootLayout.setOnClickListener(new RowClickListener(this, position, holder));

        // Save sends the typed limit and the spinner's autoCreditStatus for members at
        // selectedPosition. An empty amount shows a snackbar inside the member dialog instead of
        // sending anything.
        MemberDialog.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MemberDialog.amountEdit.getText().toString().length() == 0) {
                    SnackbarUtil.showSnackbar(MemberDialog.rootLayout, "Enter Amount", context);
                } else if (MemberDialog.amountEdit.getText().toString().length() == 0) {

                    SnackbarUtil.showSnackbar(MemberDialog.rootLayout, "Enter Amount", context);
                } else {
                    // The progress dialog is shown before the request and is cancelled by the
                    // request's callback.
                    progressDialog.show();
                    updateAutoCreditLimit(members.get(selectedPosition).getUserId(), MemberDialog.amountEdit.getText().toString(), autoCreditStatus, selectedPosition, holder.amountText, holder.accountStatusText);

                }
            }
        });

        MemberDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memberDialog.dismiss();
            }
        });

        // Copies the selected member's profile into the public static fields before swapping
        // screens. The new EditChildProfileFragment is built with no arguments, so these statics
        // are the only data handed to it. The copy must happen before the replace call.
        MemberDialog.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedUserId = members.get(selectedPosition).getUserId();
                selectedName = members.get(selectedPosition).getName();
                selectedOutletName = members.get(selectedPosition).getOutletName();
                selectedEmail = members.get(selectedPosition).getEmail();
                selectedAddress = members.get(selectedPosition).getAddress();
                selectedPincode = members.get(selectedPosition).getPincode();
                selectedSlabName= members.get(selectedPosition).getSlabName();
                selectedSlabId = members.get(selectedPosition).getSlabId();

                memberDialog.dismiss();
                // Navigation goes through the static dashboard reference held by
                // ChildListFragment, not through this adapter's context.
                ChildListFragment.dashboard.replaceFragmentWithBackStack(new EditChildProfileFragment());
            }
        });

        // Opening the transfer dialog resets it to a blank credit transfer. Both fields are
        // cleared, transactionType becomes Credit, and the credit tab is painted as selected with
        // the debit tab dimmed, the same result as tapping the credit tab.
        MemberDialog.transferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transactionType = "Credit";
                FundTransferDialog.amountEdit.setText("");
                FundTransferDialog.remarksEdit.setText("");
                fundTransferDialog.show();

                FundTransferDialog.creditLayout.setBackground(context.getResources().getDrawable(R.drawable.greenc_ll));
                FundTransferDialog.creditTypeText.setTextColor(context.getResources().getColor(R.color.white));
                FundTransferDialog.debitLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                FundTransferDialog.debitTypeText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        });

        FundTransferDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fundTransferDialog.dismiss();
            }
        });

        // The credit and debit tabs form a two-way toggle. Each one paints itself with the
        // selected drawable and white text, dims the other, and sets transactionType, which
        // transferFunds reads when it builds the request.
        FundTransferDialog.creditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FundTransferDialog.creditLayout.setBackground(context.getResources().getDrawable(R.drawable.greenc_ll));
                FundTransferDialog.creditTypeText.setTextColor(context.getResources().getColor(R.color.white));
                FundTransferDialog.debitLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                FundTransferDialog.debitTypeText.setTextColor(context.getResources().getColor(R.color.colorhint));
                transactionType = "Credit";
            }
        });

        // Debit uses the greend_ll drawable for the selected state and defaultc_ll for the dimmed
        // credit tab, the reverse pairing of the credit handler.
        FundTransferDialog.debitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FundTransferDialog.debitLayout.setBackground(context.getResources().getDrawable(R.drawable.greend_ll));
                FundTransferDialog.debitTypeText.setTextColor(context.getResources().getColor(R.color.white));
                FundTransferDialog.creditLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                FundTransferDialog.creditTypeText.setTextColor(context.getResources().getColor(R.color.colorhint));
                transactionType = "Debit";
            }
        });

        // Uses DebouncedClickListener with 1500 instead of a plain listener. The handler checks
        // only that an amount was typed, so remarks are optional. transferFunds reads both fields
        // itself.
        FundTransferDialog.transferButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                if (FundTransferDialog.amountEdit.getText().toString().length() == 0) {
                    Toast.makeText(context, "Enter some amount.", Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.show();
                    transferFunds();
                }
            }
        });

        MemberDialog.passwordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDialog.show();
            }
        });

        // Yes starts password generation for members at selectedPosition and closes the
        // confirmation at once, while the progress dialog covers the request.
        PasswordDialog.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                generatePassword(members.get(selectedPosition).getUserId());
                passwordDialog.dismiss();
            }
        });

        PasswordDialog.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDialog.dismiss();
            }
        });

        PasswordDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDialog.dismiss();
            }
        });

        // Opening the record report starts from a clean state: page 0, no rows, all three filters
        // cleared with their chips hidden, and a count of 0. The request goes out before the
        // dialogs are shown. Retrofit delivers the callback on the main thread after this handler
        // returns, so the order of these steps cannot race.
        MemberDialog.recordReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNumber = 0;
                if (recordReportItems != null) {
                    recordReportItems.clear();
                }
                mobileNumber = "";
                fromDate = "";
                toDate = "";
                statusFilter = "";
                RecordReportDialog.appliedFilterCount = 0;
                RecordReportDialog.dateTxtLayout.setVisibility(View.GONE);
                RecordReportDialog.dateFilterLayout.setVisibility(View.VISIBLE);
                RecordReportDialog.mobileTxtLayout.setVisibility(View.GONE);
                RecordReportDialog.mobileFilterLayout.setVisibility(View.VISIBLE);
                RecordReportDialog.statusTxtLayout.setVisibility(View.GONE);
                RecordReportDialog.statusFilterLayout.setVisibility(View.VISIBLE);
                RecordReportDialog.countText.setText(String.valueOf(RecordReportDialog.appliedFilterCount));
                loadRecordPage(members.get(selectedPosition).getUserId());
                RecordReportDialog.outletNameText.setText(members.get(selectedPosition).getOutletName());
                recordReportDialog.show();
                progressDialog.show();
            }
        });

        RecordReportDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordReportDialog.dismiss();
            }
        });

        // The range is accepted only when both dialog markers are non-null; the pickers' onDateSet
        // handlers set them. The reload uses MemberListAdapter.fromDate and toDate, which
        // formatFromDate and formatToDate already wrote when the dates were picked.
        RecordDateDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RecordReportDialog.fromDate != null && RecordReportDialog.toDate != null) {

                    pageNumber = 0;
                    if (recordReportItems != null) {
                        recordReportItems.clear();
                    }
                    progressDialog.show();
                    loadRecordPage(members.get(selectedPosition).getUserId());
                    // appliedFilterCount goes up on each submit. The chip close buttons lower it,
                    // and refreshing or reopening the report sets it to 0.
                    RecordReportDialog.appliedFilterCount++;
                    RecordReportDialog.dateDialog.dismiss();
                    RecordReportDialog.dateFilterLayout.setVisibility(View.GONE);
                    RecordReportDialog.dateTxtLayout.setVisibility(View.VISIBLE);
                    RecordReportDialog.dateText.setText("Date : " + RecordReportDialog.fromDate + " - " + RecordReportDialog.toDate);
                    RecordReportDialog.countText.setText(String.valueOf(RecordReportDialog.appliedFilterCount));
                } else {
                    Toast.makeText(context, "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The typed number is stored as the mobile filter before it is checked. An empty entry
        // therefore leaves mobileNumber empty, the same value used when no filter is applied.
        MobileSearchDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberListAdapter.mobileNumber = MobileSearchDialog.mobileEdit.getText().toString();
                if (MemberListAdapter.mobileNumber.length() == 0) {
                    Toast.makeText(context, "Enter Mobile/DTH No.", Toast.LENGTH_SHORT).show();
                } else {

                    pageNumber = 0;
                    if (recordReportItems != null) {
                        recordReportItems.clear();
                    }
                    progressDialog.show();
                    loadRecordPage(members.get(selectedPosition).getUserId());
                    RecordReportDialog.appliedFilterCount++;
                    RecordReportDialog.mobileDialog.dismiss();
                    RecordReportDialog.mobileFilterLayout.setVisibility(View.GONE);
                    RecordReportDialog.mobileTxtLayout.setVisibility(View.VISIBLE);
                    RecordReportDialog.mobileText.setText(MemberListAdapter.mobileNumber);
                    RecordReportDialog.countText.setText(String.valueOf(RecordReportDialog.appliedFilterCount));
                }
            }
        });

        // Each status option writes its label into the status chip, then copies the chip's text
        // into statusFilter, so the value sent is exactly Success, Failed or Pending. The page and
        // rows are reset first, so the filtered result replaces the list instead of extending it.
        StatusFilterDialog.successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecordReportDialog.appliedFilterCount++;
                RecordReportDialog.statusDialog.dismiss();
                RecordReportDialog.statusFilterLayout.setVisibility(View.GONE);
                RecordReportDialog.statusTxtLayout.setVisibility(View.VISIBLE);
                RecordReportDialog.statusText.setText("Success");
                RecordReportDialog.countText.setText(String.valueOf(RecordReportDialog.appliedFilterCount));

                pageNumber = 0;
                if (recordReportItems != null) {
                    recordReportItems.clear();
                }
                MemberListAdapter.statusFilter = RecordReportDialog.statusText.getText().toString();
                progressDialog.show();
                loadRecordPage(members.get(selectedPosition).getUserId());
            }
        });

        // Same flow as the Success option, with the Failed label.
        StatusFilterDialog.failLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecordReportDialog.appliedFilterCount++;
                RecordReportDialog.statusDialog.dismiss();
                RecordReportDialog.statusFilterLayout.setVisibility(View.GONE);
                RecordReportDialog.statusTxtLayout.setVisibility(View.VISIBLE);
                RecordReportDialog.statusText.setText("Failed");
                RecordReportDialog.countText.setText(String.valueOf(RecordReportDialog.appliedFilterCount));

                pageNumber = 0;
                if (recordReportItems != null) {
                    recordReportItems.clear();
                }
                MemberListAdapter.statusFilter = RecordReportDialog.statusText.getText().toString();
                progressDialog.show();
                loadRecordPage(members.get(selectedPosition).getUserId());
            }
        });

        // Same flow as the Success option, with the Pending label.
        StatusFilterDialog.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecordReportDialog.appliedFilterCount++;
                RecordReportDialog.statusDialog.dismiss();
                RecordReportDialog.statusFilterLayout.setVisibility(View.GONE);
                RecordReportDialog.statusTxtLayout.setVisibility(View.VISIBLE);
                RecordReportDialog.statusText.setText("Pending");
                RecordReportDialog.countText.setText(String.valueOf(RecordReportDialog.appliedFilterCount));

                pageNumber = 0;
                if (recordReportItems != null) {
                    recordReportItems.clear();
                }
                MemberListAdapter.statusFilter = RecordReportDialog.statusText.getText().toString();
                progressDialog.show();
                loadRecordPage(members.get(selectedPosition).getUserId());
            }
        });

        // Pull-to-refresh drops every record filter and, when a network is available, reloads page
        // 0. The swipe spinner stops at once because the progress dialog covers the wait.
        // refreshRequested is set here and cleared by the next reply.
        RecordReportDialog.refreshLayout.setColorSchemeResources(R.color.colorApp);
        RecordReportDialog.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RecordReportDialog.refreshRequested = true;

                MemberListAdapter.mobileNumber = "";
                MemberListAdapter.fromDate = "";
                MemberListAdapter.toDate = "";
                MemberListAdapter.statusFilter = "";
                RecordReportDialog.appliedFilterCount = 0;

                RecordReportDialog.dateTxtLayout.setVisibility(View.GONE);
                RecordReportDialog.dateFilterLayout.setVisibility(View.VISIBLE);
                RecordReportDialog.mobileTxtLayout.setVisibility(View.GONE);
                RecordReportDialog.mobileFilterLayout.setVisibility(View.VISIBLE);
                RecordReportDialog.statusTxtLayout.setVisibility(View.GONE);
                RecordReportDialog.statusFilterLayout.setVisibility(View.VISIBLE);

                pageNumber = 0;
                if (recordReportItems != null) {
                    recordReportItems.clear();
                }
                RecordReportDialog.countText.setText(String.valueOf(RecordReportDialog.appliedFilterCount));

                if (AppUtils.isNetworkAvailable(context) == true) {
                    progressDialog.show();
                    loadRecordPage(members.get(selectedPosition).getUserId());
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", context);
                }
                RecordReportDialog.refreshLayout.setRefreshing(false);
            }
        });

        // The ledger report opens with page 0, no rows and no date range; its only filter is the
        // date range. Clearing the shared fromDate and toDate here also clears them for the record
        // report's next request.
        MemberDialog.ledgerReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNumber = 0;
                if (ledgerReportItems != null) {
                    ledgerReportItems.clear();
                }
                fromDate = "";
                toDate = "";
                LedgerReportDialog.appliedFilterCount = 0;
                LedgerReportDialog.dateTxtLayout.setVisibility(View.GONE);
                LedgerReportDialog.dateFilterLayout.setVisibility(View.VISIBLE);
                LedgerReportDialog.countText.setText(String.valueOf(LedgerReportDialog.appliedFilterCount));
                loadLedgerPage(members.get(selectedPosition).getUserId());
                LedgerReportDialog.outletNameText.setText(members.get(selectedPosition).getOutletName());
                ledgerReportDialog.show();
                progressDialog.show();

            }
        });

        LedgerReportDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ledgerReportDialog.dismiss();
            }
        });

        // Ledger date submit follows the record flow with the ledger's own markers. The count is
        // raised and the picker closed before the reload, and the request reads the shared range
        // already written by the pickers.
        LedgerDateDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LedgerReportDialog.fromDate != null && LedgerReportDialog.toDate != null) {
                    LedgerReportDialog.appliedFilterCount++;
                    LedgerReportDialog.dateDialog.dismiss();
                    pageNumber = 0;
                    if (ledgerReportItems != null) {
                        ledgerReportItems.clear();
                    }
                    progressDialog.show();
                    loadLedgerPage(members.get(selectedPosition).getUserId());
                    LedgerReportDialog.dateFilterLayout.setVisibility(View.GONE);
                    LedgerReportDialog.dateTxtLayout.setVisibility(View.VISIBLE);
                    LedgerReportDialog.dateText.setText("Date : " + LedgerReportDialog.fromDate + " - " + LedgerReportDialog.toDate);
                    LedgerReportDialog.countText.setText(String.valueOf(LedgerReportDialog.appliedFilterCount));
                } else {
                    Toast.makeText(context, "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Ledger pull-to-refresh clears the date range and reloads page 0 when online. It stops
        // the swipe spinner immediately, the same as the record refresh.
        LedgerReportDialog.refreshLayout.setColorSchemeResources(R.color.colorApp);
        LedgerReportDialog.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LedgerReportDialog.refreshRequested = true;
                MemberListAdapter.fromDate = "";
                MemberListAdapter.toDate = "";
                LedgerReportDialog.appliedFilterCount = 0;
                LedgerReportDialog.dateTxtLayout.setVisibility(View.GONE);
                LedgerReportDialog.dateFilterLayout.setVisibility(View.VISIBLE);

                pageNumber = 0;
                if (ledgerReportItems != null) {
                    ledgerReportItems.clear();
                }
                LedgerReportDialog.countText.setText(String.valueOf(LedgerReportDialog.appliedFilterCount));

                if (AppUtils.isNetworkAvailable(context) == true) {
                    progressDialog.show();
                    loadLedgerPage(members.get(selectedPosition).getUserId());
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", context);
                }
                LedgerReportDialog.refreshLayout.setRefreshing(false);
            }
        });

        // Re-attaches both report scroll listeners on every bind. attachScrollListeners clears the
        // old ones first, so each list keeps exactly one.
        attachScrollListeners(members.get(selectedPosition).getUserId());
    }

    /**
     * Inflates one row, and on each call also rebuilds every dialog and reloads the session values
     * from preferences. The dialog constructors assign the static view fields, so a new holder
     * swaps in fresh dialogs, and the next onBindViewHolder attaches handlers to them. It also
     * resets pageNumber and the record rows.
     */
    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_customlist_, parent, false);
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        memberDialog = new MemberDialog(parent.getContext(), R.style.ThemeDialogCustom);
        // Only the member dialog gets the custom window animation; the other dialogs use the
        // theme's default.
        memberDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        passwordDialog = new PasswordDialog(parent.getContext(), R.style.ThemeDialogCustom);
        fundTransferDialog = new FundTransferDialog(parent.getContext(), R.style.ThemeDialogCustom);
        recordReportDialog = new RecordReportDialog(parent.getContext(), R.style.ThemeDialogCustom);
        ledgerReportDialog = new LedgerReportDialog(parent.getContext(), R.style.ThemeDialogCustom);
        // The loading dialog is built from the adapter's context rather than the parent's, with a
        // translucent no-title theme, so it overlays whichever dialog is open.
        progressDialog = new LoadingDialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        // Session values come from the private Mypreference file. A missing key yields null, and
        // that null is passed on unchanged into later requests.
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        loginUserId = preferences.getString("userId", null);
        loginToken = preferences.getString("tokenNumber", null);
        loginOutletName = preferences.getString("outletName", null);

        // Resets record paging here too, so a report opened after the holders are recreated starts
        // at page 0. Ledger rows are left for the ledger's own open handler to clear.
        pageNumber = 0;
        if (recordReportItems != null) {
            recordReportItems.clear();
        }
        MemberViewHolder pvh = new MemberViewHolder(v);
        return pvh;
    }

    /**
     * Each arriving page gets a new TransactionHistoryAdapter over the full gathered list. The
     * method then restores the saved scroll state, so the view stays where the user was, and hides
     * the bottom loading row that the scroll listener showed.
     */
    private void showRecordReport(List<getchildrecrepres_dto.Record> items) {
        TransactionHistoryAdapter transactionHistoryAdapter = new TransactionHistoryAdapter(context, items);
        RecordReportDialog.recyclerView.setAdapter(transactionHistoryAdapter);

        progressDialog.cancel();

        RecordReportDialog.loadItemsLayout.setVisibility(View.GONE);
        RecordReportDialog.recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
    }

    /**
     * Ledger counterpart of showRecordReport, using LedgerAdapter over the gathered ledger rows,
     * with the same scroll restore and loading-row hiding.
     */
    private void showLedgerReport(List<getchildledgerrepres_dto.Record> items) {
        LedgerAdapter ledgerAdapter = new LedgerAdapter(context, items);
        LedgerReportDialog.recyclerView.setAdapter(ledgerAdapter);

        progressDialog.cancel();

        LedgerReportDialog.loadItemsLayout.setVisibility(View.GONE);
        LedgerReportDialog.recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
    }

    /**
     * Sends the new limit and flag for userId. On Success it writes both values back into members
     * at the given position and refreshes every row, so the list shows the new limit without a
     * reload. A Fail reply shows the server message. A null body or a transport failure only
     * cancels the progress dialog.
     */
    private void updateAutoCreditLimit(String userId, String limit, String autoCredit, int selectedPosition, TextView textView, TextView textView1) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", this.authKey);
        PaymentApi movieApi = RetrofitClientInstance.getClient().create(PaymentApi.class);
        updateLimit_dto.MOBILEAPPLICATION movie_mobileapplication = new updateLimit_dto.MOBILEAPPLICATION(this.loginUserId, userId, autoCredit, limit, this.loginToken);
        updateLimit_dto userpasswordRequest = new updateLimit_dto(movie_mobileapplication);
        Call<getupdateLimitres_dto> call = movieApi.updateFundTransferLimit(map, userpasswordRequest);
        call.enqueue(new Callback<getupdateLimitres_dto>() {
            @Override
            public void onFailure(Call<getupdateLimitres_dto> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<getupdateLimitres_dto> call, Response<getupdateLimitres_dto> response) {

                getupdateLimitres_dto userpasswordResponse = response.body();
                // Retrofit returns a null body for non-2xx replies, whose content goes to
                // errorBody, so this branch also covers HTTP errors.
                if (userpasswordResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                if (userpasswordResponse.getMobileApplication().getResponse().equals("Success")) {
                    progressDialog.cancel();

                    String userpasswordMessage = userpasswordResponse.getMobileApplication().getMessage();

                    // The local model changes only after the server confirms, so a Fail reply
                    // leaves the list as it was.
                    members.get(selectedPosition).setAutoCredit(autoCredit);
                    members.get(selectedPosition).setAutoCreditLimit(limit);
                    MemberListAdapter.this.notifyDataSetChanged();

                    SnackbarUtil.showSnackbar(MemberDialog.rootLayout, userpasswordMessage, context);
                } else if (userpasswordResponse.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();

                    String userpasswordMessage = userpasswordResponse.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(MemberDialog.rootLayout, userpasswordMessage, context);
                }
            }
        });
    }

    /**
     * The request carries only the two ids and the token, with no wanted state. The resulting
     * state comes from the reply's isActive and is applied to the model at position, the member
     * dialog's switch and the given status text, followed by a full refresh.
     */
    final void updateUserStatus(String userid, final int position, final TextView statusText) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", this.authKey);
        PaymentApi movieApi = RetrofitClientInstance.getClient().create(PaymentApi.class);
        getupdateuserstatus_dto.MOBILEAPPLICATION movie_mobileapplication = new getupdateuserstatus_dto.MOBILEAPPLICATION(loginUserId, userid, loginToken);
        getupdateuserstatus_dto userpasswordRequest = new getupdateuserstatus_dto(movie_mobileapplication);
        Call<getupdateuserstatusres_dto> call = movieApi.updateUserStatus(map, userpasswordRequest);
        call.enqueue(new Callback<getupdateuserstatusres_dto>() {
            @Override
            public void onFailure(Call<getupdateuserstatusres_dto> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<getupdateuserstatusres_dto> call, Response<getupdateuserstatusres_dto> response) {

                getupdateuserstatusres_dto userpasswordResponse = response.body();
                if (userpasswordResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                if (userpasswordResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // A Success reply also carries a currentBalance that is cached in preferences.
                    // commit writes to disk synchronously on the main thread before the UI
                    // updates.
                    preferences.edit().putString("currentBalance", userpasswordResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    String status = userpasswordResponse.getMOBILEAPPLICATION().getMessage();
                    String isActive = userpasswordResponse.getMOBILEAPPLICATION().getIsActive();

                    // Uses the same "on" rule as the row binding, so the switch and the row text
                    // stay consistent with what onBindViewHolder would show.
                    if (isActive.contentEquals("on")) {

                        MemberListAdapter.members.get(position).setIsActive(isActive);
                        MemberDialog.statusSwitch.setChecked(true);
                        statusText.setText("Active");
                        statusText.setTextColor(context.getResources().getColor(R.color.dgreen));

                    } else {
                        MemberListAdapter.members.get(position).setIsActive(isActive);
                        MemberDialog.statusSwitch.setChecked(false);
                        statusText.setText("Cancelled");
                        statusText.setTextColor(context.getResources().getColor(R.color.red));
                    }
                    MemberListAdapter.this.notifyDataSetChanged();
                    SnackbarUtil.showSnackbar(MemberDialog.rootLayout, status, context);
                    progressDialog.cancel();
                } else if (userpasswordResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();

                    String status = userpasswordResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(MemberDialog.rootLayout, status, context);
                }
            }
        });
    }

    /**
     * Asks the server to generate a password for userId. The only visible result is the server
     * message in the member dialog's snackbar, plus the cached balance on Success.
     */
    private void generatePassword(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", this.authKey);
        PaymentApi movieApi = RetrofitClientInstance.getClient().create(PaymentApi.class);
        getuserpassword_dto.MOBILEAPPLICATION movie_mobileapplication = new getuserpassword_dto.MOBILEAPPLICATION(this.loginUserId, userId, this.loginToken);
        getuserpassword_dto userpasswordRequest = new getuserpassword_dto(movie_mobileapplication);
        Call<getuserpasswordres_dto> call = movieApi.generateUserPassword(map, userpasswordRequest);
        call.enqueue(new Callback<getuserpasswordres_dto>() {
            @Override
            public void onFailure(Call<getuserpasswordres_dto> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<getuserpasswordres_dto> call, Response<getuserpasswordres_dto> response) {
                getuserpasswordres_dto userpasswordResponse = response.body();
                if (userpasswordResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                if (userpasswordResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", userpasswordResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    progressDialog.cancel();

                    String userpasswordMessage = userpasswordResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(MemberDialog.rootLayout, userpasswordMessage, context);

                } else if (userpasswordResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();

                    String userpasswordMessage = userpasswordResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(MemberDialog.rootLayout, userpasswordMessage, context);
                }
            }
        });
    }


    // Loads the next report page once the list is scrolled to its end
    private void attachScrollListeners(String member_id) {
        // Clearing first keeps a single listener on each list, because this runs on every bind.
        RecordReportDialog.recyclerView.clearOnScrollListeners();
        RecordReportDialog.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll, in either direction, into the single shared layoutState,
                // so it always reflects the list scrolled last.
                layoutState = recyclerView.getLayoutManager().onSaveInstanceState();
                // Only downward scrolls with a network connection are checked. The end test adds
                // the first visible index to the visible child count. For example, first 12 plus 8
                // children against 20 items gives 20 >= 20, so the page numbered pageNumber is
                // requested.
                if (AppUtils.isNetworkAvailable(context) && (dy > 0)) {
                    RecordReportDialog.firstVisibleItem = RecordReportDialog.layoutManager.findFirstVisibleItemPosition();
                    RecordReportDialog.totalItemCount = RecordReportDialog.layoutManager.getItemCount();
                    RecordReportDialog.visibleItemCount = RecordReportDialog.layoutManager.getChildCount();
                    if (RecordReportDialog.canLoadMore) {
                        if (RecordReportDialog.firstVisibleItem + RecordReportDialog.visibleItemCount >= RecordReportDialog.totalItemCount) {
                            // canLoadMore is set to false before the request and set back to true
                            // at the end of the response handler. It works as a latch that allows
                            // one page request at a time.
                            RecordReportDialog.canLoadMore = false;
                            RecordReportDialog.loadItemsLayout.setVisibility(View.VISIBLE);
                            if (AppUtils.isNetworkAvailable(context) == true) {
                                loadRecordPage(members.get(selectedPosition).getUserId());
                            } else
                                SnackbarUtil.showSnackbar(RecordReportDialog.rootLayout, "No Internet Connection", context);
                        }
                    }
                }
            }
        });

        // Same end-of-list paging for the ledger list, using the ledger dialog's own layout
        // manager, counters and latch.
        LedgerReportDialog.recyclerView.clearOnScrollListeners();
        LedgerReportDialog.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                layoutState = recyclerView.getLayoutManager().onSaveInstanceState();
                if (AppUtils.isNetworkAvailable(context) && (dy > 0)) {
                    LedgerReportDialog.firstVisibleItem = LedgerReportDialog.layoutManager.findFirstVisibleItemPosition();
                    LedgerReportDialog.totalItemCount = LedgerReportDialog.layoutManager.getItemCount();
                    LedgerReportDialog.visibleItemCount = LedgerReportDialog.layoutManager.getChildCount();
                    if (LedgerReportDialog.canLoadMore) {
                        if (LedgerReportDialog.firstVisibleItem + LedgerReportDialog.visibleItemCount >= LedgerReportDialog.totalItemCount) {
                            LedgerReportDialog.canLoadMore = false;
                            LedgerReportDialog.loadItemsLayout.setVisibility(View.VISIBLE);
                            if (AppUtils.isNetworkAvailable(context) == true) {
                                loadLedgerPage(members.get(selectedPosition).getUserId());
                            } else
                                SnackbarUtil.showSnackbar(LedgerReportDialog.rootLayout, "No Internet Connection", context);
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the ledger page numbered pageNumber for member_id within the shared date range. On
     * Success it appends the page's records, shows the whole list and only then advances
     * pageNumber, so after a Fail reply the same page is requested next.
     */
    private void loadLedgerPage(String member_id) {
        String loadPageNumber = Integer.toString(pageNumber);
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", this.authKey);
        PaymentApi movieApi = RetrofitClientInstance.getClient().create(PaymentApi.class);
        // this.fromDate and this.toDate are the static fields, set to empty strings when no range
        // is applied.
        getchildledgerrep_dto.MOBILEAPPLICATION movie_mobileapplication = new getchildledgerrep_dto.MOBILEAPPLICATION(this.loginUserId, member_id, this.fromDate, this.toDate, loadPageNumber, this.loginToken);
        getchildledgerrep_dto userpasswordRequest = new getchildledgerrep_dto(movie_mobileapplication);
        Call<getchildledgerrepres_dto> call = movieApi.getChildLedgerReport(map, userpasswordRequest);
        call.enqueue(new Callback<getchildledgerrepres_dto>() {
            @Override
            public void onFailure(Call<getchildledgerrepres_dto> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<getchildledgerrepres_dto> call, Response<getchildledgerrepres_dto> response) {
                getchildledgerrepres_dto userpasswordResponse = response.body();
                if (userpasswordResponse == null) {
                    progressDialog.cancel();
                    return;
                }

                // refreshRequested is set to false on any reply that has a body, whatever its
                // outcome.
                if (LedgerReportDialog.refreshRequested == true) {
                    LedgerReportDialog.refreshRequested = false;
                }

                if (userpasswordResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    preferences.edit().putString("currentBalance", userpasswordResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    // Records are appended, never replaced. An empty page adds nothing, yet
                    // pageNumber still advances.
                    for (int i = 0; i < userpasswordResponse.getMOBILEAPPLICATION().getRecord().size(); i++)
                        ledgerReportItems.add(userpasswordResponse.getMOBILEAPPLICATION().getRecord().get(i));

                    showLedgerReport(ledgerReportItems);
                    pageNumber++;

                } else if (userpasswordResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();

                    String userpasswordMessage = userpasswordResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(LedgerReportDialog.rootLayout, userpasswordMessage, context);
                }
                // Re-opens the scroll latch after a reply with a body, including Fail replies and
                // responses that are neither Success nor Fail.
                LedgerReportDialog.canLoadMore = true;
            }
        });
    }

    /**
     * Requests the recharge-record page numbered pageNumber for member_id, with the date, mobile
     * and status filters. Success appends and shows the rows and then advances the page. Fail
     * shows the server message inside the report dialog.
     */
    private void loadRecordPage(String member_id) {
        String loadPageNumber = Integer.toString(pageNumber);
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", this.authKey);
        PaymentApi movieApi = RetrofitClientInstance.getClient().create(PaymentApi.class);
        // All three filters are sent on every page, so the pages after the first keep the same
        // filter set, as long as no chip is removed in between.
        getchildrecrep_dto.MOBILEAPPLICATION movie_mobileapplication = new getchildrecrep_dto.MOBILEAPPLICATION(this.loginUserId, member_id, this.fromDate, this.toDate, this.mobileNumber, this.statusFilter, loadPageNumber, this.loginToken);
        getchildrecrep_dto userpasswordRequest = new getchildrecrep_dto(movie_mobileapplication);
        Call<getchildrecrepres_dto> call = movieApi.getChildRechargeReport(map, userpasswordRequest);
        call.enqueue(new Callback<getchildrecrepres_dto>() {
            @Override
            public void onFailure(Call<getchildrecrepres_dto> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<getchildrecrepres_dto> call, Response<getchildrecrepres_dto> response) {
                getchildrecrepres_dto userpasswordResponse = response.body();
                if (userpasswordResponse == null) {
                    progressDialog.cancel();
                    return;
                }

                if (RecordReportDialog.refreshRequested == true) {
                    RecordReportDialog.refreshRequested = false;
                }

                if (userpasswordResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // Caches the reply's currentBalance before the rows are shown, the same as the
                    // other Success handlers.
                    preferences.edit().putString("currentBalance", userpasswordResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    // Appends the records in reply order after the rows already loaded. The
                    // gathered list, not just the new page, goes to showRecordReport.
                    for (int i = 0; i < userpasswordResponse.getMOBILEAPPLICATION().getRecord().size(); i++)
                        recordReportItems.add(userpasswordResponse.getMOBILEAPPLICATION().getRecord().get(i));

                    showRecordReport(recordReportItems);
                    pageNumber++;

                } else if (userpasswordResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();

                    String userpasswordMessage = userpasswordResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(RecordReportDialog.rootLayout, userpasswordMessage, context);

                }
                // Re-opens the record latch once a reply with a body has been handled.
                RecordReportDialog.canLoadMore = true;
            }
        });
    }

    /**
     * Sends the amount, remarks and transactionType for selectedUserId, read straight from the
     * dialog fields. On Success it caches the balance, shows the message as a toast, closes both
     * dialogs, and replaces the screen with a new ChildListFragment through the Dashboard cast of
     * context.
     */
    private void transferFunds() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", this.authKey);
        PaymentApi movieApi = RetrofitClientInstance.getClient().create(PaymentApi.class);
        // The amount goes out as typed text; the caller checks only that it is not empty.
        getfundtransfer_dto.MOBILEAPPLICATION movie_mobileapplication = new getfundtransfer_dto.MOBILEAPPLICATION(this.loginUserId, selectedUserId, FundTransferDialog.amountEdit.getText().toString(), FundTransferDialog.remarksEdit.getText().toString(), transactionType, this.loginToken);
        getfundtransfer_dto userpasswordRequest = new getfundtransfer_dto(movie_mobileapplication);
        Call<getfundtransferres_dto> call = movieApi.fundTransfer(map, userpasswordRequest);
        call.enqueue(new Callback<getfundtransferres_dto>() {
            @Override
            public void onFailure(Call<getfundtransferres_dto> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<getfundtransferres_dto> call, Response<getfundtransferres_dto> response) {
                getfundtransferres_dto userpasswordResponse = response.body();
                if (userpasswordResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                if (userpasswordResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", userpasswordResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String message = userpasswordResponse.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                    fundTransferDialog.dismiss();
                    memberDialog.dismiss();
                    ((Dashboard) context).replaceFragmentWithBackStack(new ChildListFragment());
                } else if (userpasswordResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();

                    String userpasswordMessage = userpasswordResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(FundTransferDialog.rootLayout, userpasswordMessage, context);

                }
            }
        });
    }

    /**
     * Holds the row's views, looked up by id once for each inflated row. amountText and
     * accountStatusText show the auto-credit limit and flag, and amountRangeText shows the
     * member's name.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {
        TextView dateText, amountRangeText, mobileText, outletNameText, amountText, statusText, accountStatusText, balanceText, aepsBalanceText;
        LinearLayout rootLayout;

        public MemberViewHolder(View rowView) {
            super(rowView);
            rootLayout = rowView.findViewById(R.id.rl);
            outletNameText = rowView.findViewById(R.id.oname);
            amountRangeText = rowView.findViewById(R.id.amountRangeTv);
            dateText = rowView.findViewById(R.id.date);
            mobileText = rowView.findViewById(R.id.mobile);
            statusText = rowView.findViewById(R.id.status);
            balanceText = rowView.findViewById(R.id.blnc);
            aepsBalanceText = rowView.findViewById(R.id.aepsblnc);
            amountText = rowView.findViewById(R.id.amt_ac);
            accountStatusText = rowView.findViewById(R.id.status_ac);
        }
    }

    /**
     * Member detail dialog whose views are static fields, reassigned each time one is constructed,
     * so the adapter reaches them through the class. The type spinner maps position 0 to Active
     * and position 1 to Deactive in the adapter's autoCreditStatus; any other position leaves it
     * unchanged.
     */
    public static class MemberDialog extends Dialog {

        public static RelativeLayout rootLayout, editLayout, backLayout;
        public static EditText amountEdit;
        public static Spinner typeSpinner;
        public static Button saveButton;
        public static LinearLayout transferLayout, passwordLayout, recordReportLayout, ledgerReportLayout;
        public static Switch statusSwitch;
        public static TextView outletNameText, amountRangeText, userText, slabText, mobileText, emailText, childText, aepsBalanceText, balanceText;

        public MemberDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_member);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            editLayout = findViewById(R.id.edit);
            saveButton = findViewById(R.id.save);
            typeSpinner = findViewById(R.id.type);
            amountEdit = findViewById(R.id.amt);
            transferLayout = findViewById(R.id.transfer);
            passwordLayout = findViewById(R.id.password);
            recordReportLayout = findViewById(R.id.recrep);
            ledgerReportLayout = findViewById(R.id.led_rep);
            outletNameText = findViewById(R.id.oname);
            amountRangeText = findViewById(R.id.amountRangeTv);
            balanceText = findViewById(R.id.bal);
            aepsBalanceText = findViewById(R.id.aepsbal);
            mobileText = findViewById(R.id.mob);
            userText = findViewById(R.id.user);
            childText = findViewById(R.id.child);
            slabText = findViewById(R.id.slab);
            emailText = findViewById(R.id.mail);
            statusSwitch = findViewById(R.id.simpleSwitch);

            // Items come from the type array resource. The closed spinner uses a support dropdown
            // layout, and the open list uses outer_spinner.
            ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(getContext(), R.array.type, com.razorpay.R.layout.support_simple_spinner_dropdown_item);
            typeAdapter.setDropDownViewResource(R.layout.outer_spinner);
            typeSpinner.setAdapter(typeAdapter);
            typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    switch (i) {
                        case 0:
                            autoCreditStatus = "Active";
                            break;
                        case 1:
                            autoCreditStatus = "Deactive";
                            break;

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Yes/No confirmation before password generation. onBindViewHolder attaches its handlers
     * through the static fields.
     */
    public static class PasswordDialog extends Dialog {

        public static RelativeLayout rootLayout, backLayout;
        public static Button yesButton, noButton;

        public PasswordDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_generatepswd);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            yesButton = findViewById(R.id.yes);
            noButton = findViewById(R.id.no);
        }
    }

    /**
     * Fund-transfer form with amount, remarks and credit/debit tabs. Its state lives in the static
     * fields and in the adapter's transactionType.
     */
    public static class FundTransferDialog extends Dialog {

        public static TextInputEditText amountEdit, remarksEdit;
        public static Button transferButton;
        public static RelativeLayout rootLayout, backLayout, creditLayout, debitLayout;
        public static TextView creditTypeText, debitTypeText;

        public FundTransferDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_fund);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            creditLayout = findViewById(R.id.credit);
            debitLayout = findViewById(R.id.debit);
            transferButton = findViewById(R.id.transferBtn);
            amountEdit = findViewById(R.id.amt);
            remarksEdit = findViewById(R.id.rem);
            creditTypeText = findViewById(R.id.ctv);
            debitTypeText = findViewById(R.id.dtv);
        }
    }

    /**
     * Record report dialog. It owns its filter sub-dialogs, the paging counters the scroll
     * listener reads, and the chip close handlers. Its fromDate and toDate hold short labels that
     * mark a date as picked, while the request dates live in MemberListAdapter.
     */
    public static class RecordReportDialog extends Dialog {
        public static RelativeLayout rootLayout, backLayout, dateTxtLayout, close1Layout, close2Layout, mobileTxtLayout, close3Layout, statusTxtLayout, loadItemsLayout;
        public static SwipeRefreshLayout refreshLayout;
        public static RecyclerView recyclerView;
        public static LinearLayout dateFilterLayout, mobileFilterLayout, statusFilterLayout;
        public static TextView dateText, statusText, outletNameText, countText, mobileText;
        /**
         * A boxed Boolean, compared with == true by the loaders, which Java unboxes for the check.
         */
        public static Boolean refreshRequested = false;
        public static LinearLayoutManager layoutManager;
        public static String fromDate, toDate;
        /**
         * The three item counters are written only by the scroll listener. appliedFilterCount
         * drives the badge text and is static, so it keeps its value across dialog instances.
         */
        public static int visibleItemCount, firstVisibleItem, totalItemCount, appliedFilterCount;
        /**
         * Paging latch: false while a page request is in flight, true otherwise.
         */
        public static boolean canLoadMore = true;
        public static RecordDateDialog dateDialog;
        public static MobileSearchDialog mobileDialog;
        public static StatusFilterDialog statusDialog;

        public RecordReportDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mem_rec_rep);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            // The sub-dialogs are built before the listeners below use their fields, and before
            // onBindViewHolder attaches their submit and option handlers.
            dateDialog = new RecordDateDialog(getContext(), R.style.ThemeDialogCustom);
            mobileDialog = new MobileSearchDialog(getContext(), R.style.ThemeDialogCustom);
            statusDialog = new StatusFilterDialog(getContext(), R.style.ThemeDialogCustom);

            rootLayout = findViewById(R.id.rl);
            backLayout = findViewById(R.id.back);
            recyclerView = findViewById(R.id.rv);
            countText = findViewById(R.id.c_count);
            close3Layout = findViewById(R.id.close3);
            close2Layout = findViewById(R.id.close2);
            close1Layout = findViewById(R.id.close1);
            statusFilterLayout = findViewById(R.id.status_ll);
            mobileFilterLayout = findViewById(R.id.mobile_ll);
            dateFilterLayout = findViewById(R.id.date_ll);
            dateText = findViewById(R.id.date);
            outletNameText = findViewById(R.id.oname);
            dateTxtLayout = findViewById(R.id.datetxt);
            mobileText = findViewById(R.id.mobile);
            mobileTxtLayout = findViewById(R.id.mobile_txt);
            statusText = findViewById(R.id.status);
            statusTxtLayout = findViewById(R.id.status_txt);
            refreshLayout = findViewById(R.id.swipe_refresh_layout);
            loadItemsLayout = findViewById(R.id.loadItemsLayout_recyclerView);

            // Shows whatever appliedFilterCount holds from an earlier instance until a report open
            // or refresh resets it.
            countText.setText(String.valueOf(appliedFilterCount));
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);

            // Opening the date dialog resets both labels to the DD/MM/YYYY placeholder; the stored
            // markers and the request dates are left as they were.
            dateFilterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dateDialog.toDateText.setText("DD/MM/YYYY");
                    dateDialog.fromDateText.setText("DD/MM/YYYY");
                    dateDialog.show();
                }
            });

            mobileFilterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mobileDialog.mobileEdit.setText("");
                    mobileDialog.show();
                }
            });

            statusFilterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    statusDialog.show();
                }
            });

            // Removing a chip clears its filter and lowers the count but does not reload. The
            // change reaches the server with the next page request, refresh or filter submit.
            close1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemberListAdapter.fromDate = "";
                    MemberListAdapter.toDate = "";
                    // The unqualified fromDate and toDate here are this dialog's own fields, the
                    // markers, set to empty strings.
                    fromDate = "";
                    toDate = "";
                    appliedFilterCount--;
                    dateTxtLayout.setVisibility(View.GONE);
                    dateFilterLayout.setVisibility(View.VISIBLE);
                    countText.setText(String.valueOf(appliedFilterCount));
                }
            });

            // Clears only the mobile filter and its chip, with no reload, the same as the date
            // chip.
            close2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemberListAdapter.mobileNumber = "";
                    appliedFilterCount--;
                    mobileTxtLayout.setVisibility(View.GONE);
                    mobileFilterLayout.setVisibility(View.VISIBLE);
                    countText.setText(String.valueOf(appliedFilterCount));
                }
            });

            // Clears only the status filter and its chip, with no reload.
            close3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemberListAdapter.statusFilter = "";
                    appliedFilterCount--;
                    statusTxtLayout.setVisibility(View.GONE);
                    statusFilterLayout.setVisibility(View.VISIBLE);
                    countText.setText(String.valueOf(appliedFilterCount));
                }
            });

            dateDialog.backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dateDialog.dismiss();
                }
            });

            mobileDialog.backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mobileDialog.dismiss();
                }
            });

            statusDialog.backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    statusDialog.dismiss();
                }
            });

            // Both pickers open on the day read from toCal when the dialog is built, and keep
            // proposing that day. fromCal and toCal keep the picked values across openings.
            final Calendar fromCal = Calendar.getInstance();
            final Calendar toCal = Calendar.getInstance();
            final int fromYear = toCal.get(Calendar.YEAR);
            final int fromMonth = toCal.get(Calendar.MONTH);
            final int fromDay = toCal.get(Calendar.DAY_OF_MONTH);
            final int todateYear = toCal.get(Calendar.YEAR);
            final int todateMonth = toCal.get(Calendar.MONTH);
            final int todateDay = toCal.get(Calendar.DAY_OF_MONTH);

            dateDialog.fromLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // Setting year, month and day on the shared Calendar keeps its time of
                            // day, which none of the formats display.
                            fromCal.set(Calendar.YEAR, year);
                            fromCal.set(Calendar.MONTH, monthOfYear);
                            fromCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            // formatFromDate writes both the request string and the label as side
                            // effects, so fromDateDisplay is read only after the call.
                            RecordReportDialog.fromDate = formatFromDate(fromCal);
                            dateDialog.fromDateText.setText(fromDateDisplay);
                        }
                    };

                    new DatePickerDialog(getContext(), R.style.DialogTheme, date, fromYear, fromMonth, fromDay).show();
                }
            });

            dateDialog.toDateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            toCal.set(Calendar.YEAR, year);
                            toCal.set(Calendar.MONTH, monthOfYear);
                            toCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            // formatToDate updates toDate and toDateDisplay; the returned short
                            // label becomes this dialog's toDate marker.
                            RecordReportDialog.toDate = formatToDate(toCal);
                            dateDialog.toDateText.setText(toDateDisplay);
                        }
                    };
                    new DatePickerDialog(getContext(), R.style.DialogTheme, date2, todateYear, todateMonth, todateDay).show();
                }
            });
        }
    }

    /**
     * Ledger report dialog with a date filter only. Otherwise it has the same structure as
     * RecordReportDialog: static views, paging counters, a latch and a date sub-dialog.
     */
    public static class LedgerReportDialog extends Dialog {
        public static RelativeLayout rootLayout, backLayout, dateTxtLayout, close1Layout, loadItemsLayout;
        public static SwipeRefreshLayout refreshLayout;
        public static RecyclerView recyclerView;
        public static LinearLayout dateFilterLayout;
        public static TextView dateText, countText, outletNameText;
        public static Boolean refreshRequested = false;
        public static LinearLayoutManager layoutManager;
        public static String fromDate, toDate;
        public static int visibleItemCount, firstVisibleItem, totalItemCount, appliedFilterCount;
        public static boolean canLoadMore = true;
        public static LedgerDateDialog dateDialog;

        public LedgerReportDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mem_ledger);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            dateDialog = new LedgerDateDialog(getContext(), R.style.ThemeDialogCustom);

            rootLayout = findViewById(R.id.rl);
            backLayout = findViewById(R.id.back);
            recyclerView = findViewById(R.id.rv);
            countText = findViewById(R.id.c_count);
            outletNameText = findViewById(R.id.oname);
            close1Layout = findViewById(R.id.close1);
            dateFilterLayout = findViewById(R.id.date_ll);
            dateText = findViewById(R.id.date);
            dateTxtLayout = findViewById(R.id.datetxt);
            refreshLayout = findViewById(R.id.swipe_refresh_layout);
            loadItemsLayout = findViewById(R.id.loadItemsLayout_recyclerView);

            // Shows the static count carried over from earlier use until the report open handler
            // resets it.
            countText.setText(String.valueOf(appliedFilterCount));
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);

            dateDialog.backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dateDialog.dismiss();
                }
            });

            dateFilterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dateDialog.toDateText.setText("DD/MM/YYYY");
                    dateDialog.fromDateText.setText("DD/MM/YYYY");
                    dateDialog.show();
                }
            });

            // Clears only the adapter's request range. This dialog's fromDate and toDate markers
            // keep their last labels.
            close1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemberListAdapter.fromDate = "";
                    MemberListAdapter.toDate = "";
                    appliedFilterCount--;
                    dateTxtLayout.setVisibility(View.GONE);
                    dateFilterLayout.setVisibility(View.VISIBLE);
                    countText.setText(String.valueOf(appliedFilterCount));
                }
            });

            // Same picker setup as the record dialog: both pickers open on the day captured at
            // construction, and the picked values persist in fromCal and toCal.
            final Calendar fromCal = Calendar.getInstance();
            final Calendar toCal = Calendar.getInstance();
            final int fromYear = toCal.get(Calendar.YEAR);
            final int fromMonth = toCal.get(Calendar.MONTH);
            final int fromDay = toCal.get(Calendar.DAY_OF_MONTH);
            final int todateYear = toCal.get(Calendar.YEAR);
            final int todateMonth = toCal.get(Calendar.MONTH);
            final int todateDay = toCal.get(Calendar.DAY_OF_MONTH);

            dateDialog.fromLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            fromCal.set(Calendar.YEAR, year);
                            fromCal.set(Calendar.MONTH, monthOfYear);
                            fromCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            // The ledger shares formatFromDate with the record report, so picking
                            // here also overwrites the record report's request date.
                            LedgerReportDialog.fromDate = formatFromDate(fromCal);
                            dateDialog.fromDateText.setText(fromDateDisplay);
                        }
                    };

                    new DatePickerDialog(getContext(), R.style.DialogTheme, date, fromYear, fromMonth, fromDay).show();
                }
            });

            dateDialog.toDateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            toCal.set(Calendar.YEAR, year);
                            toCal.set(Calendar.MONTH, monthOfYear);
                            toCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            // formatToDate likewise writes the shared toDate used by both reports.
                            LedgerReportDialog.toDate = formatToDate(toCal);
                            dateDialog.toDateText.setText(toDateDisplay);
                        }

                    };
                    new DatePickerDialog(getContext(), R.style.DialogTheme, date2, todateYear, todateMonth, todateDay).show();
                }
            });
        }
    }

    /**
     * Uses the same dialog_date layout as LedgerDateDialog but has separate static fields, so the
     * record and ledger pickers can carry different handlers. submitButton is the view with id
     * transferBtn.
     */
    public static class RecordDateDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout, toDateLayout;
        public static Button submitButton;
        public static TextView fromDateText, toDateText;

        public RecordDateDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);

            fromLayout = findViewById(R.id.from);
            toDateLayout = findViewById(R.id.todate);
            submitButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);
        }
    }

    /**
     * Single-field entry for the mobile filter. onBindViewHolder attaches the submit handler,
     * which reads mobileEdit.
     */
    public static class MobileSearchDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button submitButton;
        public static TextInputEditText mobileEdit;

        public MobileSearchDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mobile);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            submitButton = findViewById(R.id.transferBtn);
            mobileEdit = findViewById(R.id.amount_edt);
        }
    }

    /**
     * Three status options whose click handlers, attached in onBindViewHolder, set the status
     * filter and reload.
     */
    public static class StatusFilterDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout successLayout, failLayout, pendingLayout;

        public StatusFilterDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_status);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            successLayout = findViewById(R.id.success);
            failLayout = findViewById(R.id.fail);
            pendingLayout = findViewById(R.id.pending);
        }
    }

    /**
     * Ledger copy of the date picker dialog. LedgerReportDialog attaches its from and to handlers,
     * and onBindViewHolder attaches the submit handler.
     */
    public static class LedgerDateDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout, toDateLayout;
        public static Button submitButton;
        public static TextView fromDateText, toDateText;

        public LedgerDateDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);

            fromLayout = findViewById(R.id.from);
            toDateLayout = findViewById(R.id.todate);
            submitButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);
        }
    }

}
