/*
 * Presenter base that adds a settable RoomInfo to ViewBinder. getRoomData returns null until
 * setRoomData is called.
 */
package com.galmeto.kkcommon.room;

import com.galmeto.kkcommon.base.ViewBinder;
import com.galmeto.kkcommon.base.ViewTarget;
import com.galmeto.kkcommon.struct.RoomInfo;

/**
 * 房间的P层基类
 */
public class RoomPresenter<V extends ViewTarget> extends ViewBinder<V> {

    private RoomInfo roomData;

    public void setRoomData(RoomInfo roomData) {
        this.roomData = roomData;
    }

    public RoomInfo getRoomData() {
        return roomData;
    }
}
