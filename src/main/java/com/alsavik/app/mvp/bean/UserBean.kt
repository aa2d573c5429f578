/*
 * Holds a user's id, which stays null until it is set.
 */
package com.alsavik.app.mvp.bean

class UserBean {
    var userId: Long? = null
}
