package com.evrelin.fit;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.evrelin.cloud.CloudServer;
import com.evrelin.common.network.entity.opts.OptsJumpModel;
import com.evrelin.host.Phone;
import com.evrelin.host.Watch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's start: launches the manifest's launcher activity under Robolectric and follows the steps given in the
 * system property "steps", separated by ';': a word taps the view with that id name or text; "type:ID=TEXT" types into
 * a field; "hold:ID" keeps a finger on a view for 3 s; "drag:ID=DX[,DY]" drags a finger DX pixels sideways (and DY down) across a view (a scale, a seek bar, a wheel); "back" goes back; "open:/route" opens a route, "open:a.b.SomeActivity" starts that screen (for screens whose
 * way in is not in the build yet); "page:ID" the in-app page an advert names (MIDJump). In a typed TEXT, "{code:ACCOUNT}" and "{captcha:ACCOUNT}" stand for the last code and
 * image captcha the cloud stand-in sent to that account. "account:ACCOUNT=PASSWORD" makes an existing account in the
 * stand-in; "user:ACCOUNT=PASSWORD" makes one that the app is still logged in to; "signout:ACCOUNT" ends its sessions
 * on the stand-in; "health:TYPE=VALUE[@DAYS]" stores a reading of that health type now (DAYS days ago; see
 * AppDriver.health for the values); "restart" ends the app's screens and starts it again;
 * "link:URI" opens a link; "place:NAME=LAT,LON[,ADDRESS]" a place the map's search finds; "photo:NAME[=TEXT]" a picture (of a QR code of TEXT) in the phone's gallery; the phone: "location:LAT,LON" a satellite fix there, "steps:N" N more steps counted. The watch stand-in: "inrange:NAME=MAC" a new watch in range, "watch:NAME=MAC" one this
 * account bound in an earlier start, "watchdata:TYPE=VALUE" a record on the watch, "watchsays:EVENT" a frame of its own
 * (findphone, stopfind, sport:TYPE, battery:LEVEL, heartbeat; the voice assistant's ask:TEMPLATE, asked, notes;
 * translation's languages, translate:FROM,TO, record, recorded, playback; the camera's take, switchcamera, shake:1,
 * closecamera; its requests healthdata:ID[,MODE], cycle:WEEK, music:ACTION, media:ACTION, ephemeris, locate,
 * foreground); "speak:WORDS" what the phone's recordings
 * say; the phone: "contact:NAME=NUMBER", "sms:FROM=TEXT",
 * "call:NUMBER", "notify:PACKAGE=TITLE:TEXT"; "allow"/"deny" answer the permission dialog, "pick:NAME" picks a contact or a gallery picture in the system's picker. After each step it waits for
 * the app's server calls and timers (until the screen stays the same). Prints
 * each screen's texts, the calls the stand-in served, the toasts, the frames that reached the watch, the media keys the
 * app pressed and the pictures it saved, and saves
 * target/start/NN.png.
 * Run: mvn test -Dtest=Start -Dsteps="agree"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        CloudServer cloud = CloudServer.start(); // prints where it listens
        AppDriver app = new AppDriver().launch();
        long now = System.currentTimeMillis() / 1000;
        int served = cloud.requests().size();
        String account = null;
        int given = 0, readings = 0;
        File dir = new File("target/start");
        int n = 0;
        show(app, dir, n++, "start");
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            if (step.equals("back")) app.back();
            else if (step.equals("allow") || step.equals("deny")) app.answerPermissions(step.equals("allow"));
            else if (step.startsWith("pick:")) app.pick(step.substring(5));
            else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                app.type(kv[0], kv.length > 1 ? fill(cloud, kv[1]) : "");
            } else if (step.startsWith("hold:")) {
                app.hold(step.substring(5), 3000);
            } else if (step.startsWith("drag:")) {
                String[] kv = step.substring(5).split("=", 2), d = kv[1].split(",");
                app.drag(kv[0], Float.parseFloat(d[0]), d.length > 1 ? Float.parseFloat(d[1]) : 0);
            } else if (step.startsWith("open:/")) app.open(step.substring(5));
            else if (step.startsWith("open:")) {
                app.app.startActivity(new Intent(app.app, Class.forName(step.substring(5)))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                app.settle();
            } else if (step.startsWith("page:")) { // an advert's in-app page, as a tap on it hands it on
                app.app.startActivity(new Intent(app.app, com.evrelin.fit.view.TransferPageActivity.class)
                        .putExtra("model", new OptsJumpModel(1, step.substring(5), "")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                app.settle();
            } else if (step.startsWith("link:")) {
                app.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5))));
            } else if (step.equals("restart")) {
                app.close();
                app = new AppDriver().launch();
            } else if (step.startsWith("user:")) {
                String[] kv = step.substring(5).split("=", 2);
                account = kv[0];
                AppDriver.loggedIn(cloud, account, kv.length > 1 ? kv[1] : "");
            } else if (step.startsWith("signout:")) {
                cloud.endSessions(step.substring(8));
            } else if (step.startsWith("health:")) {
                // "TYPE=VALUE@DAYS": DAYS days ago; each reading 10 minutes before the one given before it
                String[] kv = step.substring(7).split("=", 2), at = kv[1].split("@", 2);
                long time = now - 600L * readings++ - (at.length > 1 ? 86400L * Integer.parseInt(at[1].trim()) : 0);
                AppDriver.health(Integer.parseInt(kv[0].trim()), at[0], time);
            } else if (step.startsWith("location:")) {
                String[] ll = step.substring(9).split(",");
                AppDriver.location(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()));
            } else if (step.startsWith("place:")) { // NAME=LAT,LON[,ADDRESS]: a place the map's search finds
                String[] kv = step.substring(6).split("=", 2);
                String[] at = kv[1].split(",", 3);
                cloud.addPlace(kv[0].trim(), Double.parseDouble(at[0].trim()), Double.parseDouble(at[1].trim()),
                        at.length > 2 ? at[2].trim() : "");
            } else if (step.startsWith("photo:")) { // NAME[=QR TEXT]: a picture in the phone's gallery
                String[] kv = step.substring(6).split("=", 2);
                Phone.photo(kv[0].trim(), kv.length > 1 ? kv[1] : null);
            } else if (step.startsWith("steps:")) {
                AppDriver.steps(Integer.parseInt(step.substring(6).trim()));
            } else if (step.startsWith("inrange:")) {
                String[] kv = step.substring(8).split("=", 2);
                AppDriver.bluetoothReady();
                Watch.inRange(kv[0], kv[1]);
            } else if (step.startsWith("watch:")) {
                String[] kv = step.substring(6).split("=", 2);
                AppDriver.boundWatch(cloud, account, kv[0], kv[1]);
            } else if (step.startsWith("watchsays:")) {
                for (Watch watch : Watch.all()) watch.says(step.substring(10));
            } else if (step.startsWith("speak:")) { // what the phone's recordings say from now on
                cloud.speech(step.substring(6).trim());
            } else if (step.startsWith("sms:")) {
                String[] kv = step.substring(4).split("=", 2);
                Phone.sms(kv[0], kv[1]);
            } else if (step.startsWith("call:")) {
                Phone.call(step.substring(5));
            } else if (step.startsWith("contact:")) {
                String[] kv = step.substring(8).split("=", 2);
                Phone.contact(kv[0], kv[1]);
            } else if (step.startsWith("notify:")) {
                String[] kv = step.substring(7).split("=", 2);
                String[] text = kv[1].split(":", 2);
                Phone.notification(kv[0], text[0], text.length > 1 ? text[1] : "");
            } else if (step.startsWith("watchdata:")) {
                String[] kv = step.substring(10).split("=", 2);
                // measured on the watch before this start: each record given 10 minutes before the one before it
                long at = System.currentTimeMillis() - 600_000L * ++given;
                for (Watch watch : Watch.all()) watch.records.add(kv[0], kv[1], at);
            } else if (step.startsWith("account:")) {
                String[] kv = step.substring(8).split("=", 2);
                cloud.addAccount(kv[0], kv.length > 1 ? kv[1] : "");
            } else app.tap(step);
            waitForServer(app);
            show(app, dir, n++, step);
            List<String> calls = cloud.requests();
            for (String call : calls.subList(Math.min(served, calls.size()), calls.size())) System.out.println("   cloud: " + call);
            served = calls.size();
            for (String toast : app.toasts()) System.out.println("   toast: " + toast);
            for (Watch watch : Watch.all()) for (String frame : watch.news()) System.out.println("   watch: " + frame);
            List<KeyEvent> keys = shadowOf((AudioManager) app.app.getSystemService(Context.AUDIO_SERVICE)).getDispatchedMediaKeyEvents();
            for (KeyEvent key : keys.subList(Math.min(keysShown, keys.size()), keys.size())) {
                if (key.getAction() == KeyEvent.ACTION_DOWN) System.out.println("   media key: " + keyName(key.getKeyCode()));
            }
            keysShown = keys.size();
            List<Intent> sent = shadowOf(app.app).getBroadcastIntents();
            for (Intent b : sent.subList(Math.min(broadcastsShown, sent.size()), sent.size())) {
                if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(b.getAction())) System.out.println("   picture saved: " + b.getData());
            }
            broadcastsShown = sent.size();
        }
    }

    private static int keysShown, broadcastsShown;

    /** The KEYCODE_ name of a key (the platform's own lookup is native code). */
    private static String keyName(int code) throws IllegalAccessException {
        for (java.lang.reflect.Field f : KeyEvent.class.getFields()) {
            if (f.getName().startsWith("KEYCODE_") && f.getType() == int.class && f.getInt(null) == code) return f.getName();
        }
        return String.valueOf(code);
    }

    /** "{code:ACCOUNT}" and "{captcha:ACCOUNT}" in a typed text become what the stand-in sent that account. */
    private static String fill(CloudServer cloud, String text) {
        Matcher m = Pattern.compile("\\{(code|captcha):([^}]*)}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String value = m.group(1).equals("code") ? cloud.code(m.group(2)) : cloud.captcha(m.group(2));
            m.appendReplacement(out, Matcher.quoteReplacement(value == null ? "" : value));
        }
        return m.appendTail(out).toString();
    }

    /**
     * Lets the app's server calls answer and its timers run: runs the main looper, its clock 200 ms a tick, until 4 s
     * have passed on it and the screen stays the same for 0.5 s (5 s at most).
     */
    private static void waitForServer(AppDriver app) throws InterruptedException {
        String last = screen(app);
        long still = System.currentTimeMillis(), end = still + 5000;
        int ticks = 0;
        while (System.currentTimeMillis() < end && (System.currentTimeMillis() - still < 500 || ticks < 20)) {
            Thread.sleep(50);
            ticks++;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the app's timers: 4 s at least a step
            app.settle();
            String now = screen(app);
            if (!now.equals(last)) {
                last = now;
                still = System.currentTimeMillis();
            }
        }
    }

    private static String screen(AppDriver app) {
        return (app.activity() == null ? "" : app.activity().toString()) + app.dialog() + app.texts();
    }

    private static void show(AppDriver app, File dir, int n, String step) throws Exception {
        String screen = app.activity() == null ? "(app closed)" : app.activity().getClass().getSimpleName()
                + (app.dialog() != null ? " + " + app.dialog().getClass().getSimpleName() : "");
        File png = new File(dir, String.format("%02d.png", n));
        app.screenshot(png);
        System.out.println("== " + step + " -> " + screen + " (" + png + ")");
        for (String t : app.texts()) System.out.println("   " + t.replace('\n', ' '));
        for (String url : app.webPages()) System.out.println("   web page: " + url);
    }
}
