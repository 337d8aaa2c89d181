/*
 * Wraps a JSON text message. getContent returns null until parse runs, then the content field, or
 * an empty string if that field is absent.
 */
package com.galmeto.kkcommon.net.parse.request;

import org.json.JSONObject;

/**
 * 文字消息
 */
public class MessageRequest {

    private final JSONObject content;

    private String text;

    public MessageRequest(JSONObject content) {
        this.content = content;
    }

    public void parse() {
        text = content.optString("content");
    }

    public String getContent() {
        return text;
    }
}
