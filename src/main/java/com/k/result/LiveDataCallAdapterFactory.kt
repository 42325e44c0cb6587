package com.k.result

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * A Retrofit adapter factory that converts the Call into a LiveData of [ApiResponse].
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // For LiveData<ApiResponse<Foo>>, observableType is ApiResponse<Foo> and rawObservableType
        // is Foo, the type the converter parses bodies into.
        if (CallAdapter.Factory.getRawType(returnType) != LiveData::class.java) return null
        val observableType = CallAdapter.Factory.getParameterUpperBound(0, returnType as ParameterizedType)
        // The LiveData's type argument has to carry the body type itself
        val resourceType = observableType as? ParameterizedType
            ?: throw IllegalArgumentException("resource must be parameterized")
        val rawObservableType = CallAdapter.Factory.getParameterUpperBound(0, resourceType)
        return LiveDataCallAdapter<Any>(rawObservableType)
    }
}
