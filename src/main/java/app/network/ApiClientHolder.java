/*
 * Lazily builds one shared Retrofit instance on the first getRetrofit call, reusing an
 * OkHttpClient set up once in the static block with 60-second read and connect timeouts and Gson
 * for body conversion.
 */
package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public class ApiClientHolder {

private static Retrofit retrofit = null;
private static OkHttpClient httpClient;

static{
  OkHttpClient.Builder builder = new OkHttpClient.Builder();

  builder.readTimeout(60L , TimeUnit.SECONDS);
  builder.connectTimeout(60L , TimeUnit.SECONDS);
  httpClient = builder.build();
}

public static Retrofit getRetrofit(){

  if ( retrofit == null ){
    // The base URL is read from the api.base.url system property only on this first call, so later
    // changes to that property have no effect.
    retrofit = new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://www.service-host.example/web_services/")).client( httpClient ).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
  }

return retrofit;

}

}
