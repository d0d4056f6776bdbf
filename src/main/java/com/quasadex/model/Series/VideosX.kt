/*
 * Declares an empty class with no fields, so it carries no data.
 */
package com.quasadex.model.Series

class VideosX
