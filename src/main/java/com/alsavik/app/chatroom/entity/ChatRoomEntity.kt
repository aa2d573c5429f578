/*
 * Carries only a nullable String room id, null until set.
 */
package com.alsavik.app.chatroom.entity

class ChatRoomEntity {
    var roomId: String? = null
}
