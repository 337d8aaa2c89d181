/*
 * Lazily created singleton that keeps room event listeners in registration order and calls each
 * one synchronously on the posting thread.
 */
package com.galmeto.kkcommon.event;

import com.galmeto.kkcommon.listener.RoomEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间事件总线
 */
public class EventBus {

    private static EventBus instance;

    private final List<RoomEventListener> listeners = new ArrayList<>();

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public void register(RoomEventListener listener) {
        // There is no duplicate check, so a listener registered twice is called twice per post and
        // needs two unregister calls.
        listeners.add(listener);
    }

    public void unregister(RoomEventListener listener) {
        listeners.remove(listener);
    }

    public void post(RoomEvent event) {
        // A listener may register or unregister during delivery because the loop runs over a copy.
        // Such changes take effect from the next post.
        for (RoomEventListener listener : new ArrayList<>(listeners)) {
            listener.onRoomEvent(event);
        }
    }
}
