/*
 * On parse, reads the int state field into the public data field. data stays 0 before parse runs
 * and when state is absent.
 */
package com.galmeto.kkcommon.net.parse.request;

import org.json.JSONObject;

/**
 * 房间状态
 */
public class RoomRequest {

    private final JSONObject content;

    public int data;

    public RoomRequest(JSONObject content) {
        this.content = content;
    }

    public void parse() {
        data = content.optInt("state");
    }
}
