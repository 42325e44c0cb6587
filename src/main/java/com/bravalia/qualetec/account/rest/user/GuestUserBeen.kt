/*
 * Serializable holder for a guest's language, device id and push-notification id.
 */
package com.bravalia.qualetec.account.rest.user

import java.io.Serializable

data class GuestUserBeen(var language : String, var deviceId : String, var pushNotificationId : String) : Serializable
