/*
 * All three are nullable strings holding the server's text as is; none is parsed.
 */
package com.alsavik.app.chatroom.entity

/** One withdrawal record: the three fields that a row of the history screen shows. */
class WithdrawalListEntity {
    var amount: String? = null
    var status: String? = null
    var createTime: String? = null
}
