package com.telbedex.android.sdk;

/**
 * Interface for allowing the delegate to implement playback callbacks
 */
public interface DAGDelegate {

    /**
     * Return a boolean value if you wish to display a progress dialog during preroll loading
     */
    boolean showPlaybackProgressDialog();

    /**
     * Called if a prerolls playback not able to start because an is an error occurred
     * @param error - denotes the type of error, see DAGError enum.
     */
    void onPlaybackError(DAGError error);

    /**
     * Called at the beginning of each preroll
     */
    void onPlaybackReady();

    /**
     * Called at the end of each preroll
     */
    void onPlaybackFinish();
}
