/*
 * Keeps a static set of fragment types that the app fills, stored as true entries in a
 * SparseBooleanArray.
 */
package com.galmeto.kkcommon;

import android.util.SparseBooleanArray;

public class RoomModeUtil {

    /**
     * 房间View铺满顶部偏移以下的Fragment类型,由应用添加
     */
    public static final TypeChecker checker = new TypeChecker();

    public static class TypeChecker {

        private final SparseBooleanArray types = new SparseBooleanArray();

        public void add(int type) {
            types.put(type, true);
        }

        public boolean matches(int type) {
            // A type never added returns the array's default of false.
            return types.get(type);
        }
    }
}
