/*
 * Builds the particle burst attached to each Drop. Particles start with a random colour and
 * velocity. Timed colour, fade, rotation and scale modifiers act over three seconds, but each
 * particle expires after 1.5 to 3 seconds.
 */
package com.talvovex.line.effect;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.RotationModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Implementation of actual particle systems
 */
public class Particles {
	public static ParticleSystem createBurst(TextureRegion region) {
		final float VELOCITY_MIN_X = -50;
		final float VELOCITY_MAX_X = 50;
		final float VELOCITY_MIN_Y = -150;
		final float VELOCITY_MAX_Y = 50;

		final float LIFE_MIN = 1.5f;
		final float LIFE_MAX = 3;

		PointParticleEmitter particleEmitter = new PointParticleEmitter(0, 0);
		// Emits between 5 and 100 particles per second, with at most 50 alive at once, all from
		// one point at the parent's origin.
		ParticleSystem particleSystem = new ParticleSystem(particleEmitter,
				5, 100, 50, region);

		// Additive blending: overlapping particles brighten each other instead of covering one
		// another.
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		
		// Y speed ranges from -150 to 50, so most particles head upward while drifting up to 50
		// px/s sideways.
		particleSystem.addParticleInitializer(new VelocityInitializer(
				VELOCITY_MIN_X, VELOCITY_MAX_X, VELOCITY_MIN_Y, VELOCITY_MAX_Y));

		particleSystem.addParticleInitializer(new ColorInitializer(0, 1, 0, 1,
				0, 1));
		// Three colour modifiers in one-second windows, 0-1, 1-2 and 2-3, shift the colour in
		// stages over the burst's lifetime.
		particleSystem.addParticleModifier(new ColorModifier(0, 1, 1, 1, 0, 1,
				1, 2));
		particleSystem.addParticleModifier(new ColorModifier(1, 1, 0, 1, 0, 1,
				0, 1));
		particleSystem.addParticleModifier(new ColorModifier(0, 1, 0, 1, 1, 1,
				2, 3));

		// Life runs from 1.5 to 3 seconds, so particles that die early never reach the later
		// colour stages.
		particleSystem.addParticleModifier(new ExpireModifier(LIFE_MIN, LIFE_MAX));

		particleSystem.addParticleModifier(new AlphaModifier(1, 0.5f, 0, 3));
		particleSystem.addParticleModifier(new RotationModifier(0, 360, 0, 3));
		particleSystem.addParticleModifier(new ScaleModifier(1, 0, 0, 3));
		return particleSystem;
	}
}
