/*
 * Successful API result whose body getData returns unchanged.
 */
package com.k.result

data class ApiSuccessResponse<T>(private val body: T) : ApiResponse<T>(){
    fun getData(): T{
        return body
    }
}
