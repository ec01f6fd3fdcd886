/* Stand-in for the Tingyun/NetworkBench APM SDK: marker interface left by its class rewriter. */
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
