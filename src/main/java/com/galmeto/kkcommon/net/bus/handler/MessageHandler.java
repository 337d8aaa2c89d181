/*
 * Bus message that supplies its int type and its payload, both read on the main thread when
 * MessageBus delivers it.
 */
package com.galmeto.kkcommon.net.bus.handler;

import com.galmeto.kkcommon.net.msg.room.RoomMessage;
import com.galmeto.kkcommon.net.msg.room.RoomMessageBase;

/**
 * 总线上发送的消息
 */
public interface MessageHandler {

    RoomMessageBase getMessage();

    int getType();

    RoomMessage createMessage();
}
