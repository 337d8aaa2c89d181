package com.galmeto.kkcommon.base;

import android.content.Context;

/**
 * 与ViewTarget绑定的ViewBinder
 */
public class ViewBinder<T extends ViewTarget> {

    protected Context mContext;

    /**
     * Holds the bound target; it is null before setTarget and after clearTarget, so subclasses
     * must check it before use.
     */
    protected T setTarget;

    public ViewBinder() {}

    /**
     * 初始化
     */
    public void start() {
    }

    /**
     * 一般和start配套出现
     */
    public void stop() {

    }

    /**
     * 设置绑定的目标
     */
    public void setTarget(T t) {
        this.setTarget = t;
    }

    public void clearTarget() {
        this.setTarget = null;
    }

    /**
     * 为ViewBinder设置Context
     */
    public <V extends ViewTarget, P extends ViewBinder<V>> void  setContext(Context context) {
        mContext = context;
    }

}
