/*
 * Abstract room screen on the support-library FragmentActivity that exposes the room's mode,
 * state, id, info and the id of the view holding its content.
 */
package com.galmeto.kkcommon;

import android.support.v4.app.FragmentActivity;

import com.galmeto.kkcommon.struct.RoomInfo;

/**
 * 房间Activity的基类
 */
public abstract class CommonRoom extends FragmentActivity {

    public abstract int getMode();

    public abstract int getState();

    public abstract long getRoomId();

    public abstract RoomInfo getRoomInfo();

    public abstract int getContentViewId();
}
