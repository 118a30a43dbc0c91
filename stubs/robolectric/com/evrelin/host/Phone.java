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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.nio.file.Files;
import java.util.Arrays;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of what happens on the phone around the app, for the watch jobs: an SMS arrives (the system's
 * SMS_RECEIVED broadcast with the message's PDU), a call rings (PHONE_STATE), another app posts a notification (handed
 * to the app's notification listener, as the system does once the user allowed it), and the phone book the app looks
 * callers up in (the contacts provider's phone lookup), and the pictures in its gallery (the media store the app's
 * picture picker lists: a plain picture, or one of a QR code; and the pictures apps save there).
 */
public final class Phone {
    private static final Map<String, String> CONTACTS = new LinkedHashMap<>();
    private static final List<File> PHOTOS = new ArrayList<>();
    private static NotificationListenerService listener;
    private static int posted;

    private Phone() {
    }

    /** Robolectric's reset between tests (see ShadowWatchDevice): a new phone book and listener. */
    static void clear() {
        CONTACTS.clear();
        PHOTOS.clear();
        listener = null;
    }

    /** What the system's picker hands back for a name: a contact's phone book entry, or a gallery picture; null if none. */
    public static Uri picked(String name) {
        for (Map.Entry<String, String> c : CONTACTS.entrySet()) {
            if (c.getValue().equals(name)) {
                return Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, Uri.encode(c.getKey()));
            }
        }
        for (int n = 0; n < PHOTOS.size(); n++) { // or a picture of the gallery, by its name
            if (PHOTOS.get(n).getName().equals(name + ".png")) {
                return android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, n + 1);
            }
        }
        return null;
    }

    /** A contact in the phone book. */
    public static void contact(String name, String number) {
        CONTACTS.put(number, name);
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
    }

    /**
     * A picture in the phone's gallery (its Pictures folder, listed by the media store): a QR code of qrText, or when
     * that is null a plain one, 480 by 480 pixels in two colours.
     */
    public static File photo(String name, String qrText) throws IOException {
        Bitmap picture = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        if (qrText == null) {
            for (int y = 0; y < 480; y++) for (int x = 0; x < 480; x++) picture.setPixel(x, y, y < 240 ? 0xFF2E7D32 : 0xFF1565C0);
        } else {
            try {
                com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                        .encode(qrText, com.google.zxing.BarcodeFormat.QR_CODE, 480, 480);
                for (int y = 0; y < 480; y++) for (int x = 0; x < 480; x++) picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            } catch (com.google.zxing.WriterException e) {
                throw new IOException(e);
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("no pictures folder: " + dir);
        File file = new File(dir, name.endsWith(".png") ? name : name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PHOTOS.add(file);
        gallery();
        return file;
    }

    /** The phone's media store, where the gallery's pictures are listed and apps save theirs. */
    public static void gallery() {
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
    }

    /** An SMS from that number arrives: the system's SMS_RECEIVED broadcast with its PDU (SMS-DELIVER, UCS-2 text). */
    public static void sms(String from, String text) {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{deliverPdu(from, text)}).putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    /**
     * The phone's sound, Robolectric's shadows fed: its microphone hears someone speak (the tone of
     * stubs/cloud/files/tone.wav over and over, no faster than a microphone records 16 kHz), and its media player plays a
     * file for as long as its bytes last at 32 kbit/s (the MP3 speech the app fetches); other sources stay unknown to it.
     */
    public static void audio() {
        byte[] wav;
        try {
            wav = Files.readAllBytes(new File("stubs/cloud/files/tone.wav").toPath());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        byte[] voice = Arrays.copyOfRange(wav, 44, wav.length); // the samples after the header
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            private int at;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) data[offset + i] = voice[at++ % voice.length];
                try {
                    Thread.sleep(size / 32); // 16-bit samples, 16 a millisecond
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                java.lang.reflect.Field name = DataSource.class.getDeclaredField("dataSource");
                name.setAccessible(true);
                File file = new File((String) name.get(source));
                return file.isFile() ? new ShadowMediaPlayer.MediaInfo((int) (file.length() / 4), 0) : null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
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
    public static class PhoneBook extends Listing {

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

    }

    /**
     * The media store's listing of the gallery: each picture with the columns asked for (newest first); a picture an
     * app saves (insert, then written through its uri) is a new file in the folder it names.
     */
    public static class Gallery extends Listing {

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            File dir = new File(Environment.getExternalStorageDirectory(), folder != null ? folder : Environment.DIRECTORY_PICTURES);
            if (!dir.isDirectory() && !dir.mkdirs()) return null;
            PHOTOS.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            return android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PHOTOS.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return query(uri, projection, 0, Integer.MAX_VALUE);
        }

        /** A page: the query's offset and limit, as the picker pages through the gallery. */
        @Override
        public Cursor query(Uri uri, String[] projection, android.os.Bundle queryArgs, android.os.CancellationSignal cancel) {
            int offset = 0, limit = Integer.MAX_VALUE;
            String sql = queryArgs == null ? null : queryArgs.getString(android.content.ContentResolver.QUERY_ARG_SQL_LIMIT);
            if (sql != null) { // "60 offset 120"
                String[] parts = sql.trim().split("\\s+(?i:offset)\\s+");
                limit = Integer.parseInt(parts[0].trim());
                if (parts.length > 1) offset = Integer.parseInt(parts[1].trim());
            }
            return query(uri, projection, offset, limit);
        }

        private Cursor query(Uri uri, String[] projection, int offset, int limit) {
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int n = PHOTOS.size() - 1 - offset; n >= 0 && cursor.getCount() < limit; n--) {
                File photo = PHOTOS.get(n);
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) row[i] = column(columns[i], n + 1, photo);
                cursor.addRow(row);
            }
            return cursor;
        }

        /** A picture's bytes, as the picker's fitting step reads them. */
        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            int n = (int) android.content.ContentUris.parseId(uri) - 1;
            if (n < 0 || n >= PHOTOS.size()) throw new java.io.FileNotFoundException(uri.toString());
            return android.os.ParcelFileDescriptor.open(PHOTOS.get(n), mode.contains("w")
                    ? android.os.ParcelFileDescriptor.MODE_WRITE_ONLY | android.os.ParcelFileDescriptor.MODE_CREATE
                    | android.os.ParcelFileDescriptor.MODE_TRUNCATE : android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        private static Object column(String name, long id, File photo) {
            switch (name) {
                case MediaStore.MediaColumns._ID: return id;
                case MediaStore.MediaColumns.DATA: return photo.getAbsolutePath();
                case MediaStore.MediaColumns.MIME_TYPE: return "image/png";
                case MediaStore.MediaColumns.WIDTH:
                case MediaStore.MediaColumns.HEIGHT: return 480;
                case MediaStore.MediaColumns.SIZE: return photo.length();
                case MediaStore.MediaColumns.DISPLAY_NAME: return photo.getName();
                case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: return "Pictures";
                case MediaStore.MediaColumns.BUCKET_ID: return (long) "Pictures".hashCode();
                case MediaStore.MediaColumns.DATE_ADDED:
                case MediaStore.MediaColumns.DATE_MODIFIED: return photo.lastModified() / 1000;
                case MediaStore.MediaColumns.RELATIVE_PATH: return Environment.DIRECTORY_PICTURES + "/";
                case MediaStore.Files.FileColumns.MEDIA_TYPE: return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
                case MediaStore.MediaColumns.DURATION:
                case MediaStore.MediaColumns.ORIENTATION: return 0;
                default: return name.toLowerCase(java.util.Locale.ROOT).contains("count") ? PHOTOS.size() : null;
            }
        }

    }

    /** A provider the phone lists from: the base takes no writes. */
    abstract static class Listing extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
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
