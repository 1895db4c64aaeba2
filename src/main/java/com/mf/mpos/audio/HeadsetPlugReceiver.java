/*
 * Tracks audio route changes from broadcasts: a connected Bluetooth SCO link or headset profile
 * sets hfpConnected, and plugging or unplugging a wired headset updates wiredHeadsetOn and
 * notifies PosController.deviceListener. On plug-in the music volume is also raised to its
 * maximum. The constructor takes wiredHeadsetOn from AudioManager, and the home-key broadcast is
 * only logged.
 */
package com.mf.mpos.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;

import com.mf.mpos.pub.PosController;

public  class HeadsetPlugReceiver extends BroadcastReceiver {

	private final String logTag = "HeadsetPlugReceiver";
	//是否插入耳机
	public boolean wiredHeadsetOn = false ;
	//判断蓝牙是否连接
	public boolean hfpConnected = false ;
	
	private AudioManager audioManager;
	
	public HeadsetPlugReceiver(AudioManager audioManager) {
		wiredHeadsetOn  = audioManager.isWiredHeadsetOn();  
		this.audioManager = audioManager ;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	
		 Log.i(logTag, "HeadsetPlugReceiver: " + intent.getAction() + " "
				  + intent.getExtras()); 
		 
		 if(intent.getAction().equals(
				 AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)){
			 
			// Only SCO_AUDIO_STATE_CONNECTED (1) is handled; any other state leaves hfpConnected
			// unchanged.
			if (1 != intent.getIntExtra(
					AudioManager.EXTRA_SCO_AUDIO_STATE, -1)) {
				return;
			}
			if(!hfpConnected){
				hfpConnected = true ;
			}
			
			Log.i(logTag, "isHFPConnect = "+hfpConnected);
			
		}else if (intent.getAction().equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
			boolean hasData = intent.hasExtra("android.bluetooth.profile.extra.STATE");
			int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
			if (hasData){
				// 2 is BluetoothProfile.STATE_CONNECTED.
				if(state == 2){
					hfpConnected = true ;
				}
			}else{
				if(state == 0){
					hfpConnected = false ;
					Log.i(logTag, "isHFPConnect = "+hfpConnected);

				}
			}

		}else if(intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)){
			if(intent.hasExtra("state")){
				// state 0 means unplugged and 1 plugged in; deviceListener must be set before
				// either arrives, or the call throws.
				if(intent.getIntExtra("state", 0) == 0){  
					wiredHeadsetOn = false ;
					AudioPlayer.powerOn = false ;
					PosController.deviceListener.onDevicePlugout("");
                }else if(intent.getIntExtra("state", 0) == 1){  
                	wiredHeadsetOn = true ;
                	PosController.deviceListener.onDevicePlugin("");

					int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 最大音量

					// Flag 0 sets the volume without showing the system volume UI.
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,maxVolume, 0);
                }  
				
			}
			
			
		}else if(intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {	//监听按下home键 
			String reason = intent.getStringExtra("reason");
			if (reason != null) {
				if (reason.equals("homekey")) {
					Log.i(logTag, "home key press");
				}
			}
		} 
		
	}
}
