/*
 * Turns a mode-switch message into a RoomMessage holding the mode, whether screenType is 1, and
 * liveTime. It is broadcast with MessageBus.send rather than sent to a named target. Any other
 * status is left unhandled and returns false.
 */
package com.galmeto.kkcommon.room.filter;

import com.galmeto.kkcommon.net.msg.room.RoomMessage;
import com.galmeto.kkcommon.net.msg.room.RoomMessageBase;
import com.galmeto.kkcommon.net.bus.MessageBus;
import com.galmeto.kkcommon.net.bus.handler.MessageHandler;
import com.galmeto.kkcommon.net.parse.JsonFilter;
import com.galmeto.kkcommon.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间模式的接收分发
 */
public class RoomModeFilter implements JsonFilter {
    /**
     * 只处理房间模式切换的消息
     */
	@Override
	public boolean onMessage(int status, JSONObject content) {

       Logger.info("RoomModeFilter", " ==RoomModeFilter = " + content);
        boolean result = false;
        switch (status) {
            case 10010250:
                result = parseModeMessage(content);
                break;
        }
        return result;
	}

    /**
     * 解析出Mode的字段,分发到房间中
     */
    private boolean parseModeMessage(JSONObject content) {
        int mode = 0;
        // A missing "a" keeps mode at 0. A non-integer "a" throws JSONException, which is printed
        // and also leaves 0.
        if (content.has("a")) {
            try {
                mode = content.getInt("a");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // screenType defaults to 1 when absent, so a message without it yields true; liveTime
        // defaults to 0.
        int screenType = content.optInt("screenType", 1);
        long liveTime = content.optLong("liveTime");

        // mode is reassigned above, so a final copy is needed for the anonymous handler.
        final int finalMode = mode;
        MessageHandler handler = new MessageHandler() {

            @Override
            public RoomMessageBase getMessage() {
                return createMessage();
            }

            @Override
            public int getType() {
                return -65534;
            }

            @Override
            public RoomMessage createMessage() {
                RoomMessage message = new RoomMessage();
                message.setValue(finalMode);
                message.setValue(screenType == 1);
                message.setValue(liveTime);
                return message;
            }
        };

        MessageBus.getInstance().send(handler);
        // Returns true even when every field fell back to its default.
        return true;
    }

}
