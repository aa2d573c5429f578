/*
 * Carries only a nullable Int itemType, null until set.
 */
package com.alsavik.app.chatroom.entity

class ChatRoomGiftEntity {
    var itemType: Int? = null
}
