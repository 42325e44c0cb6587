/*
 * Maps Retrofit outcomes to result types. fromResponse yields a success holding the body,
 * EmptyResult when the body is null or the status is 204, or an error carrying the error body
 * text, else the HTTP message. error wraps a thrown exception, using a fixed text when it has no
 * message.
 */
package com.k.result

import android.util.Log
import retrofit2.Response

abstract class ApiResponse<T> {
    companion object {
        fun <T> error(errorCode: Int, error: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(errorCode, error.message ?: "Unknown Error!")
        }

        fun <T> fromResponse(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                if (body == null || response.code() == 204) { // 204 - No Content
                    EmptyResult()
                } else {
                    Log.e("api_response", body.toString())
                    ApiSuccessResponse(body)
                }
            } else {
                val errorCode = response.code()
                val errorMessage = response.errorBody()?.string() ?: response.message()
                ApiErrorResponse(errorCode, errorMessage)
            }
        }
    }
}
