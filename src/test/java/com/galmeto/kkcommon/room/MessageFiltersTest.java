/*
 * Tests the routing done by RoomMessageFilter, using two Recorders on MessageBus: one under the
 * room's bus name and one under another name. Each case checks the filter's return value, which
 * receivers got which message type, and the values each message carried.
 */
package com.galmeto.kkcommon.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galmeto.kkcommon.net.bus.MessageBus;
import com.galmeto.kkcommon.net.msg.room.RoomMessageBase;
import com.galmeto.kkcommon.net.parse.request.MessageRequest;
import com.galmeto.kkcommon.room.data.RoomInfoHolder;
import com.galmeto.kkcommon.struct.RoomInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MessageFiltersTest {

    private final Recorder room = new Recorder();
    private final Recorder other = new Recorder();

    /**
     * Deliveries are posted to the main looper, so idling it here runs them before the caller
     * asserts. handled is the filter's own result.
     */
    static boolean filter(int status, String json) throws Exception {
        boolean handled = new RoomMessageFilter().onMessage(status, new JSONObject(json));
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    @Before
    public void register() {
        // This name matches BaseKKRoom's bus name, so messages aimed at the room reach this
        // recorder.
        MessageBus.getInstance().register("BaseKKRoom", room);
        MessageBus.getInstance().register("other", other);
    }

    @After
    public void unregister() {
        MessageBus.getInstance().unregister("BaseKKRoom");
        MessageBus.getInstance().unregister("other");
        // Clears the room-info JSON left in the shared holder.
        RoomInfoHolder.getInstance().setData(null);
    }

    @Test
    public void roomInfoReachesOnlyTheRoom() throws Exception {
        // Room info goes only to the room receiver, as type -65533 carrying a RoomInfo built from
        // the JSON.
        assertTrue(filter(10010204, "{\"roomId\":123}"));
        assertEquals(Collections.singletonList(-65533), room.types);
        assertEquals(123, ((RoomInfo) room.messages.get(0).getValue(0)).getRoomId());
        assertTrue(other.types.isEmpty());
    }

    @Test
    public void modeReachesEveryReceiverWithDefaults() throws Exception {
        // The second call shows the defaults: a missing a, screenType and liveTime give 0, true
        // and 0L, while screenType 2 gives false.
        assertTrue(filter(10010250, "{\"a\":9,\"screenType\":2,\"liveTime\":99}"));
        filter(10010250, "{}");
        assertEquals(Arrays.asList(-65534, -65534), room.types);
        assertEquals(Arrays.asList(-65534, -65534), other.types);
        RoomMessageBase mode = other.messages.get(0);
        assertEquals(Arrays.<Object>asList(9, false, 99L), Arrays.asList(mode.getValue(0), mode.getValue(1), mode.getValue(2)));
        RoomMessageBase empty = other.messages.get(1);
        assertEquals(Arrays.<Object>asList(0, true, 0L), Arrays.asList(empty.getValue(0), empty.getValue(1), empty.getValue(2)));
    }

    @Test
    public void statusReachesTheRoomUnconsumed() throws Exception {
        // Status updates are delivered to the room, yet the filter returns false, leaving the
        // message unconsumed.
        assertFalse(filter(10010809, "{\"state\":2}"));
        assertEquals(Collections.singletonList(-65486), room.types);
        assertEquals(2, room.messages.get(0).getValue(0));
        assertTrue(other.types.isEmpty());
    }

    @Test
    public void textReachesEveryReceiverUnlessEmpty() throws Exception {
        assertTrue(filter(10010326, "{\"content\":\"hi\"}"));
        // Empty content is consumed but not delivered, so each receiver records only the first
        // message.
        assertTrue(filter(10010210, "{\"content\":\"\"}"));
        assertEquals(Collections.singletonList(-65535), other.types);
        assertEquals(Collections.singletonList(-65535), room.types);
        // Value 0 is the parsed MessageRequest and value 1 is true.
        assertEquals("hi", ((MessageRequest) other.messages.get(0).getValue(0)).getContent());
        assertEquals(true, other.messages.get(0).getValue(1));
    }

    @Test
    public void unknownStatusIsLeftUnhandled() throws Exception {
        // Unknown statuses return false and deliver nothing.
        assertFalse(filter(10010000, "{\"content\":\"hi\"}"));
        assertTrue(room.types.isEmpty());
        assertTrue(other.types.isEmpty());
    }
}
