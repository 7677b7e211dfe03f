/*
 * Launcher activity that builds a portrait engine on the shared 480x720 camera, loads the splash
 * image into a texture atlas, centres it in a one-sprite scene and registers SplashUpdateHandler
 * on the engine. BaseGameActivity calls onLoadEngine, onLoadResources, onLoadScene and
 * onLoadComplete in that order. Because of that order, splashRegion is set before the sprite uses
 * it, and startTime and progress get their values only once loading has ended. The handler is
 * given this activity, and these two fields are package-visible so it can read them.
 */
package com.talvovex.splashscreen;

import com.talvovex.common.screen.ScreenSize;
import com.talvovex.common.util.SpriteHelper;
import com.talvovex.line.R;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Launcher: shows the splash image until SplashUpdateHandler starts LineGame, two seconds after
 * the load is done.
 */
public class Splash extends BaseGameActivity {
	int progress;
	long startTime;
	private TextureRegion splashRegion;

	@Override
	public Engine onLoadEngine() {
		// The same 480x720 portrait camera as PortrailGame.
		Camera camera = new Camera(0, 0, ScreenSize.WIDTH, ScreenSize.HEIGHT);
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT,
				new FillResolutionPolicy(), camera));
	}

	@Override
	public void onLoadResources() {
		// The image is placed at the atlas origin, so it must fit within the 512x1024 area.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		splashRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(
				atlas, this, R.raw.splash, 0, 0);
		// Without this step the atlas is never loaded into the texture manager, and the sprite has
		// no texture to draw.
		mEngine.getTextureManager().loadTexture(atlas);
	}

	@Override
	public Scene onLoadScene() {
		Scene scene = new Scene();
		Sprite splashImage = new Sprite(0, 0, splashRegion);
		// The sprite keeps its image size and is only moved, so any margin around the image is
		// split evenly on each side.
		SpriteHelper.centerSpriteInBox(splashImage, ScreenSize.WIDTH, ScreenSize.HEIGHT);
		scene.attachChild(splashImage);
		// The handler is registered while the scene is built, before onLoadComplete sets
		// startTime.
		mEngine.registerUpdateHandler(new SplashUpdateHandler(this));
		return scene;
	}

	@Override
	public void onLoadComplete() {
		// The handler counts the two seconds from here.
		startTime = System.currentTimeMillis();
		progress = 20;
	}
}
