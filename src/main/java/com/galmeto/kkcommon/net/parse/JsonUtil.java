/*
 * Builds a RoomInfo from JSON. A missing roomId becomes 0 through optLong.
 */
package com.galmeto.kkcommon.net.parse;

import com.galmeto.kkcommon.struct.RoomInfo;

import org.json.JSONObject;

public class JsonUtil {

    /**
     * 解析房间信息
     */
    public static RoomInfo convert(JSONObject json) {
        RoomInfo info = new RoomInfo();
        info.setRoomId(json.optLong("roomId"));
        return info;
    }
}
