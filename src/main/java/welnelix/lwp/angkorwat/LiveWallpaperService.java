/*
 * Renders an animated Angkor Wat scene as an AndEngine live wallpaper. Startup runs in the
 * engine's order: onCreateEngineOptions sets the screen size, camera and HUD; onCreateResources
 * picks the period of day, loads the texture atlases and sets up the shader; onCreateScene builds
 * the layers through LoadResources, creates the HUD text objects and registers a per-update
 * handler. currentPeriodOfDay is shared state: it picks the asset files in AtlasesLoad and decides
 * which layers LoadResources builds. The update handler refreshes the text overlays and reloads
 * everything when the period changes, while horizontal drags pan the camera within the
 * background's width.
 */
package welnelix.lwp.angkorwat;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;

import welnelix.andengine.particles.ParticleStars;
import welnelix.andengine.particles.ParticleSunRays;
import welnelix.andengine.shaders.ShaderWavedDeformSquare;
import welnelix.andengine.sprites.MovableSprite;
import welnelix.andengine.sprites.SpriteClouds;
import welnelix.andengine.sprites.SpriteMoon;
import welnelix.andengine.sprites.SpriteTiledComet;
import welnelix.andengine.sprites.SpriteTiledCrow;
import welnelix.andengine.textinfo.TextCPUInfo;
import welnelix.andengine.textinfo.TextDateTime;
import welnelix.andengine.textinfo.TextWeatherInfo;
import welnelix.utils.DateInfo;
import welnelix.utils.Utils;

import java.io.IOException;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;

public class LiveWallpaperService extends BaseLiveWallpaperService implements	SharedPreferences.OnSharedPreferenceChangeListener,IOffsetsChanged
{
	/**
	 * Every layer is attached to this scene by LoadResources, so it must exist before that method
	 * runs.
	 */
	private Scene mScene;
	private static final String TAG = "!welnelix.lwp.angkorwat";
	/**
	 * Created in onCreateEngineOptions; LoadResources later sets its horizontal bounds to the
	 * background sprite's edges, which clamps all panning.
	 */
	private SmoothCamera mCamera;
	ITextureRegion regionBkg;
	ITextureRegion regionSky;
	ITiledTextureRegion regionCrow;
	ITextureRegion regionStar;
	ITextureRegion regionSunRay;
	ITextureRegion regionMoon;
	ITiledTextureRegion regionComet;	
	/**
	 * Holds four cloud regions; the eight cloud sprites cycle through them.
	 */
	ITextureRegion[] regionClouds = new ITextureRegion[4];
	
	/**
	 * AtlasesLoad creates these atlases, and with freeResources true it unloads and nulls each one
	 * first.
	 */
	BitmapTextureAtlas atlasBkg;
	BitmapTextureAtlas atlas1;
	BitmapTextureAtlas atlas2;
	BitmapTextureAtlas atlas3;
	BitmapTextureAtlas atlas4;
	
	Sprite spriteBkg;
	MovableSprite spriteSky;
	SpriteTiledCrow[] spriteCrow = new SpriteTiledCrow[3];
	SpriteClouds[] spriteClouds = new SpriteClouds[8];	
	SpriteMoon spriteMoon;
	ParticleStars particleStars;
	SpriteTiledComet spriteComet;
	ParticleSunRays particleSunRays;

	HUD mhud = new HUD();
	
	TextDateTime textdatetime;
	TextWeatherInfo textWeatherInfo;
	TextCPUInfo textCPUInfo;
	
	/**
	 * Filled by getScreenWidthHeight and updated by onSurfaceChanged; layout in LoadResources and
	 * the drag scaling in _onTouch divide by these.
	 */
	int screenWidth=0;
	int screenHeight=0;		
	/**
	 * -1 marks that no offset has been seen yet; _onOffsetsChanged replaces it with the first X
	 * offset it receives.
	 */
	float previousScreenOffset = -1f;
	
	boolean firstOnSurfaceChanged = true;
		
	/**
	 * 0 selects day assets and sun rays, 2 selects night assets with stars, moon and comet, and
	 * any other value gets the evening assets.
	 */
	int currentPeriodOfDay = 0;
	
	/**
	 * Derived from the launcher's offset step in _onOffsetsChanged and passed to the weather text
	 * on every update.
	 */
	int homeScreensCount = 0;
	int currentScreen = 0;
	
	float time = 0;
	
