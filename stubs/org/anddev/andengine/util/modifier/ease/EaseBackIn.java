// Stand-in for the GLES1 engine (stubs/, see README): backs off a little first, then speeds up
// and ends exactly on the target.
package org.anddev.andengine.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {
	private static final EaseBackIn INSTANCE = new EaseBackIn();
	private static final float OVERSHOOT = 1.70158f;

	public static EaseBackIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		if (t >= 1) {
			return 1;
		}
		return t * t * ((OVERSHOOT + 1) * t - OVERSHOOT);
	}
}
