/*
 * Collects static helpers used across the app: device ID validation and base-36 decoding,
 * full-width to half-width text conversion, a shared toast, phone number checks, package version
 * lookup, dp/px conversion, little-endian byte decoding, block AES encryption and external storage
 * checks. The only shared state is the cached Toast, which showToast creates once with the
 * application instance and then reuses.
 */
package com.qualetix.cloud.app.kinghonor.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.qualetix.cloud.app.kinghonor.ComfeApp;
import com.qualetix.cloud.app.kinghonor.R;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MyUtils {

    /**
     * Kept across calls so that a new message replaces the text of the visible toast instead of
     * queuing another one.
     */
    private static Toast toast;

    public static final int ORD_INTEL = 0x01;
    /**
     * The index of each character is its digit value, which Convert36To10 relies on.
     */
    public static final String X36 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Requires exactly 16 characters drawn from uppercase letters, digits and underscore; null or
     * empty input returns false.
     */
    public static boolean isDeviceID(String deviceId) {
        if(TextUtils.isEmpty(deviceId) || deviceId.length() != 16){
            return false;
        }else{
            if(deviceId.matches("[A-Z0-9_]*$")){
                return true;
            }else{
                return  false;
            }
        }
    }


    /**
     *将36进制转换为10进制
     * @param iNum
     * @return
     */
    public static int Convert36To10(String iNum){
        // Walks from the last character, multiplying each digit by 36 to the power of its distance
        // from the end, so "1Z" gives 35 + 1*36 = 71. A character not in X36, such as a lowercase
        // letter, has index -1 and subtracts its place value.
        int i;
        i=0;
        int length = iNum.length();
        int len = length;
        while (len>0)
        {
            i += X36.indexOf(iNum.charAt(len - 1)) * (int)Math.pow(36,(length-len));
            len--;
        }
        return i;
    }
    public static   void   clearInputFilters(NumberPicker  v) {

        try {
            // Reaches NumberPicker's private text field by reflection and removes its input
            // filters. If the field is missing, the exception is printed and the picker is left as
            // it was.
            Field f = NumberPicker.class.getDeclaredField("mInputText");
            f.setAccessible(true);
            EditText mInputText = (EditText) f.get(v);
            mInputText.setFilters(new InputFilter[]{});
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    public static String ToDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Maps the full-width ideographic space (12288) to an ASCII space, and shifts the
            // full-width block 65281..65374 down by 65248 to ASCII 33..126, so full-width '１'
            // (65297) becomes '1'. Other characters pass through unchanged.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * 显示短时提示
     */
    public static void showToast(String cmd){
        if(!TextUtils.isEmpty(cmd)){
            if(toast!=null){
                toast.setText(cmd);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }else {
                toast = Toast.makeText(ComfeApp.getInstance(),cmd,Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }


    /**
     * Only type 3 shows the browser binding toast and returns true; any other type returns false
     * without a message.
     */
    public static boolean checkPermissionsType(int type  ){
        if(type == 3){
            showToast(ComfeApp.getInstance().getResources().getString(R.string.bindType_browsers_toast));
            return  true;
        }else{
            return false;
        }
    }
    /**
     * 判断手机号码是否合理
     *
     * @param phoneNum
     */
    public static boolean isMobileNum(String phoneNum) {
        // Accepts exactly 11 digits whose first two are 13, 14, 15, 17 or 18.
        String expression = "^((13[0-9])|(14[0-9])|(15[0-9])|(18[0-9])|(17[0-9]))\\d{8}$";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(phoneNum);
        System.out.println(matcher.matches()+"---");
        return matcher.matches();
    }


    /**
     * 返回versionName
     * @param context
     * @return
     */
    public static String getVersionName(Context context){
        return "v"+getPackageInfo(context).versionName;
    }

    /**
     * 返回versionCode
     * @param context
     * @return
     */
    public static int getVersionCode(Context context){
        return getPackageInfo(context).versionCode;
    }

    /**
     * 返回包名
     * @param context
     * @return
     */
    public static String getPackageName(Context context){
        return getPackageInfo(context).packageName;
    }
    /**
     * 获取PackageInfo对象
     * @param context
     * @return
     */
    private static PackageInfo getPackageInfo(Context context){

        // Returns null if the lookup throws; the three public getters use the result without a
        // null check.
        PackageInfo pi = null;

        try{
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        }catch(Exception e){
            e.printStackTrace();
        }
        return pi;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Reads length bytes from start as a little-endian number, with byte start+k shifted left by
     * 8k bits, so {0x34, 0x12} gives 0x1234 = 4660. Any byteOrder other than ORD_INTEL returns 0,
     * and more than 8 bytes do not fit in the long.
     */
    public static long byte2dec(byte[] b, int start,int length, int byteOrder){
        long result = 0;
        if(byteOrder == ORD_INTEL){
            for(int i=0; i<length; i++){
                int temp = length-i-1;
                result = result + ((long)(b[temp+start]&0xff)<<(8*temp));
            }
        }
        return result;
    }


    public static byte[] encrypt(byte[] raw, byte[] clear)
            throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        // Rounds the input up to whole 16-byte blocks and leaves the tail as zeros, because
        // NoPadding only accepts full blocks: 20 bytes become 32, with 12 zero bytes in the last
        // block. Empty input gives an empty result, and raw must be a valid AES key length or init
        // throws.
        int len=clear.length/16+(clear.length%16>0?1:0);
        byte[] buff=new byte[16*len];
        System.arraycopy(clear, 0, buff, 0, clear.length);
        byte[] tmp,result=new byte[buff.length];
        for(int i=0;i<len;++i){
            tmp=cipher.doFinal(buff,i*16,16);
            System.arraycopy(tmp, 0, result, i*16, 16);
        }
        return result;
    }

    /** * SD卡检测 */
    public static boolean sdcardExists() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }
    /**  * 判断SD卡上的空闲空间  * * @return 返回值的单位为byte  */
    @SuppressLint("NewApi")
    public static long getUsableSpace() {
        if (sdcardExists()){
            return Environment.getExternalStorageDirectory().getUsableSpace();
        }
        // -1 signals that external storage is not mounted, which keeps it apart from a mounted
        // card with zero free bytes.
        return -1;
    }


}
