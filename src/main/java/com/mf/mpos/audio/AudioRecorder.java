/*
 * Captures 16-bit PCM from the microphone, or reads it from a file under the "audio" folder when
 * playbackFile is set, and passes each chunk to the native decoder, whose output bytes collect in
 * byteQueue. startRecord and stopRecord run on the caller's thread and drive one RecordThread
 * through shared static fields: isRecording tells the thread to keep looping, and recordStatus (0
 * idle, 1 running, 2 finished) tells the caller where the thread is. Each chunk may also be kept
 * for a raw file written on stop, and may be queued in pcmQueue for streaming.
 */
package com.mf.mpos.audio;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import codec.HexTlvUtils;

import com.mf.audio.decode.NativeAudioDecode;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AudioRecorder {

    public static ConcurrentLinkedQueue<Byte>   byteQueue = new ConcurrentLinkedQueue<Byte>();          // 缓存解码之后的数据
    public static ConcurrentLinkedQueue<short[]>    pcmQueue = new ConcurrentLinkedQueue<short[]>(); //如果开启实时传输数据，保存录制的数据
    public static String fileSuffix ;                                                                       //保存文件的后缀
    /**
     * Running count of samples read over every session; startRecord does not reset it.
     */
    public static int totalSamples = 0; 
    private static int sampleRate = 44100;
    /**
     * These are passed in order to getMinBufferSize and the AudioRecord constructor, which take
     * sample rate, channel config and encoding, so 16 and 2 reach the platform as
     * AudioFormat.CHANNEL_IN_MONO and ENCODING_PCM_16BIT.
     */
    private static int bitsPerSample = 16;
    private static int channelCount = 2;

    private static boolean isRecording = false;
    private static RecordThread recordThread;
    /**
     * Filled only while saveToFile is set; saveRecordedAudio joins these chunks on stop.
     */
    private static ArrayList<short[]> recordedChunks = new ArrayList<short[]>();
    private static boolean streamEnabled = false;
    private static boolean saveToFile = false;
    private static int recordStatus = 0;                //记录线程状态， 0 準備 1 start 2 stop
    private static int bpsBase = 1;                                 //bps系数  
    /**
     * Held by reference: setDecodeModes stores the caller's array, and file playback writes 3 into
     * element 0 of that same array.
     */
    private static int [] decodeModes = {1,0 };                 //解码模式，使用 [0]
    
    public static boolean hasDecodedData = false ;                     //用于标识是否解码了
    public static int audioSource = MediaRecorder.AudioSource.MIC;

    
    /**
     * 获取bps系数
     * @return bps系数
     */
    public static int getBpsBase(){                
    	return bpsBase;
    }
    
    /**
     * 音频解码接口
     *
     * @param rawAudio      音频数据
     * @param len			音频数据长度
     * @param output		解码后数据存放的地址
     * @param outLen	 	outLen[0] 返回 output 中解码数据的长度
     * @return             返回1 有解码数据
     */
    public static int decodeAudio(final short[] rawAudio , int len,byte [] output,int [] outLen){
    	// The native mode is decodeModes[0] minus one, and decode_mode_init must already have run
    	// with that mode; RecordThread does this through decodeModeInit before the first chunk.
    	return NativeAudioDecode.decode_mode_proc(getDecodeMode() ,rawAudio, len,output,outLen);  
    }
    
    /**
     * 设置bps系数  
     * @param base
     */
    public static void setBpsBase(int base){
    	// Read only by decodeModeInit when the record thread starts, so a change takes effect on
    	// the next startRecord.
    	bpsBase = base;  
    	Log.w("mf.audio.record","setBpsBase "+base);
    }
    
    /**
     * 开始录音 
     * @param doFile 是否需要保存文件
     * @param doStream  是否需要实时传输
     */
    public static void startRecord(boolean doFile, boolean doStream) {
    	int waitCount = 100 ;
    	Log.i("mf.audio.record","startRecord ");
    	
    	// Waits up to 100 x 100 ms = 10 s for an earlier thread to be back at idle (status 0,
    	// which stopRecord sets), then goes ahead anyway.
    	while(recordStatus != 0 && waitCount > 0){
    		HexTlvUtils.sleepQuietly(100);
    		waitCount--;
    		Log.e("mf.audio.record","startRecord wait status "+recordStatus);
    	}
    	saveToFile = doFile;
    	streamEnabled = doStream;
        isRecording = true;
        hasDecodedData = false ;
        // stopRecord clears chunks only when saving, so this also drops chunks left over from an
        // unsaved session.
        recordedChunks.clear();
        onStartRecord();
        onStopRecord();
        
        byte buff[] = new byte[64];
        // The native library fills the 64-byte buffer; bytesToString stops at the first zero byte,
        // or uses all 64 bytes if there is none.
        NativeAudioDecode.lib_ver(buff);  
        Log.w("mf.audio.record","lib ver:"+AudioFileUtil.bytesToString(buff));  
        
        // Reset before the new thread starts, so a stale 2 from the previous thread cannot end the
        // wait below.
        recordStatus = 0 ;
        recordThread = new RecordThread();
        recordThread.start();
        waitCount = 100;
        
        // Waits up to 10 s for 1 (capturing) or 2 (already ended, as when AudioRecord fails to
        // start); the caller is not told which.
        while(recordStatus != 1 && recordStatus != 2 && waitCount > 0){
    		HexTlvUtils.sleepQuietly(100);
    		waitCount--;
    		Log.i("mf.audio.record","startRecord wait status2 "+recordStatus);
    	}
    }
    
    
    
    /**
     * 设置音频解码模式 
     * @param modes   
     */
    public static void setDecodeModes(int []modes ){
    	decodeModes = modes ;
    }
    
    /**
     * 每次返回录制的音频数据后，将执行此方法
     * @param pcm
     */
    public static void onPcmData(short [] pcm){
    	decodeChunk(pcm);
    }
    
    
    public static void onStartRecord(){
    }

    
    /**
     * 解码录制的音频数据
     * @param pcm
     */
    private static void decodeChunk(short [] pcm){
    	
    	int outlen[] = new int[1];
    	byte tmp[] = new byte[4096];
    	// tmp gives the decoder 4096 bytes to write into; a return of 1 sets hasDecodedData, which
    	// stays set until the next startRecord.
    	if(AudioRecorder.decodeAudio(pcm,pcm.length,tmp,outlen) == 1){ 
    		hasDecodedData = true ;
    	}
    	// Bytes are queued whenever outlen[0] is positive, even if the call did not return 1.
    	if (outlen[0] > 0) {
    		for(int i = 0;i<outlen[0];i++ ){
    			byteQueue.add(tmp[i]);
    		}
    		Log.d("mf.audio.record","recv data1:"+outlen[0]);
    	}
    }
    
    
    public static void onStopRecord(){
    }    
    
    /**
     * 结束录音线程
     */
    public static void stopRecord() {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        
        // Waits up to 100 x 300 ms = 30 s for the thread to set status 2, so every chunk is in
        // recordedChunks before saving.
        int waitCount = 100;
        while(recordStatus != 2 && waitCount > 0){
    		HexTlvUtils.sleepQuietly(300);
    		waitCount--;
    		Log.i("mf.audio.record","stopRecord wait status "+recordStatus);
    	}
        
        if (saveToFile) {
            saveRecordedAudio();
            recordedChunks.clear();
        }
        // Returning to idle lets the next startRecord skip its 10 s wait.
        recordStatus = 0 ;

    }
    
    private static class RecordThread extends Thread {
        /**
         * Passed to AudioRecord as a size in bytes, but run also uses it as the length of a short
         * array, so each read asks for up to this many samples.
         */
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, bitsPerSample, channelCount) * 10;

        public RecordThread() {
        }
        
        AudioRecord createAudioRecord() {
        	AudioRecord mAudioRecord = new  AudioRecord(audioSource,
        			sampleRate, bitsPerSample, channelCount,bufferSize);	
        	
        	// trycount drops before each check, so at most nine new instances are made, 500 ms
        	// apart; the last is returned even if still uninitialized, and run then rejects it.
        	int trycount = 10;
        	Log.i("mf.audio.record","mAudioRecord.getState() "+mAudioRecord.getState());  
        	while(mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED && trycount > 0){
        		trycount--;
        		if(trycount <= 0){
        			break;
        		}
        		mAudioRecord.release();
        	      HexTlvUtils.sleepQuietly(500);
        	      Log.e("mf.audio.record","new AudioRecord  trycount="+trycount);          
        	      mAudioRecord = new  AudioRecord(audioSource,
	        			sampleRate, bitsPerSample, channelCount,bufferSize);	
        	}

        	return mAudioRecord ;
        }
        
        @Override
        public void run() {
        	try {
        		AudioRecord mAudioRecord = null ;
        		FileInputStream istr = null ;
        		recordStatus = 0 ;
        		
        		// With a playback file, decode mode 3 (native mode 2) and bps factor 1 are set
        		// before decodeModeInit reads them.
        		if(AudioRecorder.getPlaybackFile() != null){
        			AudioRecorder.decodeModes[0] = 3 ;        //从本地播放文件
        			AudioRecorder.bpsBase = 1 ;            //本地文件一般为1个系数
        		}
        		
        		int trackBufferSize = bufferSize;
        		decodeModeInit();
        		
        		short buffer[] = new short[trackBufferSize];
        		int len ;
        		
        		if(AudioRecorder.getPlaybackFile() == null){ 
        			
        			try {
        				mAudioRecord =  createAudioRecord();
        				mAudioRecord.startRecording();
        			} catch (Exception e) {
        				e.printStackTrace();
        			}
        			// A null recorder, or one not in RECORDSTATE_RECORDING, is released and turned
        			// into an exception; the outer catch logs it and status 2 ends startRecord's
        			// wait early.
        			if(mAudioRecord == null || mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING){
        				if(mAudioRecord != null){
        					mAudioRecord.release();
        				}
        				throw new IllegalStateException("AudioRecord start failed");
        			}
        			
        		} else {
        			// Resolved under the "audio" folder like saved recordings, which saveWaveFile
        			// names with a .xnv suffix, so playbackFile must include that extension to
        			// open one.
        			istr = new  FileInputStream(AudioFileUtil.buildFilePath("audio",AudioRecorder.getPlaybackFile()));
        		}
        		
        		// Set only once the source is open, so status 1 means samples can flow.
        		recordStatus = 1 ;
        		
        		while (true) {
        			
        			// Checked once per chunk, so the loop ends after at most one more blocking
        			// read and decode.
        			if(AudioRecorder.isRecording == false){
        				break;
        			}
                    if(AudioRecorder.getPlaybackFile() == null){
                    	
                        len = mAudioRecord.read(buffer, 0, buffer.length);
                    
                    } else {
                        // Twice as many bytes as the short buffer holds, so a full read fills it
                        // exactly.
                        byte tmp[] = new byte[ trackBufferSize * 2 ];
                        int count = istr.read(tmp, 0, tmp.length);
                        
                        // End of file ends the loop but leaves isRecording set, so stopRecord is
                        // still needed to save and reset the status.
                        if(count == -1){
                        	break;
                        }
                        
                        for(int i = 0; i < count ; i+=2){
                        	// Little-endian: the even byte is the low half and the odd byte the
                        	// high half, e.g. 0x34 then 0x12 give 0x1234; masking the low byte
                        	// stops its sign from spreading.
                        	buffer[i/2] = (short) ((tmp[i+1] << 8) | (tmp[i] & 0xff )) ;              	
                        }
                        
                         len = count / 2 ;
                    }
                 
         			
         			if(len > 0){
         				// A fresh copy per chunk, because buffer is overwritten by the next read
         				// while this copy may still sit in recordedChunks or pcmQueue.
         				short [] data = new short[len];
         				System.arraycopy(buffer, 0, data, 0, len);
         				totalSamples += len;
         				if (saveToFile) {
                            recordedChunks.add(data);
                        }         				
         				if(streamEnabled){
         					pcmQueue.add(data);
         					// Once the consumer falls more than 100 chunks behind, the whole queue
         					// is emptied, not only the oldest entries.
         					if(pcmQueue.size() > 100){
         						pcmQueue.clear();
         					}
         				}
         				onPcmData(data);
         			}
        		}
        		
        	    if(AudioRecorder.getPlaybackFile() == null){
                	try {
                		if(mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED){
	                		mAudioRecord.stop();
	                		// Polls every 100 ms, with no limit, until the recorder reports
	                		// stopped.
	                		while(mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED){
	                			Log.w("mf.audio.record"," wait ! AudioRecord.RECORDSTATE_STOPPED ");
	                			HexTlvUtils.sleepQuietly(100);
	                		}
                		}else{
                			Log.w("mf.audio.record","stop mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED");
                		}
	                	
	                	mAudioRecord.release();
        			} catch (Exception e) {
        				e.printStackTrace();
        			}
        			
        		} else {
        			istr.close();
        		}

			} catch (Throwable t) {
				Log.e("mf.audio.record",t.toString() );
			}
    	    // Reached both after a normal exit and after any caught Throwable, so the waits in
    	    // startRecord and stopRecord see the thread end.
    	    recordStatus = 2 ;
        }
    }
    

    static String getPlaybackFile() {
        return playbackFile;
    }
    
    /**
     * 获取解码模式 
     * @return 解码模式
     */
    private static int getDecodeMode(){
    	// The default {1,0} gives native mode 0; playback's 3 gives 2.
    	return decodeModes[0] - 1;
    }

	public static void decodeModeInit() {
		Log.w("mf.audio.record","decodeModeInit " + getDecodeMode() + " " + bpsBase );  
		NativeAudioDecode.decode_mode_init(getDecodeMode(),bpsBase);   
	}
    
    private static void saveRecordedAudio() {
    	// n is read once and only the first n chunks are copied; the check below logs if the list
    	// grew in between.
    	int n = recordedChunks.size();
        int nsamples = 0;
        for (int i = 0; i < n; i++) {
            nsamples += recordedChunks.get(i).length;
        }
        byte[] audioData = new byte[nsamples * 2];
        int index = 0;
        if(n != recordedChunks.size()){
        	Log.w("mf.audio.record","save error");
        }
        for (int i = 0; i < n; i++) {
            short[] data = recordedChunks.get(i);
            for (int j = 0; j < data.length; j++) {
                // Each sample is written low byte first, the order run reads files in, e.g. -2
                // (0xFFFE) becomes 0xFE then 0xFF.
                audioData[index + 1] = (byte) ((data[j] >> 8) & 0xff);
                audioData[index] = (byte) (data[j] & 0xff);
                index += 2;
            }
        }
        // The path becomes <storage>/audio/<yyyyMMddHHmmss>-<fileSuffix>; saveWaveFile adds .xnv
        // and writes the raw bytes with no header, and a null fileSuffix shows up as the text
        // "null".
        AudioFileUtil.saveWaveFile(AudioFileUtil.buildFilePath("audio", AudioFileUtil.formatCurrentTime("yyyyMMddHHmmss") +"-"+fileSuffix), audioData  , sampleRate);
    }
    
    /**
     * 不为空时从该本地文件读取音频数据，而不是录音
     */
    private static String playbackFile = null;

}