	// Moves the camera a fixed step to the side when the drag is long enough
	void smoothMoveSprites(boolean direction, float mDelta) {
		// mDelta is the drag as a fraction of screen width times 5, so drags under 2% of the width
		// are ignored; on a 1080 px screen, 22 px gives about 0.102 and moves the camera, while 21
		// px gives about 0.097 and does not.
		if (mDelta < 0.1F) return;
				
		float cameraX = mCamera.getCenterX();
		float cameraY = mCamera.getCenterY();		
		// Each accepted step is a fixed 75 units whatever the drag length; the SmoothCamera eases
		// toward the new centre, and its bounds stop it at the background's edges.
		float paralaksDelta = 75F;
				
		// true, sent for a leftward drag, moves the camera right.
		if (direction)
				cameraX += paralaksDelta;
		else
				cameraX -= paralaksDelta;		
		mCamera.setCenter(cameraX, cameraY);
	}
	
	 float mTouchX = 0;
	 float mTouchY = 0;
	
	@Override
	public void _onTouch(MotionEvent event) {
			if (event == null) return;
			
			// DOWN stores the start point, so the first MOVE delta is measured from where the
			// finger landed.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mTouchX = event.getX();
				mTouchY = event.getY();
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE) {		
				float eventX = event.getX();
				float eventY = event.getY();
	
				// Horizontal drag distance since the last event decides the camera move
				float mDeltaX = (eventX - mTouchX);
				// A leftward drag gives a negative delta, which is negated here, so both branches
				// pass a non-negative distance.
				if (mDeltaX < 0) {
					smoothMoveSprites(true, ((mDeltaX/screenWidth)*-1.0F)*5.0F);
				}
				else {
					smoothMoveSprites(false, (mDeltaX/screenWidth)*5.0F);
				}
				
				// The reference point advances on every MOVE, so each delta covers only the latest
				// movement, not the whole gesture.
				mTouchX = eventX;
				mTouchY = eventY;
			}

