// Stand-in for the GLES1 engine (stubs/, see README): maps elapsed time to the share of the way.
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
