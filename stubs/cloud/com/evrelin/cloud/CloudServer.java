/*
 * Stands in for the vendor's cloud API: the HTTP hosts of common/network/host/Host.kt that the app's Retrofit services
 * (common/network/api/*Service) call, and the object storage of module/data/sync/OssManager (host oss/). A small HTTP
 * server on loopback; CloudApi answers the endpoints.
 */
package com.evrelin.cloud;

import com.evrelin.common.network.host.EnvEnum;
import com.evrelin.common.network.host.EvnMgr;
import com.evrelin.common.network.host.Host;
import com.evrelin.module.data.sync.OssManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The running stand-in: one per JVM (strictly, per Robolectric sandbox: a test class run under another SDK or
 * graphics mode loads the app, and so this, again), started by {@link #start()}, which also points the app's hosts at
 * it (mainHost, healthHost and sportHost directly; operate, breath and scan-login through the test environment,
 * "env" = sit, whose TEST_URL is set to it; OssManager.OSS_URL). The catalogue lists it answers come from stubs/cloud/cloud-data.json (or
 * the file named by the system property "cloud.data"). The other public methods are the tests' hooks.
 */
public final class CloudServer {

    private static CloudServer running;

    private final HttpServer http;
    private final String url;
    private final CloudApi api;
    private final Speech speech;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private CloudServer(JsonObject data) throws IOException {
        api = new CloudApi(data);
        speech = new Speech(data.has("ttsKeys") ? data.getAsJsonObject("ttsKeys") : new JsonObject());
        api.speech = speech;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        url = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    /**
     * Starts the server on a free loopback port the first time (later calls return the same one) and points the app's
     * hosts at it. Call it again after clearing the app's stored settings (CacheManager.clearAll), which hold the
     * environment choice.
     */
    public static synchronized CloudServer start() {
        if (running == null) {
            try {
                running = new CloudServer(loadData());
            } catch (IOException e) {
                throw new IllegalStateException("cloud: can't start", e);
            }
            System.out.println("cloud: listening on " + running.url);
        }
        running.pointApp();
        return running;
    }

    private void pointApp() {
        Host.INSTANCE.setMainHost(url + "base/");
        Host.INSTANCE.setHealthHost(url + "health/");
        Host.INSTANCE.setSportHost(url + "sport/");
        Host.INSTANCE.setWeatherHost(url + "weather/");
        Host.INSTANCE.setMapSearchHost(url + "map");
        com.evrelin.common.network.host.H5Host.setQrQueryHost(url + "help/qrcode");
        com.evrelin.module.gpt.baidu.WeikeChatGpt.setChatUrl(url + "ai/v1/chat/completions");
        com.evrelin.module.device.work.analyzer.GpsAnalyzer.setEphemerisUrl(url + "oss/files/agnss.bin");
        com.evrelin.feature.translate.common.TranslateHelper.setTranslateUrl(url + "translate/api/trans/vip/translate");
        com.evrelin.module.tts.TtsServiceImpl.setAsrUrl(url + "asr/stream/v1/asr");
        com.evrelin.module.tts.socket.TtsManager.setHOST_URL(speech.synthesisUrl());
        com.baidu.mapapi.search.core.SearchService.host = url + "map";
        Host.INSTANCE.setTEST_URL(url + "base/");
        OssManager.INSTANCE.setOSS_URL(url + "oss/");
        api.ossUrl = url + "oss/";
        EvnMgr.setEnv(EnvEnum.SIT);
    }

    private static JsonObject loadData() throws IOException {
        File file = new File(System.getProperty("cloud.data", "stubs/cloud/cloud-data.json"));
        if (!file.isFile()) return new JsonObject();
        return JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String[] parts = ex.getRequestURI().getRawPath().replaceFirst("^/", "").split("/");
            List<String> segments = new ArrayList<>();
            for (String p : parts) segments.add(URLDecoder.decode(p, StandardCharsets.UTF_8));
            // The first segment names the host (base, health, sport); the rest is the service's path.
            String host = segments.isEmpty() ? "" : segments.remove(0);
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                query.putAll(form(body));
            }
            requests.add(ex.getRequestMethod() + " /" + host + "/" + String.join("/", segments));
            CloudApi.Reply reply = host.equals("oss")
                    ? api.oss(ex.getRequestMethod(), String.join("/", segments), raw)
                    : host.equals("asr") ? speech.recognise(query, ex.getRequestHeaders().getFirst("X-NLS-Token"), raw)
                    : api.handle(ex.getRequestMethod(), host, segments, query, body,
                    ex.getRequestHeaders().getFirst("token"));
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.status, reply.bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.bytes);
            }
        } catch (RuntimeException e) {
            System.out.println("cloud: failed on " + ex.getRequestURI() + ": " + e);
            byte[] bytes = ("{\"code\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\",\"data\":null}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, bytes.length);
            ex.getResponseBody().write(bytes);
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    // ---- hooks for tests ----

    /** Where it listens, e.g. http://127.0.0.1:40123/ (the hosts are this plus base/, health/, sport/). */
    public String url() {
        return url;
    }

    /**
     * Forgets every account, session, code, device, record, OSS object and published apk; the catalogue goes back to
     * the data file's.
     */
    public void reset() {
        api.reset();
        speech.reset();
        requests.clear();
    }

    /** What the phone's recordings say from now on, as the speech recognition stand-in hears them. */
    public void speech(String words) {
        speech.heard(words);
    }

    /** The requests served so far, as "METHOD /host/path", e.g. "POST /base/user/login". */
    /** A place the map's place search finds (by name or address, near the point asked about). */
    public void addPlace(String name, double lat, double lng, String address) {
        api.addPlace(name, lat, lng, address);
    }

    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The last verification code sent to an account (registration, password reset, account deletion), or null. */
    public String code(String account) {
        return api.code(account);
    }

    /** The text of the last image captcha shown to an account's session (account deletion), or null. */
    public String captcha(String account) {
        return api.captcha(account);
    }

    /** Registers an account as the register call would (profile not filled in: info 0); returns its uid. */
    public String addAccount(String account, String password) {
        return api.addAccount(account, password, null);
    }

    /**
     * Registers an account with profile fields (UserModel's names, e.g. {"info":3,"gender":1,"height":170}); returns
     * its uid.
     */
    public String addAccount(String account, String password, String profileJson) {
        return api.addAccount(account, password, JsonParser.parseString(profileJson).getAsJsonObject());
    }

    /** Opens a session for an account as a login would and returns its token. */
    public String signIn(String account) {
        return api.signIn(account);
    }

    /** The stored profile of an account (UserModel's fields), or null. */
    public JsonObject profile(String account) {
        return api.profile(account);
    }

    /** Binds a device (DeviceModel's fields, at least "mac") to an account; the device list returns it. */
    public void addDevice(String account, String deviceJson) {
        api.addDevice(account, JsonParser.parseString(deviceJson).getAsJsonObject());
    }

    /** The devices bound to an account. */
    public JsonArray devices(String account) {
        return api.devices(account);
    }

    /**
     * Ends every session of an account, as when it is signed out by the server: any later call with those tokens
     * (including the daily forced-logout check) answers 401.
     */
    public void endSessions(String account) {
        api.endSessions(account);
    }

    /** Publishes a newer app: checkApk offers it to any app whose version code is lower. */
    public void setLatestApk(int versionCode, String versionName, String message, String apkUrl, boolean forced) {
        api.setLatestApk(versionCode, versionName, message, apkUrl, forced);
    }

    /**
     * Records an account uploaded, newest last: "feedback", "sport", "sport/feel", "menstruation",
     * "health/realtime" and "health/KIND" where KIND is the upload's name less set/DayData/V2, e.g. "health/Heartbeat",
     * "health/Step", "health/Blutdruck", "health/Weight".
     */
    public List<JsonElement> records(String account, String kind) {
        return api.records(account, kind);
    }

    /** The server's reply to a feedback entry (its "id"), shown in the feedback history. */
    public void replyFeedback(String account, int id, String reply) {
        api.replyFeedback(account, id, reply);
    }

    /** The bytes of an object the app stored in OSS (e.g. "heart/10001-1710370800.json") as text, or null. */
    public String ossObject(String name) {
        byte[] bytes = api.object(name);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The names of the objects in OSS, sorted. */
    public List<String> ossNames() {
        return api.objectNames();
    }

    /** Sets the data a catalogue GET path answers (e.g. "sys/areas/0", "sys/listAppPush"), over the data file's. */
    public void setCatalogue(String path, String dataJson) {
        api.setCatalogue(path, JsonParser.parseString(dataJson));
    }
}
