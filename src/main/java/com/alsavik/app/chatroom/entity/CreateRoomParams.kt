/*
 * Declares no fields, so Gson would write it as an empty object.
 */
package com.alsavik.app.chatroom.entity

class CreateRoomParams
