package com.bravalia.qualetec.kundali.data.network.models.response

/** An error shown to the user: a code (HTTP or KundaliNetworkConstants.NO_NETWORK) and a message. */
data class ErrorModel(val errorCode: String, val errorMessage: String?)
