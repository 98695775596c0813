// Stand-in for the uama Gson converter factory; it hands on to Retrofit's served Gson converter.
package com.uama.retrofit.converter.gson;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LMGsonConverterFactory {

    private LMGsonConverterFactory() {
    }

    /** baseClass names the app's base response type; Gson reads every body into the type the service declares. */
    public static Converter.Factory create(Class<?> baseClass) {
        return GsonConverterFactory.create();
    }
}
