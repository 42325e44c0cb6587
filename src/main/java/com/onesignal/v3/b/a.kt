/*
 * Holds an influence id and its channel, fixed at construction; subclasses may override the open
 * getters.
 */
package com.onesignal.v3.b

import com.onesignal.influence.domain.OSInfluenceChannel

open class a(private val influenceId: String, private val channel: OSInfluenceChannel) {

    open fun a(): OSInfluenceChannel {
        return channel
    }

    open fun b(): String {
        return influenceId
    }
}
