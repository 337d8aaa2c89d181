/*
 * Read-only access to a message's ordered values. getValue throws IndexOutOfBoundsException for an
 * index not yet set.
 */
package com.galmeto.kkcommon.net.msg.room;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间消息,按设置顺序保存的值
 */
public class RoomMessageBase {

    protected final List<Object> values = new ArrayList<>();

    public Object getValue(int index) {
        return values.get(index);
    }
}
