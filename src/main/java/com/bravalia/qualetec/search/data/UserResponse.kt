package com.bravalia.qualetec.search.data

/**
 * A user as the user search answers it, with the same fields as the app's user profile.
 */
data class UserResponse(
    var _id: String? = null,
    var userEmail: String? = null,
    var userMob: String? = null,
    var language: String? = null,
    var loginType: String? = null,
    var userName: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var city: String? = null,
    var country: String? = null,
    var facebookId: String? = null,
    var imageURL: String? = null,
    var isBanned: Boolean = false,
    var isVerified: Boolean = false,
    var isPrivateProfile: Boolean = false,
    var deviceId: String? = null,
    var androidVersion: String? = null,
    var joinDate: String? = null,
    var iOSVersion: String? = null,
    var appVersion: String? = null,
    var pushNotificationId: String? = null,
    var vipUser: Boolean? = null
)
