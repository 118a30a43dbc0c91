package com.evrelin.common.permissions;

import android.Manifest;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The runtime permissions each feature asks for together, as arrays for PermissionsManager. The
 * Bluetooth and file groups depend on the Android version the app runs on.
 */
public class PermissionGroup {

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Location, plus location in the background where Android has that permission (10+). */
    public static final String[] BACK_LOCATION_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION}
            : LOCATION_PERMISSIONS;

    /** Scan and connect on Android 12+, location (needed for scanning) before. */
    public static final String[] BLE_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
            : LOCATION_PERMISSIONS;

    public static final String[] CALL_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.CALL_PHONE};

    public static final String[] CONTACTS_PERMISSIONS = {Manifest.permission.READ_CONTACTS};

    public static final String[] SMS_PERMISSIONS = {
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS};

    /** Media read on Android 13+, external storage read/write before. */
    public static String[] getFilePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** Joins several groups into one array, each permission once, in the order appended. */
    public static class MultipleBuild {
        private final LinkedHashSet<String> permissions = new LinkedHashSet<>();

        public MultipleBuild append(String[] group) {
            if (group != null) {
                permissions.addAll(Arrays.asList(group));
            }
            return this;
        }

        public String[] build() {
            List<String> list = new ArrayList<>(permissions);
            return list.toArray(new String[0]);
        }
    }
}
