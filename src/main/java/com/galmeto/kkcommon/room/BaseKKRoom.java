/*
 * Room screen that listens on MessageBus between onCreate and onDestroy and keeps mode, state and
 * room info taken from three message types. It passes every message, known or not, on to each
 * RoomState that RoomFragmentManager holds. Fragments read the kept values back through the
 * CommonRoom getters.
 */
package com.galmeto.kkcommon.room;

import android.os.Bundle;
import android.util.SparseArray;

import com.galmeto.kkcommon.CommonRoom;
import com.galmeto.kkcommon.ScreenInfo;
import com.galmeto.kkcommon.net.bus.MessageBus;
import com.galmeto.kkcommon.net.msg.room.RoomMessageBase;
import com.galmeto.kkcommon.net.parse.RoomState;
import com.galmeto.kkcommon.struct.RoomInfo;

/**
 * 房间Activity
 */
public class BaseKKRoom extends CommonRoom implements RoomState {

    /**
     * Because the bus name is fixed, a newer room's registration replaces an older one's.
     */
    private static final String NAME = "BaseKKRoom";

    private int mode;
    private int state;
    private long roomId;
    private RoomInfo roomInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenInfo.init(this);
        // roomId is 0 when the intent has no roomId extra.
        roomId = getIntent().getLongExtra("roomId", 0);
        MessageBus.getInstance().register(NAME, this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops messages still queued on the main looper from reaching this
        // destroyed room.
        MessageBus.getInstance().unregister(NAME);
        super.onDestroy();
    }

    @Override
    public void onMessage(int type, RoomMessageBase message) {
        switch (type) {
            case -65533:
                // roomInfo is set before the fragments are notified, so onRoomInfoInited can
                // already read it through getRoomInfo.
                roomInfo = (RoomInfo) message.getValue(0);
                RoomFragmentManager.getInstance().forEachFragment(new RoomFragmentManager.FragmentVisitor() {
                    @Override
                    public void visit(int type, RoomFragment fragment) {
                        fragment.onRoomInfoInited();
                    }
                });
                break;
            case -65534:
                // Value 0 must be an Integer: a null throws on unboxing and any other type throws
                // on the cast.
                mode = (Integer) message.getValue(0);
                break;
            case -65486:
                state = (Integer) message.getValue(0);
                break;
        }
        // This runs after the switch for every type, so the fragment states see the room's updated
        // fields.
        SparseArray<RoomState> states = RoomFragmentManager.getInstance().getStates();
        for (int i = 0; i < states.size(); i++) {
            states.valueAt(i).onMessage(type, message);
        }
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    @Override
    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    @Override
    public int getContentViewId() {
        return android.R.id.content;
    }

    /**
     * 包装Fragment的消息监听,为null时不转发
     */
    public static class StateWrapper implements RoomState {

        /**
         * The wrapped receiver may be null, in which case onMessage drops every message.
         */
        private final RoomState state;

        public StateWrapper(RoomState state) {
            this.state = state;
        }

        @Override
        public void onMessage(int type, RoomMessageBase message) {
            if (state != null) {
                state.onMessage(type, message);
            }
        }
    }
}
