/* Stand-in for the Tingyun/NetworkBench APM SDK: connection wrapper; returns the connection unchanged. */
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
