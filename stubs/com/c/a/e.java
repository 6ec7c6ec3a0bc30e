// Stand-in for the obfuscated Gson that the app was built with: hands on to the real Gson.
package com.c.a;

import com.google.gson.Gson;

public class e {

    public <T> T a(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }
}
