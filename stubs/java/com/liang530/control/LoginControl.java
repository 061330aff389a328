// Stand-in for the liang530 base library's login state: the signed-in user's profile JSON, kept in
// SharedPreferences; the user id is read from it (0 when none is saved).
package com.liang530.control;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.liang530.application.BaseApplication;

public class LoginControl {
    private static final String KEY_USER_INFO = "user_info";

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    public static void saveUserInfo(String userInfoJson) {
        prefs().edit().putString(KEY_USER_INFO, userInfoJson).apply();
    }

    /** The numeric playerId of the saved profile, or 0. */
    public static int getUserId() {
        String json = prefs().getString(KEY_USER_INFO, null);
        if (json == null) {
            return 0;
        }
        try {
            JsonElement id = JsonParser.parseString(json).getAsJsonObject().get("playerId");
            return id == null || id.isJsonNull() ? 0 : Integer.parseInt(id.getAsString());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
