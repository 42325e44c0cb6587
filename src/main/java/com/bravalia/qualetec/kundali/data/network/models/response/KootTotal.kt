/*
 * Holds the points possible, the points received and the minimum a match requires.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class KootTotal {
    var total_points: Double? = null
    var received_points: Double? = null
    var minimum_required: Double? = null
}
