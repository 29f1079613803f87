package app.network;

import d.F;

import f.w;

import java.util.concurrent.TimeUnit;

public class ApiClientHolder {

private static w retrofit = null;
private static F httpClient;

static{
  F.a_2 builder = new F.a_2();

  builder.b(60L , TimeUnit.SECONDS);
  builder.a(60L , TimeUnit.SECONDS);
  // Built once at class load, before any getRetrofit call can read it.
  httpClient = builder.a();
}

public static w getRetrofit(){

  // Created on first call, then reused with the shared client.
  if ( retrofit == null ){
    retrofit = new w.a_2().a(System.getProperty("api.base.url", "https://www.service-host.example/web_services/")).a( httpClient ).a(f.a.a.a_2.a()).a();
  }

return retrofit;

}

}
