/* Stand-in for the GrowingIO analytics SDK: marker annotation left by its class rewriter. */
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface Instrumented {
}
