package com.telbedex.android.sdk;

/**
 * Enums for listing posible errors.
 */
public enum DAGError {
    /**
     * Passed to DAGDelegate.onPlaybackError. Ordinals follow this declaration order.
     */
    NETWROK,
    INVALID_URL
}
