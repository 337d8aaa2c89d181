/*
 * Abstract base Fragment for a room screen hosted by a CommonRoom activity. It creates its
 * presenter at construction and reads mode, state, id and room info straight from the host
 * activity. It starts the presenter once a subclass reports its view through onViewCreatedNotify.
 * On room-info init it hands converted data from RoomInfoHolder to the presenter. layoutRoomView
 * sizes the room view from the fragment type, room state and mode, and most room callbacks are
 * empty hooks for subclasses.
 */
package com.galmeto.kkcommon.room;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.CommonRoom;
import com.galmeto.kkcommon.RoomModeUtil;
import com.galmeto.kkcommon.ScreenInfo;
import com.galmeto.kkcommon.event.EventBus;
import com.galmeto.kkcommon.event.RoomEvent;
import com.galmeto.kkcommon.listener.RoomEventListener;
import com.galmeto.kkcommon.net.parse.JsonUtil;
import com.galmeto.kkcommon.net.parse.RoomState;
import com.galmeto.kkcommon.room.data.RoomInfoHolder;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.RoomUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.StringUtils;

/**
 * 房间的基类Fragment
 */

public abstract class RoomFragment<T extends RoomPresenter,K extends CommonRoom> extends Fragment implements RoomFragmentCallback {

    private static final String TAG = RoomFragment.class.getSimpleName();
    public RoomEventListener listener;

    /**
     * 房间的P层
     */
    public T presenter;

    public T getPresenter() {
        return presenter;
    }

    /**
     * Set through setLoading; in this class it only decides whether onRoomInfoInited writes a log
     * line.
     */
    protected boolean loading;

    /**
     * createPresenter runs inside the superclass constructor, before a subclass's own field
     * initializers, so implementations must not rely on their instance fields.
     */
    public RoomFragment() {
        //创建Presenter
        presenter = createPresenter();

    }

    public abstract T createPresenter();

    private boolean viewCreated = false;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reset whenever the activity is created; only onViewCreatedNotify sets it back to true.
        viewCreated = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取当前Activity中的房间Room对象
     * @return
     */
    public K getRoom() {

        // The cast is unchecked and erases to CommonRoom, so the fragment must be attached to a
        // CommonRoom activity. Every room accessor below depends on this.
        return (K) getActivity();
    }

    public abstract int getFragmentType();

    public int getRoomType(int type) {
        // Keeps the low two bits of the fragment type; for example, a type of 6 gives 2.
        return getFragmentType() & 3;
    }

    public void setLoading(boolean isLoading) {
        loading = isLoading;
    }

    /**
     * 获取房间模式
     */
    public int getRoomMode() {
        return getRoom().getMode();
    }

    /**
     * 获取房间的状态
     */
    public int getRoomState() {
        return getRoom().getState();
    }

    /**
     * 获取房间Id
     */
    public long getRoomId() {
        return getRoom().getRoomId();
    }

    /**
     * 获取房间信息
     */
    public RoomInfo getRoomInfo() {
        return getRoom().getRoomInfo();
    }

    /**
     * 格式化数字
     * @param number 数字
     * @return 格式化后的数字
     */
    public String formatNumber(int number) {
        return StringUtils.formatNumber(number);
    }

    /**
     * 获取界面顶部偏移量
     * @return
     */
    protected int getTopOffset() {
        return 0;
    }

    public void onKeyboardHide(int keyboardHeight, int keyboardVisibleHeight) {
        // Reads the content view's height, so the host room must be attached when this is called.
        Logger.debug("hsw","onkeyboardhide +surfaceView height" + getContentView().getHeight() + ",visibleH=" + keyboardVisibleHeight);
    }

    @Override
    public void onRoomInfoInited() {

        if(loading){
            Logger.debug(TAG, TAG + "on room info inted get gift data");
        }

        // Room data comes from the shared RoomInfoHolder, converted by JsonUtil, not from
        // getRoomInfo(); the loading flag above only affects logging.
        getPresenter().setRoomData(JsonUtil.convert(RoomInfoHolder.getInstance().getData()));

    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onRoomError(int errCode, String errMsg) {
        // No event is posted while the room has no room info.
        if(getRoomInfo()!=null){
            EventBus.getInstance().post(new RoomEvent(5001,0,3,null,null,RoomUtils.createEventData(getRoomView(),getRoomInfo())));
        }
    }

    @Override
    public void onRoomStart() {

    }

    @Override
    public void onRoomResume() {

    }

    @Override
    public void onRoomStop() {

    }

    @Override
    public void onOtherRoom(long nextRoomId, int popId, int pShowId) {
        Logger.info("hsw", "isOtherRoom " + nextRoomId + ",rs=" + popId + ",st=" + pShowId);

    }

    public abstract RoomState getRoomListener();

    public abstract View getRoomView();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 在初始化后，通知Activity
     */
    public void onViewCreatedNotify() {
        Logger.info("roomlife", getClass().getSimpleName() + " tellParentViewCreated");
        viewCreated = true;

        // The presenter is started only after viewCreated turns true, so start always runs after
        // the view has been reported.
        getPresenter().start();

    }

    /**
     * 返回View是否已创建
     * @return
     */
    public boolean isViewCreated() {
        return viewCreated;
    }

    /**
     * 初始化RoomView的布局
     * @return
     */
    @Override
    public RelativeLayout.LayoutParams layoutRoomView(RelativeLayout.LayoutParams layoutParams) {
        // The passed-in params are replaced; the result always fills the parent and aligns to the
        // top.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Fragment types matched by the checker get only the top offset and no bottom margin.
        if (RoomModeUtil.checker.matches(getFragmentType())) {
            layoutParams.topMargin = getTopOffset();
        } else if (getRoomState() != 2) {
            layoutParams.topMargin = getTopOffset();
            if (getRoomMode() == 2 || getRoomMode() == 9) {
                // The bottom margin leaves a 16:9 area below the offset. For example, with a
                // screen 1920 high, a status bar of 60, a width of 1080 and an offset of 0, the
                // margin is 1920-60-607.5=1252.5, cast to 1252.
                layoutParams.bottomMargin = (int) (ScreenInfo.screenHeight - ScreenInfo.statusBarHeight - ScreenInfo.screenWidth * 9f / 16 - getTopOffset());
            } else if (getRoomMode() == 1) {
                // The same calculation leaves a 4:3 area; with the numbers above, 1920-60-810
                // gives 1050. Other modes get no bottom margin.
                layoutParams.bottomMargin = (int) (ScreenInfo.screenHeight - ScreenInfo.statusBarHeight - ScreenInfo.screenWidth * 3f / 4 - getTopOffset());
            }
        }
        return layoutParams;
    }

    /**
     * 占位背景
     * @return
     */
    public Drawable getPlaceholderDrawable() {
        return new ColorDrawable(Color.BLACK);
    }

    public void onUserVisible(boolean isVisible) {

    }

    public void onRoomHiddenChanged(boolean hidden) {

    }

    /**
     * 获取内容View
     * @return
     */
    public View getContentView() {
        // Looks the view up by the id the host room reports, so the result is whatever
        // findViewById returns for that id.
        return getRoom().findViewById(getRoom().getContentViewId());
    }

    public boolean onRoomKeyDown(int keyCode, KeyEvent event) {
        return false;

    }

}
