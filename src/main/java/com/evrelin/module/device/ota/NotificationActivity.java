/*
 * An activity with no UI of its own: onCreate calls finish straight away, so opening it only
 * closes it again.
 */
package com.evrelin.module.device.ota;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            Intent startIntent = new Intent();
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        finish();
    }
}
