/*
 * The response body for user creation extends BaseResponse with a nested Data that holds a token,
 * a new-user flag and the user.
 */
package com.bravalia.qualetec.account.rest.user

import com.bravalia.qualetec.dailyshare.data.model.response.BaseResponse

class CreateUserResponse : BaseResponse(){
    var data :Data?= null

    override fun toString(): String {
        return "CreateUser(data=$data)"
    }

    inner class Data (){
        val token : String? =null
        /**
         * Java callers see the getter as isNewUser, and the flag defaults to true.
         */
        @get:JvmName("isNewUser")
        val newUser : Boolean? =true
        val user : UserBeeen? = null

        override fun toString(): String {
            return "Data(token=$token, newUser=$newUser, user=$user)"
        }


    }
}
