/*
 * Delivers room messages on the main thread to receivers registered by name. send and sendTo post
 * a Runnable to a main-looper Handler, so delivery is always deferred, even for callers already on
 * the main thread. send reaches every receiver, and sendTo reaches only the named one.
 */
package com.galmeto.kkcommon.net.bus;

import android.os.Handler;
import android.os.Looper;

import com.galmeto.kkcommon.net.bus.handler.MessageHandler;
import com.galmeto.kkcommon.net.parse.RoomState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 房间消息总线,在主线程分发
 */
public class MessageBus {

    private static MessageBus instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** 只在主线程读写 */
    private final Map<String, RoomState> receivers = new HashMap<>();

    public static synchronized MessageBus getInstance() {
        if (instance == null) {
            instance = new MessageBus();
        }
        return instance;
    }

    public void register(String name, RoomState receiver) {
        // Registering an existing name replaces its receiver.
        receivers.put(name, receiver);
    }

    public void unregister(String name) {
        receivers.remove(name);
    }

    /**
     * 发给所有接收者
     */
    public void send(final MessageHandler message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Receivers are read when the Runnable runs, not when send is called. They are
                // copied so that one may unregister inside onMessage.
                for (RoomState receiver : new ArrayList<>(receivers.values())) {
                    receiver.onMessage(message.getType(), message.getMessage());
                }
            }
        });
    }

    /**
     * 只发给name对应的接收者
     */
    public void sendTo(final String name, final MessageHandler message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A message for an unknown or since-removed name is dropped silently.
                RoomState receiver = receivers.get(name);
                if (receiver != null) {
                    receiver.onMessage(message.getType(), message.getMessage());
                }
            }
        });
    }
}
