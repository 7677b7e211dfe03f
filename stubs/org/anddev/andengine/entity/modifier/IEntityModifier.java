// Stand-in for the GLES1 engine (stubs/, see README): a modifier of an entity.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
	/**
	 * A listener overrides either the typed or the raw form of each method; each form hands on to
	 * the other, so the engine reaches whichever one was written.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
		@Override
		default void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
			this.onModifierStarted((IModifier) pModifier, (Object) pItem);
		}

		@Override
		default void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
			this.onModifierFinished((IModifier) pModifier, (Object) pItem);
		}

		default void onModifierStarted(final IModifier pModifier, final Object pItem) {
			this.onModifierStarted((IModifier<IEntity>) pModifier, (IEntity) pItem);
		}

		default void onModifierFinished(final IModifier pModifier, final Object pItem) {
			this.onModifierFinished((IModifier<IEntity>) pModifier, (IEntity) pItem);
		}
	}
}
