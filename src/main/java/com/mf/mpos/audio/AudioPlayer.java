/*
 * Turns bytes into a square-wave audio signal and plays it through an AudioTrack. init must run
 * first: it builds four 10-sample wave tables, creates the streaming track, keeps the context and
 * registers a headset-plug receiver. playData wraps the data, or each chunk of it, in a frame.
 * playFrame renders lead-in tones, frame bits and tail tones into one shared sample buffer through
 * writeBit, then writes that buffer to the track in one call. powerOn plays an alternating tone
 * only when the receiver reports a wired headset, and release unregisters the receiver; all state
 * is static, so every call shares one buffer and one output level.
 */
package com.mf.mpos.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import codec.HexTlvUtils;

public class AudioPlayer {
	/**
	 * Fixed at 44100 Hz by init; dividing by 4410 gives 10 samples per bit.
	 */
	private static int sampleRate;
	
	private static int bufferSize;
	/**
	 * Null until init, so every playback call needs init first.
	 */
	public static AudioTrack audioTrack;

	/**
	 * Each table is one bit period of 10 samples: First goes low then high, Second high then low,
	 * Third stays low, Fourth stays high.
	 */
	private static short[] waveFirst;
	private static short[] waveSecond;
	private static short[] waveThird;
	private static short[] waveFourth;

	/**
	 * Holds 135000 samples, or 13500 bits; there is no bounds check, so with the default lead-in
	 * and tail a frame over (13500 - 400) / 9 = 1455 bytes throws ArrayIndexOutOfBoundsException.
	 */
	private static short[] deviceBuffer ;        //播放缓存
    private static int deviceBufferIndex ;
    
	/**
	 * Level the signal ended on after the last bit: 1 after a max sample, 0 after a min sample; it
	 * is not reset between frames.
	 */
	private static int toneIndex ;
	private static Context context;
    public static int leadInCount = 300 ;       //高音数据  ，引导前置码
    public static int tailCount = 100 ;         //高音数据结束
    
    public static int chunkSize = 0 ;           //数据分包发送，0 为不分包
    public static int powerOnMode = 0 ;         //1 为每次播放前先上电，0常规模式
    public static int volumePercent = 100 ;         //  11 - 100 表示音量百分比，其他值为最大音量
    public static HeadsetPlugReceiver headsetReceiver ;
    
    /**
     * Sends the byte least significant bit first, then, with addParity, an even-parity bit;
     * returns the count of ones, e.g. 0x03 sends 1,1,0,0,0,0,0,0 then 0 and returns 2.
     */
    private static int writeBits(byte value, boolean addParity) {
		String msg = "";
		int sum = 0;

			for (int i = 0; i < 8; i++) {
				 int bit = (value >> i) & 1;
				writeBit(bit);
				sum += bit;
				msg = bit + msg;
			}

		if (addParity) {
			if (sum % 2 == 0) {
				writeBit(0);
			} else {
				writeBit(1);
			}
		}
		return sum;
	}
    
    
    /**
     * 拷贝到设备缓存
     * 
     * @return 拷贝的长度
     */
    private static int copyToDeviceBuffer(short[] src, int offset, int size) {

        // Appends at deviceBufferIndex and advances it, so writes pile up until writeDeviceBuffer
        // resets the index.
        for ( int i = 0; i < size; ++i ) {
        	deviceBuffer[deviceBufferIndex] = src[i];
            deviceBufferIndex++;
        }
        
        return size;
    }
    
    /**
     * The null check guards only the try; the field is cleared either way and an unregister
     * failure is printed, not thrown.
     */
    static void unregisterHeadsetReceiver(){
    	if(headsetReceiver != null)
      	  try {
      		  context.unregisterReceiver(headsetReceiver);
      	  } catch (Exception e) {
      		  e.printStackTrace();
      	  }
      	  
		  headsetReceiver = null ;           		  
    }
	  
	/**
	 * Each one-bit is 10 samples, so the default 300 lead-in bits are 3000 samples.
	 */
	private static void writeHighTones(int count){
		for(int i = 0 ; i < count ; i++){
			writeBit( 1 );
		}
	}



	public static void init(Context ctx) {
		toneIndex = 1;
        deviceBuffer = new short[90000 * 3/2] ;
		sampleRate = 44100;
		// 44100 / 4410 = 10 samples per bit; halfCount 5 is the mid-bit point.
		int sampleCount = sampleRate / 4410;
		int halfCount = sampleCount/2 ;

		waveFirst  = new short[sampleCount];
		waveSecond = new short[sampleCount];
		waveThird  = new short[sampleCount];
		waveFourth = new short[sampleCount];
		
		for (int i = 0; i < sampleCount; i++) {
			if(i < halfCount){
				waveFirst[i] = Short.MIN_VALUE;
				waveThird[i] = Short.MIN_VALUE ;
				waveSecond[i] = Short.MAX_VALUE;
				waveFourth[i] = Short.MAX_VALUE ;
			}else{
				waveFirst[i] = Short.MAX_VALUE;
				waveThird[i] = Short.MIN_VALUE ;                                   
				waveSecond[i] = Short.MIN_VALUE ;
				waveFourth[i] = Short.MAX_VALUE ;
			}	
				
		}
		
		
		// MODE_STREAM means write pushes samples through this minimum-size buffer as they play.
		bufferSize = AudioTrack.getMinBufferSize(sampleRate,
				AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT);

		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
				AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
				bufferSize, AudioTrack.MODE_STREAM);

			audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
					@Override
					public void onMarkerReached(AudioTrack track) {
					}

					@Override
					public void onPeriodicNotification(AudioTrack track) {
					}
				});
			
			context = ctx ;  
		   
	        // With a null context no receiver exists, so powerOn returns false; unregistering
	        // first keeps one receiver across repeated init, and for an Activity this runs later
	        // on its UI thread.
	        if(context != null){
	        	if(context instanceof Activity){
					 ( (Activity)context).runOnUiThread(new Runnable(){
	
							@Override
							public void run() {
								   unregisterHeadsetReceiver();
								   registerHeadsetReceiver();
							}
					 });
				}else{
			    	  unregisterHeadsetReceiver();
					  registerHeadsetReceiver();
				}
	       }
		
	}
	
    /**
     * 音频数字帧序列组装并播放
     * 
     * @param data
     *            数据正文
     */
    public static void playData(byte[] data) {
    	
    	// If no headset is reported the power-on tone is skipped and the data is still played.
    	if(powerOnMode == 1){
    		powerOn();
    	}
    	
    	if(chunkSize == 0){                                                 //数据无需分包
    		playFrame(  buildFrame(data)  );                            //单包播放
    	}else{                                                                       //数据分包播放
    		// Example: 25 bytes with chunkSize 10 play frames of 10, 10 and 5 bytes, each followed
    		// by 100 ms; empty data plays nothing here, while chunkSize 0 still sends a
    		// zero-length frame.
    		for(int index = 0 ; data.length > index ; ){
    			int size = data.length - index > chunkSize ? chunkSize : data.length - index ;
    			byte [] tmp = new byte[ size ];
    			System.arraycopy(data, index, tmp, 0, tmp.length);
    			playFrame(  buildFrame(tmp)  );                                   
    			
    			index += size ;                                                            //下一个数据分包位置
    			
    			HexTlvUtils.sleepQuietly(100);                              //延时，保证设备响应
    		}
    	}
    	
        // Cleared only after all frames have been played.
        AudioRecorder.hasDecodedData = false ;
    }
    
    /**
     * 封装音频数字帧
     * 
     * @param data 输入数据正文
     * @return 传输的数据帧
     */
    private static byte[] buildFrame(final byte[] data) {
    	// Layout is 0xAA, two length bytes, the data, an XOR check and 0xFF, so the frame is len +
    	// 5 bytes.
    	byte[] bytes = null;
        
        int len = data.length;
        bytes = new byte[len + 5];   
        int value = 0 ;
        // Base fills the top two bits of the first length byte, e.g. base 1 and len 300 give 0x41
        // then 0x2C; len must stay below 16384 to keep clear of those bits.
        int base = AudioRecorder.getBpsBase();
        
        //前置码
        bytes[value++] = (byte) 0xaa;
        
        //数据长度
        bytes[value++] = (byte) ((len >> 8 ) + (base << 6));
        bytes[value++] = (byte) len;

        System.arraycopy(data, 0, bytes, 3, len);
        value += len;

        // 校验位
        byte check = 0;
        // XOR covers the length bytes and the data, indices 1 to len + 2; for one data byte 0x01
        // with base 0 it is 0x00^0x01^0x01 = 0x00.
        for (int i = 1; i < bytes.length - 2; i++) {
            check ^= bytes[i];
        }
        bytes[value++] = check;
        
        //结束位
        bytes[value++] = (byte) 0xff;

        return bytes;
    }
    
    /**
     * Needs a non-null context; any failure is printed and swallowed.
     */
    static void registerHeadsetReceiver(){
    	try{
    		AudioManager mAudioManager = (AudioManager)context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
	    	headsetReceiver = new HeadsetPlugReceiver(mAudioManager);
	   		IntentFilter itFilter = new IntentFilter();
	   		itFilter.addAction(Intent.ACTION_HEADSET_PLUG);
	   		context.registerReceiver(headsetReceiver, itFilter);   
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /**
     * 音频数字帧输出，含前导和结尾高音
     * 
     * @param frame
     *            音频数字帧
     */
    private static void playFrame(final byte[] frame) {
    	
    	// The whole frame is rendered before play; a 1-byte payload makes a 6-byte frame, (300 +
    	// 54 + 100) bits × 10 = 4540 samples.
    	deviceBufferIndex = 0 ;
    	writeHighTones(leadInCount);    
        
        
        for (int idx = 0; idx < frame.length; idx++) {
        	if (idx < frame.length)
        	{
         		 if(idx > 0 && idx < frame.length - 1){
          			 writeBits(frame[idx], true);
          		 }else{
          			 writeBits(frame[idx], true);
          		 }
          	 
        	}
        }

        writeHighTones(tailCount);
        
        audioTrack.play();
        
        // In stream mode write blocks until the samples are queued, and stop lets queued audio
        // finish.
        writeDeviceBuffer();
        
        audioTrack.stop();
    }
    
    /**
     * 播放上电音频，未插入耳机时返回 false
     */
    public static boolean powerOn() {
    	
    	// A missing receiver or a false wiredHeadsetOn means no headset; the flag is cleared and
    	// nothing plays.
    	if(headsetReceiver == null  || headsetReceiver.wiredHeadsetOn == false){
			powerOn = false ; 
			return false ;
    	}
    	
    	adjustVolume() ;
        audioTrack.play();
        
        // 1000 pairs of 0 and 1 are 2000 bits, 20000 samples, about 0.45 s at 44100 Hz.
        for (int idx = 0; idx < 1000; idx++) {
            writeBit(0);
            writeBit(1);
            
            
        }
        
        writeDeviceBuffer();
        audioTrack.stop();
        powerOn = true ;
        
        Log.w("mf.audio.track", "powerOnPlay ");
        
        return true ;
    }
    
    /**
     * Outcome of the last powerOn call; false until one succeeds.
     */
    public static boolean powerOn = false ;
    public static boolean isPowerOn() {
    
    	return powerOn ;
    }
    
    public static void release() {
    	
    	// Follows the same thread rule as init, on the UI thread for an Activity.
    	if(context != null){
    	  if(context instanceof Activity){
				 ( (Activity)context).runOnUiThread(new Runnable(){
					
						@Override
						public void run() {
							  unregisterHeadsetReceiver();	
						}
						
				 });
			}else{
				unregisterHeadsetReceiver();		
			}
    	}
    
    }
    
    /**
     * 将设备缓存的数据发送出去
     */
    private static void writeDeviceBuffer() {
    	
    	// n is the number of samples accepted or a negative error code; it is only logged.
    	int n = audioTrack.write(deviceBuffer, 0, deviceBufferIndex);
    	
    	Log.d("mf.audio.track", "writeDev devBuffIndex=" + deviceBufferIndex + " n=" + n);
    	
    	// Reset so the next render starts at the buffer's beginning.
    	deviceBufferIndex = 0;
	}
    
    /**
     * Writes the table that starts opposite the last level and flips at mid-bit, so a 1 changes
     * level at its start and middle and ends where it began, leaving toneIndex unchanged.
     */
    private static void writeHighBit() {
		if(toneIndex == 0){
			   copyToDeviceBuffer(waveSecond, 0, waveSecond.length);
			   toneIndex = 0 ;
		}else{
		       copyToDeviceBuffer(waveFirst, 0, waveFirst.length);
		       toneIndex = 1 ;
		}
	}
	
	/**
	 * Writes a flat period opposite the last level, so a 0 changes level only at its start and
	 * toneIndex flips.
	 */
	private static void writeLowBit() {      
		if(toneIndex == 0){
			   copyToDeviceBuffer(waveFourth, 0, waveFourth.length);
			   toneIndex = 1 ;
		}else{
		       copyToDeviceBuffer(waveThird, 0, waveThird.length);
		       toneIndex = 0 ;
		}
	}
    
    /**
     * 写比特位
     * 
     * @param bit
     *            比特位
     */
    private static void writeBit(final int bit) {
        // Values other than 0 and 1 write no samples.
        if (bit == 1) {
            writeHighBit();   // bit 1
        } else if (bit == 0) {
            writeLowBit();  // bit 0
        }
    }
    
    /**
     * 调节音量
     */
    private static void adjustVolume() {
	    	  
			AudioManager audioManager = (AudioManager)context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

			int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);  
			int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			int set = max ;
			
			// E.g. max 15 and volumePercent 50 give 15 * 50 / 100 = 7; values outside 11 to 100
			// keep the max.
			if(volumePercent > 10 && volumePercent <=100){
				set = max * volumePercent/100 ;
			}
			
			if(Math.abs(current - set) > 0){
				
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, set, 0);
				Log.w("mf.audio.track", "audioManager.setStreamVolume " + set);
				
			}
			
			// If the set did not take, three raise steps are applied with the volume UI shown,
			// whichever way the volume differs.
			current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
			if(Math.abs(current - set) > 0){
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
				
				Log.w("mf.audio.track", "audioManager.adjustStreamVolume ");
				
			}
    }
   
}
