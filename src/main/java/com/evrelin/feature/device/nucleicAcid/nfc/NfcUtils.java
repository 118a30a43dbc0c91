package com.evrelin.feature.device.nucleicAcid.nfc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Build;
import android.provider.Settings;

import com.evrelin.feature.device.R;

import java.io.IOException;

/**
 * The phone's NFC for the access-card screens: foreground dispatch while a card screen waits for a
 * tag, the way to the system NFC settings, and writing a card name to a tag as an NDEF text record.
 */
public class NfcUtils {

    private final NfcAdapter nfcAdapter;
    private final PendingIntent pendingIntent;

    /**
     * The adapter is null on a phone without NFC; enable/disable then do nothing.
     */
    public NfcUtils(Activity activity) {
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        // Tags found while the activity is in front come back to it through onNewIntent.
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        pendingIntent = PendingIntent.getActivity(activity, 0, intent, flags);
    }

    public void enableForegroundDispatch(Activity activity) {
        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(activity, pendingIntent, null, null);
        }
    }

    public void disableForegroundDispatch(Activity activity) {
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(activity);
        }
    }

    /**
     * Asks the user to turn NFC on and opens the system NFC settings on OK.
     */
    public void showSettingDailog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.jdev_nfc_turn_on)
                .setNegativeButton(R.string.help_quxiao, null)
                .setPositiveButton(R.string.qinyou_queding, (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS)))
                .show();
    }

    /**
     * Writes data as one NDEF text record to the tag carried by intent (a tag dispatch intent). A
     * blank tag that can be formatted is formatted with the message. Throws when the intent has no
     * tag, the tag takes no NDEF, is read-only or too small, or the write fails.
     */
    public void writeNFCToTag(String data, Intent intent) throws IOException, FormatException {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            throw new IOException("No NFC tag in the intent");
        }
        NdefMessage message = new NdefMessage(new NdefRecord[]{NdefRecord.createTextRecord(null, data)});
        Ndef ndef = Ndef.get(tag);
        if (ndef != null) {
            try {
                ndef.connect();
                if (!ndef.isWritable()) {
                    throw new IOException("The tag is read-only");
                }
                if (ndef.getMaxSize() < message.toByteArray().length) {
                    throw new IOException("The tag is too small");
                }
                ndef.writeNdefMessage(message);
            } finally {
                ndef.close();
            }
            return;
        }
        NdefFormatable formatable = NdefFormatable.get(tag);
        if (formatable == null) {
            throw new IOException("The tag does not take NDEF");
        }
        try {
            formatable.connect();
            formatable.format(message);
        } finally {
            formatable.close();
        }
    }
}
