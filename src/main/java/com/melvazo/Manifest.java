/*
 * Holds the MAPS_RECEIVE permission name as a string constant.
 */
package com.melvazo;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.melvazo.permission.MAPS_RECEIVE";
    }
}
