/*
 * Hosts every screen of the game in one full-screen landscape activity, and switches screens by
 * replacing the content view. onTouchEvent hit-tests taps against the button positions each screen
 * exposes. A screen change is posted to myHandler as a message number, which handleMessage maps to
 * a toXxxView method. currentview tracks the screen on show; setting it to null before a switch
 * makes further taps do nothing until the new screen is in place. Settings and progress live in
 * the activity's preferences file, read in onCreate and written on toggles, on pause and on the
 * back key.
 */
package com.pelvolin.face;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Face_Activity extends Activity implements Handler.Callback {
	MediaPlayer mMediaPlayer;
	public View currentview;
	private GameView gameview;
	private SelectView selectview;
	private WelcomeView welcomeview;
	public ProcessView processview;
	private Show_Logo m_Show_Logo;
	public About aboutview;
	public Help help;
	public SetView setview;
	public ShopView shopview;
	private DisplayMetrics dm = new DisplayMetrics();
	public int ScreenWidth;
	public int ScreenHeight;
	public float density;
	/**
	 * Number of levels; once Pass_Level reaches it, the k1 and k2 buttons on the select screen
	 * stop setting JiFei.
	 */
	public int Total_level = ConstantUtil.Total_level;
	/**
	 * Levels per select page, matching the 5-column by 4-row grid that onTouchEvent maps taps
	 * onto.
	 */
	public int Page_count = 20;
	/**
	 * Level picked on the select screen; onPause saves it and onResume restores it when reopening
	 * the process screen.
	 */
	public int current_Level = 1;
	/**
	 * Highest level the player may open, loaded from "Pass_Level" with default 1; taps on higher
	 * grid cells are ignored.
	 */
	public int Pass_Level = 1;
	public int sp_xingxun_num=0;
	/**
	 * Set when the select screen is left by its back button.
	 */
	public boolean isReturn = false;
	/**
	 * Set by a k1 or k2 tap; onResume checks it before anything else and then opens the select
	 * screen.
	 */
	public boolean JiFei = false;
	boolean isMusic;
	boolean isSound;
	Uri uri;
	boolean Current_Selectview;
	boolean Release_Key;
	final Handler mHandler = new Handler();

	/**
	 * Built in onCreate with this activity as its callback, so posted numbers reach handleMessage
	 * on the main thread.
	 */
	Handler myHandler;
	public int Fen;
	/**
	 * Ratios of the real screen to the 854x480 design size; for example, a 1280x720 screen gives
	 * 1280/854 ≈ 1.5 and 720/480 = 1.5.
	 */
	public float X_factor;
	public float Y_factor;
	public float Screen_add;

	public static final float STANDARD_HEIGHT = 480;
	public static final float STANDARD_WIDTH = 854;
	int num;
	/**
	 * Page of the select screen, 1 or 2, flipped by its previous button.
	 */
	public int Select_Page;
	boolean onece;
	public boolean all_level;
	public boolean requeset_all_level;
	/**
	 * Every getPreferences(MODE_PRIVATE) call below returns the same activity preferences file, so
	 * all these fields share one set of keys.
	 */
	SharedPreferences sp_music;
	SharedPreferences sp_sound;
	SharedPreferences sp_pass_Level;
	SharedPreferences sp_xingxun;
	SharedPreferences sp_current_Level;
	SharedPreferences sp_requeset_all_level;
	SharedPreferences sp_all_level;
	SharedPreferences sp_currentview;
	SharedPreferences sp_Selectview;
	SharedPreferences sp_Release_Key;

	/**
	 * Numbers 1 to 8 map to the select, process, game, help, welcome, set, about and shop screens;
	 * any other number returns false and is left unhandled.
	 */
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			toSelectView();
			break;
		case 2:
			toProcessView();
			break;
		case 3:
			toGameView();
			break;
		case 4:
			toHelpView();
			break;
		case 5:
			toWelcomeView();
			break;
		case 6:
			toSetView();
			break;
		case 7:
			toAboutView();
			break;
		case 8:
			toShopView();
			break;
		default:
			return false;
		}
		return true;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.acquireWakeLock();
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Window features must be requested before any content view is set, which happens at the
		// end of this method.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		ScreenWidth = dm.widthPixels;
		ScreenHeight = dm.heightPixels;
		density = dm.density;
		// STANDARD_WIDTH is a float, so this is float division; an 854-pixel-wide screen gives
		// exactly 1.0.
		X_factor = ScreenWidth / STANDARD_WIDTH;
		Y_factor = ScreenHeight / STANDARD_HEIGHT;
		Screen_add = X_factor - Y_factor;

		sp_music = this.getPreferences(this.MODE_PRIVATE);
		isMusic = sp_music.getBoolean("Music", true);

		sp_sound = this.getPreferences(this.MODE_PRIVATE);
		// Reads the "Sound" key; sp_music and sp_sound are the same file, so this gets the value
		// the set screen writes.
		isSound = sp_music.getBoolean("Sound", true);

		sp_pass_Level = this.getPreferences(this.MODE_PRIVATE);
		Pass_Level = sp_pass_Level.getInt("Pass_Level", 1);

		sp_xingxun = this.getPreferences(this.MODE_PRIVATE);
		sp_xingxun_num = sp_pass_Level.getInt("sp_xingxun", 0);
		
		sp_requeset_all_level = this.getPreferences(this.MODE_PRIVATE);
		requeset_all_level = sp_requeset_all_level.getBoolean(
				"requeset_all_level", false);

		sp_all_level = this.getPreferences(this.MODE_PRIVATE);
		all_level = sp_all_level.getBoolean("all_level", false);
		
		sp_Selectview = this.getPreferences(this.MODE_PRIVATE);
		Current_Selectview = sp_Selectview.getBoolean("Selectview", false);
		
		sp_Release_Key = this.getPreferences(this.MODE_PRIVATE);
		Release_Key = sp_Release_Key.getBoolean("Release_Key", false);

		// The player must exist before onResume calls playSound.
		this.initSounds();
		Select_Page = 1;
		myHandler = new Handler(this);
		onece = true;

		// The welcome screen is the first screen shown on every launch.
		this.toWelcomeView();
	}

	/**
	 * Builds the looping background player for R.raw.back, which playSound starts and onPause,
	 * onStop and onDestroy pause or release.
	 */
	public void initSounds() {
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.release();
		mMediaPlayer = MediaPlayer.create(this, R.raw.back);
	}

	/**
	 * Starts looped playback only when not already playing, so repeated onResume calls do not
	 * restart the track; exceptions from the player are ignored.
	 */
	public void playSound() {
		if (!mMediaPlayer.isPlaying()) {
			try {
				mMediaPlayer.start();
				mMediaPlayer.setLooping(true);
			} catch (Exception e) {
			}
		}

	}

	public void toGameView() {
		processview = null;
		gameview = new GameView(this);
		currentview = gameview;
		setContentView(gameview);
	}

	/**
	 * Reached from a level tap (message 2) and from onResume when the saved "isgameview" flag is
	 * true.
	 */
	public void toProcessView() {
		welcomeview = null;
		gameview = null;
		selectview = null;
		processview = new ProcessView(this);
		setContentView(processview);
		currentview = processview;
	}

	public void toSelectView() {
		welcomeview = null;
		processview = null;
		gameview = null;
		selectview = null;
		selectview = new SelectView(this);
		currentview = selectview;
		setContentView(selectview);
	}

	public void toHelpView() {
		welcomeview = null;
		processview = null;
		gameview = null;
		help = new Help(this);
		currentview = help;
		setContentView(help);
	}

	public void toAboutView() {
		welcomeview = null;
		processview = null;
		gameview = null;
		aboutview = new About(this);
		currentview = aboutview;
		setContentView(aboutview);
	}

	public void toSetView() {
		welcomeview = null;
		processview = null;
		gameview = null;
		setview = new SetView(this);
		currentview = setview;
		setContentView(setview);
	}

	/**
	 * Only the welcome screen is dropped here; the other screen fields keep their objects.
	 */
	public void toShopView() {
		welcomeview = null;
		shopview = new ShopView(this);
		currentview = shopview;
		setContentView(shopview);
	}

	/**
	 * Saves the level and whether the game or process screen was showing, then pauses music and
	 * drops the wake lock until onResume.
	 */
	protected void onPause() {
		super.onPause();
		
		sp_current_Level = this.getPreferences(this.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp_current_Level.edit();
		editor.putInt("current_Level", current_Level);
		editor.commit();
		
		sp_currentview = this.getPreferences(this.MODE_PRIVATE);
		editor = sp_currentview.edit();
		if(currentview == gameview||currentview == processview){//处于游戏或过关界面时保存true，恢复时直接进入过关界面
			editor.putBoolean("isgameview", true);
			editor.commit();
		}
		else{
			editor.putBoolean("isgameview", false);
			editor.commit();
		}
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
		}
		this.releaseWakeLock();

	}

	@Override
	protected void onResume() {
		super.onResume();
		this.acquireWakeLock();
		
		if (isMusic)
			this.playSound();
		
		sp_currentview = this.getPreferences(this.MODE_PRIVATE);
		if (this.JiFei == true) {
			this.toSelectView();
		}
		else if (sp_currentview.getBoolean("isgameview", false) == true){
				sp_current_Level = this.getPreferences(this.MODE_PRIVATE);
				// Level saved by onPause, default 1, so the process screen opens for the level
				// that was in play.
				current_Level = sp_current_Level.getInt("current_Level", 1);
				this.toProcessView();
			}
		else if(this.currentview == selectview){
			this.toSelectView();
		}
		else if(this.currentview == processview){
			this.toWelcomeView();
		}
	}

	/**
	 * Shows the logo screen.
	 */
	public void toLogo() {
		m_Show_Logo = new Show_Logo(this);
		currentview = m_Show_Logo;
		setContentView(m_Show_Logo);

	}

	public void toWelcomeView() {
		selectview = null;
		processview = null;
		gameview = null;
		welcomeview = new WelcomeView(this);
		currentview = welcomeview;
		setContentView(welcomeview);

	}

	@Override
	protected void onStop() {
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	/**
	 * The back key clears the saved game-screen flag, so the next start does not jump into the
	 * process screen, then ends the process. Every key returns true, so none reach the default
	 * handling.
	 */
	@SuppressWarnings("static-access")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == event.KEYCODE_BACK) {//按返回键时清除游戏界面标记后退出
			sp_currentview = this.getPreferences(this.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp_currentview.edit();
			editor.putBoolean("isgameview", false);
			editor.commit();
			System.exit(0);
		}
		
		return true;
	}
	
	
	/**
	 * Set to null after release, so acquireWakeLock makes a fresh lock on the next resume.
	 */
	private PowerManager.WakeLock wakeLock;

	/**
	 * A screen-dim wake lock keeps the screen on while playing: taken in onCreate and onResume,
	 * given back in onPause. The null check stops a second lock from being taken.
	 */
	private void acquireWakeLock() {
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, this.getClass()
					.getCanonicalName());
			wakeLock.acquire();
		}
	}

	@SuppressLint("Wakelock")
	private void releaseWakeLock() {
		// The isHeld check keeps release from being called on a lock that is not held.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	/**
	 * Only ACTION_DOWN is handled. Touch points are scaled back to the 854x480 design space before
	 * they are compared with button positions, and every event returns true.
	 */
	@SuppressLint("ShowToast")
	public boolean onTouchEvent(MotionEvent event) {
		// Both axes are divided by X_factor; with X_factor 2, a tap at (854, 480) becomes (427,
		// 240).
		float start_x = event.getX() / X_factor;
		float start_y = event.getY() / X_factor;
		int col = 0;
		int row = 0;
		// While currentview is null a screen switch is on its way, and no tap counts.
		if (event.getAction() == MotionEvent.ACTION_DOWN && currentview != null) {
			// Welcome buttons: start posts 1 (select), help posts 4, more posts 6 (set screen),
			// about posts 7.
			if (currentview == welcomeview) {
				if (start_x >= welcomeview.Start_menu_x
						&& start_x <= welcomeview.Start_menu_x
								+ welcomeview.Bmp_start1.getWidth()
						&& start_y >= welcomeview.Start_menu_y
						&& start_y <= welcomeview.Start_menu_y
								+ welcomeview.Bmp_start1.getHeight()) {
					currentview = null;
					myHandler.sendEmptyMessage(1);//向消息队列发送消息
					return true;
				}

				if (start_x >= welcomeview.Help_menu_x
						&& start_x <= welcomeview.Help_menu_x
								+ welcomeview.Bmp_help1.getWidth()
						&& start_y >= welcomeview.Help_menu_y
						&& start_y <= welcomeview.Help_menu_y
								+ welcomeview.Bmp_help1.getHeight()) {
					currentview = null;
					myHandler.sendEmptyMessage(4);//向消息队列发送消息
					return true;
				}
				if (start_x >= welcomeview.More_menu_x
						&& start_x <= welcomeview.More_menu_x
								+ welcomeview.Bmp_more1.getWidth()
						&& start_y >= welcomeview.More_menu_y
						&& start_y <= welcomeview.More_menu_y
								+ welcomeview.Bmp_more1.getHeight()) {
					currentview = null;
					myHandler.sendEmptyMessage(6);//向消息队列发送消息
					return true;
				}
				if (start_x >= welcomeview.about_x
						&& start_x <= welcomeview.about_x
								+ welcomeview.Bmp_more1.getWidth()
						&& start_y >= welcomeview.about_y
						&& start_y <= welcomeview.about_y
								+ welcomeview.Bmp_more1.getHeight()) {
					currentview = null;
					myHandler.sendEmptyMessage(7);//向消息队列发送消息
					return true;
				}
			}
			if (currentview == help) {
				if (start_x >= help.select_pages_x
						&& start_x <= help.select_pages_x
								+ help.Bmp_previous.getWidth()
						&& start_y >= help.select_pages_y
						&& start_y <= help.select_pages_y
								+ help.Bmp_previous.getHeight()) {

					// Two help pages: index 0 steps to 1, and any other index steps back by one.
					if (help.index == 0) {
						help.index = help.index + 1;
						return true;
					} else {
						help.index = help.index - 1;
						return true;
					}
				}
				if (start_x >= help.back_x
						&& start_x <= help.back_x + help.Bmp_back.getWidth()
						&& start_y >= help.back_y
						&& start_y <= help.back_y + help.Bmp_back.getHeight()) {
					// Posts 5 to return to the welcome screen; currentview is not cleared, so
					// further taps on help still count until the switch.
					myHandler.sendEmptyMessage(5);
					return true;
				}
			}

			if (currentview == setview) {
				// The music box accepts taps up to 20 units outside the bitmap; a 40-wide box at
				// box1_x 100 takes x from 80 to 160.
				if (start_x >= setview.box1_x - 20
						&& start_x <= setview.box1_x
								+ setview.Bmp_box.getWidth() + 20
						&& start_y >= setview.box1_y - 20
						&& start_y <= setview.box1_y
								+ setview.Bmp_box.getHeight() + 20) {
					// Flips music, stores it under "Music" and pauses or restarts the background
					// player to match.
					isMusic = !isMusic;
					if (isMusic == false) {
						SharedPreferences.Editor editor = sp_sound.edit();
						editor.putBoolean("Music", false);
						editor.commit();
						if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
							mMediaPlayer.pause();
						}
					} else {
						SharedPreferences.Editor editor = sp_sound.edit();
						editor.putBoolean("Music", true);
						editor.commit();
						try {
							if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
								mMediaPlayer.start();
								mMediaPlayer.setLooping(true);
							}
						} catch (Exception e) {
						}
					}
					return true;
				}

				if (start_x >= setview.box2_x - 20
						&& start_x <= setview.box2_x
								+ setview.Bmp_box.getWidth() + 20
						&& start_y >= setview.box2_y - 20
						&& start_y <= setview.box2_y
								+ setview.Bmp_box.getHeight() + 20) {
					// Flips sound and stores it under "Sound"; with no return, the later checks on
					// this screen still run for the same tap.
					isSound = !isSound;
					if (isSound == false) {
						SharedPreferences.Editor editor = sp_sound.edit();
						editor.putBoolean("Sound", false);
						editor.commit();
					} else {
						SharedPreferences.Editor editor = sp_sound.edit();
						editor.putBoolean("Sound", true);
						editor.commit();
					}
				}

				if (start_x >= setview.coin_x
						&& start_x <= setview.coin_x
								+ setview.Bmp_coin.getWidth()
						&& start_y >= setview.coin_y
						&& start_y <= setview.coin_y
								+ setview.Bmp_coin.getHeight()) {

				}
				if (start_x >= setview.back_x
						&& start_x <= setview.back_x
								+ setview.Bmp_back.getWidth()
						&& start_y >= setview.back_y
						&& start_y <= setview.back_y
								+ setview.Bmp_back.getHeight()) {
					myHandler.sendEmptyMessage(5);//向消息队列发送消息
					return true;
				}
			}
			if (currentview == aboutview) {
				if (start_x >= aboutview.back_x
						&& start_x <= aboutview.back_x
								+ aboutview.Bmp_back.getWidth()
						&& start_y >= aboutview.back_y
						&& start_y <= aboutview.back_y
								+ aboutview.Bmp_back.getHeight()) {
					// Goes back to the welcome screen without clearing currentview.
					myHandler.sendEmptyMessage(5);//向消息队列发送消息
				}

			} else if (currentview == shopview) {
				// Shop state 1 is the list, state 2 a detail page, and state 3 has only a back
				// button.
				if (shopview.state == 1) {
					if (start_x >= shopview.back_x
							&& start_x <= shopview.back_x
									+ shopview.Bmp_back.getWidth()
							&& start_y >= shopview.back_y
							&& start_y <= shopview.back_y
									+ shopview.Bmp_back.getHeight()) {
						currentview = null;
						myHandler.sendEmptyMessage(5);//向消息队列发送消息
						return true;
					}

					if (start_x >= shopview.buy_x
							&& start_x <= shopview.buy_x
									+ shopview.Bmp_buy[0].getWidth()
							&& start_y >= shopview.buy_y
							&& start_y <= shopview.buy_y
									+ shopview.Bmp_buy[0].getHeight()+300) {
						// List rows are 50 units tall measured from buy_y; a tap 120 below buy_y
						// gives num 2 and TaoCan 3.
						num = (int) (start_y - shopview.buy_y) / 50;

						shopview.TaoCan = num + 1;

						switch (shopview.TaoCan) {
						default:
							return true;
						}

					}
					if (start_x >= shopview.detail_x
							&& start_x <= shopview.detail_x
									+ shopview.Bmp_detail[0].getWidth()
							&& start_y >= shopview.detail_y
							&& start_y <= shopview.detail_y
									+ shopview.Bmp_detail[0].getHeight()+250) {
						// The detail column uses the same 50-unit rows counted from buy_y, then
						// state 2 shows that entry's detail.
						num = (int) (start_y - shopview.buy_y) / 50;
						shopview.TaoCan = num + 1;
						shopview.state = 2;
						return true;

					}

				} else if (shopview.state == 2) {

					if (start_x >= shopview.back_x
							&& start_x <= shopview.back_x
									+ shopview.Bmp_back.getWidth()
							&& start_y >= shopview.back_y
							&& start_y <= shopview.back_y
									+ shopview.Bmp_back.getHeight()) {
						// Back from a detail page returns to the list without leaving the shop.
						shopview.state = 1;
						return true;
					}
				} else if (shopview.state == 3) {
					if (start_x >= shopview.back_x
							&& start_x <= shopview.back_x
									+ shopview.Bmp_back.getWidth()
							&& start_y >= shopview.back_y
							&& start_y <= shopview.back_y
									+ shopview.Bmp_back.getHeight()) {
						currentview = null;
						myHandler.sendEmptyMessage(5);//向消息队列发送消息
						return true;
					}
				}

			}

			else if (currentview == selectview) {
				if (start_x >= selectview.back_x
						&& start_x <= selectview.back_x
								+ selectview.Bmp_back.getWidth()
						&& start_y >= selectview.back_y
						&& start_y <= selectview.back_y
								+ selectview.Bmp_back.getHeight()) {
					// Marks that the select screen was left by its back button before going to the
					// welcome screen.
					isReturn = true;
					myHandler.sendEmptyMessage(5);//向消息队列发送消息
				} else {
					{
						// k1 and k2 only set JiFei while Release_Key is on and not all levels are
						// passed; the flag acts at the next onResume.
						if (Release_Key&&Pass_Level < Total_level && start_x >= selectview.k1_x
								&& start_x <= selectview.k1_x
										+ selectview.Bmp_k1.getWidth()
								&& start_y >=selectview.k1_y
								&& start_y <= selectview.k1_y
										+ selectview.Bmp_k1.getHeight()) {
							JiFei = true;
						}
					}
					{
						if (Release_Key&&Pass_Level < Total_level && start_x >= selectview.k2_x
								&& start_x <= selectview.k2_x
										+ selectview.Bmp_k2.getWidth()
								&& start_y >= selectview.k2_y
								&& start_y <= selectview.k2_y
										+ selectview.Bmp_k2.getHeight()) {
							JiFei = true;
						}
					}
					if (start_x >= selectview.select_pages_x
							&& start_x <= selectview.select_pages_x
									+ selectview.Bmp_previous.getWidth()
							&& start_y >= selectview.select_pages_y
							&& start_y <= selectview.select_pages_y
									+ selectview.Bmp_previous.getHeight()) {

						// Two pages only; select_pages is kept equal to Select_Page so the view
						// draws the same page this method counts from.
						if (Select_Page == 1) {
							selectview.select_pages = 2;
							Select_Page++;
						} else if (Select_Page == 2) {
							selectview.select_pages = 1;
							Select_Page--;
						}

					} else {
						// The grid starts half a gap before the first cell, and each cell is
						// bitmap width plus gap; col and row are 1-based, and 0 means outside.
						// With left margin 100, gap 20 and width 80, x = 295 gives (295 - 90) /
						// 100 + 1 = 3.
						int m_width = selectview.Bmp_Level[0].getWidth();
						int m_height = selectview.Bmp_Level[0].getHeight();

						if (start_x >= (selectview.Level_left_margin - selectview.Level_col_space / 2)
								&& start_x <= (selectview.Level_left_margin + 5
										* (selectview.Level_col_space + selectview.Bmp_Level_Box[0]
												.getWidth()) - selectview.Level_col_space / 2))
							col = (int) (start_x - (selectview.Level_left_margin - selectview.Level_col_space / 2))
									/ (m_width + selectview.Level_col_space) + 1;
						if (start_y >= (selectview.Level_top_margin - selectview.Level_row_space / 2)
								&& start_y <= (selectview.Level_top_margin + 4
										* (selectview.Bmp_Level_Box[0].getHeight() + selectview.Level_row_space) - selectview.Level_row_space / 2))
							row = (int) (start_y - (selectview.Level_top_margin - selectview.Level_row_space / 2))
									/ (m_height + selectview.Level_row_space) + 1;
						if (col != 0 && row != 0) {
							// Row 2, column 3 on page 2 gives (2 - 1) * 5 + 3 + 20 = 28.
							current_Level = (row - 1) * 5 + col + (Select_Page - 1) * Page_count;
							if (current_Level <= Pass_Level) {
								// Nulling currentview stops further taps until message 2 has built
								// the process screen.
								currentview = null;
								System.gc();
								myHandler.sendEmptyMessage(2);
							}

						}

					}
				}
			}
		}

		return true;
	}
}
