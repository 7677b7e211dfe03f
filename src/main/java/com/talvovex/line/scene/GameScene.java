/*
 * Runs the board of a lines game on a 9 by 9 grid of Piece cells, where tile 0 is empty and tiles
 * above 7 mark preview balls. A tap selects a ball, and a tap on an empty cell sends it along a
 * found path; when the animation ends, onMoveFinished clears lines of five or more, turns the
 * three previews into balls and picks new ones. The occupied and empty lists track cell state
 * alongside tile values, and the moving flag blocks touches while a ball travels.
 */
package com.talvovex.line.scene;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvovex.common.audio.SoundManager;
import com.talvovex.common.game.Game;
import com.talvovex.common.game.anchor.AnchoredRectangle;
import com.talvovex.common.screen.ScreenSize;
import com.talvovex.common.util.PathFinder;
import com.talvovex.common.util.SpriteHelper;
import com.talvovex.line.LineGame;
import com.talvovex.line.board.Piece;
import com.talvovex.line.effect.Drop;
import com.talvovex.line.effect.ScorePopup;
import com.talvovex.line.effect.TimedHighlight;
import com.talvovex.line.score.ScoreBoard;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.MathUtils;
import org.anddev.andengine.util.path.Path;

public class GameScene extends AnchoredRectangle {

	private static final int ROWS = 9;
	private static final int COLS = 9;

	private float cellSize;

	Piece[][] board;

	private ArrayList<Piece> occupied;
	private ArrayList<Piece> empty;
	private ArrayList<Piece> matchBuffer;
	public static ArrayList<Drop> effects;
	public static ArrayList<Drop> pendingEffects;
	public static ArrayList<ScorePopup> scorePopups;
	public static ArrayList<ScorePopup> popupPool;
	private Sprite boardFrame;
	private Sprite nextPreview;
	private AnimatedSprite nextSprites[];
	/**
	 * spawnNextBalls takes these cells out of empty without adding them to occupied;
	 * onMoveFinished adds each one when it becomes a real ball.
	 */
	private Piece nextBalls[];
	
	private PathFinder pathFinder;
	Path path;
	private PathModifier.Path modifierPath;
	
	private boolean ballSelected;
	private Piece selected;
	private Piece target;
	/**
	 * True from the tap that starts a move until PathFinishListener reports the end; handleTouch
	 * ignores all taps meanwhile.
	 */
	boolean moving;
	
	private float boardX;
	private float boardY;
	private static final float PATH_TIME_PER_CELL = 0.1f;
	private PathModifier pathModifier;
	public ScoreBoard scoreBoard;
	
	public Sprite menuButton;
	private TimedHighlight infoBar;
	
	public GameScene(LineGame game) {
		super(game);
	}

	/**
	 * Counts matching cells starting one step from (row, col) and stepping by deltaCol, deltaRow
	 * (column first), stopping at the edge or at the first other tile; the start cell is not
	 * counted. Example: at column 4 with delta (-1, 0), matches at columns 3 and 2 but not 1 give
	 * 2.
	 */
	private int countLine(int row, int col, int color, int deltaCol, int deltaRow) {
		int ptrCol = col + deltaCol;
		int ptrRow = row + deltaRow;
		int count = 0;

		while (true) {
			if (ptrRow < 0 || ptrCol < 0 || ptrRow >= ROWS || ptrCol >= COLS || board[ptrRow][ptrCol].getTile() != color) {
				break;
			}
			count++;
			ptrCol += deltaCol;
			ptrRow += deltaRow;
		}
		
		return count;
		
	}
	
	private boolean removeLinesFrom(Piece piece) {
		return removeLines(piece, piece.getTile());
	}
		
