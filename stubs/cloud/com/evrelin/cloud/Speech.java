/*
 * Stands in for the two speech services the app calls (module/tts): Aliyun NLS's one-sentence recognition (a POST of
 * 16 kHz PCM with the token the vendor's server issued, answered as AliQueryInfo) and XF's speech synthesis (a websocket
 * whose URL carries an HMAC-SHA256 signature; it answers frames of base64 MP3 audio, the last with status 2). No model
 * is rebuilt: what a recording says is what the run gave (CloudServer.speech), silence says nothing, and the audio of a
 * text is bytes of a length that follows the text. Synthesis listens on its own loopback port (okhttp's mockwebserver).
 */
package com.evrelin.cloud;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

final class Speech {

    /** Bytes of audio per character spoken (about 50 ms of 32 kbit/s MP3). */
    static final int BYTES_PER_CHAR = 200;
    private static final int FRAME = 1024;

    private final JsonObject keys;
    private final Set<String> tokens = new HashSet<>();
    private volatile String words = "";
    private final MockWebServer synthesis = new MockWebServer();

    /** keys: cloud data "ttsKeys", each XF API key with its secret. */
    Speech(JsonObject keys) throws IOException {
        this.keys = keys;
        synthesis.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return signed(request.getRequestUrl()) ? new MockResponse().withWebSocketUpgrade(new Synthesis())
                        : new MockResponse().setResponseCode(401).setBody("{\"message\":\"HMAC signature does not match\"}");
            }
        });
        synthesis.start(java.net.InetAddress.getLoopbackAddress(), 0);
    }

    /** The synthesis address, as the app's setting takes it (http; the app makes it ws). */
    String synthesisUrl() {
        return "http://" + java.net.InetAddress.getLoopbackAddress().getHostAddress() + ":" + synthesis.getPort() + "/v2/tts";
    }

    void reset() {
        synchronized (tokens) {
            tokens.clear();
        }
        words = "";
    }

    void heard(String words) {
        this.words = words == null ? "" : words;
    }

    /** The vendor's "ali/token": a new NLS token. */
    String token() {
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (tokens) {
            tokens.add(token);
        }
        return token;
    }

    /** One-sentence recognition: an issued token and an app key are needed; a silent recording says nothing. */
    CloudApi.Reply recognise(Map<String, String> query, String token, byte[] pcm) {
        JsonObject info = new JsonObject();
        info.addProperty("task_id", UUID.randomUUID().toString().replace("-", ""));
        boolean known;
        synchronized (tokens) {
            known = token != null && tokens.contains(token);
        }
        if (!known) {
            info.addProperty("status", 40000001);
            info.addProperty("message", "Gateway:ACCESS_DENIED:The token is invalid!");
            info.addProperty("result", "");
        } else if (query.getOrDefault("appkey", "").isEmpty()) {
            info.addProperty("status", 40000003);
            info.addProperty("message", "Gateway:APPKEY_NOT_EXIST");
            info.addProperty("result", "");
        } else {
            boolean silent = true;
            for (byte b : pcm) silent &= b == 0;
            info.addProperty("status", 20000000);
            info.addProperty("message", "SUCCESS");
            info.addProperty("result", silent ? "" : words);
        }
        return new CloudApi.Reply(200, "application/json; charset=utf-8", info.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** XF's URL authentication: the signature of "host", "date" and the request line with the key's secret. */
    private boolean signed(HttpUrl url) {
        try {
            String auth = new String(Base64.getDecoder().decode(url.queryParameter("authorization")), StandardCharsets.UTF_8);
            String key = auth.replaceAll(".*api_key=\"([^\"]*)\".*", "$1");
            String signature = auth.replaceAll(".*signature=\"([^\"]*)\".*", "$1");
            if (!keys.has(key)) return false;
            String text = "host: " + url.queryParameter("host") + "\ndate: " + url.queryParameter("date")
                    + "\nGET " + url.encodedPath() + " HTTP/1.1";
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(keys.get(key).getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8))).equals(signature);
        } catch (RuntimeException | java.security.GeneralSecurityException e) {
            return false;
        }
    }

    /** One synthesis: the request's text (UTF-8, or UTF-16LE when "tte" is UNICODE) answered with its audio frames. */
    private static final class Synthesis extends WebSocketListener {
        @Override
        public void onMessage(WebSocket socket, String message) {
            JsonObject request = JsonParser.parseString(message).getAsJsonObject();
            String tte = request.getAsJsonObject("business").get("tte").getAsString();
            byte[] raw = Base64.getDecoder().decode(request.getAsJsonObject("data").get("text").getAsString());
            String text = new String(raw, tte.equals("UNICODE") ? StandardCharsets.UTF_16LE : StandardCharsets.UTF_8);
            if (text.isBlank()) {
                socket.send("{\"code\":10160,\"message\":\"text is empty\",\"sid\":\"tts\"}");
                socket.close(1000, "");
                return;
            }
            byte[] audio = new byte[text.length() * BYTES_PER_CHAR];
            for (int i = 0; i < audio.length; i++) audio[i] = raw[i % raw.length];
            for (int from = 0; from < audio.length; from += FRAME) {
                int to = Math.min(audio.length, from + FRAME);
                JsonObject data = new JsonObject();
                data.addProperty("audio", Base64.getEncoder().encodeToString(java.util.Arrays.copyOfRange(audio, from, to)));
                data.addProperty("status", to == audio.length ? 2 : 1);
                JsonObject frame = new JsonObject();
                frame.addProperty("code", 0);
                frame.addProperty("message", "success");
                frame.addProperty("sid", "tts");
                frame.add("data", data);
                socket.send(frame.toString());
            }
        }
    }
}
