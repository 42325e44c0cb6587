/*
 * OkHttp interceptor that logs each exchange under the VEGA_API tag. It logs the request URL,
 * connection and headers, plus the body for POST, then the response URL, elapsed time, headers and
 * full body. Reading the response body consumes it, so a rebuilt response holding the same bytes
 * is returned to the caller.
 */
package com.bravalia.qualetec.dailyshare.network.rest;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggInterceptor implements Interceptor {
   private static final String TAG = "VEGA_API";

   /**
    * Called only for POST; writes the body of a rebuilt request into an okio Buffer and reads it
    * back as UTF-8.
    */
   private static String bodyToString(Request request) {
      try {
         Request copy = request.newBuilder().build();
         Buffer buffer = new Buffer();
         copy.body().writeTo(buffer);
         String bodyText = buffer.readUtf8();
         return bodyText;
      } catch (IOException e) {
         Log.e("VEGA_API", "Could not convert body to string");
         return "Could not convert body to string";
      }
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      long startTime = System.nanoTime();
      // chain.connection() is null for an application interceptor, so the log then shows null.
      String requestLog = String.format("Sending request %s on %s%n%s", request.url(), chain.connection(), request.headers());
      Log.d(TAG, "request\n" + (request.method().compareToIgnoreCase("post") == 0
              ? "\n" + requestLog + "\n" + bodyToString(request) : requestLog));
      Response response = chain.proceed(request);
      long endTime = System.nanoTime();
      String responseLog = String.format("Received response for %s in %.1fms%n%s", response.request().url(),
              (endTime - startTime) / 1E06, response.headers());
      byte[] responseBytes = response.body().bytes();
      String responseBody = new String(responseBytes, StandardCharsets.UTF_8);
      Log.d(TAG, "response\n" + responseLog + "\n" + responseBody);
      // the body was consumed for logging, so hand on a fresh copy of it
      Response.Builder builder = response.newBuilder();
      builder.body(ResponseBody.create(response.body().contentType(), responseBytes));
      return builder.build();
   }
}