	/**
	 * Checks the four axes through piece's cell for the given color, which may differ from the
	 * piece's own tile. An axis qualifies when its two directions sum to at least 4, which is five
	 * in a row with the piece; left 1 and right 3 buffer those four neighbors. On a match the
	 * buffered pieces are cleared and freed, the popup gets the buffer size plus one, and true is
	 * returned; otherwise nothing changes.
	 */
	private boolean removeLines(Piece piece, int color) {
		matchBuffer.clear();
		
		int row = piece.row;
		int col = piece.col;
		
		int left = countLine(row, col, color, -1, 0);
		int right = countLine(row, col, color, 1, 0);
		
		int up = countLine(row, col, color, 0, -1);
		int down = countLine(row, col, color, 0, 1);
		
		int upLeft = countLine(row, col, color, -1, -1);
		int upRight = countLine(row, col, color, 1, -1);
		int downLeft = countLine(row, col, color, -1, 1);
		int downRight = countLine(row, col, color, 1, 1);
		
		if (left + right >= 4) {
			for (int i=0; i<left; i++) {
				matchBuffer.add(board[row][col - i - 1]);
			}
			for (int i=0; i<right; i++) {
				matchBuffer.add(board[row][col + i + 1]);
			}
		}
			
		if (up + down >= 4) {
			for (int i=0; i<up; i++) {
				matchBuffer.add(board[row - i - 1][col]);
			}
			for (int i=0; i<down; i++) {
				matchBuffer.add(board[row + i + 1][col]);
			}
		}
		
		if (upLeft + downRight >= 4) {
			for (int i=0; i<upLeft; i++) {
				matchBuffer.add(board[row - i - 1][col - i - 1]);
			}
			for (int i=0; i<downRight; i++) {
				matchBuffer.add(board[row + i + 1][col + i + 1]);
			}
		}
		
		if (upRight + downLeft >= 4) {
			for (int i=0; i<upRight; i++) {
				matchBuffer.add(board[row - i - 1][col + i + 1]);
			}
			for (int i=0; i<downLeft; i++) {
				matchBuffer.add(board[row + i + 1][col - i - 1]);
			}
		}
		
		if (!matchBuffer.isEmpty()) {
			// yeah! we got match
			scoreBoard.setScoringEnabled(true);
			showScorePopup(piece, matchBuffer.size() + 1);
			
			int combo = 0;
			
			// When the color came from a move, the piece still holds its old tile, so it only gets
			// an effect; when its own color formed the line, it is cleared with the rest.
			if (piece.getTile() != color) {
				SoundManager.playSound(1);
				showRemoveEffect(piece, combo);
				combo++;
			}
			else {
				matchBuffer.add(piece); // this path piece also shall be removed!
			}
			
			while (!matchBuffer.isEmpty()) {
				Piece p = matchBuffer.remove(0);
				SoundManager.playSound(1);
				showRemoveEffect(p, combo);
				p.clearTile();
				markFree(p);
				combo++;
			}

			return true;
		}
		else {
			return false;
		}
		
	}

	/**
	 * Moves a random empty cell to occupied and colors it: 0 asks randomizeColor(false) for a
	 * color, and any other value is set directly. Returns null when no cell is free.
	 */
	private Piece takeRandomTile(int color) {
		
		if (empty.size() <= 0) {
			return null;
		}
		
		int i = MathUtils.random(0, empty.size() - 1); 
		Piece selected = empty.remove(i);
		occupied.add(selected);
		if (color != 0) {
			selected.setTile(color);
		}
		else {
			selected.randomizeColor(false);
		}
		return selected;
	}
	
	/**
	 * With a path, the game is autosaved before the move, and each step becomes a waypoint at
	 * column * cellSize + boardX, row * cellSize + boardY; for example, column 2 gives boardX +
	 * 104. Without a path, the selection and moving flag reset so the player can tap again.
	 */
	private void startMovePath(Piece entity) {
		if(path!=null){
			saveGame();
			
			modifierPath = new PathModifier.Path(path.getLength());
			for (int i=0; i<path.getLength(); i++) {
				modifierPath.to(path.getTileColumn(i) * cellSize + boardX, path.getTileRow(i) * cellSize + boardY);
			}
			
			SoundManager.playSound(0);
			
			this.startPathModifier(entity);
		}
		else {
			SoundManager.playSound(2);
			ballSelected = false;
			moving = false;
			selected = null;
			target = null;
		}
	}

