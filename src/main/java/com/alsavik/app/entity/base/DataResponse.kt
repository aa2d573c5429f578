/*
 * Pairs one server answer's typed payload with the code and msg status fields it inherits.
 */
package com.alsavik.app.entity.base

class DataResponse<T> : BaseResponse() {
    var data: T? = null
}
