/*
 * Carries only a nullable String room id, null until set.
 */
package com.alsavik.app.chatroom.entity

class RoomInfoEntity {
    var roomId: String? = null
}
