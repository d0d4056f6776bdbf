/*
 * Empty public class in the root package, with no fields or methods.
 */
package com.quasadex;

public class DataBindingInfo {
}
