/*
 * Converts strings to and from Base64 over their UTF-8 bytes without line breaks; null input gives
 * an empty string.
 */
package com.qualetix.cloud.app.kinghonor.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {
    public static String getBase64(String str) {
        String result="";
        if (str!=null) {
            try {
            	byte[] utf8Bytes = str.getBytes("utf-8");
            	// NO_WRAP keeps the output on one line, so "hi" becomes "aGk=".
            	byte[] base64Bytes = Base64.encode(utf8Bytes,Base64.NO_WRAP);
            	result = new String(base64Bytes, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
        }
        return result;
    }


    public static String getFromBase64(String str) {
        String result = "";
        if (str != null) {
            try {
            	byte[] utf8Bytes = Base64.decode(str, Base64.NO_WRAP);
            	result = new String(utf8Bytes, "utf-8");
            } catch (UnsupportedEncodingException e) {
            	e.printStackTrace();
            }
        }

        return result;
    }
}
