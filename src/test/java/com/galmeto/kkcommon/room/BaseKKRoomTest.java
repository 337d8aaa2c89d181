/*
 * Robolectric tests that start a BaseKKRoom with roomId 77 and host a test fragment in it. They
 * feed JSON through the shared filter helper to check room info delivery, the room view's bottom
 * margin, and that a destroyed room receives nothing.
 */
package com.galmeto.kkcommon.room;

import static com.galmeto.kkcommon.room.MessageFiltersTest.filter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galmeto.kkcommon.RoomModeUtil;
import com.galmeto.kkcommon.ScreenInfo;
import com.galmeto.kkcommon.room.data.RoomInfoHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BaseKKRoomTest {

    private ActivityController<BaseKKRoom> controller;
    private BaseKKRoom room;
    private TestRoomFragment fragment;

    @Before
    public void startRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseKKRoom.class).putExtra("roomId", 77L);
        // setup runs create, start and resume, so the room is on MessageBus before any message is
        // fed.
        controller = Robolectric.buildActivity(BaseKKRoom.class, intent).setup();
        room = controller.get();
        fragment = TestRoomFragment.hostIn(room);
    }

    @After
    public void release() {
        // destroyedRoomReceivesNothing destroys the room itself, so teardown destroys only a room
        // that is still live.
        if (!room.isDestroyed()) {
            controller.destroy();
        }
        // Both objects are singletons, so clearing them keeps fragments and room data out of the
        // next test.
        RoomFragmentManager.getInstance().release();
        RoomInfoHolder.getInstance().setData(null);
    }

    @Test
    public void roomInfoReachesRoomPresenterAndListener() throws Exception {
        assertEquals(77, fragment.getRoomId());
        assertEquals("1,234,567", fragment.formatNumber(1234567));
        Recorder listener = new Recorder();
        fragment.roomListener = listener;
        // Types 1 and 2 get separate entries, and the listener must see the message exactly once.
        RoomFragmentManager.getInstance().addFragment(fragment).addFragment(TestRoomFragment.ofType(2));

        filter(10010204, "{\"roomId\":88}");
        assertEquals(88, room.getRoomInfo().getRoomId());
        assertEquals(88, fragment.getPresenter().getRoomData().getRoomId());
        assertEquals(Collections.singletonList(-65533), listener.types);
    }

    @Test
    public void layoutFollowsModeStateAndChecker() throws Exception {
        int free = ScreenInfo.screenHeight - ScreenInfo.statusBarHeight;
        filter(10010250, "{\"a\":2}");
        filter(10010809, "{\"state\":1}");
        // For example, a 1080 by 1920 screen with a 60 pixel bar gives a free height of 1860, and
        // mode 2 gives (int)(1860 - 607.5) = 1252.
        assertEquals((int) (free - ScreenInfo.screenWidth * 9f / 16), fragment.layoutRoomView(null).bottomMargin);
        filter(10010250, "{\"a\":1}");
        // Mode 1 uses three quarters of the width, which in the same example gives (int)(1860 -
        // 810) = 1050.
        assertEquals((int) (free - ScreenInfo.screenWidth * 3f / 4), fragment.layoutRoomView(null).bottomMargin);
        assertTrue(fragment.layoutRoomView(null).bottomMargin > 0);
        filter(10010809, "{\"state\":2}");
        // State 2 gives 0 whatever the mode.
        assertEquals(0, fragment.layoutRoomView(null).bottomMargin);

        filter(10010809, "{\"state\":1}");
        fragment.type = 3;
        // A type in the static checker also gives 0 in state 1. The added entry stays in the
        // checker for the rest of the run.
        RoomModeUtil.checker.add(3);
        assertEquals(0, fragment.layoutRoomView(null).bottomMargin);
    }

    @Test
    public void destroyedRoomReceivesNothing() throws Exception {
        Recorder listener = new Recorder();
        fragment.roomListener = listener;
        RoomFragmentManager.getInstance().addFragment(fragment);
        controller.destroy();

        filter(10010809, "{\"state\":2}");
        // Room state stays 0 because the destroyed room is no longer on the bus.
        assertEquals(0, room.getState());
        assertTrue(listener.types.isEmpty());
    }
}
