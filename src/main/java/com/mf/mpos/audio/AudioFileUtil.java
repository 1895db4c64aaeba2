package com.mf.mpos.audio;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AudioFileUtil {
	
	private static String fallbackDir;
	
	/**
	 * append sub folder
	 * @param subFolder sub folder name
	 * @param fileName filename <app path>/subfolder/filename
	 * @return complete file path
	 */
	public static String buildFilePath(String subFolder, String fileName){
		
		String filePath = "";
		String sdStatus = Environment.getExternalStorageState();
		
		if(!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			filePath = fallbackDir;
		}else{
			filePath = Environment.getExternalStorageDirectory().toString();
		}
		
		if(subFolder.length() > 0){
			filePath += File.separator + subFolder;
		}
		File file = new File(filePath);
		if(!file.exists()){
			if(!file.mkdir()){
				Log.v("MfAudioMisc","file.mkdir error "+filePath);
			}
		}
		return filePath + File.separator + fileName;
	}
	
	/**
	 * Format current local time
	 * @param fmt format string
	 * @return format string eg. "yyyyMMddHHmmss"
	 */
	public static String formatCurrentTime(String fmt) {
        SimpleDateFormat sdf = new SimpleDateFormat(fmt);
        Calendar calendar = Calendar.getInstance();
        return sdf.format(new Date(calendar.getTimeInMillis()));
	}	
	
	/**
     * Write raw audio data to <filename>.xnv
     * @param filename file name without extension
     * @param data audio stream data
     * @param wavSampleRate  sample rate
     */
    public static void saveWaveFile(String filename, final byte []data,int wavSampleRate) {
        if(data.length == 0){
        	return ;
        }
        FileOutputStream outStream = null;
        String fileName = filename + ".xnv";
        try {
            outStream = new FileOutputStream(fileName,false);
           
            Log.w("MfAudioMisc","saveWaveFile:" + fileName + " " +data.length);
            outStream.write(data);
            outStream.close();
        } catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
 	}
    
    /**
     * copy byte array
     * @param dst destination array
     * @param dstPos destination position
     * @param src source array
     * @param srcPos source position
     * @param len copy length
     * @return real copied length
     */
    public static int copyBytes(byte dst[],int dstPos,byte src[],int srcPos,int len){
    	try {
			if(len > dst.length - dstPos){
				len = dst.length - dstPos;
			}
			
			if(len > src.length - srcPos){
				len = src.length - srcPos;
			}
			
			for(int i = 0; i < len; i++ ){
				dst[ i + dstPos] = src[ i + srcPos];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return len;
    }   
    
    /**
     * extract sub array
     * @param src source array
     * @param srcPos start position
     * @param len byte length
     * @return sub array
     */
    public static byte [] subBytes(byte src[] ,int srcPos,int len){
    	byte[] dst = new byte[len];
    	copyBytes(dst,0,src,srcPos,len );
    	return dst;
    }

    /**
     * convert byte array to java string
     * @param s byte content
     * @param charsetName encoding type, etc: "ASCII" "UTF8" "GBK"
     * @return string
     */
    public static String decodeString(byte[] s, int offset, int len, String charsetName) {
    	
    	String ret = "";
    	if(len <= 0){
    		return ret;
    	}
    	byte tmp[] = subBytes(s,offset,len);
    	try {
			ret = new String(tmp,charsetName);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    
		return ret ;
    }
    
    /**
     * convert byte array to java string
     * @param s byte array
     * @return string
     */
    public static String bytesToString(byte[] s) {
    	
    	int i = 0;
    	for (; i < s.length; i++) {
    		if(s[i] == 0){
    			break;
    		}
    	}	
    	if(i >= s.length){
    		i = s.length;
    	}
        return decodeString(s, 0, i, "UTF8");
    }    
    
}
