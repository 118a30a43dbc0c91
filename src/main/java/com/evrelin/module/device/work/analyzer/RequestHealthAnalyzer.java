/*
 * Answers health-data requests from the watch. analyzeOrder reads the command at position 0, an
 * operation at position 4 and a data id at position 5. One command and operation pair starts
 * DataSyncMgr syncing; operation 199 picks a query runnable by data id and runs it on the
 * ThreadUtils CPU pool. Each runnable queries HiDataManager for one record type and range. Its
 * callback builds a fixed-layout frame (0xAB, 0x00, byte count after the first three, 0xFF, 0xC8,
 * data id), fills summary bytes and a series, and hands it to the watch service to encode and the
 * device service to send.
 */
package com.evrelin.module.device.work.analyzer;

import com.blankj.utilcode.util.ThreadUtils;
import com.evrelin.common.base.BaseCallback;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.temp.BleUtil;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.data.HealthConfig;
import com.evrelin.commponent.module.data.HealthData;
import com.evrelin.commponent.module.data.HiDataManager;
import com.evrelin.commponent.module.device.BleOrderAnalyzer;
import com.evrelin.module.device.work.dataSync.DataSyncMgr;

import java.util.Collections;
import java.util.List;

public class RequestHealthAnalyzer implements BleOrderAnalyzer {

    private static final String TAG = "RequestHealthAnalyzer";

    @Override
    public void analyzeOrder(String deviceId, byte[] bytes, List<Integer> values) {
        // Six values are needed to reach the data id at position 5, so shorter frames are ignored.
        if (values.size() < 6) {
            return;
        }
        int opt_order = values.get(4);
        int watch_data_id = values.get(5);
        int command = values.get(0);
        // Sync starts only for command 0xea, operation 0x51 and data id 9. Any other data id under
        // this pair is dropped rather than treated as a request.
        if (command == 0xea && opt_order == 0x51) {
            /*   开启数据同步   */
            if (watch_data_id == 9) {
                DataSyncMgr.startSyncData();
            }
            return;
        }
        if (opt_order != 199) {
            return;
        }
        // Data ids other than 1, 2, 3 and 6 are ignored. Ids 3 and 6 query the same record type
        // and differ only in the frame built.
        switch (watch_data_id) {
            case 1:
                /*   各时刻血糖数据上传  */
                if (values.size() > 6) {

                    int upData_model = values.get(6);
                    LogUtils.i(TAG, "血糖请求要求数据内容 = " + upData_model);
                    if (upData_model == 0) {/*返回当天全部血糖数据*/
                        // Queries run off the calling thread. Each request creates a new runnable,
                        // and the runnables share no fields.
                        ThreadUtils.getCpuPool().execute(new GlucoseRunnable());
                    } else {
                        /*按时间顺序返回当天最近的24条血糖数据*/
                        ThreadUtils.getCpuPool().execute(new newGlucose());

                    }
                } else {
                    ThreadUtils.getCpuPool().execute(new GlucoseRunnable());
                }


                break;
            case 2:
                ThreadUtils.getCpuPool().execute(new BreatheRunnable());
                break;
            case 3:
                ThreadUtils.getCpuPool().execute(new WeightRunnable());
                break;
            case 6:
                ThreadUtils.getCpuPool().execute(new BmiRunnable());
                break;
        }
    }

