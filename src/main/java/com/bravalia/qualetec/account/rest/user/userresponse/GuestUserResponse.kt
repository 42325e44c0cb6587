/*
 * Serializable holder for a guest-user reply with status, message and boolean data.
 */
package com.bravalia.qualetec.account.rest.user.userresponse

import java.io.Serializable

data class GuestUserResponse(var status: Boolean, var message: String, var data: Boolean) : Serializable
