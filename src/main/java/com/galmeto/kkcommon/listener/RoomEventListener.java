/*
 * Callback that EventBus.post calls once per registered listener for each event.
 */
package com.galmeto.kkcommon.listener;

import com.galmeto.kkcommon.event.RoomEvent;

public interface RoomEventListener {
    void onRoomEvent(RoomEvent event);
}
