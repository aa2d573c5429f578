/*
 * Holds a payload shaped as a single list field, with no code or msg of its own.
 */
package com.alsavik.app.entity.base

class ListResponse<T> {
    var list: List<T>? = null
}
