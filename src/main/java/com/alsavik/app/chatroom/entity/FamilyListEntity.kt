/*
 * Carries only a nullable Long family id, null until set.
 */
package com.alsavik.app.chatroom.entity

class FamilyListEntity {
    var familyId: Long? = null
}
