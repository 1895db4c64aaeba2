/*
 * Receives Firebase push intents. For each one carrying a type, message and data extra, it clears
 * earlier notifications, plays an alert sound and posts a notification that opens
 * ConfirmationScreen. handleIntent is the entry point: it parses the extras, calls
 * removeFirebaseOrigianlNotificaitons and then sendNotification, which starts playAudio. Playback
 * state is static and shared by all instances: mPlayer holds the active player, lastPlayAudio the
 * resource it plays, and audioList the queue that nextAudio walks when a clip completes. The
 * completion listener releases the finished player before chaining the next clip.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Iterator;

import static com.selbetix.ubercms_bc_sdk.utils.Utils.logD;

public class MyFirebaseMessagingServiceTest extends FirebaseMessagingService {
    private static final String TAG = "FCM Service";
    /**
     * Resource id of the clip most recently started by playAudio; nextAudio looks for it in
     * audioList to find what comes after it.
     */
    private static int lastPlayAudio;
    /**
     * The single active player shared across instances; it is null again once releasePlayer has
     * run.
     */
    private static MediaPlayer mPlayer;
    public final static int DND_REQUEST = 1;
    /**
     * Queue of raw audio resource ids that nextAudio walks in order; it is cleared when playback
     * reaches its end.
     */
    public static ArrayList<Integer> audioList = new ArrayList<>();
    private int audioId;
    private static int count = 0;


    // Returns the audio queued after the last played one, or -1 if there is none
    public static int nextAudio() {
        // index counts from 1 while scanning, so a match at list position p sets currentIndex to
        // p+1, the position of the following entry. Example: with list [A, B, C] and lastPlayAudio
        // B, the match is at index 2, and get(2) returns C.
        int nextAudioId = -1;
        int index = 0;
        int currentIndex = -1;

        Iterator<Integer> it = audioList.iterator();
        while (it.hasNext()) {
            index++;
            if (lastPlayAudio == it.next()) {
                currentIndex = index;
                break;
            }
        }

        // get throws when lastPlayAudio was last in the list (currentIndex equals size) or absent
        // (currentIndex stays -1). The exception is swallowed, so both cases return -1.
        try {
            nextAudioId = audioList.get(currentIndex);

            // If the following entry is the same clip again, the search runs again instead of
            // replaying it.
            if (lastPlayAudio == nextAudioId)
                nextAudioId = nextAudio();

        } catch (Exception e) {

        }
        return nextAudioId;
    }

    private static void playAudio(final Context context, int audioId) {
        try {
            logD("play audio");
            // Recorded before create so that the completion listener's nextAudio call finds this
            // clip as the current one.
            lastPlayAudio = audioId;
            mPlayer = MediaPlayer.create(context, audioId);
            mPlayer.setVolume(100, 100);
            logD("set volume");
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Frees the finished player first so that only one MediaPlayer is held. It
                    // then starts the next queued clip, or empties the queue when none remains or
                    // the next one equals the clip just played.
                    releasePlayer();
                    int nextAudioId = nextAudio();
                    if (nextAudioId != -1 && lastPlayAudio != nextAudioId) {
                        playAudio(context, nextAudioId);
                    } else {
                        audioList.clear();
                    }
                }
            });
            mPlayer.start();
        } catch (Exception e) {
            // A null player from MediaPlayer.create surfaces here as an exception and is only
            // logged, so the caller still goes on to post its notification.
            logD("Audio exception : " + e.toString());
        }

    }

    public static void releasePlayer() {
        try
        {
            // Stop and release run only on a live player, and the field is nulled so that a second
            // call does nothing.
            if (mPlayer != null)
            {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
        } catch (Exception e) {
            logD("Audio Release exception : " + e.toString());
        }
    }

    private void removeFirebaseOrigianlNotificaitons() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null)
            return;
        // getActiveNotifications exists only from API 23, so on older devices nothing is removed,
        // not even by the cancelAll below.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        // Cancels every notification this app has posted. The loop below then also cancels, by
        // tag, any remaining active entry whose tag contains "FCM-Notification".
        NotificationManagerCompat.from(getApplicationContext()).cancelAll();

        StatusBarNotification[] notifications = mNotificationManager.getActiveNotifications();
        if (notifications == null) return;
        for (StatusBarNotification notification : notifications) {
            logD("FCM StatusBarNotification : " + "tag/id: " + notification.getTag() + " / " + notification.getId());
            String notificaitonTag = notification.getTag();
            int notificationId = notification.getId();
            if (notificaitonTag != null && notificaitonTag.contains("FCM-Notification")) {
                mNotificationManager.cancel(notificaitonTag, notificationId);
            }
        }
    }

    private void sendNotification(int type, String msg, String data)
    {
        // The alert sound starts before the notification is built, whether or not posting
        // succeeds.
        playAudio(this, R.raw.alert);

        // type and data are only logged; the notification shows just msg under the app name.
        logD("type send:" + type);
        logD("msg send :" + msg);
        logD("data send :" + data);
        int icon = R.drawable.progress_logo;

        String appName = getApplicationContext().getString(R.string.app_name);
        Intent notificationIntent = new Intent(getApplicationContext(), ConfirmationScreen.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("pushnotification", "yes");
        // FLAG_IMMUTABLE is added only on API 23+, where the constant exists. FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing pending intent with request code 0, and
        // FLAG_ONE_SHOT lets it fire once.
        PendingIntent intent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notificationIntent,
                        PendingIntent.FLAG_ONE_SHOT |
                                PendingIntent.FLAG_UPDATE_CURRENT |
                                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        String channelId = "Default";
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(icon)
                        .setContentTitle(appName)
                        .setContentText(msg)
                        .setAutoCancel(true)
                        .setContentIntent(intent)
        ;
        NotificationManager notificationManager =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From API 26 a notification needs an existing channel. Creating the "Default" channel
        // with the same id on each call is allowed and keeps the existing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelDescription = "Default channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelDescription, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification = builder.build();
        // The fixed id 0 means each new push replaces the previous notification instead of
        // stacking.
        notificationManager.notify(0, notification);
    }

    /**
     * Left empty because delivery is handled in handleIntent, which receives the raw intent.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * Overrides the base dispatch, so every incoming intent, including those with a notification
     * payload, arrives here.
     */
    @Override
    public void handleIntent(Intent intent)
    {
        logD("Handle Intent method called");

        Bundle bundle = intent.getExtras();

        if (bundle != null)
        {
            Object objType = bundle.get("type");
            Object objMsg = bundle.get("pushMessage");
            Object objData = bundle.get("data");

            // Only intents with all three extras produce a notification; others are logged and
            // dropped. type must be a decimal integer string, otherwise parseInt throws
            // NumberFormatException, which is not caught here.
            if (objType != null && objMsg != null && objData != null) {
                int type = Integer.parseInt(objType.toString());
                String msg = objMsg.toString();
                String data = objData.toString();
                logD("Type:" + type);
                logD("Msg:" + msg);
                logD("Data:" + data);
                removeFirebaseOrigianlNotificaitons();
                sendNotification(type, msg, data);
            }
        }
    }
}
