/*
 * Stand-in for the SiFli watch-face library's OnWFListener (vendor AAR, not served): what SifliWFService reports back,
 * a connection state (0 = connected) and a file-send result (0 = sent).
 */
package com.sifli.watchfacelibrary;

public interface OnWFListener {
    void onConnectionState(int state);

    void onFileSend(int state);
}
