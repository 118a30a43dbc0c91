package com.evrelin.fit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrelin.cloud.CloudServer;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.AppConfigManager;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.AppConfig;
import com.evrelin.common.storage.model.AppMessageModel;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.utils.HealthUtils;
import com.evrelin.commponent.module.data.HealthData;
import com.evrelin.commponent.module.data.HiDataManager;
import com.evrelin.host.ShadowServiceHost;
import com.evrelin.host.Watch;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Runs the app as Robolectric runs an installed app: starts the manifest's launcher activity, follows the activities it
 * starts, taps, types and goes back the way a user does, and reads what the screen shows.
 */
public class AppDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    /** The system's screens the app opened (a chooser, the settings...), in order. */
    public final List<Intent> systemScreens = new ArrayList<>();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private static final List<AppDriver> RUNNING = new ArrayList<>();

    public AppDriver() {
        RUNNING.add(this);
    }

    /**
     * Ends every start of the app at the end of a test, as the end of its process does, so that its activities stop
     * observing the app's singletons, which outlive a test in this one JVM.
     */
    public static void closeAll() {
        for (AppDriver driver : RUNNING) driver.close();
        RUNNING.clear();
        // the watches go with the run: their links drop, as when the phone's Bluetooth stops
        for (Watch watch : new ArrayList<>(Watch.all())) watch.leave();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowServiceHost.endAll();
        // and what its threads were doing ends with it (up to 10 s; quiet for 100 ms): the next test's store is a new
        // file, whose rows a late write of this test's rows (by row id) would replace
        long end = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; quiet = appThreadRunning() ? 0 : quiet + 1) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Whether a thread other than the test's runs the app's code. */
    private static boolean appThreadRunning() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey() == Thread.currentThread() || e.getKey().getState() != Thread.State.RUNNABLE) continue;
            for (StackTraceElement f : e.getValue()) {
                String c = f.getClassName();
                if (c.startsWith("com.evrelin.") && !c.startsWith("com.evrelin.cloud.") && !c.startsWith("com.evrelin.host.")) return true;
            }
        }
        return false;
    }

    /** Ends this start's screens, as the end of the app's process does; what the app stored stays. */
    public void close() {
        while (!stack.isEmpty()) end(stack.pop());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the manifest names as MAIN/LAUNCHER. */
    public AppDriver launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("no launcher activity in the manifest");
        CloudServer.start(); // the app's hosts point at the cloud stand-in before its first call
        com.evrelin.host.Phone.audio();
        com.evrelin.host.Phone.gallery();
        try { // a new process: no tap times kept from one before (the phone's clock starts again with each test)
            java.lang.reflect.Field times = com.blankj.utilcode.util.DebouncingUtils.class.getDeclaredField("KEY_MILLIS_MAP");
            times.setAccessible(true);
            ((java.util.Map<?, ?>) times.get(null)).clear();
            java.lang.reflect.Field picked = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            picked.setAccessible(true); // nor the picture picker's
            picked.setLong(null, 0);
            // the host runs one process, so the download library's own process (":filedownloader") shares the app's
            java.lang.reflect.Field shared = com.liulishuo.filedownloader.util.FileDownloadProperties.class
                    .getDeclaredField("processNonSeparate");
            shared.setAccessible(true);
            shared.setBoolean(com.liulishuo.filedownloader.util.FileDownloadProperties.getImpl(), true);
            // nor a sport the watch started in the one before, which its app-wide LiveData would hand the new main screen
            Object sport = com.evrelin.common.GlobalLiveDataManager.getInstance().getStartSportLiveData();
            java.lang.reflect.Field data = androidx.lifecycle.LiveData.class.getDeclaredField("mData");
            java.lang.reflect.Field version = androidx.lifecycle.LiveData.class.getDeclaredField("mVersion");
            java.lang.reflect.Field notSet = androidx.lifecycle.LiveData.class.getDeclaredField("NOT_SET");
            for (java.lang.reflect.Field f : new java.lang.reflect.Field[] {data, version, notSet}) f.setAccessible(true);
            data.set(sport, notSet.get(null));
            version.setInt(sport, -1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        start(intent);
        return this;
    }

    /**
     * The phone as a user who pairs a watch has it: Bluetooth LE present and on, location on, and the Bluetooth and
     * location permissions the app asks for allowed.
     */
    public static void bluetoothReady() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static long lastFix, lastFixOnPhone = -2500;

    /**
     * The phone's satellites give a fix at this place (GPS switched on), as a walk or run moves the phone: at least
     * 2.5 s after the last fix, by the wall clock (fixes carry its time, and a run's maths drop a fix faster than
     * 70 km/h) and by the phone's (the app asks for a fix every 2 s at most).
     */
    public static void location(double latitude, double longitude) {
        long wait = lastFix + 2500 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        long phoneWait = lastFixOnPhone + 2500 - android.os.SystemClock.elapsedRealtime();
        if (phoneWait > 0 && phoneWait <= 2500) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(phoneWait));
        lastFix = System.currentTimeMillis();
        lastFixOnPhone = android.os.SystemClock.elapsedRealtime();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
    }

    private static float stepsSinceBoot;

    /** The phone's step counter counts n more steps (it reports the steps since the phone started). */
    public static void steps(int n) {
        android.hardware.SensorManager manager = (android.hardware.SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        stepsSinceBoot += n;
        android.hardware.Sensor counter = manager.getDefaultSensor(android.hardware.Sensor.TYPE_STEP_COUNTER);
        shadowOf(manager).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(counter).setValues(new float[]{stepsSinceBoot})
                .setTimestamp(android.os.SystemClock.elapsedRealtimeNanos()).build());
    }

    /** The phone has a step counter (from the first start on), as phones do, and a network. */
    private static void stepCounter() {
        android.hardware.SensorManager manager = (android.hardware.SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        if (manager.getDefaultSensor(android.hardware.Sensor.TYPE_STEP_COUNTER) == null) {
            shadowOf(manager).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_STEP_COUNTER));
        }
        // and it is online: its active network reaches the internet
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities now = net.getNetworkCapabilities(net.getActiveNetwork());
        if (now == null || !now.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
            shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), internet);
        }
    }

    /** A test's start: the phone's store emptied and the cloud stand-in holding nothing but its catalogue. */
    public static CloudServer freshCloud() {
        CacheManager.INSTANCE.clearAll();
        CloudServer cloud = CloudServer.start();
        cloud.reset();
        return cloud;
    }

    /**
     * An account with a complete profile (miles and pounds) that the app is still logged in to from an earlier start;
     * returns its uid.
     */
    public static String loggedIn(CloudServer cloud, String account, String password) {
        UserModel user = new UserModel();
        user.setUid(cloud.addAccount(account, password, "{\"info\":3,\"gender\":1,\"height\":170,\"weight\":60,\"unit\":2}"));
        user.setToken(cloud.signIn(account));
        user.setInfo(3);
        user.setGender(1);
        user.setHeight(170);
        user.setWeight(60);
        user.setUnit(2);
        UserDao.saveUser(user);
        HiDataManager.INSTANCE.setUid(user.getUid());
        AppConfigManager.edit(new AppConfig(true, false));
        return user.getUid();
    }

    /**
     * A watch this account bound in an earlier start: in range, listed on the cloud stand-in, and stored as the app
     * stores a bound watch (its device entry, the last device, and the notification list its first setup saved).
     */
    public static Watch boundWatch(CloudServer cloud, String account, String name, String mac) {
        bluetoothReady();
        Watch watch = Watch.inRange(name, mac);
        String json = "{\"mac\":\"" + watch.mac + "\",\"name\":\"" + name + "\",\"bluetoothName\":\"" + name
                + "\",\"code\":\"" + watch.bandCode + "\",\"version\":\"1.05\",\"supports\":\"" + watch.features + "\","
                + "\"messageAppList\":[{\"appName\":\"WhatsApp\",\"packageName\":\"com.whatsapp\",\"messageId\":9}]}";
        cloud.addDevice(account, json);
        DeviceDao.addDevice(new Gson().fromJson(json, DeviceModel.class));
        DeviceDao.saveLastDeviceMac(watch.mac);
        DeviceSettingModel setting = DeviceSettingDao.getDeviceSettingModel(watch.mac);
        setting.setNoticeJson(new Gson().toJson(java.util.Arrays.asList(new AppMessageModel("Phone calls", "Call", 1),
                new AppMessageModel("Messages", "Messages", 3), new AppMessageModel("WhatsApp", "com.whatsapp", 9))));
        DeviceSettingDao.save(setting);
        CacheManager.INSTANCE.saveBoolean("chat_gpt_switch", true); // as its binding switched the assistant on
        return watch;
    }

    /**
     * Stores a reading of a health type measured at time (seconds) through the app's data classes, from the current
     * watch (none: no source). The value is what that type's screen reads: "120/80" blood pressure (systolic/diastolic),
     * "3000" steps of that hour, "23:00-07:00" a night of sleep ending on time's day (light, with deep sleep in the
     * middle third of each 90-minute cycle, as the watch sends it), "5.6" or "5.6,TYPE" blood glucose (mmol/L, the
     * meal time type), "36.5" temperature, and one number for the others (heart rate, oxygen, fatigue, immunity,
     * weight...).
     */
    public static void health(int type, String value, long time) {
        String mac = DeviceDao.getCurrentDeviceMac() == null ? "" : DeviceDao.getCurrentDeviceMac();
        DeviceModel device = DeviceDao.getDevice(mac);
        String name = device == null ? "" : device.getName();
        List<HealthData> list = new ArrayList<>();
        switch (type) {
            case 10000 -> {
                int steps = Integer.parseInt(value.trim());
                list.add(HealthData.createStep(type, time - time % 3600, mac, name, steps, (int) HealthUtils.INSTANCE.getKcal(steps)));
            }
            case 10002 -> {
                String[] bp = value.split("/");
                list.add(HealthData.createBP(type, time, mac, Integer.parseInt(bp[1].trim()), Integer.parseInt(bp[0].trim()), 0));
            }
            case 10004 -> {
                String[] bs = value.split(",");
                list.add(HealthData.createBS(time, Float.parseFloat(bs[0]), bs.length > 1 ? Integer.parseInt(bs[1].trim()) : 0, mac));
            }
            case 10005 -> {
                String[] night = value.split("-");
                java.util.Calendar day = java.util.Calendar.getInstance();
                day.setTimeInMillis(time * 1000);
                long end = clock(day, night[1]), start = clock(day, night[0]);
                if (start >= end) start -= 86400;
                int minutes = (int) ((end - start) / 60);
                list.add(HealthData.createSleep(type, start, mac, name, 1, minutes));
                for (int cycle = 0; cycle + 90 <= minutes; cycle += 90) {
                    list.add(HealthData.createSleep(type, start + (cycle + 30) * 60L, mac, name, 2, 30));
                }
            }
            case 10007 -> list.add(HealthData.createTem(time, Float.parseFloat(value), mac));
            default -> list.add(HealthData.create(type, time, mac,
                    value.contains(".") ? (Number) Float.parseFloat(value) : (Number) Integer.parseInt(value.trim())));
        }
        HiDataManager.INSTANCE.saveData(list);
    }

    /** The time (seconds) of the clock "HH:mm" on day's date. */
    private static long clock(java.util.Calendar day, String hhmm) {
        String[] hm = hhmm.trim().split(":");
        java.util.Calendar c = (java.util.Calendar) day.clone();
        c.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        c.set(java.util.Calendar.MINUTE, Integer.parseInt(hm[1]));
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * A start of the app on its main screen: time passes (ms) for its first calls, the permissions it asks for first
     * (a bound watch's radio) are answered, the sport tip is closed.
     */
    public static AppDriver toMain(boolean allow, long ms) {
        AppDriver app = new AppDriver().launch().pass(ms);
        for (int i = 0; i < 3 && !(app.activity() instanceof com.evrelin.fit.view.MainActivity); i++) app.answerPermissions(allow);
        if (app.find("Cancel") != null) app.tap("Cancel");
        if (!(app.activity() instanceof com.evrelin.fit.view.MainActivity)) throw new IllegalStateException("not on main: " + app.activity());
        return app;
    }

    /** Lets time pass on the phone: its timers, the radio and the cloud stand-in's answers. */
    public AppDriver pass(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            settle();
            drawFrame();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    /**
     * Whether this comes true within 5 s of the phone's time, its server calls answered meanwhile. On a busy machine
     * the app's own threads may lag the phone's clock, so it then waits as {@link #await} does before giving up.
     */
    public boolean within5s(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 25 && !done.getAsBoolean(); i++) {
            pass(200);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return done.getAsBoolean() || await(done);
    }

    /**
     * The text streamed to the watch a character a frame (EA, length, business id KIND, SUB, result 1, not yet complete,
     * overflow, text length, the text), as the assistant and translation stream questions and answers.
     */
    public static String spelled(Watch watch, int kind, int sub) {
        StringBuilder text = new StringBuilder();
        for (byte[] f : watch.received) {
            if (f.length > 11 && f[4] == kind && f[5] == sub && f[6] == 1 && f[7] == 0) {
                text.append(new String(f, 11, f.length - 11, java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return text.toString();
    }

    /** Whether a frame that starts with these bytes (hex) reached the watch. */
    public static boolean reached(Watch watch, String start) {
        for (byte[] f : watch.received) if (Watch.describe(f).startsWith(start)) return true;
        return false;
    }

    /** The texts of the toasts shown since the last call. */
    public List<String> toasts() {
        List<String> out = new ArrayList<>();
        List<android.widget.Toast> shown = shadowOf(app).getShownToasts();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            android.widget.Toast t = shown.get(toastsSeen);
            out.add(t.getView() != null ? String.join(" ", texts(t.getView())) : ShadowToast.getTextOfLatestToast());
        }
        return out;
    }

    private int toastsSeen;

    /** Starts the screen an outside intent names, as the system does for a link. */
    public AppDriver launch(Intent intent) {
        CloudServer.start();
        if (intent.getComponent() == null) {
            intent.setPackage(app.getPackageName());
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(app, info.activityInfo.name);
        }
        start(intent);
        return this;
    }

    /** Waits for the app's server calls: runs the main looper until the condition holds (5 s at most). */
    public boolean await(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            settle();
        }
        return done.getAsBoolean();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        stepCounter();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // as phones have
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            // A system screen (settings, a chooser, screen capture): the user looks at it and comes back.
            android.content.pm.ResolveInfo own = intent.getComponent() != null ? null : app.getPackageManager()
                    .resolveActivity(new Intent(intent).setPackage(app.getPackageName()), 0);
            if (own == null) {
                System.out.println("   outside the app: " + intent.getAction() + (intent.getData() != null ? " " + intent.getData() : ""));
                systemScreens.add(intent);
                if (Intent.ACTION_PICK.equals(intent.getAction())) return; // the user picks (pick)
                if (!stack.isEmpty() && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    try { // one asked for a result gets back's: canceled (a permission request is answered by allow/deny)
                        shadowOf(stack.peek().get()).receiveResult(intent, Activity.RESULT_CANCELED, null);
                    } catch (RuntimeException notStartedForResult) {
                        // started for no result
                    }
                }
                return;
            }
            intent.setClassName(app, own.activityInfo.name);
        }
        try {
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                // A cleared task ends every activity in it before the new one starts.
                while (!stack.isEmpty()) end(stack.pop());
            }
            if (!stack.isEmpty() && !stack.peek().get().isFinishing()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("activity not in the build: " + intent.getComponent(), e);
        }
        settle();
    }

    /** Runs posted work, starts the activities asked for and drops the finished ones. */
    public void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                start(next);
                return;
            }
            boolean popped = false;
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                // An activity started for a result hands it back to the one below (not to one that is finishing
                // too, such as a permission screen it followed), before that one resumes.
                for (ActivityController<? extends Activity> below : stack) {
                    if (below.get().isFinishing()) continue;
                    deliverResult(done.get(), below.get());
                    break;
                }
                end(done);
                popped = true;
            }
            if (!popped) return;
            if (!stack.isEmpty()) stack.peek().start().resume();
        }
    }

    /** Ends an activity, unless the host has already ended it (a relaunch ends the old process's). */
    private static void end(ActivityController<? extends Activity> controller) {
        if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
    }

    private static void deliverResult(Activity done, Activity below) {
        try {
            shadowOf(below).receiveResult(done.getIntent(), shadowOf(done).getResultCode(),
                    shadowOf(done).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // receiveResult finds no request for this intent: it was not started for a result.
        }
    }

    /** The top activity, or null once the app has closed. */
    public Activity activity() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** A dialog showing over the top activity, if any. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        // A dialog left showing by an activity further down the stack is not on screen.
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity && c != activity() ? null : d;
    }

    /** The root view the user sees: a showing dialog's, else the top activity's. */
    public View root() {
        Dialog d = dialog();
        if (d != null) return d.getWindow().getDecorView();
        Activity a = activity();
        return a == null ? null : a.getWindow().getDecorView();
    }

    /** Taps the view whose id name or text (ignoring case) is the target. */
    public AppDriver tap(String target) {
        View v = find(target);
        if (v == null) throw new IllegalArgumentException("nothing to tap: " + target + " among " + texts());
        // A touch on a view that takes no clicks goes to the nearest parent that does.
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.setPressed(true); // a finger presses the view while it taps
        if (v instanceof EditText) v.requestFocus(); // a touch on a field focuses it
        v.performClick();
        v.setPressed(false);
        settle();
        return this;
    }

    /** Keeps a finger on the view with the given id name for ms milliseconds (a long press, a talk button), then lets go. */
    public AppDriver hold(String target, long ms) {
        View v = find(target);
        if (v == null) throw new IllegalArgumentException("nothing to hold: " + target);
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (long held = 0; held < ms; held += 100) { // in real time too, for what runs on its own threads (a recording)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + ms, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
        return this;
    }

    /** Drags a finger across the view with the given id name, from its middle, dx pixels sideways. */
    public AppDriver drag(String target, float dx) {
        return drag(target, dx, 0);
    }

    /** Drags a finger across the view with the given id name, from its middle, dx pixels sideways and dy down. */
    public AppDriver drag(String target, float dx, float dy) {
        View v = find(target);
        if (v == null) throw new IllegalArgumentException("nothing to drag: " + target);
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
        return this;
    }

    /** Types text into the field with the given id name or hint. */
    public AppDriver type(String target, String text) {
        View v = find(target);
        if (!(v instanceof EditText)) throw new IllegalArgumentException("no field: " + target);
        ((EditText) v).setText(text);
        settle();
        return this;
    }

    /**
     * Answers the system's permission dialog the top activity asked for: allow grants every permission asked. The
     * dialog is a screen over the activity, which is paused while it shows and resumes after the answer.
     */
    public AppDriver answerPermissions(boolean allow) {
        Activity a = activity();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        if (request == null) throw new IllegalStateException("no permission asked for on " + a);
        ActivityController<? extends Activity> asking = !stack.isEmpty() && stack.peek().get() == a && !a.isFinishing() ? stack.peek() : null;
        if (asking != null) asking.pause();
        if (allow) shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // the request that went out first is the one the system answers (a second one while it shows is let go)
        int code = request.requestCode;
        boolean found = false;
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            if (!found && "android.content.pm.action.REQUEST_PERMISSIONS".equals(r.intent.getAction())) {
                code = r.requestCode;
                found = true;
            }
        }
        try { // as the system hands the answer back: the request is over, and the activity (or its fragment) told
            java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult",
                    int.class, Intent.class);
            dispatch.setAccessible(true);
            dispatch.invoke(a, code, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (asking != null && !a.isFinishing()) asking.resume();
        settle();
        return this;
    }

    /** Picks this contact in the system's contact picker the app opened. */
    public AppDriver pick(String contact) {
        Intent picker = null;
        for (Intent screen : systemScreens) if (Intent.ACTION_PICK.equals(screen.getAction())) picker = screen;
        if (picker == null) throw new IllegalStateException("no picker open");
        shadowOf(activity()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(com.evrelin.host.Phone.picked(contact)));
        settle();
        return this;
    }

    public AppDriver back() {
        Dialog d = dialog();
        if (d != null) d.onBackPressed();
        else if (activity() != null) activity().onBackPressed();
        settle();
        return this;
    }

    /** Opens an ARouter route from the top activity, as the app's own links do. */
    public AppDriver open(String route) {
        ARouter.getInstance().build(route).navigation(activity());
        settle();
        return this;
    }

    /** The view of an id or text; "ID#N" is the Nth on screen of that id (from 1), as a finger picks a row of a list. */
    public View find(String target) {
        View root = root();
        if (root == null) return null;
        List<View> all = new ArrayList<>();
        collect(root, all);
        int hash = target.lastIndexOf('#');
        if (hash > 0 && target.substring(hash + 1).matches("\\d+")) {
            String id = target.substring(0, hash);
            int nth = Integer.parseInt(target.substring(hash + 1));
            for (View v : all) {
                if (id.equals(idName(v)) && v.getGlobalVisibleRect(new android.graphics.Rect()) && --nth == 0) return v;
            }
            return null;
        }
        View offScreen = null; // a page of a pager beside the one shown, say: a finger taps what is on screen first
        for (View v : all) {
            if (v.getId() != View.NO_ID && target.equals(idName(v))) {
                if (v.getGlobalVisibleRect(new android.graphics.Rect())) return v;
                if (offScreen == null) offScreen = v;
            }
        }
        if (offScreen != null) return offScreen;
        for (View v : all) {
            if (v instanceof TextView && target.equalsIgnoreCase(((TextView) v).getText().toString().trim())
                    || v instanceof EditText && ((EditText) v).getHint() != null
                    && target.equalsIgnoreCase(((EditText) v).getHint().toString().trim())) {
                if (v.getGlobalVisibleRect(new android.graphics.Rect())) return v;
                if (offScreen == null) offScreen = v;
            }
        }
        return offScreen;
    }

    private String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The pages the screen's web views loaded last. */
    public List<String> webPages() {
        List<String> urls = new ArrayList<>();
        List<View> all = new ArrayList<>();
        if (root() != null) collect(root(), all);
        for (View v : all) {
            if (v instanceof android.webkit.WebView) urls.add(shadowOf((android.webkit.WebView) v).getLastLoadedUrl());
        }
        return urls;
    }

    /** The visible texts (and hints of empty fields) of the screen, top to bottom. */
    public List<String> texts() {
        return texts(root());
    }

    /** The visible texts (and hints of empty fields) under a view, top to bottom. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root == null) return texts;
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            if (!(v instanceof TextView)) continue;
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) t = ((EditText) v).getHint();
            if (t.length() > 0) texts.add(t.toString());
        }
        return texts;
    }

    /** Draws the screen into a PNG. */
    private Bitmap frame;

    /** The screen draws its frame, as a phone's display does (a view's own animations step as it is drawn). */
    private void drawFrame() {
        View root = root();
        if (root == null || root.getWidth() == 0 || root.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
    }

    public void screenshot(File file) throws IOException {
        View root = root();
        if (root == null) return;
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
