/*
 * A Point location whose coordinates stay null until set; selectCity stores longitude, then
 * latitude.
 */
package com.bravalia.qualetec.account.rest.user

import java.io.Serializable

class Location : Serializable {
    var type: String = "Point"
    var coordinates: List<Double>? = null

    override fun toString(): String {
        return "Location(type='$type', coordinates=$coordinates)"
    }
}
