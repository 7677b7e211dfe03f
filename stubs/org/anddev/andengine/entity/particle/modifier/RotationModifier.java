// Stand-in for the GLES1 engine (stubs/, see README): a turn over part of a particle's life; a plain holder, nothing is drawn.
package org.anddev.andengine.entity.particle.modifier;

public class RotationModifier implements IParticleModifier {
	public RotationModifier(final float pFromRotation, final float pToRotation, final float pFromTime, final float pToTime) {
	}
}
