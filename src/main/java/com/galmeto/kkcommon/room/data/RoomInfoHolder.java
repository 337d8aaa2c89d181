/*
 * Lazily created singleton holding the latest room-info JSON. getRoomInfo builds a new RoomInfo
 * from that JSON through JsonUtil on each call, so a later setData shows up in later results.
 */
package com.galmeto.kkcommon.room.data;

import com.galmeto.kkcommon.net.parse.JsonUtil;
import com.galmeto.kkcommon.struct.RoomInfo;

import org.json.JSONObject;

/**
 * 最近一次房间信息的数据
 */
public class RoomInfoHolder {

    private static RoomInfoHolder instance;

    private JSONObject data;

    public static synchronized RoomInfoHolder getInstance() {
        if (instance == null) {
            instance = new RoomInfoHolder();
        }
        return instance;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public RoomInfo getRoomInfo() {
        return JsonUtil.convert(data);
    }
}
