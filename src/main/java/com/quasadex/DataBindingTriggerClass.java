package com.quasadex;

/**
 * Has no members, and nothing in the shown code refers to it.
 */
public class DataBindingTriggerClass {
}
