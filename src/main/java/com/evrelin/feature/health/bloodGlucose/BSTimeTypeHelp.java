/*
 * Builds the list of blood glucose time-period choices for a measurement time and maps each period
 * code to its localized label. getTimeTypeList turns the timestamp into a local hour and picks a
 * set of period codes for that hour. createTimeType then turns each code into a BSTimeTypeBean,
 * asking getTimeTypeStr for the text. getTimeTypeStr is also public, so callers can label a stored
 * code directly.
 */
package com.evrelin.feature.health.bloodGlucose;

import android.content.Context;

import com.evrelin.feature.health.R;
import com.evrelin.feature.health.bean.BSTimeTypeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BSTimeTypeHelp {

    /**
     * timeStamp is in seconds, not milliseconds: it is multiplied by 1000 before being handed to
     * Calendar.
     */
    public static List<BSTimeTypeBean> getTimeTypeList(Context context, long timeStamp){
        List<BSTimeTypeBean> list = new ArrayList<>();


        // Calendar.getInstance uses the device's default time zone, so the same timestamp can give
        // a different hour, and so a different list, on another device.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp * 1000L );
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // 按小时选出可用的时间段类型（取值1-8），类型1总是放在最后并默认选中

        if (hour >= 1 && hour <= 4) {
            //1-4点
            list.add(createTimeType(context,2));

            list.add(createTimeType(context,1));

        } else if (hour >= 5 && hour <= 9) {
            //5-9点

            list.add(createTimeType(context,2));

            list.add(createTimeType(context,3));
            list.add(createTimeType(context,1));

        } else if (hour >= 10 && hour <= 11) {
            //10-11点

            list.add(createTimeType(context,3));
            list.add(createTimeType(context,4));

            list.add(createTimeType(context,5));
            list.add(createTimeType(context,1));

        } else if(hour >= 12 && hour <= 15){
            //12-15点

            list.add(createTimeType(context,4));
            list.add(createTimeType(context,5));

            list.add(createTimeType(context,6));
            list.add(createTimeType(context,1));

        } else if(hour >= 16&&hour<=17){

            list.add(createTimeType(context,5));
            list.add(createTimeType(context,6));

            list.add(createTimeType(context,7));
            list.add(createTimeType(context,1));


        } else if(hour >= 18&&hour<=23){

            // Example: a timestamp whose local time is 19:30 gives hour 19, which lands here and
            // yields codes 6, 7, 8 and then 1.
            list.add(createTimeType(context,6));
            list.add(createTimeType(context,7));

            list.add(createTimeType(context,8));
            list.add(createTimeType(context,1));

        }else {
            //0点
            list.add(createTimeType(context,2));

            list.add(createTimeType(context,1));

        }
        // Every hour from 0 to 23 falls into exactly one branch, so the list is never empty. It
        // holds two entries for hours 0 to 4, three for 5 to 9 and four for 10 to 23.
        return list;

    }

    private static BSTimeTypeBean createTimeType(Context context,int value){
        String typeStr = getTimeTypeStr(context, value);

        // The selected flag comes from the code itself, not from the entry's position in the list.
        return new BSTimeTypeBean(value,typeStr,value == 1);

    }

    public static String getTimeTypeStr(Context context, int value) {
        // Codes outside 1 to 8 hit the default branch and return this empty string instead of
        // throwing.
        String tempTypeStr = "";
        switch (value) {
            case 1:
                tempTypeStr = context.getString(R.string.tip_21_0427_22);
                break;
            case 2:
                tempTypeStr = context.getString(R.string.tip_21_0427_23);
                break;
            case 3:
                tempTypeStr = context.getString(R.string.tip_21_0427_24);
                break;
            case 4:
                tempTypeStr = context.getString(R.string.tip_21_0427_25);
                break;
            case 5:
                tempTypeStr = context.getString(R.string.tip_21_0427_26);
                break;
            case 6:
                tempTypeStr = context.getString(R.string.tip_21_0427_27);
                break;
            case 7:
                tempTypeStr = context.getString(R.string.tip_21_0427_28);
                break;
            case 8:
                tempTypeStr = context.getString(R.string.tip_21_0427_29);
                break;
            default:
                break;
        }
        return tempTypeStr;
    }
}
