package com.evrelin.host;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The watch stand-in (the host's side of a run; the real watch is a device that can't be had here): a plain watch
 * behind Robolectric's Bluetooth shadows. It advertises the name and address a run gives it ({@link #inRange}),
 * accepts a GATT connection ({@link ShadowWatchDevice}) with the watch service, its write and notify characteristics,
 * reassembles each frame the app writes (AB/EA frames: 0xAB or 0xEA, 2-byte length of the bytes after the first three;
 * packets after the first 20 bytes lead with a sequence byte), keeps every frame it received, and answers as a watch
 * does: its pairing type to the app's phone-system frame, acceptance, its device info and language to the connect request, its
 * licence when asked, and the records given to the run when the app syncs ({@link WatchRecords}). The run makes it
 * send frames of its own ({@link #send}). Its answers are split into packets the way the app's DataPackager joins them.
 */
public final class Watch {
    static final UUID SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    static final UUID WRITE = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    static final UUID NOTIFY = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int PACKET = 20;
    private static final Map<String, Watch> WATCHES = new LinkedHashMap<>();

    public final String name;
    public final String mac;
    /** The licence number the watch reports (16 hex digits), made from its address unless a run gives another. */
    public String license;
    public int battery = 80;
    /**
     * The feature ids it has, in the supports form its cloud record carries (ids closed by '-'): the basic set, weather
     * (6) and its menu (65), contacts (10), alarms (13), find (14), camera (17), the wallet and business card (62, 63),
     * the reminders (55-61), the other settings' rows (8, 25, 73, 75, 77, 81, 87, 89, 124, 130), a next-generation
     * watch (123: SiFli firmware updates, units and language rows), the voice assistant (133), navigation (152), music
     * control (18) and the camera's preview on the watch (164).
     */
    public String features = "0-3-4-5-6-8-10-13-14-17-18-25-36-55-56-57-58-59-60-61-62-63-65-73-75-77-81-87-89-123-124-130-133-136-152-164-";
    /** Its language (the app's ids: 0 simplified Chinese, 1 English...), told after the device info and set by the app. */
    public int language = 1;
    /** Firmware version major.minor and band code, as its device info frame carries them. */
    public int major = 1, minor = 5, bandCode = 1;
    /** The dial format version it takes (a dial of a higher major version needs new firmware). */
    public int dialVersion = 6;
    /** The dial files it took whole, in order. */
    public final List<byte[]> dials = new ArrayList<>();
    /** Its apps, "package:version" as it lists them to the app, and its free storage in KB. */
    public final List<String> apps = new ArrayList<>(Arrays.asList("com.evrelin.watch.weather:1.0.0"));
    public int freeKB = 8192;
    /** The QR codes it shows (wallets and business cards), by the app's kind of code (6 WeChat Pay, 8 PayPal...). */
    public final Map<Integer, String> qrCodes = new LinkedHashMap<>();
    /** The files the archives it took over the SiFli channel put in its storage, by path (dyn/gps/agnss.bin...). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The checksum of the cycle table it holds (0: none yet), as the app sent it with the table. */
    public int cycleCrc;
    public final WatchRecords records = new WatchRecords();
    /** Every whole frame the app wrote to it, in order. */
    public final List<byte[]> received = new ArrayList<>();

    private final Handler radio = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private int expected;
    private int written;
    private int shown;
    /** A dial file's chunk asked for by 0xB0 (length, index, CRC, last or not), and the bytes of the file so far. */
    private int chunkLength = -1, chunkIndex, chunkCrc, chunkLast, chunkPackets;
    private final ByteArrayOutputStream chunk = new ByteArrayOutputStream();
    private final ByteArrayOutputStream dial = new ByteArrayOutputStream();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;

    private Watch(String name, String mac) {
        this.name = name;
        this.mac = mac.toUpperCase(Locale.ROOT);
        StringBuilder lic = new StringBuilder("4C43");
        for (String part : this.mac.split(":")) lic.append(part);
        license = lic.toString();
    }

    /** A watch in range of the phone, advertising its name; scans from now on list it. */
    public static Watch inRange(String name, String mac) {
        Watch watch = new Watch(name, mac);
        WATCHES.put(watch.mac, watch);
        return watch;
    }

    /** The watch in range at that address, or null. */
    public static Watch at(String mac) {
        return mac == null ? null : WATCHES.get(mac.toUpperCase(Locale.ROOT));
    }

    public static Collection<Watch> all() {
        return WATCHES.values();
    }

    /** Ends every watch of a run (Robolectric resets the Bluetooth shadows between tests; see ShadowWatchDevice). */
    static void clear() {
        WATCHES.clear();
    }

    /** Its advertisement, as a scan reports it: flags and the complete local name. */
    ScanResult advertisement() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.writeBytes(new byte[]{2, 0x01, 0x06, (byte) (nameBytes.length + 1), 0x09});
        adv.writeBytes(nameBytes);
        byte[] bytes = adv.toByteArray();
        return new ScanResult(ShadowBluetoothDevice.newInstance(mac), ScanRecord.parseFromBytes(bytes), -50,
                System.nanoTime());
    }

    public boolean isConnected() {
        return gatt != null && ((ShadowBluetoothGatt) Shadow.extract(gatt)).isConnected();
    }

    /** A GATT connection from the phone: offers the watch service and reports the link up. */
    void accept(BluetoothGatt newGatt) {
        ShadowBluetoothGatt link = Shadow.extract(newGatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notifyCh = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifyCh.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notifyCh);
        link.addDiscoverableService(service);
        link.allowCharacteristicNotification(notifyCh);
        gatt = newGatt;
        notify = notifyCh;
        // the SiFli library's channel: an archive sent through it reaches the watch at that address
        com.sifli.watchfacelibrary.SifliWatchfaceService.receiver = (to, type, archive) -> {
            Watch watch = at(to);
            if (watch != null) watch.took(type, archive);
        };
        incoming.reset();
        app = link.getGattCallback();
        link.setGattCallback(new Listener(app));
        radio.post(() -> link.notifyConnection(mac));
    }

    /** Goes out of range: the link drops and scans no longer list it. */
    public void leave() {
        WATCHES.remove(mac);
        if (isConnected()) ((ShadowBluetoothGatt) Shadow.extract(gatt)).notifyDisconnection(mac);
    }

    /** The app's write callback, seen by the watch: each packet written to the write characteristic arrives here. */
    private final class Listener extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Listener(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            byte[] packet = ch.getValue() == null ? new byte[0] : ch.getValue().clone();
            app.onCharacteristicWrite(g, ch, status);
            if (WRITE.equals(ch.getUuid())) radio.post(() -> receive(packet));
        }
    }

    /**
     * Joins the packets of one frame: a frame starts a packet; in its bytes as written, every 20th byte after the
     * first 20 is a sequence byte, whether the app wrote the frame whole or in packets.
     */
    void receive(byte[] packet) {
        if (packet.length == 0) return;
        if (chunkLength >= 0) {
            dialChunk(packet);
            return;
        }
        if (expected == 0) {
            int head = packet[0] & 0xFF;
            if ((head != 0xAB && head != 0xEA) || packet.length < 3) {
                onFrame(packet);
                return;
            }
            expected = ((packet[1] & 0xFF) << 8 | (packet[2] & 0xFF)) + 3;
            written = 0;
            incoming.reset();
        }
        for (byte b : packet) {
            if (written++ >= PACKET && (written - 1) % PACKET == 0) continue;
            incoming.write(b);
            if (incoming.size() == expected) {
                expected = 0;
                onFrame(incoming.toByteArray());
                return;
            }
        }
    }

    private void onFrame(byte[] frame) {
        received.add(frame);
        int head = frame[0] & 0xFF;
        int cmd = frame.length > 4 ? frame[4] & 0xFF : -1;
        if (head == 0xB0 && frame.length >= 8) { // a dial chunk follows: 2-byte length, index and CRC, then last or not
            chunkLength = (frame[1] & 0xFF) << 8 | (frame[2] & 0xFF);
            chunkIndex = (frame[3] & 0xFF) << 8 | (frame[4] & 0xFF);
            chunkCrc = (frame[5] & 0xFF) << 8 | (frame[6] & 0xFF);
            chunkLast = frame[7];
            chunkPackets = 0;
            chunk.reset();
            if (chunkIndex == 0) dial.reset();
            return;
        }
        if (head == 0xAB) {
            switch (cmd) {
                case 0xA7: // the MTU asked (byte 6: 0; 1 acknowledges): 247 in bytes 6-7, its dial version in byte 8
                    if (frame.length > 6 && frame[6] == 0) send(ab(0xA7, 0x00, 0x00, 247, dialVersion));
                    break;
                case 0x20: // the app's phone system: the watch's pairing type (platform 0, no bond asked, no extras)
                    send(ab(0x20, 0x00, 0x00, 0x00, 0x00));
                    break;
                case 0xE0: // connect request: accepted, then the device info
                    send(ab(0xE0, 0x00, 0x00));
                    send(deviceInfo());
                    send(ab(0x7B, 0x00, language)); // its language, byte 6
                    break;
                case 0xA8: // a QR code to show: its kind in byte 5, the text after; kept and the list synced (0, 1)
                    if (frame.length > 6) {
                        qrCodes.put(frame[5] & 0xFF, new String(frame, 6, frame.length - 6, StandardCharsets.UTF_8));
                        send(ab(0xA8, 0x00, 1));
                    }
                    break;
                case 0xE7: // the cycle table (sub 2): its checksum in bytes 6-7, kept with the table
                    if (frame[5] == 0x02 && frame.length > 7) cycleCrc = (frame[6] & 0xFF) << 8 | (frame[7] & 0xFF);
                    break;
                case 0x7B: // the app sets its language, byte 6
                    if (frame.length > 6) language = frame[6] & 0xFF;
                    break;
                case 0xCB: // the licence number, 8 bytes from byte 5
                    byte[] lic = new byte[8];
                    for (int i = 0; i < 8 && 2 * i + 2 <= license.length(); i++) {
                        lic[i] = (byte) Integer.parseInt(license.substring(2 * i, 2 * i + 2), 16);
                    }
                    ByteArrayOutputStream f = new ByteArrayOutputStream();
                    f.writeBytes(new byte[]{(byte) 0xAB, 0, 0, (byte) 0xFF, (byte) 0xCB});
                    f.writeBytes(lic);
                    send(withLength(f.toByteArray()));
                    send(ab(0x91, 0x00, 0x00, battery)); // its battery level, byte 7
                    break;
                default:
                    break;
            }
        }
        if (head == 0xEA && frame.length > 5) {
            int sub = frame[5] & 0xFF;
            if (cmd == 0x13 && sub == 0x01) { // its apps, comma-separated
                send(ea(0x13, 0x01, String.join(",", apps).getBytes(StandardCharsets.UTF_8)));
            } else if (cmd == 0x13 && sub == 0x02) { // remove the app named from byte 6: done (0)
                String gone = new String(frame, 6, frame.length - 6, StandardCharsets.UTF_8);
                apps.removeIf(app -> app.startsWith(gone + ":"));
                send(ea(0x13, 0x02, new byte[]{0}));
            } else if (cmd == 0x09 && sub == 0x01) { // may it navigate: ready (0)
                send(ea(0x09, 0x01, new byte[]{0}));
            } else if (cmd == 0x02 && sub == 0x03 && frame.length > 6) { // free storage: the kind asked, then KB
                send(ea(0x02, 0x03, new byte[]{frame[6], (byte) (freeKB >> 24), (byte) (freeKB >> 16),
                        (byte) (freeKB >> 8), (byte) freeKB}));
            }
        }
        for (byte[] answer : records.answer(frame)) send(answer);
    }

    /** An archive sent through the SiFli channel: a watch app (kind 5) installs from its app.json, replacing its older version. */
    void took(int type, java.io.File archive) {
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(archive)) {
            if (type != 5) { // other kinds (3: the satellite file, the camera's preview) keep their files
                for (java.util.zip.ZipEntry file : java.util.Collections.list(zip.entries())) {
                    files.put(file.getName(), zip.getInputStream(file).readAllBytes());
                }
                return;
            }
            java.util.zip.ZipEntry entry = zip.getEntry("app.json");
            if (entry == null) return;
            com.google.gson.JsonObject app = com.google.gson.JsonParser.parseString(
                    new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String pkg = app.get("packageName").getAsString();
            apps.removeIf(a -> a.startsWith(pkg + ":"));
            apps.add(pkg + ":" + app.get("version").getAsString());
        } catch (java.io.IOException e) {
            System.out.println("   watch: not an app archive: " + archive);
        }
    }

    /** An EA frame: 0xEA, length, 0x00, kind, sub-kind, then the payload. */
    static byte[] ea(int kind, int sub, byte[] payload) {
        byte[] f = new byte[6 + payload.length];
        f[0] = (byte) 0xEA;
        f[4] = (byte) kind;
        f[5] = (byte) sub;
        System.arraycopy(payload, 0, f, 6, payload.length);
        return withLength(f);
    }

    /**
     * A packet of a dial chunk: the first carries data only, each later one a sequence byte first. A whole chunk whose
     * CRC-16 (CCITT, from 0xFFFF) matches is kept and the next index asked for (0xB0: length, index, status); a bad one
     * is asked for again. The index past the last chunk ends the file.
     */
    private void dialChunk(byte[] packet) {
        chunk.write(packet, chunkPackets++ == 0 ? 0 : 1, packet.length - (chunkPackets == 1 ? 0 : 1));
        if (chunk.size() < chunkLength) return;
        byte[] data = chunk.toByteArray();
        chunkLength = -1;
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            crc &= 0xFFFF;
        }
        int next = chunkIndex;
        if (crc == chunkCrc) {
            dial.writeBytes(data);
            next = chunkIndex + 1;
            if (chunkLast == 1) dials.add(dial.toByteArray());
        }
        send(new byte[]{(byte) 0xB0, 0x04, (byte) (next >> 8), (byte) next, (byte) (crc == chunkCrc ? 0 : 1)});
    }

    /** 0x92: version major and minor (bytes 6, 7), band code (8), flags (11: bit 1 licensed), weather (17: bit 0). */
    private byte[] deviceInfo() {
        return ab(0x92, 0x00, major, minor, bandCode, 0, 0, 0x02, 0, 0, 0, 0, 0, 0x01, 0);
    }

    /**
     * A frame the watch sends of its own accord, named by the run: "findphone" (find my phone: ring), "stopfind",
     * "sport:TYPE" (a sport of that type id started on the watch, e.g. 256 outdoor run), "battery:LEVEL" (its level
     * now), "heartbeat", for the phone's camera "take", "switchcamera", "closecamera" and "shake:1" / "shake:0" (its
     * preview on the watch on or off), and its requests: "healthdata:ID[,MODE]" (health data: 1 glucose, MODE 0 today's
     * by hour, else the latest; 2 breathing, 3 weight, 6 BMI), "cycle:WEEK" (the cycle table of the month before (0),
     * this (1) or the next (2), with the checksum of the table it holds), "music:ACTION" (play/pause 0, previous 1, next
     * 2) and "media:ACTION" (play 0, pause 1, previous 2, next 3), "ephemeris" (the satellite file), "locate" (the
     * phone's place) and "foreground" (whether the app is in front).
     */
    public void says(String event) {
        String[] kv = event.split(":", 2);
        int value = kv.length > 1 && !kv[1].contains(",") ? Integer.parseInt(kv[1].trim()) : 0;
        switch (kv[0].trim()) {
            case "findphone": send(ab(0x7D, 0x00, 1)); break; // status in byte 6: 1 ring, else stop
            case "stopfind": send(ab(0x7D, 0x00, 0)); break;
            case "sport": send(ab(0xE9, 0x00, 1, value >> 8, value)); break; // 1 = started, then the sport's id
            case "battery": battery = value; send(ab(0x91, 0x00, 0x00, value)); break;
            case "heartbeat": send(withLength(new byte[]{(byte) 0xEA, 0, 0, 0x00, 0x0B, 0x01})); break;
            case "take": send(ab(0x79, 0x00, 1)); break; // the camera: take a picture
            case "switchcamera": send(ea(0x15, 0x02, new byte[0])); break;
            case "closecamera": send(ea(0x15, 0x05, new byte[0])); break;
            case "shake": send(ea(0x15, 0x01, new byte[]{(byte) value})); break;
            case "healthdata": {
                String[] id = kv[1].split(",");
                send(id.length > 1 ? ab(0xC7, Integer.parseInt(id[0].trim()), Integer.parseInt(id[1].trim()))
                        : ab(0xC7, Integer.parseInt(id[0].trim())));
                break;
            }
            case "cycle": send(ab(0xE7, 0x00, value, cycleCrc >> 8, cycleCrc)); break;
            case "music": send(ab(0x99, 0x00, value)); break;
            case "media": send(ab(0x9D, 0x00, value)); break;
            case "ephemeris": send(ea(0x1B, 0x01, new byte[0])); break;
            case "locate": send(ea(0x1B, 0x02, new byte[0])); break;
            case "foreground": send(ea(0x11, 0x03, new byte[0])); break;
            // the voice assistant (0x05 0x02: state 0 start / 1 stop, the template, streaming 1); the notes asked for again
            case "ask": send(ea(0x05, 0x02, new byte[]{0, (byte) value, 1})); break;
            case "asked": send(ea(0x05, 0x02, new byte[]{1, 0, 1})); break;
            case "notes": send(ea(0x05, 0x0A, new byte[0])); break;
            // translation (0x17): the languages asked for, the pair FROM,TO (language ids), a recording (object 1, at
            // most 30 characters) started and stopped, the last translation played
            case "languages": send(ea(0x17, 0x06, new byte[0])); break;
            case "translate": {
                String[] pair = kv[1].split(",");
                send(ea(0x17, 0x07, new byte[]{(byte) Integer.parseInt(pair[0].trim()), (byte) Integer.parseInt(pair[1].trim())}));
                break;
            }
            case "record": send(ea(0x17, 0x01, new byte[]{1, 0, 0, 30})); break;
            case "recorded": send(ea(0x17, 0x01, new byte[]{1, 1, 0, 30})); break;
            case "playback": send(ea(0x17, 0x08, new byte[]{1})); break;
            default: throw new IllegalArgumentException("no such watch event: " + event);
        }
    }

    /** Sends a whole frame to the app over the notify characteristic, split as the app's DataPackager joins it. */
    public void send(byte[] frame) {
        if (!isConnected()) return;
        List<byte[]> packets = new ArrayList<>();
        int head = frame[0] & 0xFF;
        if ((head != 0xAB && head != 0xEA) || frame.length <= PACKET) {
            packets.add(frame);
        } else {
            packets.add(Arrays.copyOf(frame, PACKET));
            int seq = 1;
            for (int from = PACKET; from < frame.length; from += PACKET - 1, seq++) {
                int len = Math.min(PACKET - 1, frame.length - from);
                byte[] p = new byte[len + 1];
                p[0] = (byte) seq;
                System.arraycopy(frame, from, p, 1, len);
                packets.add(p);
            }
        }
        BluetoothGatt link = gatt;
        for (byte[] p : packets) radio.post(() -> app.onCharacteristicChanged(link, notify, p));
    }

    /** The frames received since the last call, one line each: the bytes in hex and any text they carry. */
    public List<String> news() {
        List<String> lines = new ArrayList<>();
        for (; shown < received.size(); shown++) lines.add(describe(received.get(shown)));
        return lines;
    }

    public static String describe(byte[] frame) {
        StringBuilder hex = new StringBuilder();
        for (byte b : frame) hex.append(String.format("%02X ", b & 0xFF));
        String text = frame.length > 6 ? new String(frame, 6, frame.length - 6, StandardCharsets.UTF_8) : "";
        String letters = text.replaceAll("[^\\p{L}\\p{N} .,:!?+@-]", "");
        return hex.toString().trim() + (letters.length() >= 3 ? "  \"" + letters.trim() + "\"" : "");
    }

    /** An AB frame: 0xAB, length, 0xFF, command, then the given bytes from byte 5. */
    public static byte[] ab(int cmd, int... payload) {
        byte[] f = new byte[5 + payload.length];
        f[0] = (byte) 0xAB;
        f[3] = (byte) 0xFF;
        f[4] = (byte) cmd;
        for (int i = 0; i < payload.length; i++) f[5 + i] = (byte) payload[i];
        return withLength(f);
    }

    static byte[] withLength(byte[] f) {
        f[1] = (byte) ((f.length - 3) >> 8);
        f[2] = (byte) (f.length - 3);
        return f;
    }
}
