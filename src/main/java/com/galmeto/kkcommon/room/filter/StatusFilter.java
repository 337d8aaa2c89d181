/*
 * Parses a status message into a RoomRequest and sends its data to the "BaseKKRoom" target on the
 * MessageBus.
 */
package com.galmeto.kkcommon.room.filter;

import com.galmeto.kkcommon.net.msg.room.RoomMessage;
import com.galmeto.kkcommon.net.msg.room.RoomMessageBase;
import com.galmeto.kkcommon.net.bus.MessageBus;
import com.galmeto.kkcommon.net.bus.handler.MessageHandler;
import com.galmeto.kkcommon.net.parse.JsonFilter;
import com.galmeto.kkcommon.net.parse.request.RoomRequest;

import org.json.JSONObject;

/**
 * 房间状态的接收分发
 * 返回false,消息不在此处截止
 */
public class StatusFilter implements JsonFilter {
	
	@Override
	public boolean onMessage(int status, JSONObject content) {
		RoomRequest request = new RoomRequest(content);
        request.parse();
		MessageHandler handler = new MessageHandler() {

			@Override
			public RoomMessageBase getMessage() {
				return createMessage();
			}

			@Override
			public int getType() {
				return -65486;
			}
			
			@Override
			public RoomMessage createMessage() {
				RoomMessage message = new RoomMessage();
                // request.data is read when the message is built, not when the filter runs.
                message.setValue(request.data);
				return message;
			}
		};
		MessageBus.getInstance().sendTo("BaseKKRoom", handler);
		// RoomMessageFilter passes this false back to its own caller, so status messages are
		// reported as not handled.
		return false;
	}

}
