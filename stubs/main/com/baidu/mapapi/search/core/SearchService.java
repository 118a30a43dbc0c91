/*
 * Stand-in for the Baidu map SDK's SearchService (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). Not an SDK class: the stand-in's way to its
 * services. Place searches ask the map's place service at {@link #host} (its web API, place_abroad/v1/search: the
 * places matching a keyword, near a point when one is given); routes are worked out here from the two ends. Answers
 * come on the main thread; a service that can't be reached answers NETWORK_ERROR and no data, as the SDK does.
 */
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public final class SearchService {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Where the map's place service answers; a run points it at the cloud stand-in. */
    public static String host = "https://api.map.baidu.com";

    private SearchService() {
    }

    public static void answer(Runnable callback) {
        MAIN.post(callback);
    }

    public static <R extends SearchResult> R unreachable(R result) {
        result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        result.status = SearchResult.ERRORNO.NETWORK_ERROR.ordinal();
        return result;
    }

    /** What a place search hands back: the places found, or null when the service could not be reached. */
    public interface Places {
        void found(List<PoiInfo> places);
    }

    /**
     * Asks the place service, off the main thread, for the places matching keyword within radius metres of centre
     * (centre null: anywhere) and hands the answer to the main thread.
     */
    public static void places(String keyword, LatLng centre, int radius, Places answer) {
        new Thread(() -> {
            List<PoiInfo> found;
            try {
                found = ask(keyword, centre, radius);
            } catch (IOException | org.json.JSONException e) {
                found = null;
            }
            List<PoiInfo> result = found;
            MAIN.post(() -> answer.found(result));
        }, "map-search").start();
    }

    private static List<PoiInfo> ask(String keyword, LatLng centre, int radius) throws IOException, org.json.JSONException {
        StringBuilder url = new StringBuilder(host).append("/place_abroad/v1/search?output=json&query=")
                .append(URLEncoder.encode(keyword, "UTF-8"));
        if (centre != null) {
            url.append("&location=").append(centre.latitude).append(',').append(centre.longitude)
                    .append("&radius=").append(radius);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            JSONObject answer = new JSONObject(body.toString("UTF-8"));
            if (answer.optInt("status", -1) != 0) throw new IOException("place service status " + answer.optInt("status"));
            JSONArray results = answer.optJSONArray("results");
            List<PoiInfo> places = new ArrayList<>();
            for (int i = 0; results != null && i < results.length(); i++) {
                JSONObject r = results.getJSONObject(i);
                PoiInfo place = new PoiInfo();
                place.name = r.optString("name");
                place.address = r.optString("address");
                place.uid = r.optString("uid");
                JSONObject at = r.optJSONObject("location");
                if (at != null) place.location = new LatLng(at.getDouble("lat"), at.getDouble("lng"));
                places.add(place);
            }
            return places;
        } finally {
            connection.disconnect();
        }
    }

    /** The great-circle distance between two points in metres. */
    public static double metres(LatLng a, LatLng b) {
        double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude);
        double dp = p2 - p1, dl = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
