// Stand-in for the GLES1 engine (stubs/, see README): a random start colour; a plain holder, nothing is drawn.
package org.anddev.andengine.entity.particle.initializer;

public class ColorInitializer implements IParticleInitializer {
	public ColorInitializer(final float pMinRed, final float pMaxRed, final float pMinGreen, final float pMaxGreen, final float pMinBlue, final float pMaxBlue) {
	}
}
