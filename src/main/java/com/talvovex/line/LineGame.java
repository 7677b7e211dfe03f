/*
 * Runs the game activity. It loads each texture atlas, both fonts and the sounds, then builds the
 * menu, options, board, about and highscore screens plus three overlay dialogs (result, confirm,
 * help). Every screen is attached to one container rectangle, so navigation means animating that
 * container, and input is switched off while it moves. Touches and the back key are routed through
 * an integer state machine held in gameState. prepareScene relies on the regions, fonts and theme
 * that the create methods set up first, and onGameReady relies on the objects that prepareScene
 * built.
 */
package com.talvovex.line;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.Toast;

import com.talvovex.ads.BannerAd;
import com.talvovex.ads.InterstitialAd;
import com.talvovex.common.HighScores;
import com.talvovex.common.audio.SoundManager;
import com.talvovex.common.audio.SoundOptions;
import com.talvovex.common.audio.ThemeIds;
import com.talvovex.common.game.PortrailGame;
import com.talvovex.common.game.anchor.AnchoredRectangle;
import com.talvovex.common.screen.ScreenSize;
import com.talvovex.common.ui.widget.SlidePanel;
import com.talvovex.common.ui.widget.ThemePrefs;
import com.talvovex.common.util.SpriteHelper;
import com.talvovex.line.dialog.LoadGameDialog;
import com.talvovex.line.scene.AboutScene;
import com.talvovex.line.scene.GameScene;
import com.talvovex.line.scene.HelpScene;
import com.talvovex.line.scene.LevelSelectScene;
import com.talvovex.line.scene.OptionsScene;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