	private void showRemoveEffect(Piece p, int count) {
		
		infoBar.activate();
		
		// detach the previous effects on the update thread
		while (!pendingEffects.isEmpty()) {
			Drop e = pendingEffects.remove(0);
			game.runOnUpdateThread(new RemoveEffectRunnable(this, e));
		}
		
		Drop e = new Drop(p, game.snow);
		attachChild(e);
		e.drop();
	}

	/**
	 * Duration scales with path length, so 6 steps take 0.6 s; existing modifiers are cleared
	 * first so only this path drives the piece.
	 */
	private void startPathModifier(Piece entity) {
		this.ballSelected = false;
		
		pathModifier = new PathModifier(PATH_TIME_PER_CELL * path.getLength(),
				modifierPath,
				new PathFinishListener(this));

		entity.clearEntityModifiers();
		entity.registerEntityModifier(pathModifier);
	}
	
	/**
	 * n is the number of pieces removed. A pooled popup is reused through ScorePopup.obtain when
	 * one exists; otherwise a new one is attached.
	 */
	private void showScorePopup(Piece p, int n) {
		
		if (popupPool.isEmpty()) {
			ScorePopup e = new ScorePopup(game.largeFont);
			attachChild(e);
			e.showExponential(p, n, scoreBoard);
		}
		else {
			ScorePopup.obtain(p, n, scoreBoard);
		}
		
	}

	private void markOccupied(Piece p) {
		occupied.add(p);
		empty.remove(p);
	}

	private void markFree(Piece p) {
		occupied.remove(p);
		empty.add(p);
	}
	
	/**
	 * Fewer than three free cells ends the game: the autosave is cleared and the result scene
	 * shown. Otherwise three random free cells get preview colors, and each preview sprite shows
	 * frame tile - 7, so tile 9 shows frame 2.
	 */
	private void spawnNextBalls() {
		
		if (empty.size() < 3) {
			// not enough free cells left: game over
			game.savedGames.clearSavedGame();
			game.showResultScene();
		}
		else {
			for (int i=0; i<nextBalls.length; i++) {
				int j = MathUtils.random(0, empty.size() - 1);
				Piece newPiece = empty.remove(j);
				newPiece.randomizeColor(true);
				nextBalls[i] = newPiece;
				nextSprites[i].setCurrentTileIndex(nextBalls[i].getTile() - 7);
			}
		}
		
	}
	
	
	/**
	 * Lines are checked at the target with the moved color before the target is painted, so a
	 * completed line clears without the ball landing, and the turn ends with no new balls. Without
	 * a line, the target takes the color, each preview becomes a ball and is checked for lines,
	 * and new previews are chosen.
	 */
	final void onMoveFinished() {
		
		int color = selected.getTile();
		selected.clearTile();
		selected.updatePosition();
		// The emptied start cell is free again, whether or not the move makes a line.
		markFree(selected);
		
		if (removeLines(target, color)) {
			return;
		}

		// If the target held a preview, its tile is kept for the replacement placed below.
		int nextColor = target.getTile();
		target.setTile(color);
		
		// re-update the matrix, as we just moved a new piece in
		// to unoccupied
		markOccupied(target);
		
		for (int i=0; i<nextBalls.length; i++) {
			// A preview tile that is no longer above 7 was taken by the move, so a replacement
			// goes to a random free cell with color nextColor - 7; for example, preview tile 10
			// gives color 3.
			if (nextBalls[i].getTile() <= 7) {
				Piece p = takeRandomTile(nextColor - 7);
				removeLinesFrom(p);
			}
			else {
				nextBalls[i].unhighlight();
				occupied.add(nextBalls[i]);
				removeLinesFrom(nextBalls[i]);
			}
		}
		
		spawnNextBalls();
	}

