/*
 * Broadcast receiver that registers a call-state listener with the telephony service for any
 * broadcast except a new outgoing call. Each later call-state change is forwarded over the
 * MessageBus to the "BaseKKRoom" target as a RoomMessage carrying the state. Forwarding happens
 * only while an AppSession instance exists.
 */
package com.galmeto.kkcommon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.galmeto.kkcommon.AppSession;
import com.galmeto.kkcommon.net.msg.room.RoomMessage;
import com.galmeto.kkcommon.net.msg.room.RoomMessageBase;
import com.galmeto.kkcommon.net.bus.MessageBus;
import com.galmeto.kkcommon.net.bus.handler.MessageHandler;

/**
 * 接收电话状态的广播
 */
public class PhoneReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
        // Outgoing-call broadcasts are ignored. Any other action subscribes the same listener
        // field of this receiver instance to call-state changes.
        if (!intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) 
        {
            //获取手机服务
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            //注册一个电话监听器
            tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
    /**
     * The state argument is captured by the handler built below, so each handler reports the state
     * of the change that created it.
     */
    final PhoneStateListener listener = new PhoneStateListener() 
    {
        @Override
        public void onCallStateChanged(int state, String incomingNumber)
        {
            super.onCallStateChanged(state, incomingNumber);
            if (AppSession.getInstance() != null)
            {
				MessageBus.getInstance().sendTo("BaseKKRoom", new MessageHandler() {

					@Override
					public RoomMessageBase getMessage() {
						// Each call builds a fresh message through createMessage rather than
						// reusing one.
						return createMessage();
					}

					@Override
					public int getType() {
						return -65514;
					}
					
					@Override
					public RoomMessage createMessage() {
						RoomMessage message = new RoomMessage();
						message.setValue(state);
						return message;
					}
				});
            }
        }

    };
}
