/*
 * Receiver of room messages, which tells them apart by their int type.
 */
package com.galmeto.kkcommon.net.parse;

import com.galmeto.kkcommon.net.msg.room.RoomMessageBase;

/**
 * 房间消息的接收者
 */
public interface RoomState {
    void onMessage(int type, RoomMessageBase message);
}
