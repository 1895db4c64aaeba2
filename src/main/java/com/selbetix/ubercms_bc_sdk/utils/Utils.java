/*
 * Static helpers for an Android SDK: device identifiers, number and date formatting, keyboard,
 * toast and dialog display, Gson parsing of response streams, and queued audio playback. Per-day
 * flags are kept in shared preferences through DataSource: updateTimeStamp stores today as
 * yyyy-MM-dd under a key, and the checkIfCalledToday methods compare that key with today's date in
 * the same pattern. Static fields hold the single progress dialog, the current MediaPlayer and an
 * audio queue. playAudioList appends to the queue, playAudio records what is playing, and each
 * completion releases the player and asks nextAudio for the following entry.
 */
package com.selbetix.ubercms_bc_sdk.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.R;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;

import org.apache.commons.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.zip.GZIPInputStream;

public class Utils {
	/**
	 * The one progress dialog shared by getProgressDialog and dismissProgressDialog; creating a
	 * new one dismisses the previous one first.
	 */
	private static ProgressDialog dialog;
	/**
	 * Non-null while a clip is playing; playAudioList starts playback only when this is null, and
	 * releasePlayer sets it back to null.
	 */
	private static MediaPlayer mPlayer;
	/**
	 * Queue of audio resource ids in play order; nextAudio finds lastPlayAudio here and returns
	 * the entry after it.
	 */
	public static ArrayList<Integer> audioList =new ArrayList<Integer>();
	private static int lastPlayAudio = 0;
	private static Gson gson =new Gson();
	/**
	 * Runs before each clip: switches the ringer to normal mode when the speakerphone is off, then
	 * requests music stream volume 100 unless the stream already reports 100.
	 */
	private static void audioManager(Context context){
		//check audio
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		int outputVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		if(!audio.isSpeakerphoneOn()){
			audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		}
		
		if(outputVolume != 100)
			audio.setStreamVolume(AudioManager.STREAM_MUSIC,
					100, AudioManager.FLAG_ALLOW_RINGER_MODES);
	}
	
