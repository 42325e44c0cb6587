package com.bravalia.qualetec.kundali.data.network.models.response

/** Result of a repository call: Left carries the error, Right the answer. */
sealed class Either<out L, out R> {
    data class Left<out L>(val error: L) : Either<L, Nothing>()
    data class Right<out R>(val response: R) : Either<Nothing, R>()
}
