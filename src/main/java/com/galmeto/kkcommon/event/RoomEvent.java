/*
 * Immutable room event made of an int type and five payload slots: two ints, two strings and one
 * object, all set once by the constructor.
 */
package com.galmeto.kkcommon.event;

/**
 * 房间事件
 */
public class RoomEvent {

    public final int type;
    public final int arg1;
    public final int arg2;
    public final String str1;
    public final String str2;
    public final Object data;

    public RoomEvent(int type, int arg1, int arg2, String str1, String str2, Object data) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.str1 = str1;
        this.str2 = str2;
        this.data = data;
    }
}
