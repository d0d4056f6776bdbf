package com.quasadex;

/**
 * Has no members, and nothing in this project refers to it.
 */
public class DataBindingTriggerClass {
}
