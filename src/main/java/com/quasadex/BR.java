/*
 * Holds the binding id constants; _all, value 0, is the only one.
 */
package com.quasadex;

public class BR {
  public static final int _all = 0;
}
