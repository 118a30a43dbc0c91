/*
 * Stands in for the vendor's dial market (common/network/api/DeviceService, auth/dialMarketScreen/... and
 * dialTypeScreen/...): the market's groups, the dial types, the dials of a type or the free ones page by page, a
 * dial's detail and file address, the recommended dials and the dials a user installed on a watch. The catalogue is
 * the "dials" and "dialTypes" of cloud-data.json (a dial's "file" is an object under stubs/cloud/files, its "group"
 * the market group it shows in); the installs are the user's records "dial/installed" kept by CloudApi. Answers are
 * the data of the envelope (getdialshow, the device tab's row, as the recommended ones), in DialModel, DialMarketGroupModel, DialTypeModel and DialRecommendedModel shapes.
 */
package com.evrelin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DialCatalogue {

    private final JsonObject data;
    private final JsonArray installed;
    private final Map<String, byte[]> objects;
    private final String ossUrl;

    private DialCatalogue(JsonObject data, JsonArray installed, Map<String, byte[]> objects, String ossUrl) {
        this.data = data;
        this.installed = installed;
        this.objects = objects;
        this.ossUrl = ossUrl;
    }

    /**
     * The data answering a dial market request, or null when the path is none of these endpoints. installed is the
     * signed-in user's record list "dial/installed"; objects the stored files.
     */
    static JsonElement answer(JsonObject data, String method, String path, Map<String, String> query, String body,
                              JsonArray installed, Map<String, byte[]> objects, String ossUrl) {
        return new DialCatalogue(data, installed, objects, ossUrl).answer(method, path, query, body);
    }

    private JsonElement answer(String method, String path, Map<String, String> query, String body) {
        String mac = query.getOrDefault("mac", "");
        int pageNum = Math.max(1, intOf(query.get("pageNum"), 1));
        int pageSize = Math.max(1, intOf(query.get("pageSize"), 24));
        switch (method + " " + path) {
            case "GET dialTypeScreen/getAllTypeList": {
                JsonArray types = new JsonArray();
                for (JsonObject t : list("dialTypes")) {
                    JsonObject type = t.deepCopy();
                    type.addProperty("icon", type.has("icon") ? type.get("icon").getAsString().replace("{oss}", ossUrl) : "");
                    types.add(type);
                }
                return types;
            }
            case "GET auth/dialMarketScreen/getDialMarketShowListV2": {
                Map<String, JsonArray> groups = new LinkedHashMap<>();
                for (JsonObject d : list("dials")) {
                    groups.computeIfAbsent(d.get("group").getAsString(), g -> new JsonArray()).add(dial(d, mac));
                }
                JsonArray answer = new JsonArray();
                int id = 1;
                for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                    JsonObject group = new JsonObject();
                    group.addProperty("id", id++);
                    group.addProperty("name", g.getKey());
                    group.add("dialList", g.getValue());
                    answer.add(group);
                }
                return answer;
            }
            case "GET auth/dialMarketScreen/getAllDialList": {
                String type = query.getOrDefault("dailType", "");
                List<JsonObject> ofType = new ArrayList<>();
                for (JsonObject d : list("dials")) if (d.get("typeId").getAsString().equals(type)) ofType.add(d);
                return page(ofType, pageNum, pageSize, mac);
            }
            case "GET auth/dialMarketScreen/getFreeTypeDialList": {
                List<JsonObject> free = new ArrayList<>();
                for (JsonObject d : list("dials")) if (d.get("price").getAsFloat() == 0f) free.add(d);
                return page(free, pageNum, pageSize, mac);
            }
            case "GET auth/dialMarketScreen/getdialdescbyids": {
                JsonObject d = byId(query.get("dialId"));
                return d == null ? null : dial(d, mac);
            }
            case "GET auth/dialMarketScreen/dialCheck": {
                JsonObject d = byId(query.get("dialId"));
                return d == null ? null : new com.google.gson.JsonPrimitive(fileUrl(d));
            }
            case "GET auth/dialMarketScreen/getdialshow": // the device tab's row
            case "GET auth/dialMarketScreen/getRecommendList": {
                JsonArray answer = new JsonArray();
                for (JsonObject d : list("dials")) if (answer.size() < 4) answer.add(dial(d, ""));
                return answer;
            }
            case "GET auth/dialMarketScreen/getDownloadDial": {
                JsonArray answer = new JsonArray();
                List<Integer> seen = new ArrayList<>();
                for (JsonElement e : installed) {
                    JsonObject install = e.getAsJsonObject();
                    int id = install.get("dialId").getAsInt();
                    JsonObject d = byId(String.valueOf(id));
                    if (d != null && install.get("mac").getAsString().equalsIgnoreCase(mac) && !seen.contains(id)) {
                        seen.add(id);
                        answer.add(dial(d, mac));
                    }
                }
                return answer;
            }
            case "POST auth/dialMarketScreen/downDial": {
                JsonObject install = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
                if (byId(install.get("dialId").getAsString()) == null) return null;
                installed.add(install);
                return new com.google.gson.JsonPrimitive("");
            }
            default:
                return null;
        }
    }

    /** A page of dials: pageNum from 1. */
    private JsonArray page(List<JsonObject> dials, int pageNum, int pageSize, String mac) {
        JsonArray answer = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(dials.size(), pageNum * pageSize); i++) {
            answer.add(dial(dials.get(i), mac));
        }
        return answer;
    }

    /** A dial as DialModel: its file's size in KB, its downloads, whether the user has it and whether the watch shows it. */
    private JsonObject dial(JsonObject d, String mac) {
        JsonObject m = new JsonObject();
        int id = d.get("id").getAsInt();
        m.addProperty("id", id);
        m.addProperty("name", d.get("name").getAsString());
        m.addProperty("described", d.has("described") ? d.get("described").getAsString() : "");
        m.addProperty("imgUrl", d.get("imgUrl").getAsString().replace("{oss}", ossUrl));
        m.addProperty("fileUrl", "");
        byte[] file = objects.get("files/" + d.get("file").getAsString());
        m.addProperty("fileSize", file == null ? 0 : (file.length + 1023) / 1024);
        m.addProperty("price", d.get("price").getAsFloat());
        m.addProperty("dollar", d.get("price").getAsFloat());
        m.addProperty("packageType", d.get("packageType").getAsInt());
        m.addProperty("majorVersion", d.get("majorVersion").getAsString());
        m.addProperty("equipmentId", d.has("equipmentId") ? d.get("equipmentId").getAsInt() : 0);
        m.addProperty("sourceType", 3);
        // the user's records: type 1 downloaded, 2 installed on a watch; the last one installed on this watch is on it
        int downloads = 0;
        boolean downloaded = false;
        int onWatch = 0;
        for (JsonElement e : installed) {
            JsonObject install = e.getAsJsonObject();
            boolean here = install.get("mac").getAsString().equalsIgnoreCase(mac);
            if (here && install.get("type").getAsInt() == 2) onWatch = install.get("dialId").getAsInt();
            if (install.get("dialId").getAsInt() != id || install.get("type").getAsInt() != 1) continue;
            downloads++;
            downloaded |= here;
        }
        m.addProperty("downNum", d.has("downNum") ? d.get("downNum").getAsInt() + downloads : downloads);
        m.addProperty("type", downloaded ? 1 : 0); // the user may install it again
        m.addProperty("isStep", onWatch == id ? 1 : 0); // the dial the watch shows
        m.addProperty("createTime", d.has("released") ? d.get("released").getAsString() : "");
        return m;
    }

    private String fileUrl(JsonObject d) {
        return ossUrl + "files/" + d.get("file").getAsString();
    }

    private JsonObject byId(String id) {
        for (JsonObject d : list("dials")) if (d.get("id").getAsString().equals(id)) return d;
        return null;
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(name)) for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private static int intOf(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
