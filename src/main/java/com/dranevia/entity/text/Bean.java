/*
 * An empty class: it holds no fields, state or behavior.
 */
package com.dranevia.entity.text;

public class Bean {
}
