/*
 * Checks that a fragment's room error posts an EventBus event only once room info exists, and that
 * the view-created notification starts the presenter. The event listener is registered after the
 * room starts and removed in teardown, before the room is destroyed.
 */
package com.galmeto.kkcommon.room;

import static com.galmeto.kkcommon.room.MessageFiltersTest.filter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmeto.kkcommon.event.EventBus;
import com.galmeto.kkcommon.event.RoomEvent;
import com.galmeto.kkcommon.listener.RoomEventListener;
import com.galmeto.kkcommon.room.data.RoomInfoHolder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomErrorAndPresenterTest {

    private final List<RoomEvent> events = new ArrayList<>();
    /**
     * Collects every posted event in order for the assertions.
     */
    private final RoomEventListener listener = new RoomEventListener() {
        @Override
        public void onRoomEvent(RoomEvent event) {
            events.add(event);
        }
    };
    private ActivityController<BaseKKRoom> controller;
    private TestRoomFragment fragment;

    @Before
    public void startRoom() {
        controller = Robolectric.buildActivity(BaseKKRoom.class).setup();
        fragment = TestRoomFragment.hostIn(controller.get());
        EventBus.getInstance().register(listener);
    }

    @After
    public void release() {
        EventBus.getInstance().unregister(listener);
        controller.destroy();
        // Clears the shared room-info holder so room data doesn't carry into other tests.
        RoomInfoHolder.getInstance().setData(null);
    }

    @Test
    public void roomErrorPostsTheRoomEventOnlyWithRoomInfo() throws Exception {
        fragment.onRoomError(1, "error");
        // With no room info received yet, the error posts nothing.
        assertTrue(events.isEmpty());

        filter(10010204, "{\"roomId\":5}");
        fragment.onRoomError(1, "error");
        assertEquals(5001, events.get(0).type);
        // The event data is a JSON string whose roomId matches the room info just received, 5.
        assertEquals(5, new JSONObject((String) events.get(0).data).getLong("roomId"));
    }

    @Test
    public void viewCreatedNotifyStartsThePresenter() {
        fragment.onViewCreatedNotify();
        // Both the fragment's flag and the presenter's start are checked, so the notification must
        // do both.
        assertTrue(fragment.isViewCreated());
        assertTrue(fragment.getPresenter().started);
    }
}
