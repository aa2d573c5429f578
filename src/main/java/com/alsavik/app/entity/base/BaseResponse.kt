package com.alsavik.app.entity.base

/** The status fields that every answer of the server carries. */
open class BaseResponse {
    var code: Int? = null
    var msg: String? = null
}
