package com.alsavik.app.chatroom.entity

/**
 * Carries only a nullable String user id, null until set.
 */
class ChatRoomUserContainerEntity {
    var userId: String? = null
}
