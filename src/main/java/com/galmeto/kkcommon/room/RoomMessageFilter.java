/*
 * Routes an incoming JSON message by status code to a freshly created sub-filter and returns that
 * filter's result; unknown codes return false.
 */
package com.galmeto.kkcommon.room;

import com.galmeto.kkcommon.net.parse.JsonFilter;
import com.galmeto.kkcommon.room.filter.RoomInfoFilter;
import com.galmeto.kkcommon.room.filter.RoomModeFilter;
import com.galmeto.kkcommon.room.filter.StatusFilter;
import com.galmeto.kkcommon.room.filter.TextMessageFilter;
import com.galmeto.kkcommon.util.Logger;

import org.json.JSONObject;

public class RoomMessageFilter implements JsonFilter {
	
	@Override
	public boolean onMessage(int status, JSONObject content) {

		// content must be non-null here, because toString is called on it.
		Logger.info("", "1130-filter " + status + "  content:  " + content.toString());
		boolean handled = false;
		switch(status){
		case 10010809:
			handled = new StatusFilter().onMessage(status, content);
			break;
		case 10010204:
			handled = new RoomInfoFilter().onMessage(status, content);
			break;
		case 10010250:
			handled = new RoomModeFilter().onMessage(status, content);
			break;
		// Both codes go to the text filter, which tells them apart by the status it receives.
		case 10010210:
		case 10010326:
			handled = new TextMessageFilter().onMessage(status, content);
			break;
		default:
			break;
		}
		return handled;
	}

}
