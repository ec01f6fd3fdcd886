/* Stand-in for the Tingyun/NetworkBench APM SDK: marker annotation left by its class rewriter. */
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
