/*
 * Test receiver that appends each message's type and object to two lists, so equal indexes in the
 * two lists describe the same delivery.
 */
package com.galmeto.kkcommon.room;

import com.galmeto.kkcommon.net.msg.room.RoomMessageBase;
import com.galmeto.kkcommon.net.parse.RoomState;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every room message it is handed, in order.
 */
class Recorder implements RoomState {

    /**
     * Boxed Integers let tests compare the list directly with Collections.singletonList(-65533).
     */
    final List<Integer> types = new ArrayList<>();
    final List<RoomMessageBase> messages = new ArrayList<>();

    @Override
    public void onMessage(int type, RoomMessageBase message) {
        types.add(type);
        messages.add(message);
    }
}
