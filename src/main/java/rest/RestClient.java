package rest;

import retrofit2.Retrofit;

/** The app's REST client: the Retrofit instance its API services are created from. */
public final class RestClient {
    public final Retrofit retrofit;

    public RestClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
