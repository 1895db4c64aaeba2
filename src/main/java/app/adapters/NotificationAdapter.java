/*
 * Shows notification records as RecyclerView rows, each holding the message text and a date and
 * time built from the record's add date. onBindViewHolder passes that one timestamp string through
 * both formatDate and formatTime, which read it as seconds since the epoch, and joins the two
 * results with " | ". Each time a holder is created, onCreateViewHolder also builds a
 * LoadingDialog and reads the stored auth key, user id and token number from the "Mypreference"
 * shared preferences into fields.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontUtils;
import app.ui.LoadingDialog;

import com.payment.fullpay.Dto.Response.getnotificationres_dto;
import com.payment.fullpay.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    Context context;
    /**
     * Static, so all instances share it, and each construction replaces it.
     */
    public static List<getnotificationres_dto.Record> notifications;
    LoadingDialog themedContext;
    String authKey,userId,tokenNumber;
    SharedPreferences prefs;

    public NotificationAdapter(Context context, List<getnotificationres_dto.Record> notifications) {
        this.context = context;
        this.notifications = notifications;

    }

    /**
     * Parses the string as epoch seconds and multiplies by 1000 for Calendar's milliseconds, so
     * "60" becomes 60000 ms. A non-numeric or null string throws NumberFormatException, which is
     * caught, so the calendar keeps the current time and today's date is shown.
     */
    public String formatDate(String date){
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        try
        {
            calendar.setTimeInMillis(Long.parseLong(date) * 1000);
        }
        catch (NumberFormatException e)
        {
        }
        // The pattern gives a two-digit day, the full month name and a four-digit year, joined by
        // hyphens.
        String datef = DateFormat.format("dd-MMMM-yyyy", calendar).toString();
        return datef;
    }

    /**
     * Parses the timestamp the same way as formatDate, including falling back to the current time
     * on unparsable input.
     */
    public String formatTime(String tym){
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        try
        {
            calendar.setTimeInMillis(Long.parseLong(tym) * 1000);
        }
        catch (NumberFormatException e)
        {
        }
        // Uses a 12-hour clock with an AM/PM marker. The trailing space is kept, so the row text
        // ends with a space.
        String tymf = DateFormat.format("hh:mm a ", calendar).toString();
        return tymf;
    }


    @Override
    public NotificationAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.noti_custom, parent, false);
        FontUtils.setFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        themedContext = new LoadingDialog(context,android.R.style.Theme_Translucent_NoTitleBar);

        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey",null);
        userId = prefs.getString("userId",null);
        tokenNumber = prefs.getString("tokenNumber",null);


        return new NotificationAdapter.NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.NotificationViewHolder holder, final int position) {

        holder.messageText.setText(notifications.get(position).getNotificationText());
        holder.dateText.setText(formatDate(notifications.get(position).getAddDate())+" | "+formatTime(notifications.get(position).getAddDate()));

    }


    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView messageText,dateText;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.rl);
            dateText = itemView.findViewById(R.id.date);
            messageText = itemView.findViewById(R.id.msg);

        }

    }


}
