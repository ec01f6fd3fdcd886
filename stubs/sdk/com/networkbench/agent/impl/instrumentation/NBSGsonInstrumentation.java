/* Stand-in for the Tingyun/NetworkBench APM SDK: Gson parsing wrapper; parses with the given Gson. */
package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;

public class NBSGsonInstrumentation {

    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
