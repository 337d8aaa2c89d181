/*
 * Builds a JSON string holding the room id and the view's current width and height, for use as
 * event data.
 */
package com.galmeto.kkcommon.struct;

import android.view.View;

import com.galmeto.kkcommon.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomUtils {

    /**
     * 事件数据:房间Id和View的宽高
     */
    public static String createEventData(View view, RoomInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("roomId", info.getRoomId());
            json.put("width", view.getWidth());
            json.put("height", view.getHeight());
        } catch (JSONException e) {
            Logger.error("RoomUtils", e.toString());
        }
        return json.toString();
    }
}
