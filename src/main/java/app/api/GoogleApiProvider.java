package app.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import solmenia.app.tvremote.api.GoogleApiService;

/** Google's APIs: their root address (setting "google.api.root") and the Retrofit service over it. */
public final class GoogleApiProvider {
    private GoogleApiProvider() {
    }

    public static String rootUrl() {
        return System.getProperty("google.api.root", "https://www.googleapis.com/");
    }

    public static GoogleApiService getService() {
        return new Retrofit.Builder().baseUrl(rootUrl()).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ObservableAdapterFactory()).build().create(GoogleApiService.class);
    }

    /** Gives each call as an observable that runs the request when subscribed. */
    static final class ObservableAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, d8.k_2<Object>>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public d8.k_2<Object> adapt(Call<Object> call) {
                    return new d8.k_2<>(() -> {
                        Response<Object> response = call.clone().execute();
                        if (!response.isSuccessful()) {
                            throw new HttpException(response);
                        }
                        return response.body();
                    });
                }
            };
        }
    }
}
