// Stand-in for the GLES1 engine (stubs/, see README): where particles are born; a plain holder, nothing is drawn.
package org.anddev.andengine.entity.particle.emitter;

public class PointParticleEmitter {
	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
	}
}
