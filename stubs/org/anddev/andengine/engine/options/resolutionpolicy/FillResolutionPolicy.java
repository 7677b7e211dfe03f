// Stand-in for the GLES1 engine (stubs/, see README): the camera fills the whole view.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
