/*
 * Room type converters that store a JSONObject column as its JSON text and rebuild the object on
 * read. Stored text that fails to parse is logged and comes back as an empty object, so a bad
 * value never throws out of a query.
 */
package com.evrelin.module.data.entity.convert;

import androidx.room.TypeConverter;

import com.evrelin.common.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjConverter {

    private static final String TAG = "JsonObjConverter";

    @TypeConverter
    public JSONObject getValue(String value) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(value);

        } catch (JSONException e) {
            LogUtils.e(TAG, "getValue JSONException value: ", value);
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    @TypeConverter
    public String storeValue(JSONObject jsonObject) {
        return jsonObject.toString();
    }
}
