package com.quasadex.utils;

/**
 * The screens of the header bar. BaseActivity compares their names case-insensitively.
 */
public enum Screens {
    HOME,
    SEARCH,
    FAVOURITE,
    SETTINGS,
    PROFILE
}
