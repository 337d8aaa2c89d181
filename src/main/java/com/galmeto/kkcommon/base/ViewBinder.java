/*
 * Holds a Context and a typed ViewTarget for subclasses to use. start and stop are empty hooks to
 * override, and clearTarget drops the target reference so the binder no longer holds it.
 */
package com.galmeto.kkcommon.base;

import android.content.Context;

/**
 * 与ViewTarget绑定的ViewBinder
 */
public class ViewBinder<T extends ViewTarget> {

    protected Context mContext;

    protected T mTarget;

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
        this.mTarget = t;
    }

    public void clearTarget() {
        this.mTarget = null;
    }

    /**
     * 为ViewBinder设置Context
     */
    public void setContext(Context context) {
        mContext = context;
    }

}
