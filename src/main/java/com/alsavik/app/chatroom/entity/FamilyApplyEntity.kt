/*
 * Declares no fields, so instances carry no data of their own.
 */
package com.alsavik.app.chatroom.entity

class FamilyApplyEntity
