package com.bravalia.qualetec.kundali.data.network.models.response

/** Papasamyam answer: the dosha rows counted from the ascendant, the moon and venus. */
class PapaSamyam {
    var ascendant: PapaDosha? = null
    var moon: PapaDosha? = null
    var venus: PapaDosha? = null
    var total_points: Double? = null

    class PapaDosha {
        var dosha: ArrayList<Dosha> = ArrayList()
        var total: Double? = null
    }
}
