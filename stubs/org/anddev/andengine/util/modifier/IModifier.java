// Stand-in for the GLES1 engine (stubs/, see README): something that changes an item over time.
package org.anddev.andengine.util.modifier;

import org.anddev.andengine.entity.IEntity;

public interface IModifier<T> {
	/** Advances by up to pSecondsElapsed and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	/**
	 * Modifiers here only act on entities. The bound also keeps these methods apart from the raw
	 * (IModifier, Object) forms that IEntityModifierListener offers.
	 */
	interface IModifierListener<T extends IEntity> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
