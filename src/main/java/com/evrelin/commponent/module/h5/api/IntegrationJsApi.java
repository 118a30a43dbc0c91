/*
 * Exposes buckleIntegral to page JavaScript under the name android; it deducts a score sent by the
 * page from the stored user's integral score.
 */
package com.evrelin.commponent.module.h5.api;

import android.webkit.JavascriptInterface;

import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.commponent.module.h5.JsApi;

import org.json.JSONObject;

public class IntegrationJsApi extends JsApi {


    private static final String TAG = "AndroidInterface";

    @Override
    public String getName() {
        return "android";
    }

    @JavascriptInterface
    public void buckleIntegral(String jsonStr) {
        try {
            LogUtils.i(TAG, "jsonStr = " + jsonStr);
            // Input must be a JSON object with an integer score; bad JSON or a missing key throws
            // and is caught below, leaving the score unchanged.
            JSONObject json = new JSONObject(jsonStr);
            int integral = json.getInt("score");
            if (integral < 0) {
                return;
            }
            UserModel userModel = UserDao.getUser();
            if(userModel == null){
                return;
            }
            // A stored score of 100 with score 30 saves 70; a score of 0 saves the value
            // unchanged.
            int newIntegralScore = userModel.getIntegralScore() - integral;
            userModel.setIntegralScore(newIntegralScore);
            UserDao.editUser(userModel);
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void openAdvert(){

    }

}
