package com.evrelin.host;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the watch stand-in (the host's side of the test runs): the records a watch holds and hands over when the
 * app syncs. A run gives it records with add(); answer() takes one whole frame the app wrote (reassembled, without
 * the transport's sequence bytes) and returns the whole frames a watch sends back (AB frames with their length set,
 * not yet split into packets), built from those records in the layouts the app's analyzers read them
 * (HealthDataAnalyzer, then DataSyncProxy).
 * <p>
 * Requests (DataSyncMgr.startSyncData), with their time at bytes 7..11 (year - 2000, month, day, hour, minute):
 * <ul>
 * <li>AB 0x51 (time data since then): every reading and workout measured at or after that minute, the steps of every
 * finished hour that ends at or after it, and the steps of the present hour (the watch's current count, whole).</li>
 * <li>AB 0x52 (sleep since then): every finished night that ends at or after that minute.</li>
 * <li>Anything else gets no answer from here, also EA 0x1B 0x03 (GPS workouts, which come back by file transfer).</li>
 * </ul>
 * Answers: 0xAB, 2-byte length, 0xFF, command, byte 5, then the payload; times local, as year - 2000, month, day,
 * hour, minute; numbers big-endian. The app stores a record again over one of the same type, source and time, so
 * a record sent twice is stored once.
 * <ul>
 * <li>0x51 0x08 current steps: 6..8 steps, 9..11 kcal, 12..13 light sleep (hours, minutes), 14..15 deep sleep,
 * 16 times awake (the sleep of the night that ended today; the app only logs it). Stored at the present hour.</li>
 * <li>0x51 0x20 hourly record: 6..9 the hour's end (no minute), 10..12 steps, 13..15 kcal, 16 heart rate, 17 blood
 * oxygen, 18 systolic, 19 diastolic (0: none). The app files the steps under the hour before the one given; only
 * steps are sent this way, readings go with their own minute below.</li>
 * <li>0x51 0x11 heart rate, 0x12 blood oxygen, 0x18 immunity, 0x0B pressure: 6..10 time, 11 value.
 * 0x51 0x14 blood pressure: 11 systolic, 12 diastolic. 0x51 0x13 temperature: 11 whole degrees, 12 tenths.</li>
 * <li>0xB7 workout: byte 5 the sport type, 6..10 start, 11..12 seconds, 13..14 steps, 15..16 kcal, 17 km,
 * 18 tens of metres, 19 average heart rate.</li>
 * <li>0x52 sleep stage (byte 5 0x80): 6..10 start, 11 stage (1 light, 2 deep), 12..13 minutes. A night goes as one
 * stage-1 frame over all of it, then its deep stages; the app's store reads what lies inside a stage-1 span as its
 * parts.</li>
 * </ul>
 */
public final class WatchRecords {

    private static final int SPORT = 0;
    private static final long MINUTE = 60_000L;

    /** A record: its health type (SPORT for a workout), time in ms (a night's end), a night's start, its numbers. */
    private static final class Record {
        final int type;
        final long time;
        final long start;
        final int[] values;

        Record(int type, long time, long start, int... values) {
            this.type = type;
            this.time = time;
            this.start = start;
            this.values = values;
        }
    }

    private final List<Record> records = new ArrayList<>();

    /**
     * A record the watch holds, of the app's health type (HealthData) or "sport", measured at timeMillis:
     * <ul>
     * <li>10000 steps ("8000"): steps counted in the hour of timeMillis; kcal go as 0.04 per step.</li>
     * <li>10001 heart rate ("72"), 10003 blood oxygen ("98"), 10009 immunity ("80"), 10006 pressure ("45"; the app
     * keeps it only for a watch it knows to measure pressure, others get it from heart rate).</li>
     * <li>10002 blood pressure, systolic/diastolic ("120/80"); 10007 temperature in ℃ ("36.5").</li>
     * <li>10005 sleep, a night "HH:mm-HH:mm" ("23:00-07:00") that ends on the day of timeMillis (starting the day
     * before when its start is not earlier than its end), under 12 hours (the app keeps no longer ones). Deep sleep is
     * the middle third of each whole 90-minute cycle from its start; the rest is light.</li>
     * <li>"sport", a workout starting at timeMillis: "TYPE,SECONDS,STEPS,KCAL,METRES[,HEART]" ("1,1800,4100,210,3250,128"),
     * the app's sport type and the average heart rate.</li>
     * </ul>
     */
    public void add(String type, String value, long timeMillis) {
        String v = value.trim();
        switch (type.trim()) {
            case "10000":
                records.add(new Record(10000, timeMillis, 0, number(v, 1, 0xFFFFFF)));
                break;
            case "10001":
            case "10003":
            case "10006":
            case "10009":
                records.add(new Record(Integer.parseInt(type.trim()), timeMillis, 0, number(v, 1, 255)));
                break;
            case "10002": {
                String[] parts = v.split("/");
                if (parts.length != 2) throw new IllegalArgumentException("blood pressure is SYSTOLIC/DIASTOLIC: " + v);
                records.add(new Record(10002, timeMillis, 0, number(parts[0], 1, 255), number(parts[1], 1, 255)));
                break;
            }
            case "10007": {
                int tenths = (int) Math.round(Double.parseDouble(v) * 10);
                if (tenths <= 0 || tenths >= 500) throw new IllegalArgumentException("temperature out of range: " + v);
                records.add(new Record(10007, timeMillis, 0, tenths / 10, tenths % 10));
                break;
            }
            case "10005": {
                String[] parts = v.split("-");
                if (parts.length != 2) throw new IllegalArgumentException("a night is HH:mm-HH:mm: " + v);
                long end = clock(timeMillis, parts[1]);
                long start = clock(timeMillis, parts[0]);
                if (start >= end) start = addDays(start, -1);
                int minutes = (int) ((end - start) / MINUTE);
                if (minutes >= 720) throw new IllegalArgumentException("a night of 12 hours or more: " + v);
                records.add(new Record(10005, end, start, minutes));
                break;
            }
            case "sport": {
                String[] parts = v.split(",");
                if (parts.length < 5 || parts.length > 6) {
                    throw new IllegalArgumentException("a workout is TYPE,SECONDS,STEPS,KCAL,METRES[,HEART]: " + v);
                }
                records.add(new Record(SPORT, timeMillis, 0, number(parts[0], 0, 255), number(parts[1], 1, 0xFFFF),
                        number(parts[2], 0, 0xFFFF), number(parts[3], 0, 0xFFFF), number(parts[4], 0, 255_999),
                        parts.length > 5 ? number(parts[5], 0, 255) : 0));
                break;
            }
            default:
                throw new IllegalArgumentException("no watch record of type " + type);
        }
    }

    /** The frames a watch sends back for one frame the app wrote; none for frames that are not sync requests. */
    public List<byte[]> answer(byte[] frame) {
        List<byte[]> out = new ArrayList<>();
        if (frame == null || frame.length < 12 || u(frame[0]) != 0xAB) return out;
        int command = u(frame[4]);
        if (command != 0x51 && command != 0x52) return out;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(u(frame[7]) + 2000, u(frame[8]) - 1, u(frame[9]), u(frame[10]), u(frame[11]));
        long since = c.getTimeInMillis();
        long now = System.currentTimeMillis();

        // what the watch holds by now, oldest first
        List<Record> held = new ArrayList<>();
        for (Record r : records) if (r.time <= now) held.add(r);
        held.sort(Comparator.comparingLong(r -> r.time));

        if (command == 0x52) {
            for (Record r : held) {
                if (r.type != 10005 || r.time < since) continue;
                int minutes = r.values[0];
                out.add(ab(0x52, 0x80, date(r.start), 1, minutes >> 8, minutes));
                for (int cycle = 0; cycle + 90 <= minutes; cycle += 90) {
                    out.add(ab(0x52, 0x80, date(r.start + (cycle + 30) * MINUTE), 2, 0, 30));
                }
            }
            return out;
        }

        long hourNow = hourStart(now);
        Map<Long, Integer> hours = new TreeMap<>();
        Record lastNight = null;
        for (Record r : held) {
            int[] x = r.values;
            switch (r.type) {
                case 10000 -> hours.merge(hourStart(r.time), x[0], Integer::sum);
                case 10005 -> lastNight = r;
                default -> {
                    if (r.time < since) continue;
                    int[] at = date(r.time);
                    switch (r.type) {
                        case SPORT -> out.add(ab(0xB7, x[0], at, x[1] >> 8, x[1], x[2] >> 8, x[2], x[3] >> 8, x[3],
                                x[4] / 1000, x[4] % 1000 / 10, x[5]));
                        case 10001 -> out.add(ab(0x51, 0x11, at, x[0]));
                        case 10003 -> out.add(ab(0x51, 0x12, at, x[0]));
                        case 10006 -> out.add(ab(0x51, 0x0B, at, x[0]));
                        case 10009 -> out.add(ab(0x51, 0x18, at, x[0]));
                        case 10002 -> out.add(ab(0x51, 0x14, at, x[0], x[1]));
                        case 10007 -> out.add(ab(0x51, 0x13, at, x[0], x[1]));
                        default -> { }
                    }
                }
            }
        }
        int current = 0;
        for (Map.Entry<Long, Integer> hour : hours.entrySet()) {
            if (hour.getKey() == hourNow) {
                current = hour.getValue();
                continue;
            }
            long end = addHour(hour.getKey());
            if (end < since) continue;
            int steps = hour.getValue(), kcal = kcal(steps);
            int[] at = date(end);
            out.add(ab(0x51, 0x20, new int[]{at[0], at[1], at[2], at[3]},
                    steps >> 16, steps >> 8, steps, kcal >> 16, kcal >> 8, kcal, 0, 0, 0, 0));
        }
        if (current > 0) {
            int kcal = kcal(current), deep = 0, light = 0;
            if (lastNight != null && hourStart(lastNight.time) >= dayStart(now)) {
                deep = lastNight.values[0] / 90 * 30;
                light = lastNight.values[0] - deep;
            }
            out.add(ab(0x51, 0x08, new int[0], current >> 16, current >> 8, current, kcal >> 16, kcal >> 8, kcal,
                    light / 60, light % 60, deep / 60, deep % 60, 0));
        }
        return out;
    }

    /** An AB frame: 0xAB, the length of what follows the first three bytes, 0xFF, command, byte 5, time, values. */
    private static byte[] ab(int command, int byte5, int[] time, int... values) {
        byte[] frame = new byte[6 + time.length + values.length];
        int length = frame.length - 3;
        frame[0] = (byte) 0xAB;
        frame[1] = (byte) (length >> 8);
        frame[2] = (byte) length;
        frame[3] = (byte) 0xFF;
        frame[4] = (byte) command;
        frame[5] = (byte) byte5;
        for (int i = 0; i < time.length; i++) frame[6 + i] = (byte) time[i];
        for (int i = 0; i < values.length; i++) frame[6 + time.length + i] = (byte) values[i];
        return frame;
    }

    /** Local time as the watch writes it: year - 2000, month, day, hour, minute. */
    private static int[] date(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return new int[]{c.get(Calendar.YEAR) - 2000, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    private static int kcal(int steps) {
        return (int) Math.round(steps * 0.04);
    }

    private static long hourStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long dayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(hourStart(millis));
        c.set(Calendar.HOUR_OF_DAY, 0);
        return c.getTimeInMillis();
    }

    private static long addHour(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.add(Calendar.HOUR_OF_DAY, 1);
        return c.getTimeInMillis();
    }

    private static long addDays(long millis, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /** "HH:mm" on the day of millis. */
    private static long clock(long millis, String hhmm) {
        String[] parts = hhmm.trim().split(":");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(millis));
        c.set(Calendar.HOUR_OF_DAY, number(parts[0], 0, 23));
        c.set(Calendar.MINUTE, parts.length > 1 ? number(parts[1], 0, 59) : 0);
        return c.getTimeInMillis();
    }

    private static int number(String text, int min, int max) {
        long n = Math.round(Double.parseDouble(text.trim()));
        if (n < min || n > max) throw new IllegalArgumentException(text + " is not in " + min + ".." + max);
        return (int) n;
    }

    private static int u(byte b) {
        return b & 0xFF;
    }
}
