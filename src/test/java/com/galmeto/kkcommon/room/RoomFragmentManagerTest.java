/*
 * Tests the singleton RoomFragmentManager: types 2 and 6 replacing each other, rejection of type
 * 0, current-fragment lookup, removal, visitor walks that continue past exceptions, and release
 * handing out a fresh empty instance.
 */
package com.galmeto.kkcommon.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galmeto.kkcommon.exception.FragmentTypeException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomFragmentManagerTest {

    /**
     * This reference is captured at construction. releaseGivesANewEmptyManager shows that it goes
     * stale once release runs.
     */
    private final RoomFragmentManager manager = RoomFragmentManager.getInstance();

    @After
    public void release() {
        // Teardown fetches the singleton again because a test may have released the captured one.
        RoomFragmentManager.getInstance().release();
    }

    @Test
    public void typesSharingAKeyReplaceEachOther() {
        manager.addFragment(TestRoomFragment.ofType(2)).addFragment(TestRoomFragment.ofType(6));
        // After type 6 is added, type 2 is no longer reported and the manager holds one entry.
        assertFalse(manager.isCurrentType(2));
        assertTrue(manager.isCurrentType(6));
        assertEquals(1, manager.size());
    }

    @Test(expected = FragmentTypeException.class)
    public void typeZeroIsRejected() {
        // A type of 0 throws FragmentTypeException when the fragment is added.
        manager.addFragment(TestRoomFragment.ofType(0));
    }

    @Test
    public void currentFragmentFollowsTheTypeAndRemoveEmptiesTheKey() {
        TestRoomFragment fragment = TestRoomFragment.ofType(1);
        manager.addFragment(fragment).setCurrentType(1);
        assertSame(fragment, manager.getCurrentFragment());
        manager.setCurrentType(2);
        // A current type with no matching fragment yields null, not the previous fragment.
        assertNull(manager.getCurrentFragment());

        manager.removeFragment(1);
        assertFalse(manager.hasFragment(1));
        // Removing the only fragment also removes its RoomState entry.
        assertEquals(0, manager.getStates().size());
    }

    @Test
    public void aThrowingVisitorDoesNotStopTheWalk() {
        manager.addFragment(TestRoomFragment.ofType(1)).addFragment(TestRoomFragment.ofType(2));
        final List<Integer> visited = new ArrayList<>();
        manager.forEachFragment(new RoomFragmentManager.FragmentVisitor() {
            @Override
            public void visit(int type, RoomFragment fragment) {
                visited.add(type);
                // Each visit throws, yet both fragments are visited, so one failing fragment
                // doesn't block the rest.
                throw new IllegalStateException();
            }
        });
        assertEquals(2, visited.size());
    }

    @Test
    public void releaseGivesANewEmptyManager() {
        manager.addFragment(TestRoomFragment.ofType(1));
        manager.release();
        RoomFragmentManager next = RoomFragmentManager.getInstance();
        assertNotSame(manager, next);
        assertEquals(0, next.size());
        assertEquals(0, next.getStates().size());
    }
}
