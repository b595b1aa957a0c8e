/*
 * Turns raw integer sensor and device readings into display strings for temperature, humidity,
 * PM2.5, CO2, VOC and airflow, and maps mode codes and PM2.5 bands to localized labels or level
 * images. Most formatters follow one pattern: an optional check for a sentinel value that yields
 * an error code, then an inclusive min..max range check, with out-of-range values shown as "- -"
 * plus the unit. The ErrNoUnit and NoUnit variants return the same text without the unit suffix.
 * Every method is static and keeps no state, so calls may come in any order.
 */
package com.qualetix.cloud.app.kinghonor.utils;

import android.content.Context;
import android.widget.ImageView;

import com.qualetix.cloud.app.kinghonor.R;

public class MyFormater {

    /**
     * Always uses the Celsius sign with a space before it, so 25 gives "25 ℃"; String.format uses
     * the default locale.
     */
    public static String toAllTempe(int val){
        return  String.format("%d \u2103", val);
    }
    /**
     * Formats to one decimal place with no space before the sign, so 23.46 gives "23.5℃"; the
     * decimal separator follows the default locale.
     */
    public static String toAllTempe(double val){ return  String.format("%.1f\u2103", val);}
    /**
     * Only tempUnit 1 selects the Fahrenheit sign; every other value, including 0 and negatives,
     * falls back to Celsius.
     */
    public static String toAllTempe(int val, int tempUnit){
        if(tempUnit == 1){
            return  String.format("%d \u2109", val);
        }else{
            return  String.format("%d \u2103", val);
        }
    }

    /**
     * The range test includes both ends: with min 0 and max 50, 50 prints "50 ℃" and 51 prints "-
     * - ℃". If min is greater than max, every value prints the placeholder.
     */
    public static String toAllTempe(int val,int tempUnit, int min, int max){
        if(tempUnit == 1){
            if (val >= min && val <= max) {
                return  String.format("%d \u2109", val);
            } else {
                return  "- - \u2109";
            }
        } else {
            if (val >= min && val <= max) {
                return  String.format("%d \u2103", val);
            } else {
                return  "- - \u2103";
            }
        }
    }


    /**
     * The sentinel test runs before the range test, so 32766 or 3276 shows "E1" even when it lies
     * inside min..max. Both unit branches return the same strings, so tempUnit does not change the
     * result here.
     */
    public static String toAllTempeErrNoUnit(int val,int tempUnit, int min, int max){

        if(tempUnit == 1){
            if (val == 32766 || val == 3276) {
                return  "E1";
            } else if (val >= min && val <= max) {
                return  String.format("%d", val);
            } else {
                return  "- -";
            }
        } else {
            if (val == 32766 || val == 3276) {
                return  "E1";
            } else if (val >= min && val <= max) {
                return  String.format("%d", val);
            } else {
                return  "- -";
            }
        }
    }

    /**
     * Makes the same decisions as toAllTempeErrNoUnit, but each result, including "E1" and "- -",
     * carries the unit sign chosen by tempUnit == 1.
     */
    public static String toAllTempeErr(int val,int tempUnit, int min, int max){
        if(tempUnit == 1){
            if (val == 32766 || val == 3276) {
                return  "E1 \u2109";
            } else if (val >= min && val <= max) {
                return  String.format("%d \u2109", val);
            } else {
                return  "- - \u2109";
            }
        } else {
            if (val == 32766 || val == 3276) {
                return  "E1 \u2103";
            } else if (val >= min && val <= max) {
                return  String.format("%d \u2103", val);
            } else {
                return  "- - \u2103";
            }
        }
    }



    /**
     * Chooses the unit the same way as the int overload, formatted with one decimal and no space.
     */
    public static String toAllTempe(double val, int tempUnit){
        if(tempUnit == 1){
            return  String.format("%.1f\u2109", val);
        }else{
            return  String.format("%.1f\u2103", val);
        }
    }

