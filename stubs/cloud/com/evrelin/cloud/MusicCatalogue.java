/*
 * Stands in for the vendor's sleep-music API (common/network/api/BreathService, host breathHost = TEST_URL = base/):
 * the music types (tabs) of a category, the page lists of tracks, and each user's favourite tracks. The catalogue is
 * the "music" object of cloud-data.json; the favourites are the user's records "music/favourites" kept by CloudApi.
 * Answers are the data of the envelope, in BasicResponse's MusicCollectTabType, MusicList, MusicCollect and
 * MusicFavorite shapes.
 */
package com.evrelin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class MusicCatalogue {

    /** A request the server turns down: HTTP status, envelope code and message. */
    static final class Refused extends RuntimeException {
        final int status;
        final int code;

        Refused(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private final JsonObject music;
    private final JsonArray favourites;
    private final String ossUrl;

    private MusicCatalogue(JsonObject data, JsonArray favourites, String ossUrl) {
        this.music = data.has("music") ? data.getAsJsonObject("music") : new JsonObject();
        this.favourites = favourites;
        this.ossUrl = ossUrl;
    }

    /**
     * The data answering a music/api/... request, or null when it is none of these endpoints. favourites is the
     * signed-in user's record list (null without a session: the favourite endpoints then answer 401).
     */
    static JsonElement answer(JsonObject data, String method, List<String> segments, Map<String, String> query,
                              JsonArray favourites, String ossUrl) {
        return new MusicCatalogue(data, favourites, ossUrl).answer(method, segments, query);
    }

    private JsonElement answer(String method, List<String> segments, Map<String, String> query) {
        String path = String.join("/", segments.subList(2, segments.size())); // less "music/api"
        String last = segments.get(segments.size() - 1);
        int pageNum = intOf(query.get("pageNum"), 1);
        int pageSize = intOf(query.get("pageSize"), 10);
        if (method.equals("GET") && segments.size() == 5 && path.startsWith("musicType/listType/")) {
            JsonArray tabs = new JsonArray();
            for (JsonObject type : list("types")) {
                if (intOf(type, "categoryId") == intOf(last, Integer.MIN_VALUE)) tabs.add(tab(type, type.get("typeId")));
            }
            return tabs;
        }
        if (method.equals("GET") && path.equals("music/pageList")) {
            Integer category = optional(query.get("musicCategoryId"));
            Integer type = optional(query.get("musicTypeId"));
            return page(tracks(t -> (category == null || intOf(t, "musicCategoryId") == category)
                    && (type == null || intOf(t, "musicTypeId") == type)), pageNum, pageSize);
        }
        if (!path.startsWith("userMusicFavorites/")) return null;
        if (favourites == null) throw new Refused(401, 401, "Not logged in or the session has ended");
        if (method.equals("GET") && path.equals("userMusicFavorites/pageList")) {
            Integer category = optional(query.get("musicCategoryId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : favouriteTracks()) {
                if (category == null || intOf(t, "musicCategoryId") == category) list.add(t);
            }
            return page(list, pageNum, pageSize);
        }
        if (method.equals("GET") && path.equals("userMusicFavorites/listMusicCategory")) {
            JsonArray tabs = new JsonArray();
            List<JsonObject> liked = favouriteTracks();
            for (JsonObject c : list("categories")) {
                if (liked.stream().anyMatch(t -> intOf(t, "musicCategoryId") == intOf(c, "categoryId"))) {
                    tabs.add(tab(c, null));
                }
            }
            return tabs;
        }
        if (method.equals("POST") && segments.size() == 5 && path.startsWith("userMusicFavorites/favorite/")) {
            JsonObject track = track(intOf(last, Integer.MIN_VALUE));
            if (track == null) throw new Refused(200, CloudApi.BAD_REQUEST, "No such track");
            // Each call turns the track's mark over: a favourite now if it wasn't before.
            boolean was = removeFavourite(intOf(track, "id"));
            if (!was) {
                JsonObject mark = new JsonObject();
                mark.addProperty("musicId", intOf(track, "id"));
                mark.addProperty("time", System.currentTimeMillis());
                favourites.add(mark);
            }
            JsonObject result = new JsonObject();
            result.addProperty("id", intOf(track, "id"));
            result.addProperty("isFavorite", was ? 0 : 1);
            return result;
        }
        return null;
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> list = new ArrayList<>();
        if (music.has(name)) music.getAsJsonArray(name).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static JsonObject tab(JsonObject from, JsonElement typeId) {
        JsonObject tab = new JsonObject();
        tab.add("name", from.get("name"));
        tab.add("categoryId", from.get("categoryId"));
        if (typeId != null) tab.add("typeId", typeId);
        return tab;
    }

    private JsonObject track(int id) {
        for (JsonObject t : list("tracks")) if (intOf(t, "id") == id) return t;
        return null;
    }

    /** The catalogue's tracks that pass, as the user sees them: with isFavorite and the storage URL filled in. */
    private List<JsonObject> tracks(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : list("tracks")) if (filter.test(t)) list.add(shown(t));
        return list;
    }

    private JsonObject shown(JsonObject track) {
        JsonObject t = JsonParser.parseString(track.toString().replace("{oss}", ossUrl)).getAsJsonObject();
        t.addProperty("isFavorite", isFavourite(intOf(track, "id")) ? 1 : 0);
        return t;
    }

    /** The user's favourite tracks, most recently marked first. */
    private List<JsonObject> favouriteTracks() {
        List<JsonObject> list = new ArrayList<>();
        for (int i = favourites.size() - 1; i >= 0; i--) {
            JsonObject track = track(intOf(favourites.get(i).getAsJsonObject(), "musicId"));
            if (track != null) list.add(shown(track));
        }
        return list;
    }

    private boolean isFavourite(int id) {
        if (favourites == null) return false;
        for (JsonElement e : favourites) if (intOf(e.getAsJsonObject(), "musicId") == id) return true;
        return false;
    }

    private boolean removeFavourite(int id) {
        for (int i = 0; i < favourites.size(); i++) {
            if (intOf(favourites.get(i).getAsJsonObject(), "musicId") == id) {
                favourites.remove(i);
                return true;
            }
        }
        return false;
    }

    private static JsonObject page(List<JsonObject> all, int pageNum, int pageSize) {
        JsonArray records = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < Math.min(all.size(), from + Math.max(0, pageSize)); i++) records.add(all.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        page.add("records", records);
        return page;
    }

    private static int intOf(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? Integer.MIN_VALUE : e.getAsInt();
    }

    private static int intOf(String s, int fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A filter given as a query parameter, or null when it is missing (Retrofit leaves out a null). */
    private static Integer optional(String s) {
        int value = intOf(s, Integer.MIN_VALUE);
        return value == Integer.MIN_VALUE ? null : value;
    }
}
