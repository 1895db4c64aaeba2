/*
 * Receives Firebase Cloud Messaging pushes and turns each data message that has a "type" key into
 * a system notification that opens ConfirmationScreen, passing the push message and its reference
 * as extras. The stringified data map is read as JSON for a title and text, with "pushMessage" as
 * the fallback text. Static helpers share one MediaPlayer, the last-played id and a list of audio
 * resource ids across all instances: each finished clip releases the player and starts the id
 * listed after it, and the list is cleared when none follows.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static com.selbetix.ubercms_bc_sdk.utils.Utils.logD;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    private static final String TAG = "MyFcmListenerService";
    /**
     * Resource id of the most recently started clip; nextAudio finds its successor by locating
     * this value in audioList.
     */
    private static int lastPlayAudio;
    /**
     * Single player shared by all instances; releasePlayer nulls it so repeated releases do
     * nothing.
     */
    private static MediaPlayer mPlayer;
    public final static int DND_REQUEST = 1;
    /**
     * List order is playback order; the list is cleared once the completion chain finds no
     * successor.
     */
    public static ArrayList<Integer> audioList = new ArrayList<>();
    private int audioId;
    private NotificationManager notifManager;


    // Returns the audio queued after the last played one, or -1 if there is none
    public static int nextAudio()
    {
        int nextAudioId = -1;
        int index = 0;
        int currentIndex = -1;

        // Index is incremented before the comparison, so currentIndex ends as the match position
        // plus one, the successor's slot; for [7, 9, 4] with lastPlayAudio 9, currentIndex is 2
        // and the result is 4.
        Iterator<Integer> it=audioList.iterator();
        while (it.hasNext())
        {
            index++;
            if (lastPlayAudio == it.next())
            {
                currentIndex = index;
                break;
            }
        }

        // With no match (index -1) or a match in the last slot (index equal to size), get throws
        // and the catch leaves -1.
        try
        {
            nextAudioId = audioList.get(currentIndex);

            if (lastPlayAudio == nextAudioId)
                nextAudioId = nextAudio();

        }
        catch (Exception e)
        {

        }
        return nextAudioId;
    }

    private static void playAudio(final Context context, int audioId)
    {
        try
        {
            logD("play audio");
            // Recorded before playback so the completion listener's nextAudio call can find what
            // follows this clip.
            lastPlayAudio = audioId;
            mPlayer = MediaPlayer.create(context, audioId);
            mPlayer.setVolume(100, 100);
            logD("set volume");
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The finished player is freed before the next clip creates a new one in the
                    // shared field.
                    releasePlayer();
                    int nextAudioId = nextAudio();
                    if (nextAudioId != -1 && lastPlayAudio != nextAudioId) {
                        playAudio(context, nextAudioId);
                    } else {
                        // Ends the chain and empties the list so a later queue starts from
                        // scratch.
                        audioList.clear();
                    }
                }
            });
            mPlayer.start();
        }
        catch (Exception e)
        {
            logD("Audio exception : "+e.toString());
        }

    }



    public static void releasePlayer()
    {
        try
        {
            if(mPlayer != null)
            {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
        }
        catch (Exception e)
        {
            logD("Audio Release exception : "+e.toString());
        }
    }


    private void sendNotification(String msg, Context context, Map<String, String> data)
    {
        logD("rsp"+msg);
        // Kept when JSON parsing fails or lacks a title.
        String title = "Notifier";

        long when;
        when = System.currentTimeMillis();



        NotificationCompat.Builder notificationBuilder = null;
        Intent intent = null;

        intent = new Intent(MyFirebaseMessagingService.this, ConfirmationScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Extras hold the raw "pushMessage" and "data" values, null when the keys are absent.
        intent.putExtra("msg",data.get("pushMessage"));
        intent.putExtra("ref",data.get("data"));

        try {

            // Here msg is the stringified data map; a parse failure or a missing "title" or "msg"
            // key both throw JSONException, leaving the default title and replacing the text with
            // "pushMessage" when present, otherwise keeping the whole map string.
            JSONObject obj = new JSONObject(msg);

            title = obj.getString("title");
            msg = obj.getString("msg");

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        } catch (JSONException e) {
            e.printStackTrace();
            if (data.containsKey("pushMessage")) {
                msg =  data.get("pushMessage");
            }
        }

        // each reference its own intent and notification
        int requestCode = String.valueOf(data.get("data")).hashCode();
        // A push without a "data" key hashes the string "null", so all such pushes share one
        // request code and notification id.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Looked up lazily once per service instance and reused for channel handling.
        if (notifManager == null)
            notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = notifManager.getNotificationChannel("mychannel");
            // The channel is created only once, so its name comes from the title of the first
            // notification and later titles never rename it.
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel("mychannel", title, importance);
                notificationChannel.enableVibration(false);
                notifManager.createNotificationChannel(notificationChannel);
            }
            notificationBuilder = new NotificationCompat.Builder(context, "mychannel")
                    .setContentTitle(title).setContentText(msg)
                    .setContentIntent(pendingIntent)
                    .setSound(alarmSound)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                            R.drawable.ic_launcher_background))
                    .setWhen(when)
                    .setSmallIcon(R.drawable.progress_logo)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        }
        else
        {
            notificationBuilder= new NotificationCompat.Builder(context, "mychannel");

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notificationBuilder.setContentTitle(title).setContentText(msg)
                    .setSmallIcon(R.drawable.progress_logo).setDefaults(-1)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTicker("Accept your request");
        }

        Notification notification = notificationBuilder.build();
        // Overwrites any defaults set on the builder in both branches, and the added auto-cancel
        // flag dismisses the notification when tapped.
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        // Uses requestCode as the id, so a later push with the same "data" value replaces the
        // earlier notification instead of adding another.
        notificationManager.notify(requestCode, notification);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        super.onMessageReceived(remoteMessage);
        logD( "From: " + remoteMessage.getFrom());

            // Only data payloads carrying a "type" key produce a notification; the same map is
            // passed as the text to parse and as the extras source.
            if (remoteMessage.getData().size() > 0)
            {
                logD("Message data payload: " + remoteMessage.getData());

                if (remoteMessage.getData().containsKey("type")) {
                    sendNotification(String.valueOf(remoteMessage.getData()), this, remoteMessage.getData());
                }

            }

        // A notification payload is only logged here and never shown by this method.
        if (remoteMessage.getNotification() != null) {
            logD("Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }
}
