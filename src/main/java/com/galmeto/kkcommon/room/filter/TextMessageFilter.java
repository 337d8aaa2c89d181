/*
 * Parses a chat message into a MessageRequest. When its content is non-empty, it broadcasts the
 * whole request plus a flag for status 10010326 on the MessageBus.
 */
package com.galmeto.kkcommon.room.filter;

import android.text.TextUtils;

import com.galmeto.kkcommon.net.msg.room.RoomMessage;
import com.galmeto.kkcommon.net.msg.room.RoomMessageBase;
import com.galmeto.kkcommon.net.bus.MessageBus;
import com.galmeto.kkcommon.net.bus.handler.MessageHandler;
import com.galmeto.kkcommon.net.parse.JsonFilter;
import com.galmeto.kkcommon.net.parse.request.MessageRequest;

import org.json.JSONObject;

public class TextMessageFilter implements JsonFilter {
	
	@Override
	public boolean onMessage(final int status, JSONObject content) {
		final MessageRequest request = new MessageRequest(content);
		request.parse();
		// TextUtils.isEmpty treats null and "" alike, so both cause the message to be dropped.
		if(!TextUtils.isEmpty(request.getContent())){
			MessageHandler handler = new MessageHandler() {

				@Override
				public RoomMessageBase getMessage() {
					return createMessage();
				}

				@Override
				public int getType() {
					return -65535;
				}
				
				@Override
				public RoomMessage createMessage() {
					RoomMessage message = new RoomMessage();
					message.setValue(request);
					// The flag is true only for 10010326; 10010210 gives false.
					message.setValue(status == 10010326);
					return message;
				}
			};
			MessageBus.getInstance().send(handler);
		}
		// Returns true even when nothing was sent, so empty messages stop here.
		return true;
	}

}
