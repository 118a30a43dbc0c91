package com.evrelin.host;

import android.app.Application;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Process;
import android.provider.ContactsContract;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The host's part of what happens on the phone around the app, for the watch jobs: an SMS arrives (the system's
 * SMS_RECEIVED broadcast with the message's PDU), a call rings (PHONE_STATE), another app posts a notification (handed
 * to the app's notification listener, as the system does once the user allowed it), and the phone book the app looks
 * callers up in (the contacts provider's phone lookup).
 */
public final class Phone {
    private static final Map<String, String> CONTACTS = new LinkedHashMap<>();
    private static NotificationListenerService listener;
    private static int posted;

    private Phone() {
    }

    /** Robolectric's reset between tests (see ShadowWatchDevice): a new phone book and listener. */
    static void clear() {
        CONTACTS.clear();
        listener = null;
    }

    /** The phone book's entry of a contact by name, as the system's contact picker hands it back; null if none. */
    public static Uri picked(String name) {
        for (Map.Entry<String, String> c : CONTACTS.entrySet()) {
            if (c.getValue().equals(name)) {
                return Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, Uri.encode(c.getKey()));
            }
        }
        return null;
    }

    /** A contact in the phone book. */
    public static void contact(String name, String number) {
        CONTACTS.put(number, name);
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
    }

    /** An SMS from that number arrives: the system's SMS_RECEIVED broadcast with its PDU (SMS-DELIVER, UCS-2 text). */
    public static void sms(String from, String text) {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{deliverPdu(from, text)}).putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    /** A call from that number rings. */
    public static void call(String number) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
    }

    /** Another app posts a notification; the system hands it to the app's notification listener. */
    public static void notification(String packageName, String title, String text) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        if (listener == null || listener.getApplication() != app) {
            @SuppressWarnings("unchecked")
            Class<? extends NotificationListenerService> cls = (Class<? extends NotificationListenerService>)
                    Class.forName("com.evrelin.fit.service.MyNotificationListenerService");
            listener = Robolectric.buildService(cls).create().get();
        }
        Notification n = new Notification.Builder(app, "messages").setContentTitle(title).setContentText(text).build();
        listener.onNotificationPosted(new StatusBarNotification(packageName, packageName, ++posted, null,
                Process.myUid(), 0, n, Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    /** SMS-DELIVER: no SMSC, first octet, originating address (BCD), PID, DCS 0x08 (UCS-2), time stamp, text. */
    static byte[] deliverPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        String digits = from.replaceAll("[^0-9]", "");
        pdu.write(0x00);
        pdu.write(0x04);
        pdu.write(digits.length());
        pdu.write(from.startsWith("+") ? 0x91 : 0x81);
        for (int i = 0; i < digits.length(); i += 2) {
            int low = digits.charAt(i) - '0';
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0x0F;
            pdu.write(high << 4 | low);
        }
        pdu.write(0x00);
        pdu.write(0x08);
        Calendar c = Calendar.getInstance();
        int[] stamp = {c.get(Calendar.YEAR) % 100, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), 0};
        for (int v : stamp) pdu.write((v % 10) << 4 | v / 10);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.writeBytes(body);
        return pdu.toByteArray();
    }

    /** The phone book's phone lookup and picked entries: the display name (and number) of a number. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String[] columns = projection != null ? projection
                    : new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME};
            MatrixCursor cursor = new MatrixCursor(columns);
            String name = CONTACTS.get(uri.getLastPathSegment());
            if (name == null) return cursor;
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = ContactsContract.PhoneLookup.DISPLAY_NAME.equals(columns[i]) ? name
                        : ContactsContract.CommonDataKinds.Phone.NUMBER.equals(columns[i]) ? uri.getLastPathSegment() : (Object) 1;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