    /**
     * Humidity shows "E2" for the same two sentinel values, checked before the inclusive range.
     */
    public static String toAllHumidityErrNoUnit(int val, int min, int max){
        if (val == 32766 || val == 3276) {
            return  "E2";
        } else if (val >= min && val <= max) {
            return  String.format("%d", val);
        } else {
            return  "- -";
        }
    }

    public static String toAllHumidityErr(int val, int min, int max){
        if (val == 32766 || val == 3276) {
            // This string is returned as is rather than passed to String.format, so a single
            // percent sign is right; in the next branch "%%" is the format escape for one literal
            // percent sign.
            return  "E2 %";
        } else if (val >= min && val <= max) {
            return  String.format("%d %%", val);
        } else {
            return  "- - %";
        }
    }

    public static String toAllHumidity(int val, int min, int max){
        if (val >= min && val <= max) {
            return  String.format("%d %%", val);
        } else {
            return  "- - %";
        }
    }
    /**
     * No range check: any int is formatted, so 45 gives "45 %".
     */
    public static String toAllHumidity(int val){
        return String.format("%d %%", val);
    }
    public static String toAllHumidity(double val){
        return String.format("%.1f %%", val);
    }

    /**
     * Only 32766 counts as the PM2.5 error value; unlike the temperature and humidity checks, 3276
     * goes through the range test.
     */
    public static String toAllPM25ErrUnit(int val, int min, int max){
        if(val == 32766){
            return "E5";
        }else{
            if(val >= min && val <= max) {
                return String.format("%d", val);
            } else {
                return "- -";
            }
        }
    }

    public static String toAllPM25Err(int val, int min, int max){
        if(val == 32766){
            return "E5 μg/m³";
        }else{
            if(val >= min && val <= max) {
                return  String.format("%d \u03BCg/m\u00B3", val);
            } else {
                return  "- - \u03BCg/m\u00B3";
            }
        }
    }


    /**
     * Has no sentinel check, so 32766 is judged by the range test alone.
     */
    public static String toAllPM25(int val, int min, int max){
            if (val >= min && val <= max){
                return  String.format("%d \u03BCg/m\u00B3", val);
            }else{
                return  "- - ug/m\u00B3";
            }
    }
    public static String toAllPM25(int val){
        return  String.format("%d \u03BCg/m\u00B3", val);
    }

    public static String toAllCO2(int val){
        return String.format("%d ppm", val);
    }

    /**
     * CO2 shows "E6" for 32766, checked before the range test.
     */
    public static String toAllCO2ErrNoUnit(int val, int min, int max){
        if(val == 32766){
            return "E6";
        }else{
            if(val >= min && val <= max) {
                return String.format("%d", val);
            }else {
                return "- -";
            }
        }
    }
    public static String toAllCO2Err(int val, int min, int max){
        if(val == 32766){
            return "E6 ppm";
        }else{
            if(val >= min && val <= max) {
                return  String.format("%d ppm", val);
            } else {
                return  "- - ppm";
            }
        }
    }
    public static String toAllCO2(int val, int min, int max){
        if (val >= min && val <= max){
            return  String.format("%d ppm", val);
        }else{
            return  "- - ppm";
        }
    }

    /**
     * The VOC error value is 126; results carry no unit.
     */
    public static String toAllVOCErrNoUnit(int val, int min, int max){
        if(val == 126){
            return "E";
        }else{
            if(val >= min && val <= max) {
                return String.format("%d", val);
            }else {
                return "- -";
            }
        }
    }
    /**
     * Only the error result carries " ppm"; in-range and out-of-range results are the same bare
     * text as in toAllVOCErrNoUnit.
     */
    public static String toAllVOCErr(int val, int min, int max){
        if(val == 126){
            return "E ppm";
        }else{
            if(val >= min && val <= max) {
                return String.format("%d", val);
            }else {
                return "- -";
            }
        }
    }
    public static String toAllVOC(int val, int min, int max){
        if (val >= min && val <= max){
            return  String.format("%d", val);
        }else{
            return  "- -";
        }
    }

