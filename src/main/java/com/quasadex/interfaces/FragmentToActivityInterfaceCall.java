/*
 * Callback contract with one method, onComplete, whose implementer answers with a boolean.
 */
package com.quasadex.interfaces;

public interface FragmentToActivityInterfaceCall {
    boolean onComplete();

}