public class LineGame extends PortrailGame implements
		Scene.IOnSceneTouchListener {

	/**
	 * These values are held in gameState. Each one selects which branch of onKeyDown and
	 * onAreaTouched handles input. STATE_MENU is package-visible; the rest are private.
	 */
	static final int STATE_MENU = 0;
	private static final int STATE_OPTIONS = 1;
	private static final int STATE_HIGHSCORE = 2;
	private static final int STATE_ABOUT = 3;
	private static final int STATE_GAME = 4;
	private static final int STATE_THEME = 5;
	private static final int STATE_CONFIRM = 6;
	private static final int STATE_HELP = 7;

	// ------------------------------------------------------------
	// TEXTURES
	// ------------------------------------------------------------
	// bg texture
	public TextureRegion backgroundTexture;
	public TextureRegion hintTexture;
	// board texture
	public TextureRegion dotTexture;
	public TextureRegion checkBoardTexture;
	/**
	 * Cut from the theme's diamonds image as 8 columns by 2 rows, giving 16 frames.
	 */
	public TiledTextureRegion diamondTiles;
	/**
	 * The frame count depends on the theme: 8 frames for theme 0 and 5 for any higher theme (see
	 * loadGameTextures).
	 */
	public TiledTextureRegion blinkTiles;
	public TextureRegion boardBgTexture;
	public TextureRegion overlayTexture;
	public TextureRegion nextBallBoard;
	public TextureRegion topBar;
	public TextureRegion topBarOrb;
	public TextureRegion snow;
	public TextureRegion pauseButtonTexture;
	public TiledTextureRegion twistTiles;
	public TextureRegion flashEffect;
	public TextureRegion undoButton;

	// menu texture
	protected BuildableBitmapTextureAtlas menuAtlas;
	public TextureRegion menuLogo;
	public TiledTextureRegion playButton;
	public TiledTextureRegion loadGameButton;
	public TiledTextureRegion optionsButton;
	public TiledTextureRegion aboutButton;
	public TiledTextureRegion highscoreButton;
	public TextureRegion highscoreLabel;
	public TextureRegion aboutLabel;
	public TextureRegion aboutBackground;
	public TextureRegion bottomBar;
	public TextureRegion closeButton;

	// options screen
	protected BuildableBitmapTextureAtlas optionsAtlas;
	public TextureRegion optionsLabel;
	public TextureRegion soundEffectLabel;
	public TextureRegion musicLabel;
	public TiledTextureRegion soundEffectToggle;
	public TiledTextureRegion musicToggleTiles;
	public TextureRegion springTheme;
	public TextureRegion summerTheme;
	public TextureRegion winterTheme;
	public TextureRegion themeLabel;
	public TextureRegion themeChooserBar;
	public TextureRegion currentThemeIcon;

	// ------------------------------------------------------------
	// SOUNDS
	// ------------------------------------------------------------
	public Sound moveSound;
	public Sound destroySound;
	public Sound cantMoveSound;

	// ------------------------------------------------------------
	// STATE
	// ------------------------------------------------------------
	int gameState;
	/**
	 * The screen the container was last slid to. returnToMenu animates back from this screen's
	 * offsets, so it has to be set to the new screen before slideOutLayer is called.
	 */
	AnchoredRectangle activeScreen;

	// ------------------------------------------------------------
	// RESULT SCREEN
	// ------------------------------------------------------------
	private TextureRegion resultTitle;
	private TextureRegion resultRetryImage;
	private TextureRegion resultMenuImage;
	private Sprite resultPanel;
	private Sprite retryButton;
	private Sprite resultMenuButton;
	private ChangeableText scoreText;
	private float resultPanelX;
	private Scene confirmScene;
	private BuildableBitmapTextureAtlas confirmAtlas;
	private TextureRegion confirmText;
	private TextureRegion yesImage;
	private TextureRegion noImage;
	private TextureRegion cancelImage;
	private Sprite confirmPanel;
	private Sprite yesButton;
	private Sprite noButton;
	private Sprite cancelButton;
	private float confirmPanelX;

	/**
	 * Package-visible so RandomAdTask can show it from the UI thread.
	 */
	InterstitialAd interstitialAd = null;
	private BannerAd bannerAd = null;
	private Rectangle containerRect;
	private AboutScene aboutScreen;
	private HelpScene highscoreScreen;
	/**
	 * True when help was opened on the first-play path. Closing help then goes straight into a new
	 * game instead of back to the menu.
	 */
	private boolean returnToGameAfterHelp;
	private Scene helpScene;
	private BuildableBitmapTextureAtlas helpAtlas;
	private TextureRegion helpDialogImage;
	private Sprite helpCloseButton;
	public HighScores scoreManager;
	public SaveGame savedGames;

	/**
	 * Wires the promo button and loads the banner view, then creates the interstitial and banner
	 * helpers. The back-key exit prompt and RandomAdTask use these helpers later.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		promoButton = this.findViewById(R.id.btndivmob);
		promoButton.setOnClickListener(new PromoButtonListener(this));

		AdView adView = this.findViewById(R.id.ads);
		adView.loadAd(new AdRequest());

		interstitialAd = new InterstitialAd(this, false, true);

		bannerAd = new BannerAd(this, false, 1);
	}
	/**
	 * Releases both ad helpers before the activity's own teardown.
	 */
	@Override
	protected void onDestroy() {
		bannerAd.destroy();
		interstitialAd.destroy();
		
		super.onDestroy();
	}
	/**
	 * Only key-down back presses are handled here; any other key or action goes to the superclass.
	 * In the menu, the back press ends at the banner's exit prompt. In other states it closes an
	 * overlay or returns to the menu. Either way the key is consumed.
	 */
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			switch (pKeyCode) {
			case KeyEvent.KEYCODE_BACK:
				switch (gameState) {
				case STATE_MENU:
					break;
				// During play, a modal child scene is closed first. With childModal set but no
				// child scene, the pause menu opens. Otherwise the press falls through to the exit
				// prompt below.
				case STATE_GAME:
					if (rootScene.hasChildScene() && childModal) {
						hideChildScene();
						return true;
					} else if (childModal) {
						showPauseMenu();
						return true;
					}
					break;
				// Back in the theme chooser acts like tapping its handle, which restarts the
				// activity if the stored theme changed.
				case STATE_THEME:
					confirmThemeChange();
					return true;
				case STATE_HELP:
					// This mirrors the help-close branch in onAreaTouched; the two branches must
					// stay in step.
					if (returnToGameAfterHelp) {
						gameState = STATE_MENU;
						hideChildScene();
						gameState = STATE_GAME;
						activeScreen = gameBoard;
						gameBoard.newGame();
						slideOutLayer(gameBoard);
					} else {
						gameState = STATE_MENU;
						hideChildScene();
					}
					return true;
				// Covers the options, highscore, about and confirm states: back closes any child
				// scene and slides the container back to the menu.
				default:
					hideChildScene();
					returnToMenu();
					return true;
				}
				
				// Reached only from the menu, or from play without a modal child. It asks before
				// leaving and consumes the key.
				bannerAd.showExitPrompt();
				return true;
			}
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	// ------------------------------------------------------------
	// Help Scene
	// ------------------------------------------------------------
	private void loadHelpTextures() {
		// The help dialog gets its own 512x512 atlas, packed with 1-pixel spacing between regions.
		// This must run before createHelpScene, which uses helpDialogImage.
		helpAtlas = new BuildableBitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		helpDialogImage = loadTextureRegion("menu/help_dialog.png", helpAtlas);
		try {
			helpAtlas.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1));
		} catch (Exception ex) {
		}
		mEngine.getTextureManager().loadTexture(helpAtlas);
	}

	/**
	 * Builds the help overlay as a transparent scene holding the dialog and a close sprite. The
	 * close sprite is the overlay's only touch area, and its touches reach onAreaTouched under
	 * STATE_HELP. It needs closeButton from loadMenuTextures.
	 */
	private void createHelpScene() {
		helpScene = new Scene();
		helpScene.setBackgroundEnabled(false);
		Sprite dialog = new Sprite(15, 133, helpDialogImage);
		helpCloseButton = new Sprite(426, 108, closeButton);
		helpScene.attachChild(dialog);
		helpScene.attachChild(helpCloseButton);
		helpScene.registerTouchArea(helpCloseButton);
		helpScene.setOnAreaTouchListener(this);
	}

	/**
	 * Clearing modifiers first stops a half-finished slide from running alongside the new one. The
	 * scene then slides in from the left over 1.75 s with an elastic ease. This class uses
	 * ScreenSize.currentHeight as the horizontal span throughout, so -currentHeight starts the
	 * scene one full span off to the left.
	 */
	private void showHelpScene() {
		helpScene.clearEntityModifiers();
		showChildScene(helpScene, false, false );
		helpScene
				.registerEntityModifier(new MoveXModifier(
						1.75f,
						-ScreenSize.currentHeight,
						0,
						org.anddev.andengine.util.modifier.ease.EaseElasticOut
								.getInstance()));
	}

	/*************************************************************
	 * * SAVE/LOAD GAME * *
	 *************************************************************/
	final void showLoadGameDialog() {
		// Creates an Android dialog, so it is posted through ShowTutorialTask rather than called
		// from the engine's touch handling; the menu buttons are reset straight after.
		new LoadGameDialog(this).show();
		menuScreen.resetLevels();
	}

	/**
	 * Moves containerRect from the origin to the target layer's offset over 0.75 s with an
	 * ease-back-in. Input stays off until SlideEndListener turns it back on and resets the menu
	 * buttons. Callers set gameState and activeScreen before calling this.
	 */
	private void slideOutLayer(AnchoredRectangle layer) {
		inputEnabled = false;
		containerRect.clearEntityModifiers();
		containerRect.registerEntityModifier(new MoveModifier(0.75f, 0,
				layer.getOffsetX(), 0, layer.getOffsetY(), new SlideEndListener(this),
				org.anddev.andengine.util.modifier.ease.EaseBackIn
						.getInstance()));
	}

	/*************************************************************
	 * * BACKGROUND * *
	 *************************************************************/
	private int currentTheme;
	/**
	 * Builds the file name from the theme; for example, theme 2 reads bg/bg_2.png. It uses a
	 * 512x1024 atlas with default texture options, unlike the premultiplied-alpha atlases used
	 * elsewhere.
	 */
	private void loadBackgroundTextures() {
		// Lay hinh nen
		backgroundAtlas = new BuildableBitmapTextureAtlas(512, 1024,
				TextureOptions.DEFAULT);
		backgroundTexture = loadTextureRegion(
				"bg/" + "bg_" + currentTheme + ".png", backgroundAtlas);
		try {
			backgroundAtlas
					.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							1));
		} catch (Exception e) {
		}
		mEngine.getTextureManager().loadTexture(backgroundAtlas);
	}

	/*************************************************************
	 * * GAME PLAY * *
	 *************************************************************/
	// GAME BOARD CONTROL
	GameScene gameBoard;
	private Button promoButton;

	// back ground
	private BuildableBitmapTextureAtlas backgroundAtlas;

	// fonts
	private BitmapTextureAtlas smallFontAtlas;
	private BitmapTextureAtlas largeFontAtlas;
	public Font smallFont;
	public Font largeFont;

	// board
	private BuildableBitmapTextureAtlas boardAtlas;

	/**
	 * Starts a fresh board. The caller hides the result overlay afterwards.
	 */
	private void retryLevel() {
		// Vao game
		gameBoard.newGame();
	}

	private void initBoard() {
		// Attached to the container so the board moves with every slide.
		gameBoard = new GameScene(this);
		gameBoard.attachTo(containerRect);
	}

	// GAME BOARD METHODS
	private void loadGameTextures() {
		// All board, top-bar and result-screen images share one 1024x1024 atlas. createResultScene
		// therefore depends on this method having run, because the result title and buttons are
		// loaded here.
		boardAtlas = new BuildableBitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		checkBoardTexture = loadTextureRegion("check_board.png", boardAtlas);
		diamondTiles = loadTiledTextureRegion("diamonds_" + currentTheme
				+ ".png", 8, 2, boardAtlas);
		// For example, theme 0 splits blink_0.png into 8 frames, while theme 1 splits blink_1.png
		// into 5 frames, so each image must be laid out to match.
		int numBlinks = currentTheme > 0 ? 5 : 8;
		blinkTiles = loadTiledTextureRegion(
				"blink_" + currentTheme + ".png", numBlinks, 1, boardAtlas);
		nextBallBoard = loadTextureRegion("next_ball_board.png", boardAtlas);
		topBar = loadTextureRegion("top_bar.png", boardAtlas);
		topBarOrb = loadTextureRegion("top_bar_orb.png", boardAtlas);
		snow = loadTextureRegion("snow.png", boardAtlas);
		pauseButtonTexture = loadTextureRegion("menu/pause_btn.png", boardAtlas);
		undoButton = loadTextureRegion("menu/undo_btn.png", boardAtlas);
		resultTitle = loadTextureRegion("rs/result_scene_title.png", boardAtlas);
		resultRetryImage = loadTextureRegion("rs/tryagain_btn.png", boardAtlas);
		resultMenuImage = loadTextureRegion("rs/menu_btn.png", boardAtlas);

		// twist
		twistTiles = loadTiledTextureRegion("twist.png", 5, 2, boardAtlas);
		flashEffect = loadTextureRegion("flash.png", boardAtlas);

		try {
			boardAtlas
					.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							1));
		} catch (Exception e) {
		}

		mEngine.getTextureManager().loadTexture(boardAtlas);

	}

	/**
	 * The stored theme is read before any loader runs, because the background and board loaders
	 * build file names from currentTheme.
	 */
	@Override
	public void createEntities() {
		themeStore = new ThemePrefs(this);
		currentTheme = themeStore.getTheme();
		loadBackgroundTextures();
		loadMenuTextures();
		loadOptionsTextures();
		loadGameTextures();
		loadConfirmTextures();
		loadHelpTextures();
	}

	/**
	 * Builds the same font at two sizes, 40 and 25, each in its own 512x512 atlas, then registers
	 * the fonts and uploads the atlases. largeFont must exist before createResultScene builds the
	 * score text.
	 */
	@Override
	public void createHud() {
		// Fonts
		largeFontAtlas = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		largeFont = loadFont("alusine.ttf", 40, largeFontAtlas);
		smallFontAtlas = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		smallFont = loadFont("alusine.ttf", 25, smallFontAtlas);
		mEngine.getFontManager().loadFonts(smallFont, largeFont);

		// Load textures
		mEngine.getTextureManager().loadTextures(smallFontAtlas,
				largeFontAtlas);
	}

	/**
	 * Loads run in order inside one try block. If one load throws, the loads after it are skipped
	 * and their fields keep their previous value. SoundManager is still given all three sounds and
	 * the music.
	 */
	@Override
	public void createAudio() {
		// Audio
		try {
			moveSound = this.loadSound("move_0.ogg");
			destroySound = this.loadSound("destroy_0.ogg");
			cantMoveSound = this.loadSound("cantmove_0.ogg");
			this.bgMusic = this.loadMusic("bg_0.ogg");
		} catch (Exception e) {
			e.printStackTrace();
		}

		SoundManager.setSounds(moveSound, destroySound, cantMoveSound);
		SoundManager.setMusic(this.bgMusic);
	}

	// menu screen
	LevelSelectScene menuScreen;

	// ------------------------------------------------------------
	// THEME PREFERENCE
	// ------------------------------------------------------------
	private ThemePrefs themeStore;

	private Music bgMusic;
	private OptionsScene optionsScreen;
	private SlidePanel themeChooser;
	/**
	 * Checked by onAreaTouched before any action. slideOutLayer and returnToMenu clear it while
	 * the container slides, and SlideEndListener sets it again.
	 */
	boolean inputEnabled;

	/**
	 * Builds every screen object. containerRect comes first because each screen attaches to it.
	 * The result and confirm panels need the fonts and regions already loaded. The game then
	 * starts in the menu state with the menu as the active screen and input enabled.
	 */
	@Override
	public void prepareScene() {
		returnToGameAfterHelp = false;
		containerRect = new Rectangle(0, 0, 0.1f, 0.1f);
		initMenu();
		initOptionsScreen();
		initBoard();
		createResultScene();
		createConfirmScene();
		createHelpScene();
		aboutScreen = new AboutScene(this);
		highscoreScreen = new HelpScene(this);
		aboutScreen.attachTo(containerRect);
		highscoreScreen.attachTo(containerRect);
		inputEnabled = true;
		gameState = STATE_MENU;
		activeScreen = menuScreen;
		scoreManager = new HighScores(this);
		savedGames = new SaveGame(this);
	}

	@Override
	public void onGameReady() {
		// Everything that registers on rootScene has to happen here, since rootScene is only
		// created in this method.
		rootScene = new Scene();
		// The width and height arguments are currentHeight then currentWidth, the same order used
		// for centring panels elsewhere in this class.
		rootScene
				.setBackground(new SpriteBackground(new DitherSprite(this, 0, 0,
						ScreenSize.currentHeight, ScreenSize.currentWidth,
						backgroundTexture)));
		this.rootScene.setOnSceneTouchListener(this);

		menuScreen.registerTouch(this.rootScene);
		optionsScreen.registerTouch(this.rootScene);
		highscoreScreen.registerTouch(this.rootScene);
		aboutScreen.registerTouchArea(this.rootScene);
		this.rootScene.registerTouchArea(this.gameBoard.menuButton);
		// The container is attached before the theme chooser, so the chooser is drawn on top of
		// every screen.
		this.rootScene.attachChild(containerRect);

		initThemeChooser();
		
		// quang cao
		this.runOnUiThread(new RandomAdTask(this));
	}

	// Shows the result panel with the final score.
	public void showResultScene() {
		// The text is re-centred after it is set because its width changes with the number of
		// digits. Every call also records the score in the high-score list.
		scoreText.setText(gameBoard.scoreBoard.getScore() + "");
		SpriteHelper.centerTextX(scoreText, resultPanel.getWidth());

		scoreManager.addScore(LineGame.this.gameBoard.scoreBoard.getScore());
		resultPanel.clearEntityModifiers();
		showChildScene(resultScene, false, false);
		// Slides the panel in from one span off to the right and stops at the centred X saved in
		// createResultScene.
		resultPanel
				.registerEntityModifier(new MoveXModifier(
						1.75f,
						ScreenSize.currentHeight,
						resultPanelX,
						org.anddev.andengine.util.modifier.ease.EaseElasticOut
								.getInstance()));
	}

	// Shows the panel asking whether to continue the saved game.
	public void showConfirmScene() {
		// Works like showResultScene, but the panel enters from the left.
		confirmPanel.clearEntityModifiers();
		showChildScene(confirmScene, false, false);
		confirmPanel
				.registerEntityModifier(new MoveXModifier(
						1.75f,
						-ScreenSize.currentHeight,
						confirmPanelX,
						org.anddev.andengine.util.modifier.ease.EaseElasticOut
								.getInstance()));
	}

	/*************************************************************
	 * * MENU * *
	 *************************************************************/
	private void loadMenuTextures() {
		// Each button is a 1x2 tile strip holding two frames; setCurrentTileIndex switches between
		// them.
		menuAtlas = new BuildableBitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menuLogo = loadTextureRegion("menu/menu_logo.png", menuAtlas);
		playButton = loadTiledTextureRegion("menu/menu_play_btn.png", 1, 2,
				menuAtlas);
		loadGameButton = loadTiledTextureRegion("menu/menu_loadgame_btn.png",
				1, 2, menuAtlas);
		optionsButton = loadTiledTextureRegion("menu/menu_opt_btn.png", 1, 2,
				menuAtlas);
		aboutButton = loadTiledTextureRegion("menu/menu_about_btn.png", 1, 2,
				menuAtlas);
		highscoreButton = loadTiledTextureRegion("menu/menu_highscore.png", 1,
				2, menuAtlas);
		// closeButton is shared by the help scene, the theme chooser and possibly other screens,
		// so this loader must run before those are built.
		closeButton = loadTextureRegion("menu/close_btn.png", menuAtlas);
		bottomBar = loadTextureRegion("menu/bottombar.png", menuAtlas);
		highscoreLabel = loadTextureRegion("menu/label_highscore.png",
				menuAtlas);
		aboutLabel = loadTextureRegion("menu/label_about.png", menuAtlas);
		aboutBackground = loadTextureRegion("menu/about_dialog.png", menuAtlas);

		try {
			menuAtlas
					.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							1));
		} catch (Exception e) {
		}

		mEngine.getTextureManager().loadTexture(menuAtlas);
	}

	private void initMenu() {
		menuScreen = new LevelSelectScene(this);
		menuScreen.attachTo(containerRect);
	}

	private void loadOptionsTextures() {
		optionsAtlas = new BuildableBitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		optionsLabel = loadTextureRegion("menu/label_options.png", optionsAtlas);
		soundEffectLabel = loadTextureRegion("menu/snd_effect_opt_label.png",
				optionsAtlas);
		musicLabel = loadTextureRegion("menu/music_opt_label.png", optionsAtlas);
		soundEffectToggle = loadTiledTextureRegion("menu/opt_snd_effect.png",
				1, 2, optionsAtlas);
		musicToggleTiles = loadTiledTextureRegion("menu/opt_music.png", 1, 2,
				optionsAtlas);
		themeLabel = loadTextureRegion("menu/label_theme.png", optionsAtlas);
		springTheme = loadTextureRegion("menu/theme_spring.png", optionsAtlas);
		summerTheme = loadTextureRegion("menu/theme_summer.png", optionsAtlas);
		winterTheme = loadTextureRegion("menu/theme_winter.png", optionsAtlas);
		themeChooserBar = loadTextureRegion("menu/theme_chooser_bar.png",
				optionsAtlas);
		currentThemeIcon = loadTextureRegion("menu/current_theme.png",
				optionsAtlas);

		try {
			optionsAtlas
					.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							1));
		} catch (Exception e) {
		}

		mEngine.getTextureManager().loadTexture(optionsAtlas);
	}

	private void initOptionsScreen() {
		optionsScreen = new OptionsScene(this);
		// settingsStore comes from the superclass and must already be set when prepareScene runs.
		optionsScreen.updateToggles(this.settingsStore.isSoundOn(),
				this.settingsStore.isMusicOn());
		optionsScreen.setTheme(currentTheme);
		optionsScreen.attachTo(containerRect);
	}

	/**
	 * Built in onGameReady rather than prepareScene because it registers touch areas on rootScene.
	 * It starts with the loaded theme's button selected.
	 */
	private void initThemeChooser() {
		themeChooser = new SlidePanel(themeChooserBar, currentThemeIcon,
				closeButton, springTheme, summerTheme, winterTheme);
		themeChooser.selectButton(currentTheme);
		themeChooser.registerTouchAreas(this.rootScene);
		this.rootScene.attachChild(themeChooser);
	}

	/**
	 * Closes the chooser and returns to the options state. If the stored theme differs from the
	 * one loaded at start, it syncs the options bar and restarts so the textures reload. For
	 * example, with theme 0 loaded and 2 picked, it shows a toast and restarts. If 0 is picked
	 * again, the chooser just slides out.
	 */
	private void confirmThemeChange() {
		gameState = STATE_OPTIONS;
		themeChooser.slideOut();
		if (currentTheme != themeStore.getTheme()) {
			optionsScreen.themeBar.select(themeStore.getTheme());
			Toast.makeText(this, "Changing theme...", Toast.LENGTH_LONG).show();
			restartActivity();
		}
	}

	private void restartActivity() {
		// Restarting with the same intent reruns createEntities with the new stored theme.
		Intent intent = getIntent();
		finish();
		startActivity(intent);
	}

	/**
	 * The reverse of slideOutLayer: it moves the container from the active screen's offset back to
	 * the origin over 0.75 s with input off. GameStartListener receives the modifier callbacks.
	 */
	private void returnToMenu() {
		inputEnabled = false;
		float startX = activeScreen.getOffsetX();
		float startY = activeScreen.getOffsetY();
		containerRect.clearEntityModifiers();
		containerRect.registerEntityModifier(new MoveModifier(0.75f, startX, 0,
				startY, 0, new GameStartListener(this),
				org.anddev.andengine.util.modifier.ease.EaseBackIn
						.getInstance()));
	}

	private void shareGame() {
		// A tap made while another window holds focus does nothing.
		if (hasWindowFocus()) {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);

			shareIntent.setType("text/plain");
			shareIntent.putExtra(
					Intent.EXTRA_TEXT,
					"I just played "
							+ getResources().getString(R.string.app_name)
							+ " , an attractive android game. It's free at http://games.example/");

			startActivity(Intent.createChooser(shareIntent, "Choose..."));
		}
	}

	/*************************************************************
	 * * RESULT SCENE * *
	 *************************************************************/
	private Scene resultScene;

	/**
	 * The panel uses optionDialogRegion from the superclass, and its children are placed in
	 * panel-local coordinates. The retry button sits 47 px in from the panel's right edge,
	 * mirroring the menu button 47 px in from the left. Both buttons are touch areas of this scene
	 * and are handled in onAreaTouched under STATE_GAME.
	 */
	private void createResultScene() {
		resultScene = new Scene();
		resultScene.setBackgroundEnabled(false);
		resultPanel = new Sprite(0, 0, optionDialogRegion);
		SpriteHelper.centerSpriteInBox(resultPanel, ScreenSize.currentHeight,
				ScreenSize.currentWidth);
		// The centred X is kept as the end point of the slide-in in showResultScene.
		resultPanelX = resultPanel.getX();

		Sprite titleSprite = new Sprite(30, 61, resultTitle);
		// The last argument caps the score text at 20 characters.
		scoreText = new ChangeableText(165, 210, largeFont, "",
				HorizontalAlign.CENTER, 20);

		resultMenuButton = new Sprite(47, 373, resultMenuImage);
		retryButton = new Sprite(resultPanel.getWidth() - 47
				- resultRetryImage.getWidth(), 373, resultRetryImage);
		resultPanel.attachChild(titleSprite);
		resultPanel.attachChild(scoreText);
		resultPanel.attachChild(retryButton);
		resultPanel.attachChild(resultMenuButton);

		resultScene.registerTouchArea(retryButton);
		resultScene.registerTouchArea(resultMenuButton);
		resultScene.attachChild(resultPanel);
		resultScene.setOnAreaTouchListener(this);
	}

	/*************************************************************
	 * * CONFIRM SCENE * *
	 *************************************************************/
	private void loadConfirmTextures() {
		// The confirm dialog's text and three buttons share a 512x512 atlas, which
		// createConfirmScene needs.
		confirmAtlas = new BuildableBitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		confirmText = loadTextureRegion("confirmdialog/confirm_text.png",
				confirmAtlas);
		yesImage = loadTextureRegion("confirmdialog/yes_btn.png", confirmAtlas);
		noImage = loadTextureRegion("confirmdialog/no_btn.png", confirmAtlas);
		cancelImage = loadTextureRegion("confirmdialog/cancel_btn.png",
				confirmAtlas);
		try {
			confirmAtlas
					.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							1));
		} catch (Exception e) {
		}
		mEngine.getTextureManager().loadTexture(confirmAtlas);
	}

	private void createConfirmScene() {
		confirmScene = new Scene();
		confirmScene.setBackgroundEnabled(false);
		confirmPanel = new Sprite(0, 0, optionDialogRegion);
		SpriteHelper.centerSpriteInBox(confirmPanel, ScreenSize.currentHeight,
				ScreenSize.currentWidth);
		// The centred X is kept as the end point of the slide-in in showConfirmScene.
		confirmPanelX = confirmPanel.getX();

		Sprite titleSprite = new Sprite(24, 69, confirmText);

		yesButton = new Sprite(311, 234, yesImage);
		noButton = new Sprite(80, 234, noImage);
		// The initial x of 75 is replaced by the centring on the next line; only the y of 352
		// matters.
		cancelButton = new Sprite(75, 352, cancelImage);
		SpriteHelper.centerSpriteX(cancelButton, confirmPanel.getWidth());
		confirmPanel.attachChild(titleSprite);
		confirmPanel.attachChild(yesButton);
		confirmPanel.attachChild(noButton);
		confirmPanel.attachChild(cancelButton);

		confirmScene.registerTouchArea(yesButton);
		confirmScene.registerTouchArea(noButton);
		confirmScene.registerTouchArea(cancelButton);
		confirmScene.attachChild(confirmPanel);
		confirmScene.setOnAreaTouchListener(this);
	}

	/**
	 * Closes any overlay and loads the chosen slot. It then writes that state straight back as the
	 * current save and slides to the board.
	 */
	public void startSavedGame(int slot) {
		hideChildScene();
		gameState = STATE_GAME;
		activeScreen = gameBoard;
		this.gameBoard.loadGame(slot);

		// saved game
		this.gameBoard.saveGame();

		slideOutLayer(gameBoard);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// Acts only on finger-down while input is enabled, choosing the branch by gameState. Every
		// event, handled or not, is still passed to the superclass, and that result is returned.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
				&& inputEnabled) {
			switch (gameState) {
			case STATE_MENU:
				// With a save present, the player is asked whether to continue. On the very first
				// play, the first play is marked and help is shown; closing help then starts a
				// game. Otherwise a new game starts at once.
				if (pTouchArea.equals(this.menuScreen.level1)) {
					this.menuScreen.selectLevel(this.menuScreen.level1);
					if (savedGames.hasSavedGame()) {
						this.menuScreen.level1.setCurrentTileIndex(0);
						gameState = STATE_CONFIRM;
						showConfirmScene();
					} else if (savedGames.isFirstPlay()) {
						gameState = STATE_HELP;
						savedGames.markPlayed();
						showHelpScene();
						returnToGameAfterHelp = true;
					} else {
						hideChildScene();
						gameState = STATE_GAME;
						activeScreen = gameBoard;
						gameBoard.newGame();
						slideOutLayer(gameBoard);
					}
				} else if (pTouchArea.equals(this.menuScreen.level2)) {
					this.menuScreen.selectLevel(this.menuScreen.level2);
					this.runOnUiThread(new ShowTutorialTask(this));
				} else if (pTouchArea.equals(this.menuScreen.level3)) {
					this.menuScreen.selectLevel(this.menuScreen.level3);
					gameState = STATE_HIGHSCORE;
					activeScreen = highscoreScreen;
					highscoreScreen.updateText();
					slideOutLayer(highscoreScreen);
				} else if (pTouchArea.equals(this.menuScreen.level5)) {
					this.menuScreen.selectLevel(this.menuScreen.level5);
					gameState = STATE_ABOUT;
					activeScreen = aboutScreen;
					slideOutLayer(aboutScreen);
				} else if (pTouchArea.equals(this.menuScreen.level4)) {
					this.menuScreen.selectLevel(this.menuScreen.level4);
					gameState = STATE_OPTIONS;
					optionsScreen.updateToggles(
							this.settingsStore.isSoundOn(),
							this.settingsStore.isMusicOn());
					activeScreen = optionsScreen;
					slideOutLayer(optionsScreen);
				} else if (pTouchArea.equals(this.menuScreen.leftHitArea)) {
					shareGame();
				} else if (pTouchArea.equals(this.menuScreen.rightHitArea)) {
					gameState = STATE_HELP;
					returnToGameAfterHelp = false;
					showHelpScene();
				}
				break;
			case STATE_OPTIONS:
				if (pTouchArea.equals(optionsScreen.closeButton)) {
					this.returnToMenu();
					break;
				}

				// Each toggle flips the stored setting and pushes it to SoundManager. It then
				// shows frame 0 for on and frame 1 for off.
				if (pTouchArea.equals(optionsScreen.soundToggle)) {
					this.settingsStore.setSoundOn(!this.settingsStore
							.isSoundOn());
					SoundManager
							.setSoundEnabled(this.settingsStore.isSoundOn());

					if (this.settingsStore.isSoundOn())
						optionsScreen.soundToggle.setCurrentTileIndex(0);
					else
						optionsScreen.soundToggle.setCurrentTileIndex(1);

					break;
				}

				if (pTouchArea.equals(optionsScreen.musicToggle)) {
					this.settingsStore.setMusicOn(!this.settingsStore
							.isMusicOn());
					SoundManager
							.setMusicEnabled(this.settingsStore.isMusicOn());
					if (this.settingsStore.isMusicOn())
						optionsScreen.musicToggle.setCurrentTileIndex(0);
					else
						optionsScreen.musicToggle.setCurrentTileIndex(1);

					break;
				}

				// themeBar opens the theme chooser, and back or the handle closes it through
				// confirmThemeChange.
				if (pTouchArea.equals(optionsScreen.themeBar)) {
					gameState = STATE_THEME;
					themeChooser.slideIn();
					break;
				}
				break;
			case STATE_HIGHSCORE:
				// Highscores
				if (pTouchArea.equals(highscoreScreen.closeButton)) {
					this.returnToMenu();
				}
				break;
			case STATE_ABOUT:
				// Aboutscreen
				if (pTouchArea.equals(aboutScreen.closeButton)) {
					this.returnToMenu();
				}
				break;
			// quitButton and saveGameLabel are fields of the superclass. Quitting saves before
			// leaving, the save label opens the board's save dialog on the UI thread, and
			// menuButton reloads slot 0.
			case STATE_GAME:
				// Kiem tra trang thai cua map
				if (pTouchArea.equals(this.retryButton)) {
					this.retryLevel();
					this.hideChildScene();
				} else if (pTouchArea.equals(this.resultMenuButton)) {
					this.hideChildScene();
					this.returnToMenu();
				} else if (pTouchArea.equals(this.quitButton)) {
					// saved game
					this.gameBoard.saveGame();

					this.hideChildScene();
					this.returnToMenu();
				} else if (pTouchArea.equals(this.saveGameLabel)) {
					this.runOnUiThread(new RefreshBoardTask(this));
				} else if (pTouchArea.equals(gameBoard.menuButton)) {
					gameBoard.loadGame(0);
				}
				break;
			// Picking a theme only stores it and moves the marker. Nothing reloads until
			// confirmThemeChange finds it differs from the loaded theme.
			case STATE_THEME:
				// theme chooser
				if (pTouchArea.equals(themeChooser.getHandle())) {
					confirmThemeChange();
				} else if (pTouchArea.equals(themeChooser.getFirstButton())) {
					themeChooser.selectButton(ThemeIds.THEME_FIRST);
					themeStore.setTheme(ThemeIds.THEME_FIRST);
				} else if (pTouchArea.equals(themeChooser.getSecondButton())) {
					themeChooser.selectButton(ThemeIds.THEME_SECOND);
					themeStore.setTheme(ThemeIds.THEME_SECOND);
				} else if (pTouchArea.equals(themeChooser.getThirdButton())) {
					themeChooser.selectButton(ThemeIds.THEME_THIRD);
					themeStore.setTheme(ThemeIds.THEME_THIRD);
				}
				break;
			// Yes resumes slot 0, no starts a fresh board, and cancel just closes the panel and
			// returns to the menu state.
			case STATE_CONFIRM:
				// continue saved game panel
				if (pTouchArea.equals(yesButton)) {
					hideChildScene();
					gameState = STATE_GAME;
					activeScreen = gameBoard;
					this.gameBoard.loadGame(0);
					slideOutLayer(gameBoard);
				} else if (pTouchArea.equals(noButton)) {
					hideChildScene();
					gameState = STATE_GAME;
					activeScreen = gameBoard;
					this.gameBoard.newGame();
					slideOutLayer(gameBoard);
				} else if (pTouchArea.equals(cancelButton)) {
					gameState = STATE_MENU;
					hideChildScene();
				}
				break;
			case STATE_HELP:
				// help scene
				if (pTouchArea.equals(helpCloseButton)) {
					if (returnToGameAfterHelp) {
						gameState = STATE_MENU;
						hideChildScene();
						gameState = STATE_GAME;
						activeScreen = gameBoard;
						gameBoard.newGame();
						slideOutLayer(gameBoard);
					} else {
						gameState = STATE_MENU;
						hideChildScene();
					}
				}
				break;
			}
		}

		return super.onAreaTouched(pSceneTouchEvent, pTouchArea,
				pTouchAreaLocalX, pTouchAreaLocalY);
	}

	/*************************************************************
	 * * HANDLE ACTION * *
	 *************************************************************/
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (gameState == STATE_GAME) {
			gameBoard.handleTouch(pSceneTouchEvent);
		}
		return false;
	}

	@Override
	public void onResumeGame() {
		// Re-reads the sound settings on every resume so the toggles show the current stored
		// values. Overlays are closed unless a game is in progress.
		super.onResumeGame();
		try {
			if (gameState != STATE_GAME) {
				hideChildScene();
			}

			this.settingsStore = new SoundOptions(this);
			optionsScreen.updateToggles(this.settingsStore.isSoundOn(),
					this.settingsStore.isMusicOn());
		} catch (Exception ex) {
		}
	}
}
