/*
 * Handler for one incoming room message, given its int status and its JSON body.
 */
package com.galmeto.kkcommon.net.parse;

import org.json.JSONObject;

/**
 * 房间消息的过滤器,返回true表示消息已处理
 */
public interface JsonFilter {
    boolean onMessage(int status, JSONObject content);
}
