/*
 * On parse, stores raw room-info JSON in the shared RoomInfoHolder. getData returns that same
 * singleton, so a later parse of another request overwrites what earlier callers see.
 */
package com.galmeto.kkcommon.net.parse.request;

import com.galmeto.kkcommon.room.data.RoomInfoHolder;

import org.json.JSONObject;

/**
 * 房间信息,解析到RoomInfoHolder
 */
public class RoomInfoRequest {

    private final JSONObject content;

    public RoomInfoRequest(JSONObject content) {
        this.content = content;
    }

    public void parse() {
        RoomInfoHolder.getInstance().setData(content);
    }

    public RoomInfoHolder getData() {
        return RoomInfoHolder.getInstance();
    }
}
