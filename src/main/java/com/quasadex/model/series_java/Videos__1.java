/*
 * Declares no fields, so Gson reading JSON into it keeps none of the object's keys.
 */
package com.quasadex.model.series_java;

public class Videos__1 {

}
