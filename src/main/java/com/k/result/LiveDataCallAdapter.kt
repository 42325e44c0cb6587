package com.k.result

import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit adapter that converts the Call into a LiveData of [ApiResponse].
 */
class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {

    override fun responseType() = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
        return CallLiveData(call)
    }




    class CallLiveData<T>(val call: Call<T>) : LiveData<ApiResponse<T>>(){
        /**
         * Set only after a response arrives, so a failure leaves it false for the next activation.
         */
        @Volatile
        private var delivered = false;

        private var activeCall: Call<T> = call

        /**
         * The raw call answers on OkHttp's threads (an adapter's call has no callback executor), so the
         * result is posted to the main thread.
         */
        private fun setResult(result: ApiResponse<T>) = postValue(result);


        private fun setDelivered(value: Boolean) {
            delivered = value;
        }

        private fun cancelCall() {
            if(activeCall.isExecuted)activeCall.cancel()
        }

        private fun enqueueCall() {
            if(activeCall.isExecuted)activeCall = activeCall.clone()
            activeCall.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    setResult(ApiResponse.error(-1, t))
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    setResult(ApiResponse.fromResponse(response))
                    setDelivered(true)
                }
            })
        }


        override fun onActive() {
            super.onActive()

            // The call is only made once; later activations keep the delivered result
            if(!delivered)enqueueCall();

        }


        /**
         * Losing the last observer cancels the call whether or not a result was already delivered.
         */
        override fun onInactive() {
            super.onInactive()
            cancelCall()

        }


    }
}
