/*
 * Holds at most one app-wide session: create replaces any existing instance, release clears it,
 * and getInstance returns null until the next create.
 */
package com.galmeto.kkcommon;

/**
 * 登录后的应用会话
 */
public class AppSession {

    private static AppSession instance;

    /**
     * 当前会话,未登录时为null
     */
    public static AppSession getInstance() {
        return instance;
    }

    /**
     * 登录时创建会话
     */
    public static AppSession create() {
        instance = new AppSession();
        return instance;
    }

    /**
     * 结束会话
     */
    public static void release() {
        instance = null;
    }
}