	@Override
	public void onCreated() {

		Sprite topBar = new Sprite(0, 0, game.topBar);
		topBar.setScaleCenter(0.0f, 0.0f);
		this.attachChild(topBar);
		
		infoBar = new TimedHighlight(186, 6, game.twistTiles, game.topBarOrb, game.flashEffect);
		infoBar.setScaleCenterY(0.0f);
		infoBar.setScaleY(Game.scale);
		this.attachChild(infoBar);
		
		scoreBoard = new ScoreBoard(game.smallFont);
		scoreBoard.attachTo(this);
		
		// Pause button
		game.pauseButton = new Sprite(3, 656, game.pauseButtonTexture); // will be anchored to bottom left
		game.pauseButton.setScaleCenter(0.0f, 0.0f);
		game.pauseButton.setScaleY(Game.scale);
		game.pauseButton.setPosition(3, ScreenSize.currentWidth - game.pauseButton.getHeightScaled());
		this.attachChild(game.pauseButton);
		
		// Undo button
		menuButton = new Sprite(416, 656, game.undoButton);
		menuButton.setScaleCenter(0.0f, 0.0f);
		menuButton.setScaleY(Game.scale);
		menuButton.setPosition(
				ScreenSize.currentHeight - menuButton.getWidth(),
				ScreenSize.currentWidth  - menuButton.getHeightScaled()
		);
		this.attachChild(menuButton);
		
		boardFrame = new Sprite(0, 162, game.checkBoardTexture);
		SpriteHelper.centerSpriteX(boardFrame, ScreenSize.currentHeight);
		
		nextPreview = new Sprite(6, 97, game.nextBallBoard);
		
		this.attachChild(boardFrame);
		this.attachChild(nextPreview);
		
		cellSize = 52;
		
		board = new Piece[ROWS][COLS];
		effects = new ArrayList<Drop>();
		pendingEffects = new ArrayList<Drop>();
		scorePopups = new ArrayList<ScorePopup>();
		popupPool = new ArrayList<ScorePopup>();
		occupied = new ArrayList<Piece>();
		empty = new ArrayList<Piece>();
		matchBuffer = new ArrayList<Piece>();
		
		boardX = boardFrame.getX() + 5 + 6;
		boardY = boardFrame.getY() + 5 + 6;
		
		for (int i=0; i<ROWS; i++) {
			for (int j=0; j<COLS; j++) {
				board[i][j] = new Piece(i, j, boardX, boardY, cellSize, game.diamondTiles, game.blinkTiles);
				this.attachChild(board[i][j]);
			}
		}
		
		nextBalls = new Piece[3];
		nextSprites = new AnimatedSprite[3];
		for (int i=0; i<nextSprites.length; i++) {
			// Cloning the tiled region gives each preview sprite its own current tile index.
			nextSprites[i] = new AnimatedSprite(nextPreview.getX() + i * cellSize + 5, nextPreview.getY() + 5, game.diamondTiles.clone());
			this.attachChild(nextSprites[i]);
		}

		pathFinder = new PathFinder(ROWS, COLS);
		
		moving = false;
		ballSelected = false;
		selected = null;
		target = null;
	}
	
	/**
	 * Slot 0 loads the autosaved current game and other slots load a named save. The board string
	 * holds 81 comma-separated tiles in row-major order, index i going to row i / 9, column i % 9,
	 * so i = 40 is the center. Tiles above 0 join occupied, and those above 7 also fill the
	 * preview slots; previews past the third hit the catch and are cleared and freed. A null
	 * string leaves the cells unchanged with the lists emptied.
	 */
	public void loadGame(int slot) {
		
		String boardStr;
		int score;
		scoreBoard.setScoringEnabled(false);
		matchBuffer.clear();
		occupied.clear();
		empty.clear();
		selected = null;
		target = null;
		ballSelected = false;
		
		
		if(slot!=0){
			score = game.savedGames.getScore(slot);
			boardStr = game.savedGames.getTable(slot);
		}
		else {
			
			score = game.savedGames.getCurrentScore();
			boardStr = game.savedGames.getCurrentTable();
			
		}
		
		String[] bs = null;
		
		
		if (boardStr != null) {
			bs = boardStr.split(",");
			int j = 0;
			
			for (int i=0; i<81; i++) {
				int tile = Integer.parseInt(bs[i]);
				Piece p = this.board[i / 9][i % 9];
				
				p.setTile(tile);
				p.removeHighlight();
				if (tile > 0) {
					occupied.add(p);
					if (tile > 7) {
						try {
							nextBalls[j] = p;
							nextSprites[j++].setCurrentTileIndex(tile-7);
						} catch (Exception e) {
							p.clearTile();
							markFree(p);
						}
					}
				}
				else {
					empty.add(p);
				}
			}
		
		}
		moving = false;
		ballSelected = false;
		
		scoreBoard.setBestAndScore(game.scoreManager.getScore(0), score);
	}
	
	
	
