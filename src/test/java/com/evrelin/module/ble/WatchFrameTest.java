package com.evrelin.module.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.common.temp.BleUtil;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.ble.BleOrderModel;
import com.evrelin.commponent.module.ble.BleWatchService;
import com.evrelin.commponent.module.ble.DeviceSportStatus;
import com.evrelin.module.device.work.analyzer.DataPackager;
import com.evrelin.module.device.work.analyzer.SettingsAnalyzer;
import com.evrelin.module.device.work.analyzer.SicheSettingAnalyzer;
import com.evrelin.module.device.work.utils.BleUUID;
import com.evrelin.module.device.work.utils.WriteQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The frames the app writes to the watch: header, length, command byte (the one the app's analyzers read the
 * watch's answer under), the 20-byte packet split and the CRC fields of block transfers.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchFrameTest {

    private static final String MAC = "AA:BB:CC:DD:EE:10";

    private BleWatchService watch;

    @Before
    public void freshInstall() {
        CacheManager.INSTANCE.clearAll();
        watch = BleOrderManager.getWatchService();
    }

    private static int u(byte b) {
        return b & 0xFF;
    }

    private static int u16(byte[] bytes, int at) {
        return (u(bytes[at]) << 8) | u(bytes[at + 1]);
    }

    /** 0xAB, length of what follows the first three bytes, 0xFF, command, byte 5. */
    private static void assertAb(byte[] frame, int command, int byte5) {
        assertEquals(0xAB, u(frame[0]));
        assertEquals(frame.length - 3, u16(frame, 1));
        assertEquals(0xFF, u(frame[3]));
        assertEquals(command, u(frame[4]));
        assertEquals(byte5, u(frame[5]));
    }

    /** 0xEA, length, 2-byte business id, sub-command. */
    private static void assertEa(byte[] frame, int business, int sub) {
        assertEquals(0xEA, u(frame[0]));
        assertEquals(frame.length - 3, u16(frame, 1));
        assertEquals(business, u16(frame, 3));
        assertEquals(sub, u(frame[5]));
    }

    /** What the watch gets: the written bytes cut into 20-byte packets, put together as the app's DataPackager does. */
    private static byte[] receive(byte[] written) {
        DataPackager packager = new DataPackager();
        boolean complete = false;
        for (int from = 0; from < written.length; from += 20) {
            byte[] packet = BleUtil.subBytes(written, from, 20);
            assertFalse("frame complete before its last packet", complete);
            complete = packager.packageData(packet);
        }
        assertTrue("frame not complete after its last packet", complete);
        return packager.getBuffer();
    }

    @Test
    public void theProviderIsFoundUnderItsRoute() {
        assertTrue(watch instanceof BleWatchServiceImpl);
    }

    @Test
    public void requestsUseTheCommandTheWatchAnswersUnder() {
        // ConnectAnalyzer, CommonAnalyzer and DialAnalyzer read the answers under these bytes
        assertAb(watch.getDeviceInfoData().getBytes(), 0x92, 0x80);
        assertAb(watch.getAudioBleMac().getBytes(), 0xA1, 0x80);
        assertAb(watch.setSendLicenseNum().getBytes(), 0xCB, 0x80);
        assertAb(watch.getDeviceSN().getBytes(), 0xAA, 0x80);
        assertAb(watch.checkSportDisConnectStatus().getBytes(), 0xEB, 0x80);

        byte[] mtu = watch.getMtu(1).getBytes();
        assertAb(mtu, 0xA7, 0x80);
        assertEquals(1, u(mtu[6]));

        byte[] language = watch.setSetLanguageSettings(0x0B).getBytes();
        assertAb(language, 0x7B, 0x80);
        assertEquals(0x0B, u(language[6]));
        assertArrayEquals(language, watch.setBandLanguage(0x0B).getBytes());

        byte[] connect = watch.sendConnectRequestType(1, "Pixel 7").getBytes();
        assertAb(connect, 0xE0, 0x80);
        assertEquals(1, u(connect[6]));
        assertEquals("Pixel 7", new String(BleUtil.subBytes(connect, 7, 7), StandardCharsets.UTF_8));

        // a sport status goes with its code in byte 5, where the watch's 0xE1 answer repeats it
        byte[] sport = watch.sendSportStatus(DeviceSportStatus.PAUSE_SPORT, 257).getBytes();
        assertAb(sport, 0xE1, 3);
        assertEquals(257, u16(sport, 6));

        // the market flags sit where the watch's 0xC9 answer carries them
        byte[] market = watch.marketInstall(2, 0x41, 0x02).getBytes();
        assertAb(market, 0xC9, 2);
        assertEquals(0x41, u(market[6]));
        assertEquals(0x02, u(market[7]));

        // EA requests: memory (0x02/0x03), screen (0x14/0x01), navigation (0x09/0x01), heartbeat (0x0B/0x01)
        byte[] memory = watch.getAvailableMemory(1).getBytes();
        assertEa(memory, 0x02, 0x03);
        assertEquals(1, u(memory[6]));
        assertArrayEquals(new byte[]{(byte) 0xEA, 0, 3, 0, 0x14, 1}, watch.getScreen().getBytes());
        assertEa(watch.checkDeviceNaviStatus().getBytes(), 0x09, 0x01);
        assertEa(watch.replyDeviceHeartBeat().getBytes(), 0x0B, 0x01);
        byte[] ephemeris = watch.sendEphemerisState(1, 1).getBytes();
        assertEa(ephemeris, 0x1B, 0x01);
        assertArrayEquals(new byte[]{0, 1, 1}, BleUtil.subBytes(ephemeris, 6, 3));
    }

    @Test
    public void datesGoAsTheWatchWritesThemInItsRecords() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 9, 7, 45, 0);

        byte[] sync = watch.setSyncDataHr(c.getTimeInMillis()).getBytes();
        assertAb(sync, 0x51, 0x80);
        assertArrayEquals(new byte[]{0, 24, 3, 9, 7, 45}, BleUtil.subBytes(sync, 6, 6));
        byte[] sleep = watch.syncSleepData(c.getTimeInMillis()).getBytes();
        assertAb(sleep, 0x52, 0x80);
        assertArrayEquals(BleUtil.subBytes(sync, 6, 6), BleUtil.subBytes(sleep, 6, 6));

        Calendar now = Calendar.getInstance();
        byte[] time = watch.setTimeSync().getBytes();
        assertAb(time, 0x93, 0x80);
        assertEquals(now.get(Calendar.YEAR) - 2000, u(time[6]));
        assertEquals(now.get(Calendar.MONTH) + 1, u(time[7]));
    }

    @Test
    public void longFramesAreReadyForTwentyBytePacketsAndReassembleWhole() {
        String text = "Anna: see you at the station at half past seven, platform 4";
        BleOrderModel order = watch.setSmartWarnCarryContent(3, 2, text);
        byte[] written = order.getBytes();
        assertTrue(order.isSplit());
        assertEquals(0, order.getSplitNum());
        // every packet after the first starts with its sequence number
        assertEquals(1, u(written[20]));
        assertEquals(2, u(written[40]));

        byte[] frame = receive(written);
        assertAb(frame, 0x72, 0x80);
        assertEquals(3, u(frame[6]));
        assertEquals(2, u(frame[7]));
        assertEquals(text, new String(BleUtil.subBytes(frame, 8, frame.length - 8), StandardCharsets.UTF_8));

        // a frame of 20 bytes or less goes as it is
        assertArrayEquals(new byte[]{(byte) 0xAB, 0, 5, (byte) 0xFF, 0x72, (byte) 0x80, 2, 2},
                watch.smartWarnNoContent(2, 2).getBytes());

        // the health replies the analyzers build whole (35-byte glucose reply) keep their bytes
        byte[] glucose = new byte[35];
        glucose[0] = (byte) 0xAB;
        glucose[2] = 0x20;
        glucose[3] = (byte) 0xFF;
        glucose[4] = (byte) 0xC8;
        glucose[5] = 0x01;
        glucose[11] = 6;
        assertArrayEquals(glucose, receive(watch.sendGlucose(glucose).getBytes()));
    }

    @Test
    public void blockTransferHeadersCarryTheBlocksCrc() {
        byte[] block = "123456789".getBytes(StandardCharsets.US_ASCII);
        int crc = BleUtil.crcTable(block);
        assertEquals(0x29B1, crc); // CRC-16/CCITT, initial value 0xFFFF

        byte[] dial = watch.sendDialReq(block.length, 3, crc, 1, 70000).getBytes();
        assertArrayEquals(new byte[]{(byte) 0xB0, 0, 9, 0, 3, 0x29, (byte) 0xB1, 1, 0, 1, 0x11, 0x70}, dial);

        byte[] nucleic = watch.sendNucleicAcidCodeHead(4096, 2, crc, 0, 12288).getBytes();
        assertArrayEquals(new byte[]{(byte) 0xD5, 0x10, 0, 0, 2, 0x29, (byte) 0xB1, 0, 0, 0, 0x30, 0}, nucleic);

        // a data packet is one write of its own size, numbered after the header byte
        BleOrderModel data = watch.sendNucleicAcidCodeData(5, block);
        assertFalse(data.isSplit());
        assertArrayEquals(BleUtil.addBytes(new byte[]{(byte) 0xD6, 0, 5}, block), data.getBytes());

        // the app's answers to a file the watch sends: as the watch answers the app's (0xB0 head, 0xB1 block)
        assertArrayEquals(new byte[]{(byte) 0xB0, 0, 0, 1}, watch.sendFileReceiveHeadResp(1).getBytes());
        assertArrayEquals(new byte[]{(byte) 0xB1, 1, 2, 0}, watch.sendFileReceiveDataResp(258, 0).getBytes());
    }

    @Test
    public void ordersCarryTheNamesTheirListenersWaitFor() {
        assertEquals("设置联系人个数和谁是SOS", watch.setContactNum(0, 2).getType());
        assertEquals("设置联系人姓名", watch.sendContactName(0, "Anna", 0).getType());
        assertEquals("设置联系人电话号码", watch.sendContactPhone(0, "5550100", 0).getType());
        assertEquals("发送表盘市场序号", watch.sendDialReq(1, 0, 0, 1, 1).getType());
        assertEquals("下拉同步时间数据2.0", watch.setSyncDataHr(0L).getType());
        assertEquals("下拉同步睡眠数据", watch.syncSleepData(0L).getType());
        // DeviceConnectMgr rebuilds this order's bytes at write time by its name
        assertEquals("设置同步时间", watch.setTimeSync().getType());

        // file-transfer answers and the OTA fixes are written to their own services by name
        WriteQueue queue = new WriteQueue();
        for (BleOrderModel order : new BleOrderModel[]{watch.sendFileReceiveHeadResp(0),
                watch.sendFileReceiveDataResp(0, 0), watch.sendZkOtaFix1(), watch.sendZkOtaFix2()}) {
            queue.add(order.getType(), order.getBytes(), order.isSplit(), order.getSplitNum());
        }
        List<String> services = new ArrayList<>();
        while (queue.get() != null) {
            services.add(queue.get().customServiceUUId);
            queue.next();
        }
        assertEquals(BleUUID.FILE_TRANS_SERVICE_UUID, services.get(0));
        assertEquals(BleUUID.FILE_TRANS_SERVICE_UUID, services.get(1));
        assertEquals(BleUUID.ZK_OTA_FIX_SERVICE_UUID, services.get(2));
        assertEquals(BleUUID.ZK_OTA_FIX_SERVICE_UUID, services.get(3));
    }

    @Test
    public void reminderSettingsGoWithTheSwitchesInTheLayoutTheWatchReportsThem() {
        // sedentary and drink water on, daily reminder on
        BleOrderModel[] orders = watch.setSedentaryWarn("00000001", "00000011", 1, 9, 0, 18, 30, 60);
        assertEquals(2, orders.length);
        byte[] setting = orders[0].getBytes();
        assertAb(setting, 0xA0, 0x01);
        assertArrayEquals(new byte[]{1, 9, 0, 18, 30, 0, 60}, BleUtil.subBytes(setting, 6, 7));
        byte[] switches = orders[1].getBytes();
        assertAb(switches, 0xA0, 0x80);

        // read back as the watch's own 0xA0 report
        new SettingsAnalyzer().analyzeOrder(MAC, switches, BleUtil.bytesToArrayList(switches));
        DeviceSettingModel model = DeviceSettingDao.getDeviceSettingModel(MAC);
        assertEquals(1, model.getSedentarinessWarnControl());
        assertEquals(1, model.getDrinkWaterControl());
        assertEquals(0, model.getHrWarnControl());
        assertEquals(1, model.getDailyReminder());

        // every reminder kind has its own sub-command and the same switch frame
        assertEquals(0x03, u(watch.heartReminder("0", "00000100", 1, 120)[0].getBytes()[5]));
        assertEquals(0x04, u(watch.heartReminder("0", "00001000", 2, 45)[0].getBytes()[5]));
        assertEquals(0x02, u(watch.setDrinkWater("0", "0", 1, 8, 0, 20, 0, 90)[0].getBytes()[5]));
        assertEquals(0x08, u(watch.setRemind("0", "0", 3, 0, 1, 7, 30, 0x7F)[0].getBytes()[5]));
    }

    @Test
    public void settingsGoInTheLayoutTheWatchReportsItsOwnChangesIn() {
        byte[] dnd = watch.setDisturbanceModel(1, 22, 0, 7, 30).getBytes();
        assertAb(dnd, 0xB8, 0x08);
        byte[] warning = watch.setHrEarlyWarning(1, 150, 1, 50, 100, 1, 40, 90).getBytes();
        assertAb(warning, 0xB8, 0x05);
        byte[] clock = watch.set12HourSystem(1).getBytes();
        assertAb(clock, 0xB8, 0x03);

        SicheSettingAnalyzer analyzer = new SicheSettingAnalyzer();
        for (byte[] frame : new byte[][]{dnd, warning, clock}) {
            analyzer.analyzeOrder(MAC, frame, BleUtil.bytesToArrayList(frame));
        }
        DeviceSettingModel model = DeviceSettingDao.getDeviceSettingModel(MAC);
        assertEquals(1, model.getDisturbanceModelOpen());
        assertEquals(22, model.getDisturbanceModelStartHour());
        assertEquals(30, model.getDisturbanceModelEndMinute());
        assertEquals(1, model.getRestingHrNotificationControl());
        assertEquals(50, model.getRestingHrNotificationMinVal());
        assertEquals(100, model.getRestingHrNotificationMaxVal());
        assertEquals(1, model.getIs12H());
        // the sleep and aerobic warnings follow in the same frame, each id before its values
        assertArrayEquals(new byte[]{6, 1, 40, 90, 7, 1, (byte) 150}, BleUtil.subBytes(warning, 9, 7));
    }
}
