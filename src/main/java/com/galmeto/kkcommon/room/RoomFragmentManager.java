/*
 * Process-wide registry of room fragments and their RoomState wrappers, keyed by toTypeKey. That
 * key keeps only bit 1 of a type, so there are at most two slots, 0 and 2. addFragment fills both
 * maps, while getFragment and getCurrentFragment look up by the same key, and isCurrentType tells
 * apart types that share a slot. release drops the fragment map and the singleton, so the next
 * getInstance builds a fresh manager.
 */
package com.galmeto.kkcommon.room;

import android.util.SparseArray;

import com.galmeto.kkcommon.exception.FragmentTypeException;
import com.galmeto.kkcommon.net.parse.RoomState;
import com.galmeto.kkcommon.util.Logger;

/**
 * 房间Fragment管理者
 */
public class RoomFragmentManager {

    static RoomFragmentManager instance;

    /**
     * Created only in getInstance and set to null by release.
     */
    SparseArray<RoomFragment> fragments;

    /**
     * Holds the raw room type; it is turned into a key only when read in getCurrentFragment.
     */
    int currentType;

    private SparseArray<RoomState> states = new SparseArray<>(2);


    /**
     * 设置切换后的Fragment Type
     * @param roomType
     */
    public void setCurrentType(int roomType) {
        currentType = roomType;
    }
    /**
     * 获取当前的Fragment
     * @return
     */
    public RoomFragment getCurrentFragment() {
        return getFragment(toTypeKey(currentType));
    }
    /**
     * 单例
     * @return
     */
    public static RoomFragmentManager getInstance() {
        // Created lazily under the class lock, and the fragment map is made here rather than in a
        // constructor.
        if (instance == null) {
            synchronized (RoomFragmentManager.class) {

                if (instance == null) {

                    instance = new RoomFragmentManager();
                    instance.fragments = new SparseArray<>();

                }
            }
        }
        return instance;
    }

    public boolean hasFragment(int type) {
        return fragments.get(toTypeKey(type)) != null;
    }

    /**
     * 判断该类型对应的Fragment是否正是这种type
     * @param type
     * @return
     */
    public boolean isCurrentType(int type) {

        RoomFragment fragment = fragments.get(toTypeKey(type));
        if (fragment != null) {

            // Several types share one slot, so the stored fragment's own type is compared as well.
            return fragment.getFragmentType() == type;
        }
        return false;
    }

    /**
     * 把房间type转变成Fragment的存放key
     * @param roomType
     * @return
     */
    public static int toTypeKey(int roomType) {
        // For example, type 3 gives 2, while types 1 and 5 both give 0.
        return 2&roomType;
    }

    /**
     * 移除某个房间的Fragment
     * @param roomType
     * @return
     */
    public RoomFragmentManager removeFragment(int roomType) {

        fragments.remove(toTypeKey(roomType));
        states.remove(toTypeKey(roomType));
        return this;
    }

    /**
     * 添加房间的Fragment
     * @return
     */
    public RoomFragmentManager addFragment(RoomFragment roomFragment) {
        if (roomFragment != null) {
            // A zero or negative type throws FragmentTypeException, and a null fragment is skipped
            // without error. A fragment whose key matches an existing entry replaces it and its
            // state.
            if (roomFragment.getFragmentType() > 0) {
                // The fragment's RoomState is wrapped in BaseKKRoom.StateWrapper and stored under
                // the same key as the fragment.
                states.put(toTypeKey(roomFragment.getFragmentType()), new BaseKKRoom.StateWrapper(roomFragment.getRoomListener()));
                fragments.put(toTypeKey(roomFragment.getFragmentType()), roomFragment);
            } else {
                throw new FragmentTypeException("getFragmentType()", RoomFragment.class);
            }
        }
        return this;
    }

    /**
     * 获取该类型的房间Fragment
     * @param roomType
     * @return
     */
    public RoomFragment getFragment(int roomType ) {

        roomType = toTypeKey(roomType);

        return fragments.get(roomType);
    }

    /**
     * 遍历各个房间Fragment
     * @param visitor
     */
    public void forEachFragment(FragmentVisitor visitor) {

        if (fragments != null) {
            // Walks from the last index down; an exception in one visit is logged so the remaining
            // fragments are still visited.
            for (int i = fragments.size()-1; i >= 0 ; i--) {
                try{
                    int key = fragments.keyAt(i);
                    visitor.visit(key, fragments.get(key));
                }catch (Exception e) {
                    Logger.error("hsw", e.toString());
                }
            }
        }
    }

    /**
     * 释放管理器
     */
    public void release() {

        forEachFragment(new FragmentVisitor() {

            @Override
            public void visit(int type, RoomFragment fragment) {
            }
        });

        // Once this runs, size reports 0 and forEachFragment does nothing on this object.
        fragments = null;
        instance = null;
    }

    public int size() {

        return fragments == null ? 0 : fragments.size();
    }

    public SparseArray<RoomState> getStates() {
        return states;
    }

    public static interface FragmentVisitor {
        void visit(int type, RoomFragment fragment);
    }



}
