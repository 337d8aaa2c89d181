/*
 * Room data holding only a room id, which is 0 until setRoomId is called.
 */
package com.galmeto.kkcommon.struct;

/**
 * 房间信息
 */
public class RoomInfo {

    private long roomId;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
