/*
 * Writable room message where each setValue appends, so call order fixes each value's index.
 */
package com.galmeto.kkcommon.net.msg.room;

public class RoomMessage extends RoomMessageBase {

    /**
     * 追加一个值
     */
    public void setValue(Object value) {
        values.add(value);
    }
}
