/*
 * Lifecycle and room notifications that a room fragment receives, plus a hook that adjusts the
 * room view's RelativeLayout parameters.
 */
package com.galmeto.kkcommon.room;

import android.widget.RelativeLayout;

/**
 * 房间对Fragment的回调
 */
public interface RoomFragmentCallback {

    void onRoomInfoInited();

    void onRoomError(int errCode, String errMsg);

    void onRoomStart();

    void onRoomResume();

    void onRoomStop();

    void onOtherRoom(long nextRoomId, int popId, int pShowId);

    RelativeLayout.LayoutParams layoutRoomView(RelativeLayout.LayoutParams layoutParams);
}
