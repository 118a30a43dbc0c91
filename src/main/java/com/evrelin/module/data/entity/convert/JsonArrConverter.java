/*
 * Room type converters that store a JSONArray column as its JSON text and rebuild the array on
 * read. Stored text that fails to parse is logged and comes back as an empty array, so a bad value
 * never throws out of a query.
 */
package com.evrelin.module.data.entity.convert;

import androidx.room.TypeConverter;

import com.evrelin.common.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrConverter {

    private static final String TAG = "HealthConverter";

    @TypeConverter
    public JSONArray getValue(String value) {
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(value);

        } catch (JSONException e) {
            LogUtils.e(TAG, "getValue JSONException value: ", value);
            jsonArray = new JSONArray();
        }
        return jsonArray;
    }

    @TypeConverter
    public String storeValue(JSONArray jsonArray) {
        return jsonArray.toString();
    }
}