	public static boolean checkForGPS(Context context){
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled( LocationManager.GPS_PROVIDER );
	}
	/**
	 * True only when the stored value equals today's yyyy-MM-dd string; a missing or blank value
	 * becomes "" and so gives false.
	 */
	public static boolean checkIfCalledToday(Context context, String preferenceName) {
		DataSource dataSource = new DataSource(context);
		String Date = dataSource.shardPreferences.getValue(preferenceName);
		Date = isValidString(Date) ? Date : "";
		String currentDate=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		return Date.equals(currentDate);
	
	}
	public static boolean checkIfCalledTodayDate(Context context,
			String preferenceName) {
		DataSource dataSource=new DataSource(context);
		String indexgettingDate = dataSource.shardPreferences.getValue(preferenceName);
		String currentDate=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		if(indexgettingDate.equals(currentDate)){
			return true;
		}else{
		return false;
		}
	}
	/**
	 * Scales by densityDpi over the 160 dpi baseline, e.g. 10 dp at 480 dpi gives 10 * 3 = 30 px.
	 */
	public static Float convertDpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float px = dp * (metrics.densityDpi / 160f);
		return px;

	}
	
	public static String convertInputStreamToString(InputStream inputStream) throws IOException{
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length;
		while((length = inputStream.read(buffer)) != -1) {
			
		    result.write(buffer, 0, length);
		}

		// Bytes are collected first and decoded once, so a UTF-8 character split across two
		// 1024-byte reads is still decoded whole; the stream is read to its end but not closed
		// here.
		return result.toString(StandardCharsets.UTF_8.name());
	}
	
	public static void dismissKeyboard(View view) {
		InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Does nothing when no dialog was created or it is already hidden.
	 */
	public static void dismissProgressDialog() {
		logD("dismissProgressDialog called");
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}
	
	public static void dissmissKeyboard(View view) {
		InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * NO_WRAP keeps the encoded output on one line with no line breaks.
	 */
	public static byte[] encodeBase64(byte[] data) {
		return Base64.encode(data, Base64.NO_WRAP);
	}

	public static String getCurrentTime() {
		return System.currentTimeMillis()+"";
	}
	
	public static String getDate(Date date, String format){
		SimpleDateFormat dateformat = new SimpleDateFormat(format);
		return dateformat.format(date);
	
	}
	
	public static String getFormattedPrice(double value) {
		// With several grouping separators DecimalFormat uses the interval nearest the decimal
		// point, so this groups by three: 1234567.5 becomes "1,234,567.50".
		DecimalFormat fmt = new DecimalFormat("#,##,##,##0.00");
		return fmt.format(value);
	}
	public static String getFormattedPrice(double value,String format) {
		DecimalFormat fmt = new DecimalFormat(format);
		return fmt.format(value);
	}
	
	public static String getFormattedPrice2(double value) {
		// No grouping, two fixed decimals and no forced integer digit: 1234.5 gives "1234.50" and
		// 0.5 gives ".50".
		DecimalFormat fmt = new DecimalFormat("#####.00");
		return fmt.format(value);
	}

	@SuppressWarnings("deprecation")
	public static String getImei(Context context) {

		// getDeviceId needs phone-state permission and may return null or throw; in both the
		// normal and the exception path a blank result is replaced by ANDROID_ID, and only a
		// non-blank value is saved under IMEI_PREF.
		String imei = "";
		DataSource dataSource = new DataSource(context);
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = telephonyManager.getDeviceId();

			if(Utils.isValidString(imei) == false){
				imei = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
			}

			logD("IMEI: " + imei);
			if (isValidString(imei))
				dataSource.shardPreferences.set("IMEI_PREF" , imei);

		} catch (Exception e) {
			logE(e.toString());
			if(Utils.isValidString(imei) == false){
				imei = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
			}
			logD("IMEI: " + imei);
			if (isValidString(imei))
				dataSource.shardPreferences.set("IMEI_PREF" , imei);
		}

		return imei;
	}
	
	public static String getImsi(Context context) {
		
		String imsi = "";
		DataSource dataSource = new DataSource(context);
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// The subscriber id is read only with READ_PHONE_STATE granted; otherwise, or on any
			// exception, "" is returned and nothing is stored.
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
				imsi = telephonyManager.getSubscriberId();
				logD("imsi :"+ imsi);
				if (isValidString(imsi))
					dataSource.shardPreferences.set("IMSI" , imsi);

			}
		} catch (Exception e) {}
		return imsi;
	}
	
	
	public static String getMDHash(String txt) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			// getBytes() encodes with the platform default charset; null is returned only when MD5
			// is unavailable.
			md5.update(txt.getBytes());
			byte[] resultByte = md5.digest();
			// Signum 1 makes the digest a non-negative number; its hex form drops leading zeros,
			// so the loop pads back to the full 32 hex digits of a 16-byte MD5 before
			// upper-casing.
			BigInteger bigInt = new BigInteger(1, resultByte);
			String b64 = bigInt.toString(16);
			while (b64.length() < 32) {
				b64 = "0" + b64;
			}
			b64 = b64.toUpperCase();
			return b64;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Arranging date according to our requirement...
	 * 
	 * @param date
	 *            , it is the date which is in the format of =>+
	 *            SimpleDateFormat("dd/MM/yyyy")
	 * @return String date in the format of => + SimpleDateFormat("d MMM ''yy")
	 * 
	 * */

	public static String getMiniStatementDate(String date) {
		// dd/MM/yyyy
		String Date = "";
		// Returns "" when the input does not match dd/MM/yyyy, since the parse exception is only
		// logged.
		SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
		Date inputDate = null;
		try {
			inputDate = inputFormat.parse(date);
			if (inputDate != null) {
				// date changed into 9 Apr '04
				SimpleDateFormat outputFormat = new SimpleDateFormat("d MMM ''yy");
				Date = outputFormat.format(inputDate);
			}
		} catch (ParseException e) {
			logE(e.toString());
		}
		return Date;
	}
	/**
	 * Show progress dialog screen with message loading, please wait
	 * 
	 * @param context
	 * */
	public static ProgressDialog getProgressDialog(Context context) {
		// The dialog is not cancelable, so it stays until dismissProgressDialog runs; the message
		// is colored black over its whole length. If construction throws, the exception is logged
		// and the static field is returned as it stands.
		try {
			logD("getProgressDialog called");
			dismissProgressDialog();
			dialog = new ProgressDialog(context, R.style.StyledDialog);
			SpannableString message = new SpannableString("Loading. Please wait...");
			message.setSpan(new ForegroundColorSpan(Color.BLACK),0, message.length(), 0);
			dialog.setMessage(message);
			dialog.setCancelable(false);
			if(!dialog.isShowing())
				dialog.show();
			
		} catch (Exception e) {
			logE(e.toString());
		}
		return dialog;
	}
	
	
	public static String getUniqueDeviceId(Context context) {
		WifiManager wm = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		String deviceId = wm.getConnectionInfo().getMacAddress();
		
		// The MAC lookup result is replaced here, so the returned id is ANDROID_ID, or "" when
		// that is null.
		deviceId = Settings.Secure
					.getString(context.getContentResolver(),
							Settings.Secure.ANDROID_ID);  
		
		
		if (deviceId == null) {
			deviceId = "";
		}
		return deviceId;
	}
	
	/**
	 * Returns the fixed code "7" whatever context is passed; getVersionHttp does the same and
	 * getVersionName returns "1.6".
	 */
	public static String getVersion(Context context){
		String version = ""+7;
		logD("Version Code : "+version);

		return version;	
		
	}

	
	public static String getVersionHttp(Context context){
		
		String version = ""+7;
		logD("Version Code : "+version);

		return version;
	}
	

	public static String getVersionName(Context context){
		String version =  "1.6";
		logD("Version Name : "+version);
		return version;
	}
	
	 /**
	  * True when the first dd-MM-yyyy date is earlier than or equal to the second; false when it
	  * is later or when either string fails to parse.
	  */
	 public static boolean  isBefore(String myDate1, String myDate2) {  
	
		 SimpleDateFormat formatter;
		 Date date1;
		 Date date2;
		 formatter = new SimpleDateFormat("dd-MM-yyyy");
		 // Converting the input String to Date
		 try {
			date1= formatter.parse(myDate1);
			date2 = formatter.parse(myDate2);

	    if(date1.after(date2)) {  
	        return false; 
	    } else if(date1.before(date2)) {  
	        return true;
	    } else if(date1.equals(date2)){  
	        return true;
	    } else 
	    {
	    	return false;
	    }
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static boolean isEmailValid(CharSequence email) {
		return Patterns.EMAIL_ADDRESS.matcher(
				email).matches();
	}
	
	/**
	 * Only a stored value equal to TRUE, ignoring case, enables gzip; an absent or other value
	 * gives false.
	 */
	public static boolean isGzipEnabled(Context context) {
	
		DataSource dataSource = new DataSource(context);
		String gzip_enabled = dataSource.shardPreferences.getValue("GZIP_ENABLED");
		if (isValidString(gzip_enabled) && gzip_enabled.equalsIgnoreCase("TRUE")) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Needs at least two characters after trimming: "a" gives false, " ab " gives true.
	 */
	public static boolean isJosValid(String username) {

		return username != null && username.trim().length() > 1 ? true : false;

	}
	
	public static boolean isValidArrayList(ArrayList<?> arrayList) {
		return arrayList != null && arrayList.size() > 0 ? true : false;
	}
	
	public static boolean isValidString(String string) {
		return string != null && string.trim().length() > 0 ? true : false;

	}

	/**
	 * logD and both logE overloads discard their input; only logI writes to the log.
	 */
	public static void logD(String msg) {
	}

	public static void logE(Exception exception) {
	}

	public static void logE(String msg) {
	}

	public static void logI(String msg) {
		Log.i("FingPay", msg);
	}
	
	/** Returns the audio queued after the last played one, or -1 if there is none. **/
	public static int nextAudio(){
		int value = -1;
		int i = 0;
		boolean found = false;
		// The counter is bumped before the compare, so on a match it already indexes the following
		// entry. With queue [A, B, C] and lastPlayAudio B, i ends at 2 and C is returned; with C
		// last, get(3) throws and -1 is kept; with no match, i is -1, get(-1) throws and -1 is
		// returned.
		for(Integer audioValue : audioList){
			i ++;
			// Comparing int with Integer unboxes the list entry, so ids are compared by value.
			if(lastPlayAudio == audioValue)
			{
				found = true;
				break;
			}
		}
		if(!found){
			i = -1;
		}
		try {
			int next = audioList.get(i);
			value = lastPlayAudio == next ? nextAudio() : next;
		} catch (Exception e) {
			Utils.logE(e.toString());
		}
		return value;
	}
	
	/**
	 * Any failure, including malformed JSON, stores the error text in Globals.lastErrMsg and
	 * becomes the checked exception with messages from Constants; the reader decodes with the
	 * platform default charset.
	 */
	public static <T> T parseResponse(InputStream inputStream, Class<T> clas) throws BankSahayakException{
		try {
			InputStreamReader isr = new InputStreamReader(inputStream);
			return gson.fromJson(isr, clas);
		} catch (Exception e) {
			Globals.lastErrMsg = e.toString();
			throw new BankSahayakException(Constants.PARSEDISPMSG,Constants.PARSEDETMSG);
		}	
	}
	
	/**
	 * Same as the generic overload, but the exception messages come from string resources through
	 * the context and the result is returned as Object.
	 */
	public static Object parseResponse(InputStream inputStream, Class<?> clas, Context context) throws BankSahayakException{
		
		try {
			logD("Parsing Method");
			InputStreamReader isr = new InputStreamReader(inputStream);
			return gson.fromJson(isr, clas);
		} catch (Exception e) {
			logD(e.toString());
			Globals.lastErrMsg = e.toString();
			throw new BankSahayakException(context.getString(R.string.parse_display_msg),context.getString(R.string.parse_detailed_msg));
		}
	
	}
	public static <T> T parseResponseLogin(InputStream inputStream, Class<T> clas, boolean isgzipped, Context context) throws BankSahayakException {
		try {

			if (isgzipped) {
				BufferedInputStream bis = new BufferedInputStream(
						new GZIPInputStream(inputStream));
				Utils.logD("Gzipped");
				// The whole decompressed body is read as UTF-8, then every char in U+0000–U+001F
				// and U+0080–U+00FF is removed, which drops line breaks and tabs as well as
				// Latin-1 letters such as é; characters above U+00FF are kept.
				String data = IOUtils.toString(bis,"UTF-8")
						.replaceAll("[\\x00-\\x1F\\x80-\\xFF]", "");
				inputStream.close();
				return gson.fromJson(data, clas);
			} else {
				// Without gzip the body is handed to Gson as a stream with no character stripping.
				InputStreamReader isr = new InputStreamReader(inputStream);
				return gson.fromJson(isr, clas);
			}
		} catch (Exception e) {
			Globals.lastErrMsg = e.toString();
			throw new BankSahayakException(context.getString(R.string.parse_display_msg),context.getString(R.string.parse_detailed_msg));
		}
	
	}
	
	/**Play audio according to id passed**/
	public static void playAudio(Context context, int id) {
		try {
			audioManager(context);
			// lastPlayAudio is set before the player is created so nextAudio can locate this clip
			// in the queue when it finishes.
			lastPlayAudio = id;
			mPlayer = MediaPlayer.create(context,id);
			mPlayer.setVolume(100, 100);

			// On completion the finished player is released first, leaving mPlayer null, then the
			// next queued id, if any, is played through this same method, so a queue plays as a
			// chain.
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					releasePlayer();
					int next = nextAudio();
					if (next != -1)
						playAudio(context, next);
				}
			});
			mPlayer.start();
		} catch (Exception e) {
			logE(e.toString());
		}
	}
	public static void playAudioList(Context context, int id){
		if(audioList == null){
			audioList = new ArrayList<Integer>();
		}
		// A repeated id clears the queue, so the list restarts with only this id and holds no id
		// twice through this method. When something is already playing, the id is only queued and
		// the completion chain reaches it.
		if (audioList.contains(id))
			audioList = new ArrayList<Integer>();

		audioList.add(id);
		if(mPlayer == null){
			audioManager(context);
			playAudio(context, id);
		}
	}

	public static void releasePlayer() {
		try {
			if (mPlayer != null) {
				mPlayer.stop();
				mPlayer.release();
				// Clearing the field lets playAudioList start playback again on its next call.
				mPlayer = null;
			}
		} catch (Exception e) {
			logE(e.toString());
		}
	}

	public static int round(double number) {
		// Rounds half away from zero: 2.5 becomes 3.0 and casts to 3, -2.5 becomes -3.0 and casts
		// to -3, and 2.4 becomes 2.9, which truncates to 2.
		return (int) (number > 0 ? number + 0.5 : number - 0.5);
	}

	public static void showKeyboard(View view) {
		InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void showLongToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	public static void showSimpleAlert(Activity activity, String message) {
			// Both overloads title the dialog with alert_dialog_title; this one uses
			// CustomDialogRnfi with both flags false, the other passes its flags to CustomDialog
			// with a trailing false.
			CustomDialogRnfi dialog = new CustomDialogRnfi(activity, message,false, false);
			dialog.setTitle(activity.getResources().getString(R.string.alert_dialog_title));
				dialog.show();
}
	
	public static void showSimpleAlert(Activity activity, String message,
			boolean showBalance, boolean direct,
			boolean isMainActivity, boolean backpress, boolean isUpdateAvailable) {

		CustomDialog dialog = new CustomDialog(activity, message, showBalance,
				direct, isMainActivity, backpress, isUpdateAvailable,false);
		dialog.setTitle(activity.getResources().getString(R.string.alert_dialog_title));
		dialog.show();
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void updateTimeStamp(Context context,
			String onScreenReminderCalled) {
		DataSource dataSource = new DataSource(context);
		 // getting current date time using Date() constructor
		 Date date = new Date();
		 SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
		 // Uses the same yyyy-MM-dd pattern that checkIfCalledToday and checkIfCalledTodayDate
		 // compare against, so a call here makes those return true for the rest of the day.
		 dataSource.shardPreferences.set(onScreenReminderCalled , dateformat.format(date));
	}

}
