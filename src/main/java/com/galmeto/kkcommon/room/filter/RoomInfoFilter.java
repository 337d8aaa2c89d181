/*
 * Parses a room-info message into a RoomInfoRequest, takes its RoomInfo and sends it over the
 * MessageBus to the "BaseKKRoom" target. It always reports the message as handled.
 */
package com.galmeto.kkcommon.room.filter;

import com.galmeto.kkcommon.net.msg.room.RoomMessage;
import com.galmeto.kkcommon.net.msg.room.RoomMessageBase;
import com.galmeto.kkcommon.net.bus.MessageBus;
import com.galmeto.kkcommon.net.bus.handler.MessageHandler;
import com.galmeto.kkcommon.net.parse.JsonFilter;
import com.galmeto.kkcommon.net.parse.request.RoomInfoRequest;
import com.galmeto.kkcommon.struct.RoomInfo;

import org.json.JSONObject;

public class RoomInfoFilter implements JsonFilter {
	
	@Override
	public boolean onMessage(int status, JSONObject content) {
		RoomInfoRequest request = new RoomInfoRequest(content);
		request.parse();
		
		// The RoomInfo is read once here, so every message the handler builds holds this same
		// reference.
		final RoomInfo info = request.getData().getRoomInfo();

		MessageHandler handler = new MessageHandler() {

			@Override
			public RoomMessageBase getMessage() {
				// Each call builds a new message around that info.
				return createMessage();
			}

			@Override
			public int getType() {
				return -65533;
			}
			
			@Override
			public RoomMessage createMessage() {
				RoomMessage message = new RoomMessage();
				message.setValue(info);
				return message;
			}
		};
		MessageBus.getInstance().sendTo("BaseKKRoom", handler);
		return true;
	}

}
