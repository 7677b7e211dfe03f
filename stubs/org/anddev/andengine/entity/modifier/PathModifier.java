// Stand-in for the GLES1 engine (stubs/, see README): moves an entity through the waypoints of a
// path at an even pace, each leg taking the same time, and tells its listener when it starts and
// ends.
package org.anddev.andengine.entity.modifier;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;

/**
 * Moves an entity along the path giving each leg the same time whatever its length, and never
 * calls the waypoint callbacks; the engine's PathModifier keeps one speed, so longer legs take
 * longer, and it reports each waypoint.
 */
public class PathModifier extends EntityModifier {
	private final Path mPath;
	private final IPathModifierListener mPathModifierListener;

	public PathModifier(final float pDuration, final Path pPath, final IPathModifierListener pListener) {
		super(pDuration, null, null);
		this.mPath = pPath;
		this.mPathModifierListener = pListener;
	}

	@Override
	protected void onModifierStarted(final IEntity pItem) {
		if (this.mPathModifierListener != null) {
			this.mPathModifierListener.onPathStarted(this, pItem);
		}
	}

	@Override
	protected void onModifierFinished(final IEntity pItem) {
		if (this.mPathModifierListener != null) {
			this.mPathModifierListener.onPathFinished(this, pItem);
		}
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		final int legs = this.mPath.mPoints.size() - 1;
		final float position = pPercentage * legs;
		final int leg = Math.max(0, Math.min(legs - 1, (int) position));
		final float[] from = this.mPath.mPoints.get(leg);
		final float[] to = this.mPath.mPoints.get(Math.min(legs, leg + 1));
		pItem.setPosition(between(from[0], to[0], position - leg), between(from[1], to[1], position - leg));
	}

	public static class Path {
		private final ArrayList<float[]> mPoints;

		public Path(final int pLength) {
			this.mPoints = new ArrayList<float[]>(pLength);
		}

		public Path to(final float pX, final float pY) {
			this.mPoints.add(new float[] { pX, pY });
			return this;
		}
	}

	public interface IPathModifierListener {
		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}
}
