package com.quasadex.interfaces;

/**
 * Listener for dialog clicks
 */
public abstract class DialogClickListener {
    /**
     * Dialog button positive click event
     */
    public void onPositiveClick(){}
    /**
     * Dialog button negative click event
     */
    public abstract void onNegativeClick();
}