	/**
	 * Only ACTION_DOWN on the board acts, and false is returned for every event. Tapping the
	 * selected ball deselects it, tapping an empty cell starts a move, and tapping another ball
	 * takes the selection.
	 */
	public boolean handleTouch(TouchEvent event) {

		if (moving) return false;
			
		if (event.getAction() == TouchEvent.ACTION_DOWN) {

			// floor keeps a touch just above or left of the board negative: an offset of -10 gives
			// -1 and is rejected, where a cast would truncate -0.19 to row 0.
			int row = (int)Math.floor((event.getY() - boardY) / cellSize);
			int col = (int)Math.floor((event.getX() - boardX) / cellSize);
			
			if (row >= ROWS || col >= COLS || row < 0 || col < 0) {
				return false;
			}
			
			if (ballSelected) {
				// a ball is already selected
				if (selected == board[row][col]) {
					ballSelected = false;
					selected.removeHighlight();
					selected = null;
				}
				else {
					if (!board[row][col].hasColor()) {
						// we clicked on an empty place
						ballSelected = false;
						moving = true;
						target = board[row][col];
						
						// Move ...
						selected.removeHighlight();
						path = pathFinder.findPath(board, selected, target);
						startMovePath(selected);
					}
					else {
						// we clicked an occupied place
						selected.removeHighlight();
						// just shift the selection
						selected = board[row][col];
						selected.highlight();
					}
				}
			}
			else if (board[row][col].hasColor()){
				// Currently no select and just clicked on a ball
				ballSelected = true;
				selected = board[row][col];
				selected.highlight();
			}
		}
		
		return false;
	}

	@Override
	public void initPosition() {
		this.originX = ScreenSize.currentHeight;
		this.originY = 0;
	}

	
	/**
	 * Empties every cell, places three random balls and the previews, resets the score with the
	 * best entry shown, then autosaves.
	 */
	public void newGame() {
		
		// clear
		matchBuffer.clear();
		occupied.clear();
		empty.clear();
		
		// repopulate
		for (int i=0; i<ROWS; i++) {
			for (int j=0; j<COLS; j++) {
				board[i][j].clearTile();
				empty.add(board[i][j]);
			}
		}
		
		moving = false;
		ballSelected = false;
		
		for (int i=0; i<3; i++) {
			takeRandomTile(0);
		}

		spawnNextBalls();

		scoreBoard.resetTo(game.scoreManager.getScore(0));
		
		saveGame();
	}

	public void saveGame() {
		
		game.savedGames.saveCurrentGame(board, scoreBoard.getScore());
		
		
	}

	public void showSaveDialog() {
		
		AlertDialog.Builder alert=new AlertDialog.Builder(game);
		alert.setTitle("Save Game");
		alert.setMessage("Enter your file name ");
		LinearLayout lLayout = new LinearLayout(game);
		final EditText input = new EditText(game);
		lLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		input.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		lLayout.setPadding(20, 0, 20, 0);
		lLayout.addView(input);
		alert.setView(lLayout);

		alert.setPositiveButton("Ok",new SaveOkListener(this,input));
		alert.setNegativeButton("Cancel", new CancelSaveListener(this));
		alert.show();
	}
	
}
