/*
 * Checks that a call-state change reaches the room's bus receiver as type -65514, with the call
 * state as value 0, but only while an AppSession exists.
 */
package com.galmeto.kkcommon.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.galmeto.kkcommon.AppSession;
import com.galmeto.kkcommon.net.bus.MessageBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class PhoneReceiverTest {

    @After
    public void release() {
        // The session and the registration are static, so they are cleared for the other tests.
        AppSession.release();
        MessageBus.getInstance().unregister("BaseKKRoom");
    }

    @Test
    public void callStateReachesTheRoomOnlyWhileASessionExists() {
        Recorder room = new Recorder();
        MessageBus.getInstance().register("BaseKKRoom", room);
        AppSession.create();
        Application app = RuntimeEnvironment.getApplication();
        // Idling after the broadcast runs its main-thread work before the call state changes.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the newest entry is checked, so earlier deliveries in this test don't affect the
        // result.
        int last = room.types.size() - 1;
        assertEquals(-65514, (int) room.types.get(last));
        assertEquals(TelephonyManager.CALL_STATE_RINGING, room.messages.get(last).getValue(0));

        AppSession.release();
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        // No entry is added after release, even though the call state changed.
        assertEquals(last + 1, room.types.size());
    }
}
