/*
 * A board cell drawn as an animated sprite whose tile index encodes its state. Index 0 is empty,
 * 1..COLOR_COUNT is a colour, and COLOR_COUNT+1..2*COLOR_COUNT is the chained variant of the same
 * colour. The public fields distance, prev, cost and heuristic hold path-search state. compareTo
 * orders pieces by cost plus heuristic, so a sorted collection or priority queue yields the
 * cheapest piece first.
 */
package com.talvovex.line.board;

import com.talvovex.common.game.Game;
import com.talvovex.common.util.SpriteHelper;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class Piece extends AnimatedSprite implements Comparable {
	public static final float SPEED = 5f;
	public static final int COLOR_COUNT = 7;
	public int distance;
	public Piece prev;
	public int row, col;
	public float cost, heuristic;
	private float cellSize;
	private float originX, originY;
	private AnimatedSprite highlight;
	public Piece(int row, int col, float originX, float originY, float cellSize, TiledTextureRegion tiles, TiledTextureRegion highlightTiles) {
		// The texture region is cloned so each piece keeps its own current tile index. The
		// position passed here is replaced by updatePosition, which adds the board origin.
		super(col * cellSize, row * cellSize, tiles.clone());
		// With the scale centre at Y 0, scaling by Game.scale stretches the sprite downward from
		// its top edge.
		setScaleCenterY(0);
		setScaleY(Game.scale);
		this.row = row;
		this.col = col;
		this.cellSize = cellSize;
		this.originX = originX;
		this.originY = originY;
		updatePosition();

		highlight = new AnimatedSprite(0, 0, highlightTiles); 
		attachChild(highlight);
		SpriteHelper.deactivate(highlight);
	}
	/////////////////////////////
	// Chain Related
	//
	public int chainFrom(Piece prev) {
		// Path length is one more than its predecessor's. Following prev back from the end
		// rebuilds the path.
		distance = prev.distance + 1;
		this.prev = prev;
		return distance;
	}
	public void setTile(int tile) {
		setCurrentTileIndex(tile);
	}
	public void attachTo(Scene scene, int layerNo) {
		scene.getChild(layerNo).attachChild(this);
	}
	
	public void randomizeColor(boolean chained) {
		int newColor = MathUtils.random(1, COLOR_COUNT);
		// Chained colours are offset by COLOR_COUNT. For example, a random colour of 3 becomes
		// tile 10 when chained.
		setTile(chained ? newColor + COLOR_COUNT : newColor);
	}
	public boolean hasColor() {
		int tile = getCurrentTileIndex();
		// True only for plain colours 1..7. Empty (0) and chained tiles (8..14) count as no
		// colour.
		return (tile !=0 && tile <= COLOR_COUNT);
	}
	public int getTile() {
		return getCurrentTileIndex();
	}
	public int compareByCost(Piece other) {
		float mine = this.heuristic + this.cost;
		float his = other.heuristic + other.cost;
		if (mine < his) {
			return -1;
		} else if (mine > his) {
			return 1;
		} else {
			return 0;
		}
	}
	public void clearTile() {
		setCurrentTileIndex(0);
	}
	public int compareTo(Object another) {
		return compareByCost((Piece) another);
	}
	public void updatePosition() {
		setPosition(originX + col * cellSize, originY + row * cellSize);
	}
	public void unhighlight() {
		// Maps a chained tile back to its plain colour, for example 10 to 3. It assumes the tile
		// is currently chained.
		setTile(getCurrentTileIndex() - COLOR_COUNT);
	}
	public void highlight() {
		SpriteHelper.activate(highlight);
		highlight.animate(200);
	}
	public void removeHighlight() {
		SpriteHelper.deactivate(highlight);
	}
}
