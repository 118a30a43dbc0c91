/*
 * Stands in for the vendor's watch app market (common/network/api/DeviceService, applicationSuperMarket/...): the
 * apps (typeId 1) or games (2) by label, one label's apps, and an app's detail. The catalogue is the "watchApps" of
 * cloud-data.json (an app's "file" is an object under stubs/cloud/files). Answers are the data of the envelope, in
 * AppMarketCategory and AppMarketEntity shapes.
 */
package com.evrelin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class WatchAppCatalogue {

    private WatchAppCatalogue() {
    }

    /** The data answering an app market request, or null when the path is none of these endpoints. */
    static JsonElement answer(JsonObject data, String method, String path, Map<String, String> query,
                              Map<String, byte[]> objects, String ossUrl) {
        JsonArray apps = data.has("watchApps") ? data.getAsJsonArray("watchApps") : new JsonArray();
        if (method.equals("GET") && path.equals("applicationSuperMarket/listApplication")) {
            String typeId = query.getOrDefault("typeId", "0");
            String labelId = query.get("labelId");
            Map<Integer, JsonObject> labels = new LinkedHashMap<>();
            for (JsonElement e : apps) {
                JsonObject app = e.getAsJsonObject();
                if (!typeId.equals("0") && !app.get("typeId").getAsString().equals(typeId)) continue;
                if (labelId != null && !app.get("labelId").getAsString().equals(labelId)) continue;
                JsonObject label = labels.computeIfAbsent(app.get("labelId").getAsInt(), id -> {
                    JsonObject l = new JsonObject();
                    l.addProperty("labelId", id);
                    l.addProperty("labelName", app.get("labelName").getAsString());
                    l.add("apps", new JsonArray());
                    return l;
                });
                label.getAsJsonArray("apps").add(entity(app, objects, ossUrl));
            }
            JsonArray answer = new JsonArray();
            labels.values().forEach(answer::add);
            return answer;
        }
        if (method.equals("GET") && path.equals("applicationSuperMarket/getDetail")) {
            for (JsonElement e : apps) {
                if (e.getAsJsonObject().get("id").getAsString().equals(query.get("id"))) {
                    return entity(e.getAsJsonObject(), objects, ossUrl);
                }
            }
        }
        return null;
    }

    /** An app as AppMarketEntity: its file's address and size in KB, its icon as its one preview. */
    private static JsonObject entity(JsonObject app, Map<String, byte[]> objects, String ossUrl) {
        JsonObject m = new JsonObject();
        for (String key : new String[]{"id", "name", "packageName", "typeId", "summary", "description", "virtualNum", "version"}) {
            m.add(key, app.get(key));
        }
        m.addProperty("type", "");
        String icon = app.get("icon").getAsString().replace("{oss}", ossUrl);
        m.addProperty("icon", icon);
        JsonArray previews = new JsonArray();
        previews.add(icon);
        m.add("viewImageList", previews);
        String file = "files/" + app.get("file").getAsString();
        m.addProperty("fileUrl", ossUrl + file);
        m.addProperty("fileSize", objects.containsKey(file) ? (objects.get(file).length + 1023) / 1024 : 0);
        return m;
    }
}
