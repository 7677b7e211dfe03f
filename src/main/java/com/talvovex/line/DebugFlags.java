/*
 * Holds a single compile-time boolean flag, fixed at false.
 */
package com.talvovex.line;

public final class DebugFlags {

	public static final boolean ENABLED = false;
}