    public static String toAllFanValveNoUnit(int val, int min, int max){
        if(val >= min && val <= max) {
            return String.format("%d", val);
        }else {
            return "- -";
        }
    }
    /**
     * The suffix is the Unicode square-metre sign followed by "/h".
     */
    public static String toAllFanValve(int val, int min, int max){
        if (val >= min && val <= max){
            return  String.format("%d \u33A1/h", val);
        }else{
            return  "- - \u33A1/h";
        }
    }

    /**
     * Codes 0 to 9 each map to a short localized mode name from string resources; any other code
     * returns an empty string, which callers can treat as an unknown mode. The Context must be
     * able to resolve app resources.
     */
    public static  String toWorkMode(Context context, int mode){
        if(mode == 0){
            return context.getResources().getString(R.string.title_workmode_powerdown_short);
        }else if(mode == 1){
            return context.getResources().getString(R.string.title_workmode_hand_short);
        }else if(mode == 2){
            return context.getResources().getString(R.string.title_workmode_intell_short);
        }else if(mode == 3){
            return context.getResources().getString(R.string.title_workmode_time_short);
        }else if(mode == 4){
            return context.getResources().getString(R.string.title_workmode_fresh_short);
        }else if(mode == 5){
            return context.getResources().getString(R.string.title_workmode_purif_short);
        }else if(mode == 6){
            return context.getResources().getString(R.string.title_workmode_poll_dis_short);
        }else if(mode == 7){
            return context.getResources().getString(R.string.title_workmode_quit_short);
        }else if(mode == 8){
            return context.getResources().getString(R.string.title_workmode_standard_short);
        }else if(mode == 9){
            return context.getResources().getString(R.string.title_workmode_superstr_short);
        }else{
            return  "";
        }
    }

    /**
     * Differs from the two-argument overload only for mode 2, which reads
     * title_workmode_auto_short instead of title_workmode_intell_short.
     */
    public static  String toWorkMode(Context context, int mode, ImageView curMode){
        if(mode == 0){
            return context.getResources().getString(R.string.title_workmode_powerdown_short);
        }else if(mode == 1){
            return context.getResources().getString(R.string.title_workmode_hand_short);
        }else if(mode == 2){
            return context.getResources().getString(R.string.title_workmode_auto_short);
        }else if(mode == 3){
            return context.getResources().getString(R.string.title_workmode_time_short);
        }else if(mode == 4){
            return context.getResources().getString(R.string.title_workmode_fresh_short);
        }else if(mode == 5){
            return context.getResources().getString(R.string.title_workmode_purif_short);
        }else if(mode == 6){
            return context.getResources().getString(R.string.title_workmode_poll_dis_short);
        }else if(mode == 7){
            return context.getResources().getString(R.string.title_workmode_quit_short);
        }else if(mode == 8){
            return context.getResources().getString(R.string.title_workmode_standard_short);
        }else if (mode == 9){
            return context.getResources().getString(R.string.title_workmode_superstr_short);
        }else{
            return  "";
        }
    }

    /**
     * Each band's upper bound is inclusive: up to 50 gives the first label, 51..100 the second,
     * and so on up to the sixth label above 300. Negative values land in the first band. 32766
     * short-circuits to "- -" before the bands, because it would otherwise fall into the top band.
     */
    public static String getPM25Level(Context context, int pm25) {
        if(pm25 == 32766){
            return "- -";
        }else if(pm25 <= 50){
            return context.getResources().getString(R.string.title_pm25_01);
        }else if(pm25 <= 100){
            return context.getResources().getString(R.string.title_pm25_02);
        }else if(pm25 <= 150){
            return context.getResources().getString(R.string.title_pm25_03);
        }else if(pm25 <= 200){
            return context.getResources().getString(R.string.title_pm25_04);
        }else if(pm25 <= 300){
            return context.getResources().getString(R.string.title_pm25_05);
        }else{
            return context.getResources().getString(R.string.title_pm25_06);
        }
    }

