/*
 * Concrete room fragment for tests, with a settable type and room listener. ofType makes a
 * detached instance for the manager, and hostIn attaches one to a room.
 */
package com.galmeto.kkcommon.room;

import android.view.View;

import com.galmeto.kkcommon.base.ViewTarget;
import com.galmeto.kkcommon.net.parse.RoomState;

/**
 * Stands for the app's own room fragment and presenter.
 */
public class TestRoomFragment extends RoomFragment<TestRoomFragment.TestPresenter, BaseKKRoom> {

    /**
     * The default of 1 is a valid type, since the manager rejects 0.
     */
    int type = 1;
    RoomState roomListener;

    static TestRoomFragment ofType(int type) {
        TestRoomFragment fragment = new TestRoomFragment();
        fragment.type = type;
        return fragment;
    }

    /** Adds the fragment to the room's own fragment manager. */
    static TestRoomFragment hostIn(BaseKKRoom room) {
        TestRoomFragment fragment = new TestRoomFragment();
        // The fragment is added by tag without a container, so it has no parent view in the room.
        room.getSupportFragmentManager().beginTransaction().add(fragment, "room").commit();
        // Runs the commit now so the fragment is attached when hostIn returns.
        room.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter();
    }

    @Override
    public int getFragmentType() {
        return type;
    }

    @Override
    public RoomState getRoomListener() {
        return roomListener;
    }

    @Override
    public View getRoomView() {
        return getContentView();
    }

    public static class TestPresenter extends RoomPresenter<ViewTarget> {

        boolean started;

        @Override
        public void start() {
            started = true;
        }
    }
}
