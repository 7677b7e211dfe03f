// Stand-in for the GLES1 engine (stubs/, see README): how the lines of a text line up.
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
