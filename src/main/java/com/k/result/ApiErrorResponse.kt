/*
 * Failed API result: HTTP status or -1, and message; only the message is exposed.
 */
package com.k.result

data class ApiErrorResponse<T>(private val errorCode: Int, private val errorMessage: String) : ApiResponse<T>(){
    fun getErrorMessage(): String{
        return errorMessage;
    }
}