	    super._onTouch(event);
	}
	void getScreenWidthHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;		
	}
	
		
	/**
	 * Needs AtlasesLoad to have set the regions and mScene to exist; freeRes true detaches and
	 * nulls every existing layer first, so a rebuild does not stack duplicate sprites.
	 */
	void LoadResources(boolean freeRes) {
		
		if (freeRes) {				
			if (spriteComet!=null) {
				spriteComet.detachSelf();
				spriteComet = null;
			}
			if (spriteBkg!=null) {
				spriteBkg.detachSelf();
				spriteBkg = null;
			}
			if (spriteSky!=null) {
				spriteSky.detachSelf();
				spriteSky = null;
			}
			if (spriteMoon!=null) {
				spriteMoon.detachSelf();
				spriteMoon = null;
			}
			for (int i=0; i < spriteCrow.length; i++) {
				if (spriteCrow[i]!=null) { spriteCrow[i].detachSelf(); spriteCrow[i] = null; }	
			}
			if (particleSunRays!=null) {
				particleSunRays.detachSelf();
				particleSunRays = null;
			}
			if (particleStars!=null) {
				particleStars.detachSelf();
				particleStars = null;
			}
			for (int i=0; i < spriteClouds.length; i++) {
				if (spriteClouds[i]!=null) { spriteClouds[i].detachSelf(); spriteClouds[i] = null; }	
			}
		}
			
		boolean isDay = currentPeriodOfDay==0;
		//need knowledge about ratio for scale get proper image size
		float height = Utils.proportionalF(750F, screenHeight, regionBkg.getHeight());
		float width = Utils.proportionalF(regionBkg.getHeight(), height, regionBkg.getWidth());
		// Width is kept at 1.3 screen widths or more, so there is always room to pan; on a 1080 px
		// screen that is at least 1404 px.
		if (width < screenWidth * 1.3f) width = screenWidth * 1.3f;
		spriteBkg = new Sprite(screenWidth/2, height/2,
				width, height,
				regionBkg, getVertexBufferObjectManager());
		// Z order is sky 0, clouds and stars 1, crows, moon and comet 2, background 10, sun rays
		// 15; sortChildren at the end applies it, so attach order does not matter.
		spriteBkg.setZIndex(10);		
		mScene.attachChild(spriteBkg);		
		mCamera.setBoundsEnabled(true);
		// Horizontal bounds run from the background's left to right edge, and both vertical bounds
		// equal half the screen height, so the camera pans only sideways; a 1404 px background
		// centred at 540 gives bounds -162 to 1242.
		mCamera.setBounds(spriteBkg.getX() - spriteBkg.getWidth()/2.0f, screenHeight/2, 
				spriteBkg.getX() + spriteBkg.getWidth()/2.0f, screenHeight/2);

		if (currentPeriodOfDay==0) {
			particleSunRays = new ParticleSunRays(screenWidth, screenHeight, regionSunRay, getVertexBufferObjectManager());
			particleSunRays.setZIndex(15);
			mScene.attachChild(particleSunRays);		
		}
		
		// The sky matches the background's width and covers the top 80% of the screen, top-aligned
		// by centring it at screenHeight minus half its height.
		width = spriteBkg.getWidth();
		height = screenHeight * 0.8F;
		spriteSky = new MovableSprite(null,
				0, spriteBkg.getWidth(), 0.75F,
				screenWidth/2, screenHeight-height/2, 
				width, height,
				regionSky, getVertexBufferObjectManager());								
		spriteSky.setZIndex(0);		
		mScene.attachChild(spriteSky);			

		int regionCnt = 0;
		for (int i=0; i<spriteClouds.length; i++) {
			// Wrapping the index makes the eight clouds use regions 0, 1, 2, 3, 0, 1, 2, 3.
			if (regionCnt >= regionClouds.length) regionCnt = 0;
			final float heightMax = 480;
			final float displaySize= screenWidth < screenHeight ? screenWidth : screenHeight;
			// Cloud height is based on the shorter screen side, so it does not change with
			// orientation; width comes from the chosen region's own height and width.
			height = Utils.proportionalF(heightMax, displaySize, 236F);
			width = Utils.proportionalF(regionClouds[regionCnt].getHeight(), height, regionClouds[regionCnt].getWidth());
			spriteClouds[i] = new SpriteClouds(
					spriteSky.getWidth(), screenHeight,
					width, height,					 
					regionClouds[regionCnt], getVertexBufferObjectManager());
			spriteClouds[i].setZIndex(1);
			mScene.attachChild(spriteClouds[i]);
			regionCnt++;
		}
		
		for (int i=0; i < spriteCrow.length; i++) {
			spriteCrow[i] = new SpriteTiledCrow(screenWidth, screenHeight, regionCrow, getVertexBufferObjectManager());
			spriteCrow[i].setZIndex(2);
			mScene.attachChild(spriteCrow[i]);
		}				
		
		// Stars, moon and comet are built only for period 2.
		if (currentPeriodOfDay == 2) {
			particleStars = new ParticleStars(screenWidth/2, screenHeight-spriteSky.getHeight()/2,
					spriteSky.getWidth(), spriteSky.getHeight(),
					regionStar, getVertexBufferObjectManager());
			particleStars.setZIndex(1);				
			mScene.attachChild(particleStars);
			
			spriteMoon = new SpriteMoon(screenWidth, screenHeight, regionMoon, getVertexBufferObjectManager());
			spriteMoon.setZIndex(2);				
			mScene.attachChild(spriteMoon);	
			
			spriteComet = new SpriteTiledComet(screenWidth, screenHeight, regionComet, getVertexBufferObjectManager());
			spriteComet.setZIndex(2);
			mScene.attachChild(spriteComet);
		}

		// Any period other than day, evening included, dims the background to 20% brightness.
		if (!isDay) {
			final float color = 0.2F;
			if (spriteBkg!=null) spriteBkg.setColor(color, color, color);
		}
		
		mScene.sortChildren();
	}
		
	/**
	 * With freeResources true the sprites are detached before their atlases are unloaded, because
	 * they use those textures; the sprites must then be rebuilt with LoadResources, as the update
	 * handler does right after.
	 */
	void AtlasesLoad (boolean freeResources) {

		// Every asset name below is resolved under gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		if (freeResources) {			
			if (spriteComet!=null) {
				spriteComet.detachSelf();				
				spriteComet = null;
			}			
			if (spriteBkg!=null) {
				spriteBkg.detachSelf();
				spriteBkg = null;
			}
			if (spriteSky!=null) {
				spriteSky.detachSelf();
				spriteSky = null;
			}
			if (spriteMoon!=null) {
				spriteMoon.detachSelf();
				spriteMoon = null;
			}
			if (particleStars!=null) {
				particleStars.detachSelf();
				particleStars = null;
			}
			if (particleSunRays!=null) {
				particleSunRays.detachSelf();
				particleSunRays = null;
			}
			for (int i=0; i < spriteCrow.length; i++) {
				if (spriteCrow[i]!=null) { spriteCrow[i].detachSelf(); spriteCrow[i] = null; }	
			}
			for (int i=0; i < spriteClouds.length; i++) {
				if (spriteClouds[i]!=null) { spriteClouds[i].detachSelf(); spriteClouds[i] = null; }	
			}
			if (atlasBkg!=null) {
				atlasBkg.unload();
				atlasBkg.clearTextureAtlasSources();
				atlasBkg = null;
			}
			if (atlas1!=null) {
				atlas1.unload();
				atlas1.clearTextureAtlasSources();
				atlas1 = null;
			}
			if (atlas2!=null) {
				atlas2.unload();
				atlas2.clearTextureAtlasSources();
				atlas2 = null;
			}
			if (atlas3!=null) {
				atlas3.unload();
				atlas3.clearTextureAtlasSources();
				atlas3 = null;
			}
			if (atlas4!=null) {
				atlas4.unload();
				atlas4.clearTextureAtlasSources();
				atlas4 = null;
			}
		}
		
		// Evening is the default; only periods 2 and 0 override it.
		String skyfileName = "sky_evening.jpg";
		String cloudsfileName = "even_cl";
		
		if (currentPeriodOfDay == 2) {
			skyfileName ="sky_night.jpg";
			cloudsfileName = "night_cl";
		}
		
		if (currentPeriodOfDay == 0) {
			skyfileName ="sky_day.jpg";
			cloudsfileName = "day_cl";
		}
		
		atlasBkg = new BitmapTextureAtlas(getTextureManager(), 1024, 675,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The comet is a 6 by 6 tile sheet stored in atlasBkg; the background image itself goes
		// into atlas4.
		regionComet = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlasBkg, this, "comet.png", 0, 0, 6, 6);
		atlasBkg.load();
		
		//clouds 1024x512 (512x238)
		atlas2 = new BitmapTextureAtlas(getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The four clouds fill a 2 by 2 grid at x 0 and 512, y 0 and 238, so each must fit within
		// 512 by 238 to avoid overlapping in the 1024 by 512 atlas.
		regionClouds[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas2, this, cloudsfileName+"1.png", 0, 0);		
		regionClouds[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas2, this, cloudsfileName+"2.png", 512, 0);
		regionClouds[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas2, this, cloudsfileName+"3.png", 0, 238);
		regionClouds[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas2, this, cloudsfileName+"4.png", 512, 238);
			
		atlas2.load();
		
		//sky, crow, star, moon and sun ray share one 1024x1024 atlas
		atlas3 = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		regionSky = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas3, this, skyfileName, 0, 0);		
		// The crow is a 20-frame single-row strip placed at y 602, below the sky image.
		regionCrow = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas3, this, "crow.png", 0, 602, 20, 1);
		regionStar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas3, this, "star.png", 650, 602);
		regionMoon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas3, this, "moon.png", 690, 602);
		regionSunRay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas3, this, "sun_ray.png", 0, 635);	
	
		atlas3.load();
		
		//1024x700
		atlas4 = new BitmapTextureAtlas(getTextureManager(), 1024, 700, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		regionBkg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas4, this, "bkg.png", 0, 0);
		atlas4.load();
	}
	
	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback) {

		//app
		App.OnStart(getApplicationContext());	
		// Fills the App option fields, such as showDateInfo and the font sizes, which
		// onCreateScene and the update handler read.
		App.getCommonOptions(getApplicationContext());

		// The screen size is read again because the atlas layout and the shader setup below depend
		// on it.
		getScreenWidthHeight();
		
		//get part of day
		currentPeriodOfDay = DateInfo.getCurrentPeriodOfDay(this, true);
										
		// false, because no sprites or atlases exist yet.
		AtlasesLoad(false);

		getShaderProgramManager().loadShaderProgram(ShaderWavedDeformSquare.getInstance());
		ShaderWavedDeformSquare.getInstance().setup(getEngine(), screenWidth, screenHeight);
		
		//NEED ALWAYS
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {		
		
		//Timer
		mEngine.registerUpdateHandler(new FPSLogger() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Options are re-read on every update, so preference changes take effect on the
				// next frame even though onSharedPreferenceChanged is empty.
				App.getCommonOptions(LiveWallpaperService.this);
				boolean isDay = currentPeriodOfDay == 0;
				
				// Each overlay has its own try, so a failure in one, including a text object left
				// null when its creation failed, does not stop the others or the period check
				// below.
				try {
					if (App.showDateInfo) {
						textdatetime.update(App.showDateInfoFontSize, App.prfFontType, screenWidth, screenHeight, isDay);
					} else {
						if (textdatetime.isLoaded()) textdatetime.unload();
					}
		        } catch (Exception e) { }
				
				try {
					if (App.showWeatherInfo) {
						textWeatherInfo.update(App.showWeatherInfoFontSize, App.prfFontType, screenWidth, screenHeight, homeScreensCount, currentScreen, isDay);
					} else {
						if (textWeatherInfo.isLoaded()) textWeatherInfo.unload();
					}
		        } catch (Exception e) { }
				
				try {
					if (App.showCPUInfo) {
						textCPUInfo.update(App.showCPUInfoFontSize, App.prfFontType, screenWidth, screenHeight, isDay);
					} else {
						if (textCPUInfo.isLoaded()) textCPUInfo.unload();
					}
		        } catch (Exception e) { }
								
		        //change day period of time  morning/night	
				if (DateInfo.getCurrentPeriodOfDay(LiveWallpaperService.this, false) != currentPeriodOfDay) {
					// The atlases must load before the sprites are rebuilt, because LoadResources
					// reads the new period's regions.
					currentPeriodOfDay = DateInfo.getCurrentPeriodOfDay(LiveWallpaperService.this, false);					
					
					AtlasesLoad(true);										
					LoadResources(true);
				}
			}

			@Override
			public void reset() {
			}
			
		});
			
		mScene = new Scene();
		LoadResources(false);
		
		try {	
			// All three constructors share one try; if one throws, the later ones stay null and
			// the update handler's try blocks absorb the resulting errors.
			boolean isDay = currentPeriodOfDay==0;
		    textdatetime = new TextDateTime(mhud, App.showDateInfoFontSize, App.prfFontType,
		    		getVertexBufferObjectManager(), mEngine, getAssets(), isDay);		    
		    
		    textWeatherInfo = new TextWeatherInfo(mhud, App.showWeatherInfoFontSize, App.prfFontType,
		    		getVertexBufferObjectManager(), mEngine, getAssets(), getApplicationContext(), isDay);
		    
		    textCPUInfo = new TextCPUInfo(mhud, App.showCPUInfoFontSize, App.prfFontType,
		    		getVertexBufferObjectManager(), mEngine, getAssets(), getApplicationContext(), isDay);		    
        } catch (Exception e) {
        }
				
		mEngine.registerUpdateHandler(new FPSLogger());
		
	    //NEED ALWAYS
		pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		Log.d(TAG, "onCreateEngineOptions");
		
		getScreenWidthHeight();
					
		// The camera covers exactly the screen, with a maximum speed of 35 units per second on
		// each axis, so one 75-unit drag step takes about 2.1 seconds to finish.
		mCamera = new SmoothCamera(0, 0, screenWidth, screenHeight, 35, 35, 5 );		
		mCamera.setCenterDirect(screenWidth/2, screenHeight/2);
		mCamera.setResizeOnSurfaceSizeChanged(true);
		// The text overlays live on the HUD attached to the camera, so they stay fixed while the
		// scene pans.
		mCamera.setHUD(mhud);
		mhud.setPosition(0, 0);
		
		// Full-screen, locked to portrait, and stretched to the surface by the fill policy.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), mCamera);
	}
	
	
	@Override
	public void onSurfaceChanged(GLState pGLState, int pWidth, int pHeight) {
		
		// Sprites are rebuilt only when the size really changes, such as on rotation; calls with
		// the same size skip the rebuild.
		if (screenWidth != pWidth || screenHeight!= pHeight) {
			screenWidth = pWidth;	screenHeight = pHeight;
			LoadResources(true);				
		}
		
		//need always set surface size
		mCamera.setSurfaceSize(0, 0, pWidth, pHeight);
		
		// Re-centring here discards any pan the user made.
		mCamera.setCenter(screenWidth/2, screenHeight/2);
		
		mhud.setPosition(0,0);

		super.onSurfaceChanged(pGLState, pWidth, pHeight);
	}
	
	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws IOException {		
		Log.d(TAG, "onPopulateScene");		
		pOnPopulateSceneCallback.onPopulateSceneFinished();		
	}

	@Override
	public void offsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {		
	}
	
	@Override
	public void _onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
		
		if (pXOffsetStep!=0) {
			// The offset step is the fraction per home screen: a step of 0.25 gives 1/0.25 + 1 = 5
			// screens, and an offset of 0.5 gives screen index 2; a step of 0 leaves both values
			// unchanged.
			homeScreensCount = (int) (1f / pXOffsetStep) + 1;
			currentScreen = (int)(pXOffset / pXOffsetStep);
		}
		
		// Only the first offset ever reported is kept.
		if (previousScreenOffset == -1F) previousScreenOffset = pXOffset;
	}


	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {		
	}
}
