package com.mf.audio.decode;

public class NativeAudioDecode {
	
    static {
        System.loadLibrary("AudioDecode");
    }
    
    /**
     * 解码功能初始化
     * @param mode  解码模式
     * @param twice bps系数
     */
    public native static void decode_mode_init(int mode , int twice);
    
    /**
     * 解码功能处理函数  (解码功能初始化之后调用）
     * @param mode  解码模式
     * @param pcmBuff   输入音频的pcm数据
     * @param pcmlen    pcm数据长度
     * @param outData   输出解码数据
     * @param outlen    outlen[0] 返回 outData 中解码数据的长度
     * @return 1 表示有解码数据
     */
    public native static int decode_mode_proc(int mode ,short pcmBuff[], int pcmlen,byte[] outData, int [] outlen );  
    
    /**
     * 获取解码库版本
     * @param buff  需要保存版本号的字节数据
     */
    public native static void lib_ver (byte[] buff);  

}
