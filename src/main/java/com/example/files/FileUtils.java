/*
 * Static helpers that copy an input stream to a file path in 1024-byte chunks and log errors under
 * the tag "wodelog".
 */
package com.example.files;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;

public class FileUtils {
    public static String appPackage="com.example.wx_plug_in3";
    public static void copyStreamToFile(InputStream inputStream, String dest){
        // Try-with-resources closes both streams even on failure. Errors are only logged, so
        // callers cannot tell that a copy failed.
        try (inputStream; FileOutputStream fos=new FileOutputStream(dest)) {
            int len;
            byte[] buffer=new byte[1024];
            while ((len=inputStream.read(buffer))!=-1){
                // Only len bytes are written, because the last read may fill the buffer only part
                // way.
                fos.write(buffer,0,len);
            }
        } catch (Exception e) {
            Log.e("wodelog","复制文件到"+dest+"错误");
            e.printStackTrace();
        }
    }
    public static void reportError(String errorinfo) {
        Log.e("wodelog", errorinfo);
    }

}
