/*
 * Holds the app's custom permission name as a constant.
 */
package com.ml.zgzd.huawei;

public final class Manifest {
    public static final class permission {
        public static final String PROCESS_PUSH_MSG="com.ml.zgzd.huawei.permission.PROCESS_PUSH_MSG";
    }
}