    /**
     * Uses the same bands as the String overload but sets one of the pm25 images on the view;
     * 32766 shows the unknown image.
     */
    public static void getPM25Level(Context context, int pm25, ImageView airQualityImage) {
        if(pm25 == 32766){
            airQualityImage.setImageResource(R.mipmap.pm25_unkown);
        }else if(pm25 <= 50){
            airQualityImage.setImageResource(R.mipmap.pm25_1);
        }else if(pm25 <= 100){
            airQualityImage.setImageResource(R.mipmap.pm25_2);
        }else if(pm25 <= 150){
            airQualityImage.setImageResource(R.mipmap.pm25_3);
        }else if(pm25 <= 200){
            airQualityImage.setImageResource(R.mipmap.pm25_4);
        }else if(pm25 <= 300){
            airQualityImage.setImageResource(R.mipmap.pm25_5);
        }else{
            airQualityImage.setImageResource(R.mipmap.pm25_6);
        }

    }
    /**
     * Rates each pollutant on a 1..6 scale and shows the image for the worst one. Values above 999
     * for PM2.5, 5000 for CO2 or 10 for VOC are rated level 1, like the best band. For example,
     * pm25 90, co2 700 and voc 5 give levels 3, 2 and 3, so maxlevel is 3 and pm25_3 is shown.
     */
    public static void getOutdoorWeatherLevel(Context context, int pm25, int voc, int co2,ImageView airQualityImage) {
        int level1 = 1;
        int level2 = 1;
        int levle3 = 1;
        int maxlevel = 0;

        if (pm25 <= 35 || pm25 > 999) {
            level1 = 1;
        } else if (pm25 <= 85) {
            level1 = 2;
        } else if (pm25 <= 135) {
            level1 = 3;
        } else if (pm25 <= 185) {
            level1 = 4;
        } else if (pm25 <= 285) {
            level1 = 5;
        } else {
            level1 = 6;
        }


        if (co2 <= 650 || co2 > 5000) {
            level2 = 1;
        } else if (co2 <= 1200) {
            level2 = 2;
        } else if (co2 <= 1700) {
            level2 = 3;
        } else if (co2 <= 2200) {
            level2 = 4;
        } else if (co2 <= 2700) {
            level2 = 5;
        } else {
            level2 = 6;
        }

        if (voc <= 2 || voc > 10) {
            levle3 = 1;
        } else if (voc <= 4) {
            levle3 = 2;
        } else if (voc <= 6) {
            levle3 = 3;
        } else if (voc <= 8) {
            levle3 = 4;
        } else if (voc <= 9) {
            levle3 = 5;
        } else {
            levle3 = 6;
        }

        // Takes the larger of the PM2.5 and CO2 levels; the next test raises it to the VOC level
        // if that is higher.
        if (level1 >= level2) {
            maxlevel = level1;
        } else {
            maxlevel = level2;
        }

        if (maxlevel < levle3) {
            maxlevel = levle3;
        }

        // maxlevel is always 1..6 at this point, so the final else covers level 6.
        if (maxlevel == 1) {
            airQualityImage.setImageResource(R.mipmap.pm25_1);
        } else if (maxlevel == 2) {
            airQualityImage.setImageResource(R.mipmap.pm25_2);
        } else if (maxlevel == 3) {
            airQualityImage.setImageResource(R.mipmap.pm25_3);
        } else if (maxlevel == 4) {
            airQualityImage.setImageResource(R.mipmap.pm25_4);
        } else if (maxlevel == 5) {
            airQualityImage.setImageResource(R.mipmap.pm25_5);
        } else {
            airQualityImage.setImageResource(R.mipmap.pm25_6);
        }

    }


    /**
     * Returns only the unit sign, with tempUnit 1 meaning Fahrenheit and anything else Celsius,
     * the same choice the formatters above make.
     */
    public static String toAllTempeUnit(int tempUnit){
        if(tempUnit == 1){
            return  "\u2109";
        }else{
            return  "\u2103";
        }
    }
}
