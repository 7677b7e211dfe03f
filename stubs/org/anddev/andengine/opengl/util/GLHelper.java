// Stand-in for the GLES1 engine (stubs/, see README): GL state switches; there is no GL here.
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableDither(final GL10 pGL) {
	}
}