    /**
     * Sends today's glucose as one byte per hour, plus the rounded minimum and maximum and a count
     * of readings below 3.9 or above 11.1.
     */
    private static class GlucoseRunnable implements Runnable {
        @Override
        public void run() {
            HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(10004,
                            DateUtil.getDayStartTime(), DateUtil.getDayEndTime())
                            .setIsDesc(false)
                            .setQueryOss(false)
                            .build(),
                    new BaseCallback<List<HealthData>>() {
                        @Override
                        public void callback(int errCode, List<HealthData> dataList) {
                            // 35 bytes: header (0 to 5), minimum whole and tenth (6, 7), maximum
                            // whole and tenth (8, 9), out-of-range count (10), and 24 hourly slots
                            // (11 to 34). Byte 2 is 0x20 = 32, the bytes after the first three.
                            byte[] data = new byte[35];
                            data[0] = (byte) 0xAB;
                            data[1] = 0x00;
                            data[2] = 0x20;
                            data[3] = (byte) 0xFF;
                            data[4] = (byte) 0xC8;
                            data[5] = 0x01;
                            int numLowGl = 0;
                            float maxData = 0, minData = 0;

                            // Every record is scanned once per hour, so the work is 24 times the
                            // list size. When several readings share an hour, the last in
                            // ascending query order fills the slot. Hours with no reading stay 0.
                            for (int k = 0; k < 24; k++) {

                                for (HealthData healthData : dataList) {
                                    int hour = DateUtil.getHour(healthData.getTime());/*数据的小时*/
                                    if (hour == k) {
                                        float f = Float.parseFloat(healthData.getValueF() + "");
                                        // The minimum starts at 0, so the first reading seeds it
                                        // before Math.min can take effect.
                                        if (minData == 0) {
                                            minData = f;
                                        }

                                        minData = Math.min(minData, f);
                                        maxData = Math.max(maxData, f);
                                        if (f < 3.9 || f > 11.1) {
                                            numLowGl++;
                                        }

                                        // The slot keeps only the whole part: 6.8 becomes 6. The
                                        // tenth survives only in the minimum and maximum bytes.
                                        data[k + 11] = (byte) healthData.getValueF();
                                    }
                                }
                            }

                            // Rounds to one decimal. Example: 5.67 becomes 56.7, rounds to 57 and
                            // divides back to 5.7, which splits into whole 5 and tenth 7. With no
                            // readings both stay 0.0 and send 0 and 0.
                            float roundedMin = minData * 10;
                            float roundedMax = maxData * 10;
                            roundedMin = Math.round(roundedMin);
                            roundedMin = roundedMin / 10;
                            roundedMax = Math.round(roundedMax);
                            roundedMax = roundedMax / 10;
                            int minWhole = Integer.parseInt(String.valueOf(roundedMin).split("\\.")[0]);
                            int minTenth = Integer.parseInt(String.valueOf(roundedMin).split("\\.")[1]);
                            int maxWhole = Integer.parseInt(String.valueOf(roundedMax).split("\\.")[0]);
                            int maxTenth = Integer.parseInt(String.valueOf(roundedMax).split("\\.")[1]);
                            data[6] = (byte) minWhole;
                            data[7] = (byte) minTenth;
                            data[8] = (byte) maxWhole;
                            data[9] = (byte) maxTenth;
                            data[10] = (byte) numLowGl;
                            LogUtils.i(TAG, "发送血糖信息 = " + BleUtil.bytesToHexStr(data));
                            // sendGlucose wraps the frame, and its result is passed to the device
                            // service for transmission.
                            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendGlucose(data));
                        }
                    });
        }
    }


    /**
     * Sends up to the 24 most recent glucose readings of today in time order, one per slot, not
     * grouped by hour.
     */
    private static class newGlucose implements Runnable {
        @Override
        public void run() {
            HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(10004,
                            DateUtil.getDayStartTime(), DateUtil.getDayEndTime())
                            .setIsDesc(true)
                            .setLimit(24)
                            .setQueryOss(false)
                            .build(),
                    new BaseCallback<List<HealthData>>() {
                        @Override
                        public void callback(int errCode, List<HealthData> dataList) {

                            byte[] data = new byte[35];
                            data[0] = (byte) 0xAB;
                            data[1] = 0x00;
                            data[2] = 0x20;
                            data[3] = (byte) 0xFF;
                            data[4] = (byte) 0xC8;
                            data[5] = 0x01;
                            // An empty day sends nothing. The hourly variant sends a zeroed frame
                            // instead.
                            if (dataList.size() <= 0) {
                                return;
                            }
                            // The query runs newest first so the limit keeps the latest 24.
                            // Reversing then places them oldest first from slot 11.
                            Collections.reverse(dataList);
                            int numLowGl = 0;
                            float maxData = 0, minData = 0;
                            int index = 0;

                            for (HealthData healthData : dataList) {
                                float f = Float.parseFloat(healthData.getValueF() + "");
                                if (minData == 0) {
                                    minData = f;
                                }

                                minData = Math.min(minData, f);
                                maxData = Math.max(maxData, f);
                                if (f < 3.9 || f > 11.1) {
                                    numLowGl++;
                                }

                                // As in the hourly frame, each slot keeps only the whole part of
                                // the reading.
                                data[index + 11] = (byte) healthData.getValueF();
                                index++;
                            }
                            // Slots after the last reading are zero up to slot 34. For example, 10
                            // readings fill slots 11 to 20 and zero 21 to 34.
                            for (int k = 0; k < 24 - dataList.size(); k++) {
                                data[dataList.size() + 11 + k] = (byte) 0x00;
                            }

                            float roundedMin = minData * 10;
                            float roundedMax = maxData * 10;
                            roundedMin = Math.round(roundedMin);
                            roundedMin = roundedMin / 10;
                            roundedMax = Math.round(roundedMax);
                            roundedMax = roundedMax / 10;
                            int minWhole = Integer.parseInt(String.valueOf(roundedMin).split("\\.")[0]);
                            int minTenth = Integer.parseInt(String.valueOf(roundedMin).split("\\.")[1]);
                            int maxWhole = Integer.parseInt(String.valueOf(roundedMax).split("\\.")[0]);
                            int maxTenth = Integer.parseInt(String.valueOf(roundedMax).split("\\.")[1]);
                            data[6] = (byte) minWhole;
                            data[7] = (byte) minTenth;
                            data[8] = (byte) maxWhole;
                            data[9] = (byte) maxTenth;
                            data[10] = (byte) numLowGl;
                            LogUtils.i(TAG, "发送血糖信息 = " + BleUtil.bytesToHexStr(data));
                            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendGlucose(data));
                        }
                    });
        }
    }


    /**
     * Applies the hourly layout to today's breathing records using whole values. The 33 bytes hold
     * the minimum (6), maximum (7), a count of values above 40 or below 10 (8), and hourly slots 9
     * to 32. Byte 2 is 0x1E = 30.
     */
    private static class BreatheRunnable implements Runnable {
        @Override
        public void run() {
            HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(10008,
                            DateUtil.getDayStartTime(), DateUtil.getDayEndTime())
                            .setIsDesc(false)
                            .build(),
                    new BaseCallback<List<HealthData>>() {
                        @Override
                        public void callback(int errCode, List<HealthData> dataList) {
                            byte[] data = new byte[33];
                            data[0] = (byte) 0xAB;
                            data[1] = 0x00;
                            data[2] = 0x1E;
                            data[3] = (byte) 0xFF;
                            data[4] = (byte) 0xC8;
                            data[5] = 0x02;
                            int maxBreathe = 0, minBreathe = 0;
                            int numHighLow = 0;
                            for (int k = 0; k < 24; k++) {
                                for (HealthData healthData : dataList) {
                                    int hour = DateUtil.getHour(healthData.getTime());/*数据的小时*/
                                    if (hour == k) {
                                        int value = healthData.getValue();
                                        // As with glucose, the first reading seeds the minimum
                                        // because it starts at 0.
                                        if (minBreathe == 0) {
                                            minBreathe = value;
                                        }
                                        minBreathe = Math.min(minBreathe, value);
                                        maxBreathe = Math.max(maxBreathe, value);
                                        if (value > 40 || value < 10) {
                                            numHighLow++;
                                        }
                                        // The cast keeps only the low eight bits of the value. The
                                        // last reading in an hour wins.
                                        data[k + 9] = (byte) value;
                                    }
                                }
                            }
                            data[6] = (byte) minBreathe;
                            data[7] = (byte) maxBreathe;
                            data[8] = (byte) numHighLow;
                            LogUtils.i(TAG, "发送呼吸信息 = " + BleUtil.bytesToHexStr(data));
                            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendBreathe(data));
                        }
                    });
        }
    }

    /**
     * Sends the latest weight, its trend against the one before, and up to seven recent weights.
     * The query covers all records from time 0 to now, newest first.
     */
    private static class WeightRunnable implements Runnable {
        @Override
        public void run() {
            /*从开始到截止当前时间，最多返回7个数据倒序*/
            HiDataManager.INSTANCE
                    .queryData(new HealthConfig.Builder(10011, 0L, System.currentTimeMillis())
                                    .setQueryOss(false)
                                    .setLimit(7)
                                    .setIsDesc(true)
                                    .build(),
                            new BaseCallback<List<HealthData>>() {
                                @Override
                                public void callback(int errCode, List<HealthData> dataList) {
                                    if (dataList.size() == 0) {
                                        LogUtils.i(TAG, "没数据 拜拜");
                                        return;
                                    }

                                    // 24 bytes: header, latest weight whole and fraction (6, 7),
                                    // trend flag (8), constant 0x02 (9), then seven whole and
                                    // fraction pairs at 10 to 23. Byte 2 is 0x15 = 21.
                                    byte[] data = new byte[24];
                                    data[0] = (byte) 0xAB;
                                    data[1] = 0x00;
                                    data[2] = (byte) 0x15;
                                    data[3] = (byte) 0xFF;
                                    data[4] = (byte) 0xC8;
                                    data[5] = 0x03;
                                    HealthData healthData0 = dataList.get(0);
                                    LogUtils.i(TAG, "发送体重信息---最近一次 :" + healthData0.getValueF());
                                    String s0 = String.valueOf(healthData0.getValueF());
                                    // The fraction byte is the digits after the point read as an
                                    // integer: 65.5 gives 65 and 5, but 65.25 gives 65 and 25. It
                                    // is not a fixed tenth.
                                    int weightZe0 = Integer.parseInt(s0.split("\\.")[0]);
                                    int weightXi0 = Integer.parseInt(s0.split("\\.")[1]);
                                    data[6] = (byte) weightZe0;
                                    data[7] = (byte) weightXi0;
                                    if (dataList.size() >= 2) {

                                        HealthData healthData2 = dataList.get(1);
                                        LogUtils.i(TAG, "发送体重信息---最近第二次 :" + healthData2.getValueF());
                                        // The flag is 0 when the latest weight is greater than the
                                        // one before, and 1 when it is smaller or equal or when
                                        // only one weight exists.
                                        if ((healthData0.getValueF() - healthData2.getValueF()) > 0) {
                                            data[8] = 0x00;
                                        } else {
                                            data[8] = 0x01;
                                        }
                                    } else {
                                        data[8] = 0x01;
                                    }
                                    data[9] = 0x02;
                                    // Missing entries become 0.0 and send 0 and 0. Going through
                                    // the float's string keeps its short decimal form, so 70.1
                                    // splits into 70 and 1 rather than a longer double expansion.
                                    for (int k = 0; k < 7; k++) {
                                        Double d;
                                        if (k >= dataList.size()) {
                                            d = 0.0;
                                        } else {
                                            HealthData healthData = dataList.get(k);
                                            d = Double.valueOf(String.valueOf(healthData.getValueF()));
                                        }
                                        LogUtils.i(TAG, "体重数据 Double---" + d);

                                        String s = String.valueOf(d);
                                        int weightZe = Integer.parseInt(s.split("\\.")[0]);
                                        int weightXi = Integer.parseInt(s.split("\\.")[1]);
                                        data[k * 2 + 10] = (byte) weightZe;
                                        data[k * 2 + 11] = (byte) weightXi;
                                    }

                                    // sendWeight wraps the frame, and the device service sends the
                                    // result.
                                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendWeight(data));
                                }
                            }
                    );
        }
    }

    /**
     * Derives BMI from up to seven recent weights and the user's height in centimetres. It sends
     * the latest BMI, a trend flag, and up to seven BMI slots from records in the last seven days.
     */
    private static class BmiRunnable implements Runnable {
        @Override
        public void run() {

            /*从开始到截止当前时间，最多返回7个数据倒序*/
            HiDataManager.INSTANCE
                    .queryData(new HealthConfig.Builder(10011, 0L, System.currentTimeMillis())
                                    .setQueryOss(false)
                                    .setLimit(7)
                                    .setIsDesc(true)
                                    .build(),
                            new BaseCallback<List<HealthData>>() {
                                @Override
                                public void callback(int errCode, List<HealthData> dataList) {
                                    if (dataList.size() == 0) {
                                        LogUtils.i(TAG, "没数据 拜拜");
                                        return;
                                    }
                                    LogUtils.i(TAG, "发送BMI信息" + dataList.size());
                                    int height = UserDao.getHeight();
                                    // Converts height to metres, so 175 becomes 1.75. BMI is
                                    // weight divided by this twice.
                                    float heightM = height / 100.0F;

                                    byte[] data = new byte[16];
                                    data[0] = (byte) 0xAB;
                                    data[1] = 0x00;
                                    data[2] = (byte) 0x0D;
                                    data[3] = (byte) 0xFF;
                                    data[4] = (byte) 0xC8;
                                    data[5] = 0x06;
                                    HealthData healthData0 = dataList.get(0);

                                    double valueDen = (double) (healthData0.getValueF());
                                    // The latest weight is truncated to a whole number before
                                    // dividing. Example: 70.9 at 1.75 uses 70 and gives 22.857,
                                    // sent as 22.
                                    int valueIntNum = (int) valueDen;
                                    float b = valueIntNum / heightM;
                                    float bmi0 = b / heightM;
                                    int bmi0Int = (int) bmi0;
                                    data[6] = (byte) bmi0Int;
                                    if (dataList.size() >= 2) {
                                        HealthData healthData1 = dataList.get(1);
                                        if ((healthData0.getValueF() - healthData1.getValueF()) > 0) {
                                            data[7] = 0x00;
                                        } else {
                                            data[7] = 0x01;
                                        }
                                    } else {
                                        // With a single weight this flag is 0, while the weight
                                        // frame sends 1 in the same case.
                                        data[7] = 0x00;
                                    }

                                    data[8] = 0x02;

                                    // The window runs from six days before today's start to
                                    // today's end. The start is multiplied by 1000 for addDay and
                                    // divided back, so both bounds stay in the unit
                                    // getDayStartTime returns, which is compared with getTime
                                    // below.
                                    long beginTime = DateUtil.addDay((DateUtil.getDayStartTime() * 1000L), -6) / 1000;
                                    long endTime = DateUtil.getDayEndTime();
                                    int k = 0;
                                    // Slots 9 to 15 take in-window records in list order, newest
                                    // first. k resumes after the last match, so each record fills
                                    // at most one slot. A slot takes the next matching record, not
                                    // one from a given day: three weights today fill slots 9, 10
                                    // and 11. Unfilled slots stay 0.
                                    for (int i = 0; i < 7; i++) {/*i表示具体第几天*/
                                        for (int j = k; j < dataList.size(); j++) {
                                            HealthData healthData2 = dataList.get(j);
                                            if (beginTime <= healthData2.getTime() && endTime >= healthData2.getTime()) {
                                                k = j + 1;
                                                double valueInt2 = healthData2.getValueF();
                                                // Unlike byte 6, these use the full weight before
                                                // dividing and are truncated only after the BMI is
                                                // computed.
                                                double b2 = valueInt2 / heightM;
                                                double bmi2 = b2 / heightM;
                                                LogUtils.i(TAG, "BMI Double---" + bmi2);
                                                int bmi2Int = (int) bmi2;
                                                data[i + 9] = (byte) bmi2Int;
                                                break;
                                            }
                                        }
                                    }

                                    // setSendBmi wraps the frame, and the device service sends it.
                                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setSendBmi(data));
                                }
                            }
                    );
        }
    }
}
