/*
 * Abstract base activity that runs a game's startup and shared pause dialog on AndEngine. The
 * engine calls onLoadResources first: it works out the texture scale, sets asset folders, reads
 * saved sound options and loads the pause textures, then calls createEntities, createHud and
 * createAudio. Next, onLoadScene resets the child-scene flags, calls prepareScene and then
 * initScene. initScene calls onGameReady, builds the pause scene and registers pauseButton, so
 * rootScene and pauseButton must be set by then. The menuOpen, canOpenChild and childModal flags
 * track the open child scene across showChildScene, hideChildScene and showPauseMenu.
 */
package com.talvovex.common.game;

import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.talvovex.common.screen.ScreenSize;
import com.talvovex.common.audio.SoundManager;
import com.talvovex.common.audio.SoundOptions;
import com.talvovex.common.util.SpriteHelper;
import com.talvovex.line.R;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.util.modifier.ease.EaseElasticOut;

public abstract class Game extends MBaseGameActivity implements
        GameCallbacks, Scene.IOnAreaTouchListener
{
    protected SoundOptions settingsStore;

    protected BuildableBitmapTextureAtlas atlas;

    public TextureRegion optionDialogRegion;

    private TextureRegion pauseTitleRegion;

    private TextureRegion saveGameRegion;

    private TextureRegion resumeRegion;

    private TextureRegion quitRegion;

    private TiledTextureRegion soundEffectRegion;

    private TiledTextureRegion musicRegion;

    protected Sprite quitButton;

    private Sprite dialog;

    private float dialogX;

    protected Scene rootScene;

    protected Scene pauseScene;

    protected Sprite saveGameLabel;

    private Sprite resumeButton;

    private AnimatedSprite soundToggle;

    private AnimatedSprite musicToggle;

    protected boolean menuOpen;

    protected boolean canOpenChild;

    protected boolean childModal;

    protected Camera camera;

    public Sprite pauseButton;

    public static float scale;

    private void loadPauseTextures( )
    {
        // All pause-dialog regions share one 1024x1024 atlas. The two tiled regions are 1 column
        // by 2 rows, giving frame 0 for on and frame 1 for off.
        atlas = new BuildableBitmapTextureAtlas(1024, 1024,
        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        optionDialogRegion = this.loadTextureRegion(
        "menu/option_dialog.png", atlas);
        saveGameRegion = this.loadTextureRegion("menu/savegame_label.png",
        atlas);
        pauseTitleRegion = this.loadTextureRegion("menu/pausetitle.png",
        atlas);
        resumeRegion = this.loadTextureRegion("menu/resumebtn_label.png",
        atlas);
        quitRegion = this.loadTextureRegion("menu/quitbtn_label.png", atlas);
        soundEffectRegion = this.loadTiledTextureRegion(
        "menu/opt_snd_effect.png", 1, 2, atlas);
        musicRegion = this.loadTiledTextureRegion("menu/opt_music.png", 1, 2,
        atlas);
        try
        {
            // The regions get their places in the atlas only when it is built, so the build must
            // come before the texture is loaded.
            atlas.build(new BlackPawnTextureBuilder<>(
            1));

        }
        catch (Exception e)
        {
        }

        mEngine.getTextureManager().loadTexture(atlas);
    }

    private void buildPauseScene( )
    {
        pauseScene = new Scene();
        pauseScene.setBackgroundEnabled(false);
        // Every control below is a child of the dialog, so their coordinates are relative to it
        // and they all move with it.
        dialog = new Sprite(0, 0, optionDialogRegion);
        // center dialog in resolution
        dialog.setPosition((ScreenSize.currentHeight - dialog.getWidth()) / 2,
        (ScreenSize.currentWidth - dialog.getHeight()) / 2);
        // dialogX is kept as the resting X that showPauseMenu slides the dialog back to.
        dialogX = dialog.getX();
        // title
        final Sprite title = new Sprite(0, 49, pauseTitleRegion);
        dialog.attachChild(title);
        // save game
        saveGameLabel = new Sprite(0, 149, saveGameRegion);
        // resume button
        resumeButton = new Sprite(0, 243, resumeRegion);
        // quit button
        quitButton = new Sprite(0, 328, quitRegion);
        SpriteHelper.centerSpriteX(title, dialog.getWidth());
        SpriteHelper.centerSpriteX(saveGameLabel, dialog.getWidth());
        SpriteHelper.centerSpriteX(resumeButton, dialog.getWidth());
        SpriteHelper.centerSpriteX(quitButton, dialog.getWidth());
        dialog.attachChild(saveGameLabel);

        dialog.attachChild(resumeButton);
        dialog.attachChild(quitButton);
        pauseScene.registerTouchArea(saveGameLabel);
        pauseScene.registerTouchArea(resumeButton);
        pauseScene.registerTouchArea(quitButton);
        // The toggles sit 36 units in from the dialog's left and right edges. For example, a
        // 400-wide dialog with a 64-wide music tile puts the music toggle at x = 400 - 64 - 36 =
        // 300.
        soundToggle = new AnimatedSprite(36, 364, soundEffectRegion);
        musicToggle = new AnimatedSprite(dialog.getWidth()
                        - musicRegion.getTileWidth() - 36, 364, musicRegion);
        // Only the height is scaled, by the ratio computed in onLoadResources.
        soundToggle.setScaleY(scale);
        musicToggle.setScaleY(scale);
        dialog.attachChild(soundToggle);
        dialog.attachChild(musicToggle);

        pauseScene.registerTouchArea(soundToggle);
        pauseScene.registerTouchArea(musicToggle);
        // Each toggle starts on frame 1 (off) when the saved option is off, which matches the
        // frames set in onAreaTouched.
        if (!settingsStore.isSoundOn())
        {
            soundToggle.setCurrentTileIndex(1);
        }
        if (!settingsStore.isMusicOn())
        {
            musicToggle.setCurrentTileIndex(1);
        }
        pauseScene.attachChild(dialog);
        pauseScene.setOnAreaTouchListener(this);
    }

    /**
     * Must run after rootScene and pauseButton exist, because it registers the pause button on the
     * root scene.
     */
    public void initScene( )
    {
        onGameReady();
        buildPauseScene();
        this.rootScene.setOnAreaTouchListener(this);
        rootScene.registerTouchArea(pauseButton);
    }

    @Override
    protected void onSetContentView( )
    {
        super.setContentView(R.layout.game_screen);
        final RelativeLayout relativeLayout = this.findViewById(R.id.game_id);

        // The engine renders into a surface view that is added to the layout's game container and
        // centred in it.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setEGLConfigChooser(false);
        this.mRenderSurfaceView.setRenderer(this.mEngine);

        final RelativeLayout.LayoutParams renderSurfaceViewLayoutParams = new RelativeLayout.LayoutParams(
                        super.createSurfaceViewLayoutParams());
        renderSurfaceViewLayoutParams
                        .addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(mRenderSurfaceView,
        renderSurfaceViewLayoutParams);
    }

    /**
     * Does nothing while another child is open (canOpenChild false), so only one child scene can
     * be opened this way until hideChildScene runs. When fade is false, AndEngine's three flags
     * keep drawing the root scene but stop its updates and touches.
     */
    protected void showChildScene( Scene scene, boolean pause,
                    boolean fade )
    {
        if (canOpenChild)
        {
            childModal = pause;
            canOpenChild = false;
            if (fade)
            {
                rootScene.setChildScene(scene);
            }
            else
            {
                rootScene.setChildScene(scene, false, true, true);
            }

        }
    }

    protected void hideChildScene( )
    {
        menuOpen = false;
        canOpenChild = true;
        // With no child open, the back key in a game opens the pause dialog again.
        childModal = true;
        rootScene.clearChildScene();
    }

    /**
     * Clearing earlier modifiers lets a repeated open restart the slide. The dialog then moves
     * from x = ScreenSize.currentHeight, the camera's right edge, to dialogX over 1.55 s with an
     * elastic ease.
     */
    protected void showPauseMenu( )
    {
        menuOpen = true;
        dialog.clearEntityModifiers();
        showChildScene(pauseScene, true, false);
        dialog.registerEntityModifier(new MoveXModifier(1.55f,
                        ScreenSize.currentHeight, dialogX,
                        EaseElasticOut.getInstance()));
        // This sets pauseScene directly, so the dialog is attached even if showChildScene returned
        // early.
        this.rootScene.setChildScene(pauseScene, false, true, true);
    }

    @Override
    public boolean onAreaTouched( TouchEvent pTouchEvent, Scene.ITouchArea ta,
                    float x, float y )
    {
        // Only finger-down events act. The method always returns false.
        if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
        {
            if (ta.equals(resumeButton))
            {
                if (this.rootScene.hasChildScene())
                {
                    hideChildScene();
                }
            }
            else if (ta.equals(soundToggle))
            {
                // The sprite frame follows the new SoundManager state: frame 0 when the sound is
                // on, frame 1 when it is off.
                SoundManager.setSoundEnabled(!SoundManager.soundEnabled);
                if (SoundManager.soundEnabled)
                    soundToggle.setCurrentTileIndex(0);
                else
                    soundToggle.setCurrentTileIndex(1);
            }
            else if (ta.equals(musicToggle))
            {
                SoundManager.setMusicEnabled(!SoundManager.musicEnabled);
                if (SoundManager.musicEnabled)
                    musicToggle.setCurrentTileIndex(0);
                else
                    musicToggle.setCurrentTileIndex(1);
            }
            else if (ta.equals(pauseButton))
            {
                showPauseMenu();
            }

        }
        // Each branch acts once per press, and touches on the save or quit areas do nothing here.
        return false;
    }

    @Override
    public void onLoadComplete( )
    {
        try
        {
            SoundManager.playMusic();
        }
        catch (Exception e)
        {

        }

    }

    @Override
    public void onLoadResources( )
    {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // screen density
        final float density = getApplicationContext().getResources()
                        .getDisplayMetrics().density;
        // scale the texture
        scale = displayMetrics.widthPixels / 480f
                        / ((int) (displayMetrics.heightPixels - (50 * density)) / 720f);
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        FontFactory.setAssetBasePath("font/");
        SoundFactory.setAssetBasePath("mfx/");
        MusicFactory.setAssetBasePath("mfx/");
        // The saved options must be read before the pause textures and scene, because
        // buildPauseScene sets the toggle frames from them.
        this.settingsStore = new SoundOptions(this);

        SoundManager.setEnabled(settingsStore.isSoundOn(),
        settingsStore.isMusicOn());

        loadPauseTextures();
        createEntities();
        createHud();
        createAudio();

    }

    @Override
    public Scene onLoadScene( )
    {
        this.mEngine.registerUpdateHandler(new FPSLogger());
        // The flags are reset here so that the first child scene can open and the back key starts
        // out modal.
        canOpenChild = true;
        childModal = true;
        prepareScene();
        initScene();
        return rootScene;
    }

    @Override
    public void onPauseGame( )
    {
        super.onPauseGame();
        try
        {
            // The current toggle states are saved before the pause dialog is shown.
            this.settingsStore.saveOptions(SoundManager.soundEnabled,
            SoundManager.musicEnabled);
            SoundManager.pauseMusic();
            showPauseMenu();
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void onResumeGame( )
    {
        super.onResumeGame();
        try
        {
            // settingsStore is created only in onLoadResources, so it may still be null when
            // resume runs.
            if (this.settingsStore != null)
            {
                SoundManager.setMusicEnabled(this.settingsStore
                                .isMusicOn());
            }
            SoundManager.playMusic();
        }
        catch (Exception e)
        {
        }
    }
}
