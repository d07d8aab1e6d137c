/*
 * Runs one level of a physics puzzle on an Android SurfaceView, using JBox2D for the simulation.
 * The constructor reads the level file, creates a body for each configured piece, and stores each
 * body and its drawable Part at the same index of two parallel arrays. A background thread then
 * repeats a 25 ms frame: step the world, copy each body's pose back to its Part in pixels, draw,
 * test the win and fail rules, and slide any result panel into view. Taps mark one removable
 * piece, which the next Logic call deletes from the world, or press panel buttons that send
 * messages to the activity's handler. Finishing the level raises the activity's level and saves
 * the highest level reached. Destroying the surface stops the thread, then releases joints,
 * bodies, bitmaps and sounds.
 */
package com.pelvolin.face;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.HashMap;

import org.jbox2d.collision.AABB;
import org.jbox2d.collision.CircleDef;
import org.jbox2d.collision.PolygonDef;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.joints.DistanceJoint;
import org.jbox2d.dynamics.joints.DistanceJointDef;
import org.jbox2d.dynamics.joints.PrismaticJoint;
import org.jbox2d.dynamics.joints.PrismaticJointDef;
import org.jbox2d.dynamics.joints.RevoluteJoint;
import org.jbox2d.dynamics.joints.RevoluteJointDef;

/**
 * Implements SurfaceHolder.Callback so that the surface lifecycle starts the frame thread and
 * later tears the level down.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	public SoundPool soundPool;//声音池
	/**
	 * Maps the sound numbers 1 to 3 used by playSound to the sample ids that SoundPool.load
	 * returned in initSounds.
	 */
	public HashMap<Integer, Integer> soundPoolMap;
	
	 public boolean isReady;
	 public boolean isStart;
	 
	/**
	 * Margin in design pixels added to every side of a hit box. A part at x=100 with width 40
	 * accepts taps from x=90 to x=150.
	 */
	static final int Toutch_add = 10;
	 
	Bitmap Bmp_bg;
	Bitmap[] Bmp_Help = new Bitmap[2];
	 Bitmap Bmp_bg1;
	Bitmap Bmp_bg5;
	Bitmap Bmp_bg6;
	Bitmap Bmp_lawn;
	Bitmap Bmp_next;
	Bitmap Bmp_sel;
	Bitmap Bmp_pause;
	Bitmap Bmp_restart;
	Bitmap Bmp_help1;
	Bitmap Bmp_more1;
	Bitmap Bmp_set1;
	Bitmap Bmp_start1;
	Bitmap Bmp_Kuang;//关卡框
	Bitmap Bmp_title;
	Bitmap Bmp_thunder;//闪电
	Bitmap Bmp_nextpage;
	Bitmap Bmp_previous;
	Bitmap Bmp_this1;//其中 伸缩的东西
	Bitmap Bmp_this2;
	Bitmap Bmp_this3;
	
	Bitmap Bmp_danbaizuo;
	Bitmap Bmp_start2;
	
	float Help_menu_x;
	float Help_menu_y;
	float Kuang_x;
	float Kuang_y;
	float More_menu_x;
	float More_menu_y;
	float Set_menu_x;
	float Set_menu_y;
	float Start_menu_x;
	float Start_menu_y;
	float Title_x;
	float Title_y;
	float menu_end_x;
	float menu_start_x;
	float move_menu_num;
	
	/**
	 * Horizontal offset of 27 design pixels. It is added to every x read from the level file and
	 * to the help image position, but never to y.
	 */
	int Add=10+17;
	
	private TutorialThread thread;
	private int Part_num;
	private boolean isdel;
	
	/**
	 * Three drifting clouds. The frame thread moves them and onDraw paints them behind the pieces.
	 */
	private cloud[] m_cloud=new cloud[3];
	/**
	 * Twelve hearts, three for each matched pair of faces, so the heart code in check supports at
	 * most four pairs.
	 */
	private Heart[] m_heart=new Heart[12];
	Face_Activity activity;
	private World world;
	   
	/**
	 * Pixels per world unit. Load_Part replaces 71 with the level file's value before any body is
	 * created, and every create_ method and Logic convert through it.
	 */
	private float RATE=71.0F;
	/**
	 * One world step covers 1/40 s. The frame thread also uses it as its 25 ms period, so
	 * simulated time matches real time while frames finish on schedule.
	 */
	public float stepTime=1.0f/40.0f;
	/**
	 * Solver iteration count passed to world.step on every frame. More iterations give stiffer
	 * joints and contacts at higher cost per frame.
	 */
	public int iteraTions=15;
    public  int success_check;
    
    /**
     * Slot i here and slot i of m_part describe the same piece, and the body's m_userData points
     * back at that Part. The total across all piece kinds must stay at or below 50.
     */
    private Body[] Body_Part=new Body[50];
    /**
     * Body_Part indices of each pendulum base. These arrays and rj, pj and pj1 have two slots, so
     * a level may define at most two pendulum groups.
     */
    private int[] Body_Danbaizuo_Id=new int[2];//单摆座body序列
    private int[] Body_Danbaijia_Id=new int[2];//拱桥body序列
    private int[] Body_Danbaituo_Id=new int[2];//小人儿的body序列
    public Part[] m_part=new Part[50];
    private static final int STEP = 40;
    
    /**
     * One motorised hinge per pendulum base. Logic reverses its motor when the base swings past 60
     * degrees either way.
     */
    public RevoluteJoint[] rj=new RevoluteJoint[2]; 
    public PrismaticJoint[] pj=new PrismaticJoint[2]; 
    public PrismaticJoint[] pj1=new PrismaticJoint[2]; 

    PaintFlagsDrawFilter pfd;//抗锯齿
    
    Paint paint;
    Paint paint1;//背景办透明的灰色
    Paint thispaint1=new Paint();//其中 伸缩的玩意儿
    Paint thispaint2=new Paint();
    Paint thispaint3=new Paint();
    
    /**
     * Level settings read from the level's text file. GetAsset must create it before Load_Part
     * reads any key.
     */
    MyConfig myconfig;
    /**
     * True between a tap that marks a piece for removal and the Logic call that destroys it. While
     * it is set, no other piece can be marked.
     */
    private boolean del;
    private boolean issurcess;
    private boolean ispuase;
    private boolean isfailed;
        
    public boolean Help_Display_over;
    public boolean Help_Display;
    int index;
    
    /**
     * Number of face pairs matched so far. Times three, it is the index of the first heart of the
     * next heart triple.
     */
    public int success_peidui;
    /**
     * Index in Body_Part of the first pendulum base. The matching frames start at
     * start_danbai+Danbai_num, and the hanging figures at start_danbai+2*Danbai_num.
     */
    public int start_danbai;
    public int Danbai_num;
    /**
     * Index of the piece marked for removal, or -100 when none is marked. No array index equals
     * -100, so no piece is hidden then.
     */
    private int current_del_body_id;
    
    /**
     * The current_ values are where the result panel and its buttons are drawn now. They start
     * above the screen, and the frame thread moves them down until they reach the resting values
     * beside them.
     */
    float current_bg1_x;//游戏成功后显示的背景图片
    float bg1_x;
    float current_bg1_y;
    float bg1_y;
    
    float bg5_x;//游戏失败后显示的背景图片
    float bg5_y;
    
    float current_next_x;//游戏成功后显示的下一关卡//重新开始的按钮
    float next_x;
    float current_next_y;
    float next_y;
    
    float current_sel_x;//游戏成功后显示的 X
    float sel_x;
    float current_sel_y;
    float sel_y;
    
    float pause_x;//暂停的按钮
    float pause_y;
    
    float select_bg_x;//help的背景图片
    float select_bg_y;
       
    /**
     * Setup order matters here. The level file has to be open before Load_Part reads it, and the
     * pendulum joints need the body indices that Load_Part fills in.
     */
    public GameView(Face_Activity m_activity) {
        super(m_activity);
        activity=m_activity; 
        getHolder().addCallback(this);
        // The thread is only created here. surfaceCreated starts it once the surface exists.
        thread = new TutorialThread(getHolder(),this);
       
       // World bounds of plus or minus 100 units. At a RATE of 71 that spans 7100 design pixels
       // each way from the origin.
       AABB worldAABB=new AABB();
       worldAABB.lowerBound=new Vec2(-100.0F,-100.0F);
       worldAABB.upperBound=new Vec2(100.0F,100.0F);
       // Gravity points along +y, which matches screen coordinates where y grows downward. The
       // last argument lets resting bodies sleep.
       Vec2 gravity=new Vec2(0.0f,35.0f);
       world=new World(worldAABB,gravity,true);  
 
       // Turns on anti-aliasing and bitmap filtering for every draw. Bitmaps are drawn on a scaled
       // canvas, so filtering smooths the stretched pixels.
       pfd=new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
       paint=new Paint();
       
       paint1=new Paint();
       // Alpha 150 out of 255, so this paint draws at about 59 percent opacity.
       paint1.setAlpha(150);
       
       Part_num=0;
       // Opens the level file, so the configuration for the current level is ready for Load_Part
       // below.
       GetAsset();
       Help_Display=false;
       Help_Display_over=false;
     
      del=false;
	  issurcess=false;
	  ispuase=false;
	  isfailed=false;
	  
	  index=0;
	  // Only level 1 shows the two help pages, and only that level loads their bitmaps in
	  // initBitmap.
	  if(activity.current_Level==1 && Help_Display_over!=true)
	  Help_Display=true;
	  success_peidui=0;
	  start_danbai=0;
	  Danbai_num=0;
	  current_del_body_id=-100;
	  //////////////////////////////////////////////////////////
	  current_bg1_x=200 + Add;
	  bg1_x=current_bg1_x;
	  current_bg1_y=-100;
	  bg1_y=180;
	  
	  // The fail screen shares the panel's x position.
	  bg5_x=bg1_x;
	  bg5_y=130;
	  
	  // The next or restart button sits 50 pixels right of the panel's left edge, and the sel
	  // button 180 pixels right. Both slide in from y=-90 to y=185.
	  current_next_x=bg1_x+50;
	  next_x=current_next_x;
	  current_next_y=-90;
	  next_y=185;
	  
	  current_sel_x=bg1_x+180;
	  sel_x=current_sel_x;
	  current_sel_y=-90;
	  sel_y=185;
	  
	  // Top-left corner of the pause button in design pixels. onTouchEvent tests taps against this
	  // point plus the bitmap size.
	  pause_x=10;
	  pause_y=10;
	  
	  // Top-left corner of the help pages, shifted right by the same Add offset as the pieces.
	  select_bg_x=90+Add;
	  select_bg_y=15;
	  
	  initBitmap(activity);  
	  initSounds();
	  
	  m_cloud[0]=new cloud(this,0,10,0);
	  m_cloud[1]=new cloud(this,427,200,1);
	  m_cloud[2]=new cloud(this,50,365,2);
	 
	  for(int i=0;i<12;i++)
		   m_heart[i]=new Heart(this,0,0,1);
	 
      // Fills the two part arrays and sets Danbai_num and start_danbai, which the joint loop below
      // relies on.
      Load_Part();
      if(Danbai_num>0)
      {
         // Each pendulum group gets three joints: a motor hinge for the base, a slider tying the
         // base to its frame, and a slider tying the hanging figure to the frame.
         for(int i=0;i<Danbai_num;i++)
         {
        	 createRevoluteJoint(i); 
        	 createPrismaticJoint(i);
        	 createPrismaticJoint1(i); 
         }
     }
      
	}
    
    
    /**
     * Joins the bodies at start_danbai and start_danbai+1 at their current world centres. The
     * joint's rest length is therefore their present distance apart.
     */
    public DistanceJoint createDistanceJoint(){
    			DistanceJointDef dje=new DistanceJointDef();
    			dje.initialize(Body_Part[start_danbai],Body_Part[start_danbai+1],
    					Body_Part[start_danbai].getWorldCenter(),Body_Part[start_danbai+1].getWorldCenter());
    			return (DistanceJoint)world.createJoint(dje);
    }

    /**
     * Same as createDistanceJoint, but for the bodies at start_danbai+1 and start_danbai+2.
     */
    public DistanceJoint createDistanceJoint1(){
		DistanceJointDef dje=new DistanceJointDef();
		dje.initialize(Body_Part[start_danbai+1],Body_Part[start_danbai+2],
				Body_Part[start_danbai+1].getWorldCenter(),Body_Part[start_danbai+2].getWorldCenter());
		return (DistanceJoint)world.createJoint(dje);
    }

    
    /**
     * Pins pendulum base i to the ground body at the base's centre, so the base can only rotate
     * about that point.
     */
    public void createRevoluteJoint(int i){
    	RevoluteJointDef rjd=new RevoluteJointDef();	
    	rjd.initialize(Body_Part[Body_Danbaizuo_Id[i]],world.getGroundBody(), Body_Part[Body_Danbaizuo_Id[i]].getWorldCenter());
    	// The motor starts turning at -3.5 rad/s with up to 3.5 units of torque. Logic later
    	// switches the speed to ±3.0 to swing the base back and forth.
    	rjd.maxMotorTorque=3.5f;
    	rjd.motorSpeed=-3.5f;
    	rjd.enableMotor=true;        		                                   
        rj[i]=(RevoluteJoint)world.createJoint(rjd); 
    }
    
    /**
     * Ties base i to frame i. With Danbai_num=2 and start_danbai=5, the bases are bodies 5 and 6,
     * the frames 7 and 8 and the figures 9 and 10, so pj[0] joins bodies 5 and 7 at the centre of
     * body 7.
     */
    public void createPrismaticJoint(int i){
    	PrismaticJointDef pjd = new PrismaticJointDef();
    	 pjd.maxMotorForce = 0;
    	 pjd.motorSpeed = -0.0f;
    	 pjd.enableMotor = false;
    	 // Lower and upper limits of almost zero, with the motor off, leave no room to slide along
    	 // the (0,1) axis. Together with the fixed relative angle, the frame moves as one with its
    	 // base.
    	 pjd.lowerTranslation = -0.000000001f;  
    	 pjd.upperTranslation = 0.0000000001f;//上端限制距离是0，即合拢  
    	 pjd.enableLimit = true;
    	 pjd.initialize(Body_Part[start_danbai+i],Body_Part[start_danbai+i+Danbai_num*1],
    					Body_Part[start_danbai+i+Danbai_num*1].getWorldCenter(),new Vec2(0,1));
    	 pj[i]=(PrismaticJoint)world.createJoint(pjd); 
    }
    
    /**
     * Ties figure i to frame i. In the example above, pj1[0] joins body 9 (start_danbai+2*2+0) to
     * body 7, anchored at the figure's centre, with a zero-length travel range.
     */
    public void createPrismaticJoint1(int i){
   	    PrismaticJointDef pjd = new PrismaticJointDef();
       	 pjd.maxMotorForce = 0;
       	 pjd.motorSpeed = -0.0f;
       	 pjd.enableMotor = false;
       	 pjd.lowerTranslation = -0.0f;  
       	 pjd.upperTranslation = 0.0f;//上端限制距离是0，即合拢  
       	 pjd.enableLimit = true;
       	 pjd.initialize(Body_Part[start_danbai+Danbai_num*2+i],Body_Part[start_danbai+Danbai_num*2+i-Danbai_num*1],
       			Body_Part[start_danbai+Danbai_num*2+i].getWorldCenter(),new Vec2(0,1));
        pj1[i]=(PrismaticJoint)world.createJoint(pjd); 
    }
    
    
    /**
     * Levels up to 10 use bg, levels 11 to 20 use bg2 and higher levels use bg3. Level 10 meets
     * both of the first two conditions and takes the first branch.
     */
    public void initBitmap(Context context){
      Resources r=context.getResources();
      if(activity.current_Level<=10)
    	  Bmp_bg=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.bg);
      else if(activity.current_Level>=10 && activity.current_Level<=20)
    	  Bmp_bg=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.bg2);
      else
    	  Bmp_bg=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.bg3);
      
      // The help pages exist only for level 1. surfaceDestroyed recycles them under the same
      // condition, because on other levels the slots stay null.
      if(activity.current_Level==1)
      {
    	  Bmp_Help[0]=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.hp01);
    	  Bmp_Help[1]=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.hp02);
      }
      
      Bmp_lawn=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.lawn);
      Bmp_bg1= BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.bg1);
      Bmp_bg5= BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.bg5);
      Bmp_bg6= BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.bg6);
      
      Bmp_next=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.next);
      Bmp_sel=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.sel);
      Bmp_pause=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.pause);
      Bmp_restart=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.restart);
      
      Bmp_danbaizuo=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.danbaizuo);
      Bmp_this1=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.this1);
      Bmp_this2=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.this1);
      Bmp_this3=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.this1);
     }
    
       @SuppressWarnings("deprecation")
       void initSounds() {
		    // Up to four samples can play at once on the music stream. The third argument is the
		    // sample-rate converter quality.
		    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
			soundPoolMap = new HashMap<Integer, Integer>();
			soundPoolMap.put(1, soundPool.load(getContext(), R.raw.q10, 1));
			soundPoolMap.put(2, soundPool.load(getContext(), R.raw.q8, 1));
			soundPoolMap.put(3, soundPool.load(getContext(), R.raw.q15, 1));
		} 

		// 调用这个方法来播放声音
		void playSound(int sound, int loop) {
			// Plays at the music stream's current volume as a fraction of its maximum. For
			// example, 7 out of 15 gives 0.47 for both channels.
			AudioManager mgr = (AudioManager) getContext().getSystemService(
					Context.AUDIO_SERVICE);
			float streamVolumeCurrent = mgr
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			float streamVolumeMax = mgr
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			float volume = streamVolumeCurrent / streamVolumeMax;
			// sound must be 1, 2 or 3. Any other key makes get return null, and unboxing that null
			// throws. A loop value of 0 plays the sample once.
			soundPool.play(soundPoolMap.get(sound), volume, volume,
					1, loop, 1f);
		}
    
 
    /**
     * Reads the level file in a fixed order of sections (faces, soft floors, hard floors, pendulum
     * groups, bridges, triangles, square bridges, rotating pieces, balls, white balls). Part_num
     * grows after each section, so a piece's array index depends on this order. Keys look like
     * "section.itemN_field" with N counted from 1.
     */
    public  void  Load_Part(){
    	//第一：获得过关条件
    	success_check=myconfig.getInt("success_check");
    	// RATE comes from the file as a whole number and is used for every conversion that
    	// follows.
    	RATE=myconfig.getInt("RATE");
    	
    	//第二：载入笑脸
    	 int smile_face_num=myconfig.getInt("small_face.facenum");
    	 int i=0;

    	 // Faces come first, so they occupy indices 0 up to facenum-1. check assumes that the
    	 // first 2*success_check entries of m_part are faces.
    	 while(i<smile_face_num){
    		 int type=myconfig.getInt("small_face.face"+(i+1)+"_type");
    		 // x is shifted right by Add and y is used as read. Both are the top-left of the piece
    		 // in design pixels.
    		 float x=myconfig.getInt("small_face.face"+(i+1)+"_x")+Add;
    		 float y=myconfig.getInt("small_face.face"+(i+1)+"_y");
             float density=myconfig.getFloat("small_face.face"+(i+1)+"_density");
    		 // The Part is created first, because create_smile_face takes its radius r and stores
    		 // the Part as the body's user data.
    		 m_part[Part_num+i]=new smile_face(this,x,y,type,1);   
    		 // The face's density is read as a float, while the density values of later sections
    		 // are read with getInt and so are whole numbers.
    		 Body_Part[Part_num+i]=create_smile_face(x,y, m_part[Part_num+i].r,false,m_part[Part_num+i],density);
    		 i++;
    	 }
    	 Part_num+=i;
    	
    	 int j;
    	 //第三：载入软垫
    	 int soft_floor_num=myconfig.getInt("soft_floor.soft_floor_num");

    	 for(j=0;j<soft_floor_num;j++){
    		 int type=myconfig.getInt("soft_floor.soft_floor"+(j+1)+"_type");
    		 float x=myconfig.getInt("soft_floor.soft_floor"+(j+1)+"_x")+Add;
    		 float y=myconfig.getInt("soft_floor.soft_floor"+(j+1)+"_y");
    		 float angle=myconfig.getInt("soft_floor.soft_floor"+(j+1)+"_angle");
    		 
    		 m_part[Part_num+j]=new Soft_floor(this,x,y,type,1);   
    		 switch(type){
    		 // Each type has its own box size in pixels, written as a difference. Type 1, for
    		 // example, is 67-27=40 wide and 37-18=19 high.
    		 case 1 : Body_Part[Part_num+j]=create_soft_floor(x,y,67-27,37-18,angle,true, m_part[Part_num+j]); break;
    		 case 2 : Body_Part[Part_num+j]=create_soft_floor(x,y,125-42,50-30,angle,true, m_part[Part_num+j]); break;
    		 case 3 : Body_Part[Part_num+j]=create_soft_floor(x,y,80-30,54-29,angle,true, m_part[Part_num+j]); break;
    		 default :  Body_Part[Part_num+j]=create_soft_floor(x,y,86-35,36-21,angle,true, m_part[Part_num+j]); break;
    		 }
    	}
    	 Part_num+=j;
   	
    	 //第四：载入硬板
    	 int ying_floor_num=myconfig.getInt("ying_floor.ying_floor_num");

    	 // Hard floors are also created as static boxes, with one size for each type from 1 to 5.
    	 for(j=0;j<ying_floor_num;j++){
    		 int type=myconfig.getInt("ying_floor.ying_floor"+(j+1)+"_type");
    		 float x=myconfig.getInt("ying_floor.ying_floor"+(j+1)+"_x")+Add;
    		 float y=myconfig.getInt("ying_floor.ying_floor"+(j+1)+"_y");
    		 float angle=myconfig.getInt("ying_floor.ying_floor"+(j+1)+"_angle");	
    		 
    		 m_part[Part_num+j]=new Ying_floor(this,x,y,type,1);   
    		 switch(type){
    		 case 1 : Body_Part[Part_num+j]=create_ying_floor(x,y,67-27,47-27,angle,true, m_part[Part_num+j]); break;
    		 case 2 : Body_Part[Part_num+j]=create_ying_floor(x,y,125-42,60-36,angle,true, m_part[Part_num+j]); break;
    		 case 3 : Body_Part[Part_num+j]=create_ying_floor(x,y,267-37,61-38,angle,true, m_part[Part_num+j]); break;
    		 case 4 : Body_Part[Part_num+j]=create_ying_floor(x,y,94-38,61-38,angle,true, m_part[Part_num+j]); break;
    		 case 5 : Body_Part[Part_num+j]=create_ying_floor(x,y,61-38,63-38,angle,true, m_part[Part_num+j]); break;     		         		
    		 }
    	 }
    	 Part_num+=j;
    
     	//第五：单摆座,小人儿、双拱桥
    	 Danbai_num=myconfig.getInt("Danbaizuo.Danbaizuo_num");
    	 // A pendulum group is stored as three consecutive blocks of Danbai_num entries: bases,
    	 // then frames, then figures. createPrismaticJoint and createPrismaticJoint1 compute their
    	 // indices from this layout.
    	 if(Danbai_num>0){
    	  //第一步：单摆座 
    	  start_danbai=Part_num;
    	  for(j=0;j<Danbai_num;j++){
     		 float x=myconfig.getInt("Danbaizuo.Danbaizuo"+(j+1)+"_x")+Add;
     		 float y=myconfig.getInt("Danbaizuo.Danbaizuo"+(j+1)+"_y");
    		 float angle=myconfig.getInt("Danbaizuo.Danbaizuo"+(j+1)+"_angle");
    		
    		 // The base's own index is also handed to its Danbaizuo Part, together with j, which
    		 // Logic uses as sjID to find the base's hinge in rj.
    		 Body_Danbaizuo_Id[j]=Part_num+j;
    		 m_part[Part_num+j]=new Danbaizuo(this,x,y,Body_Danbaizuo_Id[j],j);   
    	     // Bases are 8 by 8 pixel boxes with density 1. The true passed for isStatic is never
    	     // read by create_danbaizuo.
    	     Body_Part[Part_num+j]=create_danbaizuo(x,y, 8, 8,angle,true, m_part[Part_num+j]);
    		}
    	  Part_num+=j;
    	  //第二步：双拱桥
    	  for(j=0;j<Danbai_num;j++){
    		  float x=myconfig.getInt("Danbaijia.Danbaijia"+(j+1)+"_x")+Add;
     		 float y=myconfig.getInt("Danbaijia.Danbaijia"+(j+1)+"_y");
    		 float angle=myconfig.getInt("Danbaijia.Danbaijia"+(j+1)+"_angle");
    		
    		 Body_Danbaijia_Id[j]=Part_num+j;
    		 m_part[Part_num+j]=new Danbaijia(this,x,y,Body_Danbaijia_Id[j]);   
    	     // Frames are 8 by 100 pixel boxes.
    	     Body_Part[Part_num+j]=create_danbaijia(x,y, 8,100,angle,true, m_part[Part_num+j]);
    	  }
    	  Part_num+=j;
    	  //第三步：小人儿
    	  for(j=0;j<Danbai_num;j++){
    		  float x=myconfig.getInt("Danbaituo.Danbaituo"+(j+1)+"_x")+Add;
     		 float y=myconfig.getInt("Danbaituo.Danbaituo"+(j+1)+"_y");
      		 m_part[Part_num+j]=new Danbaituo(this,x,y,1);   
      		 // The figure's radius comes from its Part, in the same way as for faces.
      		 Body_Part[Part_num+j]=create_Danbaituo(x,y, m_part[Part_num+j].r,false, m_part[Part_num+j]);
    	   }
    	  Part_num+=j;
    	 }

   
    	//第六：木桥
    	 int qiao_num=myconfig.getInt("Qiao.Qiao_num");
    
    	 for(j=0;j<qiao_num;j++){
    		 int type=myconfig.getInt("Qiao.Qiao"+(j+1)+"_type");
    		 float x=myconfig.getInt("Qiao.Qiao"+(j+1)+"_x")+Add;
    		 float y=myconfig.getInt("Qiao.Qiao"+(j+1)+"_y");
    		 float angle=myconfig.getInt("Qiao.Qiao"+(j+1)+"_angle");	
    		 // Bridges are dynamic boxes. Types 1 to 5 choose the size, for example type 1 is 145
    		 // by 22 pixels.
    		 float density=myconfig.getInt("Qiao.Qiao"+(j+1)+"_density");	
    		 m_part[Part_num+j]=new Qiao(this,x,y,type,1);   
    		 if(type==1)
    		   Body_Part[Part_num+j]=create_qiao(x,y,145,22,angle,false, m_part[Part_num+j],density);
    		 else if(type==2)
     		   Body_Part[Part_num+j]=create_qiao(x,y,292,24,angle,false, m_part[Part_num+j],density);
    		 else if(type==3)
      		   Body_Part[Part_num+j]=create_qiao(x,y,234,13-6,angle,false, m_part[Part_num+j],density);
    		 else if(type==4)
      		   Body_Part[Part_num+j]=create_qiao(x,y,190,147-124,angle,false, m_part[Part_num+j],density);
    		 else if(type==5)
      		   Body_Part[Part_num+j]=create_qiao(x,y,184,13-6,angle,false, m_part[Part_num+j],density);
    		     		         		
    	 }
    	 Part_num+=j;
  	
    	 //第七：三角形
    	 int Triangle_num=myconfig.getInt("Triangle.Triangle_num");
    	 // The triangle's vertices are fixed in world units: an apex at (0,-0.15) and a base from
    	 // -0.15 to 0.15 at y=0.15. Their pixel size therefore changes with RATE, about 21 pixels
    	 // across at 71.
    	 float[] Poly_Vertices=new float[6]; 
    	 Poly_Vertices[0] = 0; Poly_Vertices[1] = -0.15f;
    	 Poly_Vertices[2] = 0.15f; Poly_Vertices[3] =0.15f;
    	 Poly_Vertices[4] = -0.15f; Poly_Vertices[5] =0.15f;
    	
    	 for(j=0;j<Triangle_num;j++){
    		 float x=myconfig.getInt("Triangle.Triangle"+(j+1)+"_x")+Add;
    		 float y=myconfig.getInt("Triangle.Triangle"+(j+1)+"_y");
    		 float angle=myconfig.getInt("Triangle.Triangle"+(j+1)+"_angle");
    		 int state=myconfig.getInt("Triangle.Triangle"+(j+1)+"_state");
    		
    		 m_part[Part_num+j]=new triangle(this,x,y,1);   
    		
    		 // A state of 1 in the file makes the triangle static, and any other value lets it
    		 // fall and move.
    		 if(state==1)
        	    Body_Part[Part_num+j]=createTriangle(Poly_Vertices,x,y, 18,18,angle,true, m_part[Part_num+j]);  
    		 else
    			Body_Part[Part_num+j]=createTriangle(Poly_Vertices,x,y, 18,18,angle,false, m_part[Part_num+j]);
     	 }
    	 Part_num+=j;
    	 
    	 //第八：方桥
    	 int FangQiao_num=myconfig.getInt("FangQiao.FangQiao_num");
     	
    	 // Square bridges are dynamic boxes. Type 1 is 54 by 54 pixels and type 2 is 26 by 26.
    	 for(j=0;j<FangQiao_num;j++){
    		 int type=myconfig.getInt("FangQiao.FangQiao"+(j+1)+"_type");
    		 float x=myconfig.getInt("FangQiao.FangQiao"+(j+1)+"_x")+Add;
    		 float y=myconfig.getInt("FangQiao.FangQiao"+(j+1)+"_y");
    		 float angle=myconfig.getInt("FangQiao.FangQiao"+(j+1)+"_angle");	
    		 float density=myconfig.getInt("FangQiao.FangQiao"+(j+1)+"_density");	
    		 m_part[Part_num+j]=new FangQiao(this,x,y,type,1);   
    		 if(type==1)
    		   Body_Part[Part_num+j]=create_FangQiao(x,y,99-45,99-45,angle,false, m_part[Part_num+j],density);
    		 else if(type==2)
     		   Body_Part[Part_num+j]=create_FangQiao(x,y,51-25,51-25,angle,false, m_part[Part_num+j],density);
    	 }
    	 Part_num+=j;
    	 
    	//第九：转动玩儿
    	 int zhuan_num=myconfig.getInt("Zhuan.Zhuan_num");
    	 // Rotating pieces are dynamic boxes in six sizes, each with the density given in the
    	 // file.
    	 for(j=0;j<zhuan_num;j++){
    		 int type=myconfig.getInt("Zhuan.Zhuan"+(j+1)+"_type");
    		 float x=myconfig.getInt("Zhuan.Zhuan"+(j+1)+"_x")+Add;
    		 float y=myconfig.getInt("Zhuan.Zhuan"+(j+1)+"_y");
    		 float angle=myconfig.getInt("Zhuan.Zhuan"+(j+1)+"_angle");	
    		 float density=myconfig.getInt("Zhuan.Zhuan"+(j+1)+"_density");
    		 m_part[Part_num+j]=new Zhuan(this,x,y,type,1);   
    		 switch(type){
    		 case 1:   Body_Part[Part_num+j]=create_zhuan(x,y,72,23,angle,false, m_part[Part_num+j],density);break;
    		 case 2:   Body_Part[Part_num+j]=create_zhuan(x,y,240,30-7,angle,false, m_part[Part_num+j],density);break;
		     case 3:   Body_Part[Part_num+j]=create_zhuan(x,y,320,34-8,angle,false, m_part[Part_num+j],density);break;
		     case 4:   Body_Part[Part_num+j]=create_zhuan(x,y,88-32,83-27,angle,false, m_part[Part_num+j],density);break;
		     case 5:   Body_Part[Part_num+j]=create_zhuan(x,y,275-45,31-9,angle,false, m_part[Part_num+j],density);break;
		     case 6:   Body_Part[Part_num+j]=create_zhuan(x,y,90-40,123-73,angle,false, m_part[Part_num+j],density);break;
    		 }
    	 }
    	 Part_num+=j;

    	 //第十一：小球
    	 int Round_num=myconfig.getInt("Round.Round_num");
    	 // Balls are dynamic circles whose radius comes from their Part.
    	 for(j=0;j<Round_num;j++){
    		 int type=myconfig.getInt("Round.Round"+(j+1)+"_type");
    		 float x=myconfig.getInt("Round.Round"+(j+1)+"_x")+Add;
    		 float y=myconfig.getInt("Round.Round"+(j+1)+"_y");
    		 float density=myconfig.getInt("Round.Round"+(j+1)+"_density");
    		 m_part[Part_num+j]=new Round(this,x,y,type,1);   
    		 Body_Part[Part_num+j]=create_Round(x,y, m_part[Part_num+j].r,false, m_part[Part_num+j],density);
    	 }
    	 Part_num+=j; 	

    	 //第十二：白色的有粘性的球
    	 int WhiteRound_num=myconfig.getInt("WhiteRound.WhiteRound_num");
    	 // White balls are the pieces that onTouchEvent can remove as well as mark as dead.
    	 for(j=0;j<WhiteRound_num;j++){
    		 int type=myconfig.getInt("WhiteRound.WhiteRound"+(j+1)+"_type");
    		 float x=myconfig.getInt("WhiteRound.WhiteRound"+(j+1)+"_x")+Add;
    		 float y=myconfig.getInt("WhiteRound.WhiteRound"+(j+1)+"_y");
    		 float density=myconfig.getInt("WhiteRound.WhiteRound"+(j+1)+"_density");
    		 m_part[Part_num+j]=new WhiteRound(this,x,y,type,1);   
    		 Body_Part[Part_num+j]=create_WhiteRound(x,y, m_part[Part_num+j].r,false,m_part[Part_num+j],density);
    	 }
    	 Part_num+=j; 	
  
    }

    
    /**
     * Builds a nearly massless, frictionless circle. Its density of 1e-7 means its weight barely
     * loads the slider that holds it to its frame.
     */
    public Body create_Danbaituo(float x,float y,float r,boolean isStatic,Part m_Danbaituo){
    	CircleDef cd=new CircleDef();
    	cd.density=0.0000001f;
    	cd.friction=0.00000001f;
    	cd.restitution=0.00000001f;
    	cd.radius =r/RATE;
    	
    	BodyDef  bd=new BodyDef();
    	// x and y are the top-left of the circle's bounding box, so the centre is offset by r.
    	// With x=100, r=20 and RATE=71, the centre is at 120/71 ≈ 1.69 units.
    	bd.position.set((x+r)/RATE,(y+r)/RATE);
    	Body  body=world.createBody(bd);
    	body.m_userData=m_Danbaituo;
    	body.createShape(cd);
    	body.setMassFromShapes();
   
    	return body;
    }
    
    /**
     * Builds a box of density 1 for a pendulum base. The hinge created in createRevoluteJoint
     * turns it.
     */
    public Body create_danbaizuo(float x,float y,float width,float height,float angle,boolean isStatic,
    		Part m_danbaizuo){
    	PolygonDef pd=new PolygonDef();
		pd.density=1.0f;
		pd.friction=0.00000001f;
		pd.restitution=0.00000001f;
		// setAsBox takes half extents in world units. An 8 pixel side at RATE 71 gives a half
		// extent of 4/71 ≈ 0.056.
		pd.setAsBox(width/2.0f/RATE, height/2.0f/RATE);	
		BodyDef bd=new BodyDef();			
		// The body is placed at the box centre, the top-left corner plus half the size. The level
		// file gives the angle in degrees, which is converted to radians.
		bd.position.set((width/2.0f+x)/RATE,(height/2.0f+y)/RATE);
		bd.angle=(float)((angle*Math.PI)/180);
		Body body = world.createBody(bd);
        body.m_userData=m_danbaizuo;
	    body.createShape(pd);
        body.setMassFromShapes();
        return body;
    } 
    
    /**
     * Builds the frame box with a density of 1e-7, so it adds almost no weight to the swinging
     * base it is locked to.
     */
    public Body create_danbaijia(float x,float y,float width,float height,float angle,boolean isStatic,
    		Part m_danbaijia){
    	PolygonDef pd=new PolygonDef();
		pd.density=0.0000001f;
		pd.friction=0.00000001f;
		pd.restitution=0.00000001f;
		pd.setAsBox(width/2.0f/RATE, height/2.0f/RATE);	
		BodyDef bd=new BodyDef();			
		bd.position.set((width/2.0f+x)/RATE,(height/2.0f+y)/RATE);
		bd.angle=(float)((angle*Math.PI)/180);
		Body body = world.createBody(bd);
        body.m_userData=m_danbaijia;
	    body.createShape(pd);
        body.setMassFromShapes();
        return body;
    } 
 
  
    /**
     * The level file name is built from the current level, for example level 3 reads "s1_3.txt".
     */
    public  void GetAsset(){
    	 myconfig=new MyConfig(activity,"s1_"+activity.current_Level+".txt");
    }

         
    /**
     * Box for a rotating piece. It is dynamic unless isStatic is set, with friction 0.4 and no
     * bounce.
     */
    public Body create_zhuan(float x,float y,float width,float height,float angle,boolean isStatic,
    		Part m_zhuan,float p_density){
		PolygonDef pd=new PolygonDef();
		// With density 0, setMassFromShapes leaves the body with zero mass, which Box2D treats as
		// static.
		if(isStatic)
			pd.density=0.0f;
		else
			pd.density=p_density;
		pd.friction=0.4f;
		pd.restitution=0.0f;
		pd.setAsBox(width/2.0f/RATE, height/2.0f/RATE);	
		BodyDef bd=new BodyDef();			
		bd.position.set((width/2.0f+x)/RATE,(height/2.0f+y)/RATE);
		bd.angle=(float)((angle*Math.PI)/180);
		Body body = world.createBody(bd);
        body.m_userData=m_zhuan;
	    body.createShape(pd);
        body.setMassFromShapes();
        return body;
    }
 
    /**
     * The body centre is offset by half of w and h (18 pixels, so 9) from the top-left point. The
     * shape itself comes from the fixed vertex list, not from w and h.
     */
    public Body createTriangle(float[] vertices,float x,float y,float w,float h,float angle,boolean isStatic,
    		Part m_Triangle){
		PolygonDef cd = new PolygonDef();
	    if(isStatic)
			cd.density=0.0f;
		else
		    cd.density = 1.0f;
		cd.friction = 0.8f;
	    cd.restitution =0.3f;		
	    cd.addVertex(new Vec2(vertices[0],vertices[1]));
	    cd.addVertex(new Vec2(vertices[2],vertices[3]));
	    cd.addVertex(new Vec2(vertices[4],vertices[5]));
	  
	    BodyDef bd = new BodyDef();
	    bd.position.set((w/2.0f +x)/RATE,(h/2.0f+y)/RATE);// 中心位置 
	    bd.angle=(float)((angle*Math.PI)/180);
	    Body body = world.createBody(bd);
        body.m_userData=m_Triangle;
	    body.createShape(cd);
        body.setMassFromShapes();
        return body;
    }
    
    /**
     * Box for a removable soft floor: friction 0.5 and restitution 0.2. Load_Part always passes
     * true, so these boxes are static.
     */
    public Body create_soft_floor(float x,float y,float width,float height,float angle,boolean isStatic,
    		Part m_soft_floor){
    	PolygonDef pd=new PolygonDef();
		if(isStatic)
			pd.density=0.0f;
		else
			pd.density=1.0f;
		pd.friction=0.5f;
		pd.restitution=0.2f;
		pd.setAsBox(width/2.0f/RATE, height/2.0f/RATE);	
		BodyDef bd=new BodyDef();			
		bd.position.set((width/2.0f+x)/RATE,(height/2.0f+y)/RATE);
		bd.angle=(float)((angle*Math.PI)/180);
		Body body = world.createBody(bd);
        body.m_userData=m_soft_floor;
	    body.createShape(pd);
        body.setMassFromShapes();   
        return body;
    }
    
    
    /**
     * Same friction and bounce as a soft floor. Hard floors differ only in their Part type, which
     * onTouchEvent does not remove.
     */
    public Body create_ying_floor(float x,float y,float width,float height,float angle,boolean isStatic,
    		Part m_ying_floor){
    	PolygonDef pd=new PolygonDef();
		if(isStatic)
			pd.density=0.0f;
		else
			pd.density=1.0f;
		pd.friction=0.5f;
		pd.restitution=0.2f;
		pd.setAsBox(width/2.0f/RATE, height/2.0f/RATE);	
		BodyDef bd=new BodyDef();			
		bd.position.set((width/2.0f+x)/RATE,(height/2.0f+y)/RATE);
		bd.angle=(float)((angle*Math.PI)/180);
		Body body = world.createBody(bd);
        body.m_userData=m_ying_floor;
	    body.createShape(pd);
        body.setMassFromShapes();          
        return body;
    }
    
    /**
     * Dynamic box for a bridge, with the given density, friction 0.3 and restitution 0.3.
     */
    public Body create_qiao(float x,float y,float width,float height,float angle,boolean isStatic,
    		Part m_qiao,float p_density){
    	PolygonDef pd=new PolygonDef();
		if(isStatic)
			  pd.density=0.0f;
		else
		      pd.density=p_density;
		pd.friction=0.3f;
		pd.restitution=0.3f;
		pd.setAsBox(width/2.0f/RATE, height/2.0f/RATE);	
		BodyDef bd=new BodyDef();			
		bd.position.set((width/2.0f+x)/RATE,(height/2.0f+y)/RATE);
		bd.angle=(float)((angle*Math.PI)/180);
		Body body = world.createBody(bd);
        body.m_userData=m_qiao;
	    body.createShape(pd);
        body.setMassFromShapes();     
        return body;
    }
    
    /**
     * Same physical settings as create_qiao. The separate Part type gives the piece its own
     * drawing.
     */
    public Body create_FangQiao(float x,float y,float width,float height,float angle,boolean isStatic,
    		Part m_fangqiao,float m_density){
    	PolygonDef pd=new PolygonDef();
		if(isStatic)
			  pd.density=0.0f;
		else
		      pd.density=m_density;
		pd.friction=0.3f;
		pd.restitution=0.3f;
		pd.setAsBox(width/2.0f/RATE, height/2.0f/RATE);	
		BodyDef bd=new BodyDef();			
		bd.position.set((width/2.0f+x)/RATE,(height/2.0f+y)/RATE);
		bd.angle=(float)((angle*Math.PI)/180);
		Body body = world.createBody(bd);
        body.m_userData=m_fangqiao;
	    body.createShape(pd);
        body.setMassFromShapes();       
        return body;
    }    
    
    /**
     * Circle for a face: friction 0.2 and restitution 0.4. Position and radius convert from pixels
     * as in create_Danbaituo.
     */
    public Body create_smile_face(float x,float y,float r,boolean isStatic,Part m_smile_face,float m_density){


		CircleDef cd=new CircleDef();
		if(isStatic)
		  cd.density=0.0f;
		else
		  cd.density=m_density;
		cd.friction=0.2f;
		cd.restitution=0.4f;
		cd.radius =r/RATE;
		
		BodyDef  bd=new BodyDef();
		
		bd.position.set((x+r)/RATE,(y+r)/RATE);
		Body  body=world.createBody(bd);
    	body.m_userData=m_smile_face;
		body.createShape(cd);
		body.setMassFromShapes();
        return body;
    }  
   
	/**
	 * Circle for a ball: low friction 0.1 and low bounce 0.1.
	 */
	public Body create_Round(float x,float y,float r,boolean isStatic,Part m_Round,float m_density){
		CircleDef cd=new CircleDef();
		if(isStatic)
		  cd.density=0.0f;
		else
		  cd.density=m_density;
		cd.friction=0.1f;
		cd.restitution=0.1f;
		cd.radius =r/RATE;
		
		BodyDef  bd=new BodyDef();
		bd.position.set((x+r)/RATE,(y+r)/RATE);
		Body  body=world.createBody(bd);
    	body.m_userData=m_Round;
		body.createShape(cd);
		body.setMassFromShapes();
        return body;
    }  
   
	/**
	 * Same physics as create_Round. Its WhiteRound Part is what makes it removable by a tap.
	 */
	public Body create_WhiteRound(float x,float y,float r,boolean isStatic,Part m_WhiteRound,float m_density){
		CircleDef cd=new CircleDef();
		if(isStatic)
		  cd.density=0.0f;
		else
		  cd.density=m_density;
		cd.friction=0.1f;
		cd.restitution=0.1f;
		cd.radius =r/RATE;
		BodyDef  bd=new BodyDef();
		
		bd.position.set((x+r)/RATE,(y+r)/RATE);
		Body  body=world.createBody(bd);
    	body.m_userData=m_WhiteRound;
		body.createShape(cd);
		body.setMassFromShapes();
        return body;
    }  
    

    /**
     * Advances the world by one step, then writes each body's pose back to its Part in design
     * pixels and degrees for drawing and hit testing. The piece marked for removal is skipped,
     * except for circle pieces, whose branches have no such test. The marked body is destroyed at
     * the end of the call.
     */
    public void Logic(){
    	world.step(stepTime, iteraTions);
    	////////////////////////////////////////////////////////////////
        int i;
        for(i=0;i<Part_num;i++)
      {
    	if(Body_Part[i].m_userData instanceof smile_face){  	
    		smile_face tmp_smile_face=(smile_face)Body_Part[i].m_userData;
    		// Converts radians to degrees. For example, π/2 becomes 90.
    		float angele=(float)(Body_Part[i].getAngle()*180/Math.PI);
    		// The body position is the circle's centre, so subtracting r gives the top-left. A
    		// centre of 1.69 units at RATE 71 with r=20 gives x ≈ 100. The stored pre_x and pre_y
    		// add r back to record the centre.
    		float circleX=Body_Part[i].getPosition().x * RATE - tmp_smile_face.r;
    		float circleY=Body_Part[i].getPosition().y * RATE -tmp_smile_face.r;
    		tmp_smile_face.get_pre_angle();
    		tmp_smile_face.setAngle(angele);
    		tmp_smile_face.set_pre_angle(angele);
    		tmp_smile_face.get_pre_x();
    		tmp_smile_face.get_pre_y();
    		tmp_smile_face.setX(circleX);
    		tmp_smile_face.set_pre_x(circleX+tmp_smile_face.r);
    		tmp_smile_face.setY(circleY);
    		tmp_smile_face.set_pre_y(circleY+tmp_smile_face.r);
    	}
    	
    	if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof Soft_floor){  	
    		Soft_floor tmp_Soft_floor=(Soft_floor)Body_Part[i].m_userData;
    		float angele=(float)(Body_Part[i].getAngle()*180/Math.PI);
    		// Boxes store their top-left corner: centre times RATE minus half the Part's width. A
    		// centre of 2.07 units with width 40 gives 147-20 = 127.
    		float bodyX=Body_Part[i].getPosition().x * RATE - tmp_Soft_floor.getW()/2;
    		float bodyY=Body_Part[i].getPosition().y * RATE - tmp_Soft_floor.getH()/2;
    		tmp_Soft_floor.setAngle(angele);
    		tmp_Soft_floor.setX(bodyX);
    		tmp_Soft_floor.setY(bodyY);
    	}
    	

    	if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof Ying_floor){  	
    		Ying_floor tmp_ying_floor=(Ying_floor)Body_Part[i].m_userData;
    		float angele=(float)(Body_Part[i].getAngle()*180/Math.PI);
    		float bodyX=Body_Part[i].getPosition().x * RATE - tmp_ying_floor.getW()/2;
    		float bodyY=Body_Part[i].getPosition().y * RATE - tmp_ying_floor.getH()/2;
    		tmp_ying_floor.setAngle(angele);
    		tmp_ying_floor.setX(bodyX);
    		tmp_ying_floor.setY(bodyY);    		
    	}
    	
    	
    	if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof Qiao){  	
    		Qiao tmp_Qiao=(Qiao)Body_Part[i].m_userData;
    		float angele=(float)(Body_Part[i].getAngle()*180/Math.PI);
    		float bodyX=Body_Part[i].getPosition().x * RATE - tmp_Qiao.getW()/2;
    		float bodyY=Body_Part[i].getPosition().y * RATE - tmp_Qiao.getH()/2;
    		tmp_Qiao.get_pre_angle();
    		tmp_Qiao.setAngle(angele);
    		tmp_Qiao.setX(bodyX);
    		tmp_Qiao.setY(bodyY);    		
    	}
    	
    	
    	if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof triangle){  	
    		triangle tmp_triangle=(triangle)Body_Part[i].m_userData;
    		float angele=(float)(Body_Part[i].getAngle()*180/Math.PI);
    		float bodyX=Body_Part[i].getPosition().x * RATE - tmp_triangle.getW()/2;
    		float bodyY=Body_Part[i].getPosition().y * RATE - tmp_triangle.getH()/2;
    		tmp_triangle.get_pre_angle();
    		tmp_triangle.setAngle(angele);
    		tmp_triangle.setX(bodyX);
    		tmp_triangle.setY(bodyY);    		
    	}
    	
    	if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof FangQiao){  	
    		FangQiao tmp_FangQiao=(FangQiao)Body_Part[i].m_userData;
    		float angele=(float)(Body_Part[i].getAngle()*180/Math.PI);
    		float bodyX=Body_Part[i].getPosition().x * RATE - tmp_FangQiao.getW()/2;
    		float bodyY=Body_Part[i].getPosition().y * RATE - tmp_FangQiao.getH()/2;
    		tmp_FangQiao.get_pre_angle();
    		tmp_FangQiao.setAngle(angele);
    		tmp_FangQiao.setX(bodyX);
    		tmp_FangQiao.setY(bodyY);    		
    	}  
    	
    	if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof Zhuan){  	
    		Zhuan tmp_Zhuan=(Zhuan)Body_Part[i].m_userData;
    		float angele=(float)(Body_Part[i].getAngle()*180/Math.PI);
    		float bodyX=Body_Part[i].getPosition().x * RATE - tmp_Zhuan.getW()/2;
    		float bodyY=Body_Part[i].getPosition().y * RATE - tmp_Zhuan.getH()/2;
    		tmp_Zhuan.get_pre_angle();
    		tmp_Zhuan.setAngle(angele);
    		tmp_Zhuan.setX(bodyX);
    		tmp_Zhuan.setY(bodyY);    		
    	}  
    	
    	if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof Danbaizuo){  	
    		Danbaizuo tmp_Danbaizuo=(Danbaizuo)Body_Part[i].m_userData;
    		float angele=(float)(Body_Part[i].getAngle()*180/Math.PI);
    		// Reverses the base's hinge motor once the base passes ±60 degrees. At 61 degrees the
    		// speed becomes +3.0, at -61 it becomes -3.0, and between the two the last speed set
    		// is kept.
    		if(angele>60.0f) rj[tmp_Danbaizuo.sjID].setMotorSpeed(3.0f);
    		if(angele<-60.0f) rj[tmp_Danbaizuo.sjID].setMotorSpeed(-3.0f);
    		float bodyX=Body_Part[i].getPosition().x * RATE - tmp_Danbaizuo.getW()/2;
    		float bodyY=Body_Part[i].getPosition().y * RATE - tmp_Danbaizuo.getH()/2;
    		tmp_Danbaizuo.get_pre_angle();
    		tmp_Danbaizuo.setAngle(angele);
    		tmp_Danbaizuo.setX(bodyX);
    		tmp_Danbaizuo.setY(bodyY);    		
    	} 
    	
    	if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof Danbaijia){  	
    		Danbaijia tmp_Danbaijia=(Danbaijia)Body_Part[i].m_userData;
    		float angele=(float)(Body_Part[i].getAngle()*180/Math.PI);
    		float bodyX=Body_Part[i].getPosition().x * RATE - tmp_Danbaijia.getW()/2;
    		float bodyY=Body_Part[i].getPosition().y * RATE - tmp_Danbaijia.getH()/2;
    		tmp_Danbaijia.get_pre_angle(); 
    		tmp_Danbaijia.setAngle(angele);
    		tmp_Danbaijia.setX(bodyX);
    		tmp_Danbaijia.setY(bodyY);    		
    		
    	} 
    	
       if(Body_Part[i].m_userData instanceof Danbaituo){  	
      		Danbaituo tmp_Danbaituo=(Danbaituo)Body_Part[i].m_userData;
    		float angele=(float)(Body_Part[i].getAngle()*180/Math.PI);
    		float circleX=Body_Part[i].getPosition().x * RATE - tmp_Danbaituo.r;
    		float circleY=Body_Part[i].getPosition().y * RATE -tmp_Danbaituo.r;
    		tmp_Danbaituo.get_pre_angle();
    		tmp_Danbaituo.setAngle(angele);
    		tmp_Danbaituo.set_pre_angle(angele);
    		tmp_Danbaituo.get_pre_x();
    		tmp_Danbaituo.get_pre_y();
    		tmp_Danbaituo.setX(circleX);
    		tmp_Danbaituo.set_pre_x(circleX+tmp_Danbaituo.r);
    		tmp_Danbaituo.setY(circleY);
    		tmp_Danbaituo.set_pre_y(circleY+tmp_Danbaituo.r);
	    }
    	
       if(Body_Part[i].m_userData instanceof Round){  	
   		Round tmp_Round=(Round)Body_Part[i].m_userData;
		float angele=(float)(Body_Part[i].getAngle()*180/Math.PI);
		float circleX=Body_Part[i].getPosition().x * RATE - tmp_Round.r;
		float circleY=Body_Part[i].getPosition().y * RATE -tmp_Round.r;
		tmp_Round.get_pre_angle();
		tmp_Round.setAngle(angele);
		tmp_Round.set_pre_angle(angele);
		tmp_Round.get_pre_x();
		tmp_Round.get_pre_y();
		tmp_Round.setX(circleX);
		tmp_Round.set_pre_x(circleX+tmp_Round.r);
		tmp_Round.setY(circleY);
		tmp_Round.set_pre_y(circleY+tmp_Round.r);
     	}
       
       if(Body_Part[i].m_userData instanceof WhiteRound){  	
      		WhiteRound tmp_WhiteRound=(WhiteRound)Body_Part[i].m_userData;
    		float angele=(float)(Body_Part[i].getAngle()*180/Math.PI);
    		float circleX=Body_Part[i].getPosition().x * RATE - tmp_WhiteRound.r;
    		float circleY=Body_Part[i].getPosition().y * RATE -tmp_WhiteRound.r;
    		tmp_WhiteRound.get_pre_angle();
    		tmp_WhiteRound.setAngle(angele);
    		tmp_WhiteRound.set_pre_angle(angele);
    		tmp_WhiteRound.get_pre_x();
    		tmp_WhiteRound.get_pre_y();
    		tmp_WhiteRound.setX(circleX);
    		tmp_WhiteRound.set_pre_x(circleX+tmp_WhiteRound.r);
    		tmp_WhiteRound.setY(circleY);
    		tmp_WhiteRound.set_pre_y(circleY+tmp_WhiteRound.r);
     	}
	}  
    // Destroys the body of the piece that onTouchEvent marked, then clears the mark so that
    // another piece can be chosen. This runs on the frame thread after the step, so a body is
    // never removed while the world is stepping.
    if(del){
    	   world.destroyBody(Body_Part[current_del_body_id]);
    	   Body_Part[i]=null;
    	   current_del_body_id=-100;
 		   del=false;
   }
  }
  
    /**
     * Converts the tap to design pixels and handles it by phase. On release it turns help pages
     * and removes pieces. On press it opens the pause panel, removes pieces, or presses the
     * buttons of whichever result panel is showing.
     */
    @Override
	public boolean onTouchEvent(MotionEvent event) { 
    	// The raw coordinate is truncated to an int before dividing by the activity's scale
    	// factor. With X_factor 1.5, a tap at 301.7 becomes 301/1.5 ≈ 200.7.
    	float start_x = (int)event.getX()/activity.X_factor; 
	    float  start_y = (int)event.getY()/activity.X_factor; 
	    if(event.getAction()==MotionEvent.ACTION_UP){
	    // Each release turns the help page: index goes from 0 to 1, and the next release makes it
	    // 2, which hides the help.
	    if(Help_Display){
	    	index++;
	    	if(index>1) Help_Display=false;
	    }
	    	
	    // Pieces can be removed only while no success, pause or fail panel is up.
	    if(!issurcess && !ispuase && !isfailed){
    	for(int i=0;i<Part_num;i++){ 

    		// Hits a piece only if its Part allows removal and is not yet dead. The box is the
    		// Part's pixel rectangle, which Logic updates every frame, grown by Toutch_add.
    		if(m_part[i].candie && !m_part[i].die && start_x>=(m_part[i].x-Toutch_add) && start_x<=(m_part[i].x+m_part[i].getW()+Toutch_add)
    				&&start_y>=(m_part[i].y-Toutch_add) && start_y<=(m_part[i].y+m_part[i].getH()+Toutch_add)){
    			 // A white ball in state 1 moves to state 2, is flagged dead and is marked for
    			 // deletion. It returns true even when nothing changes, so only the first piece
    			 // hit in index order reacts.
    			 if(Body_Part[i].m_userData instanceof WhiteRound){
               	  	WhiteRound tmp_WhiteRound=(WhiteRound)Body_Part[i].m_userData;
               	  	if(tmp_WhiteRound.state==1 && del==false){
               	  		tmp_WhiteRound.state=2;
               	  		tmp_WhiteRound.die=true;
               	  		current_del_body_id=i;
               	  		del=true;
               	  		 if(activity.isSound==true) 
          				    	 playSound(3, 0);							
 					 }
               	  	return true;
               }
    		 
    			 // On level 1, tapping the pieces at indices 3 and 4 hides hint images one and
    			 // three by making their paints transparent, whatever the piece's state.
    			 if(Body_Part[i].m_userData instanceof Soft_floor){
    					 Soft_floor tmp_Soft_floor=(Soft_floor)Body_Part[i].m_userData;
    					 if(activity.current_Level==1)
       					 {
       						 if(i==3)
       							 thispaint1.setAlpha(0);
       						 if(i==4)
       							 thispaint3.setAlpha(0);
       					 }
    					 // Soft floors are not flagged dead, so a later tap reaches this branch
    					 // again, but state 2 keeps them from being marked twice.
    					 if(tmp_Soft_floor.state==1 && del==false){
    						  tmp_Soft_floor.state=2;
     	               	  	  current_del_body_id=i;
     	               	  	  del=true;
     	               	  	  if(activity.isSound==true) playSound(3, 0);	
    					 }
    					 return true;
    				}
    			 
    			 // On level 1, the rotating piece at index 16 hides the second hint image.
    			 if(Body_Part[i].m_userData instanceof Zhuan){
					 Zhuan tmp_Zhuan=(Zhuan)Body_Part[i].m_userData;
					 
     					 if(activity.current_Level==1 && i==16)
     						 thispaint2.setAlpha(0);
					 if(tmp_Zhuan.state==1 && del==false){
						  tmp_Zhuan.state=2;
  	               	  	  current_del_body_id=i;
  	               	  	  del=true;
  	               	  	if(activity.isSound==true) playSound(3, 0);						
					 }
					 return true;
				 }	    			
    		}
    	} 
     }			               	    	
   }
   // Press events handle the pause button and the result panel buttons, and repeat the removal
   // logic. A piece marked on the press already has state 2 when its release arrives, so it is not
   // marked again.
   if(event.getAction()==MotionEvent.ACTION_DOWN){
    if(!issurcess && !ispuase && !isfailed){
    	// The pause box also needs the help to be closed, so the first taps on level 1 only turn
    	// help pages.
    	if(start_x>=(pause_x-Toutch_add) && start_x<=(pause_x+Bmp_pause.getWidth()+Toutch_add)
    		&& start_y>=(pause_y-Toutch_add) && start_y<=(pause_y+Bmp_pause.getHeight()+Toutch_add)
    		&&!Help_Display && !isfailed){
    		ispuase=true;
    	}
    	else {
	    for(int i=0;i<Part_num;i++){ 
	    	
    		if(m_part[i].candie && !m_part[i].die && start_x>=(m_part[i].x-Toutch_add) && start_x<=(m_part[i].x+m_part[i].getW()+Toutch_add)
    				&&start_y>=(m_part[i].y-Toutch_add) && start_y<=(m_part[i].y+m_part[i].getH()+Toutch_add)){
    			  if(Body_Part[i].m_userData instanceof WhiteRound){
               	  	 WhiteRound tmp_WhiteRound=(WhiteRound)Body_Part[i].m_userData;
               	  	 if(tmp_WhiteRound.state==1 && del==false){
                 	  		tmp_WhiteRound.state=2;
                 	  		current_del_body_id=i;
                 	  		tmp_WhiteRound.die=true;
                 	  		del=true;
                 	  		 if(activity.isSound==true) 
                    				playSound(3, 0);							
                     }
            	    		return true;
               }
    			  
    			 if(Body_Part[i].m_userData instanceof Soft_floor){
				 Soft_floor tmp_Soft_floor=(Soft_floor)Body_Part[i].m_userData;
    				 if(activity.current_Level==1)
    					 {
    						 if(i==3)
    							 thispaint1.setAlpha(0);
    						 if(i==4)
    							 thispaint3.setAlpha(0);
    					 }
				 if(tmp_Soft_floor.state==1 && del==false){
					  tmp_Soft_floor.state=2;
	               	  	  current_del_body_id=i;
	               	  	  del=true;
	               	  if(activity.isSound==true) playSound(3, 0);						
				 }
				 return true;
			 }
			 
			 if(Body_Part[i].m_userData instanceof Zhuan){
				 Zhuan tmp_Zhuan=(Zhuan)Body_Part[i].m_userData;
				 if(activity.current_Level==1 && i==16)
					 thispaint2.setAlpha(0);
				 if(tmp_Zhuan.state==1 && del==false){
					  tmp_Zhuan.state=2;
	               	  	  current_del_body_id=i;
	               	  	  del=true;
	               	  if(activity.isSound==true) playSound(3, 0);						
				 }
				 return true;
			 }		
	    	}
	    }	    	    	
      }
   } 
    	else if(issurcess){
	    	// On the success panel, the next button sends message 2 and the sel button message 1.
	    	// Hit areas use the panel's resting positions, not the sliding ones. After the last
	    	// level there is no next button and sel sits 80 px left, as onDraw shows them.
	    	float sel_shift=activity.current_Level<=activity.Total_level?0:80;
	    	if(sel_shift==0 && start_x>=next_x && start_x<=next_x+Bmp_next.getWidth()
		    		&&start_y>=next_y && start_y<=next_y+Bmp_next.getHeight()){
   	        	activity.myHandler.sendEmptyMessage(2);
	    		 }
	    	
	    		else if(start_x>=sel_x-sel_shift && start_x<=sel_x-sel_shift+Bmp_sel.getWidth()
		    		&&start_y>=sel_y && start_y<=sel_y+Bmp_sel.getHeight()){
	    			activity.myHandler.sendEmptyMessage(1);
	    		}
	    	}
    	else if(ispuase){
    		// On the pause panel, the restart button is drawn 10 pixels left of next_x, and its
    		// hit box is shifted by the same amount.
    		if(start_x>=next_x-10 && start_x<=next_x-10+Bmp_next.getWidth()
		    		&&start_y>=next_y && start_y<=next_y+Bmp_next.getHeight()){
	   	        	activity.myHandler.sendEmptyMessage(2);
		    }
    		
    		else if(start_x>=sel_x && start_x<=sel_x+Bmp_sel.getWidth()
		    		&&start_y>=sel_y && start_y<=sel_y+Bmp_sel.getHeight()){
    			activity.myHandler.sendEmptyMessage(1);
    		}
    	}
    	else if(isfailed){
    		
    		
    		// On the fail panel, both hit boxes reach 40 pixels below their bitmaps.
    		if(start_x>=next_x-10 && start_x<=next_x-10+Bmp_next.getWidth()
		    		&&start_y>=next_y && start_y<=next_y+Bmp_next.getHeight()+40){
	   	        	activity.myHandler.sendEmptyMessage(2);
		    }
    		
    		else if(start_x>=sel_x && start_x<=sel_x+Bmp_sel.getWidth()
		    		&&start_y>=sel_y && start_y<=sel_y+Bmp_sel.getHeight()+40){
    			activity.myHandler.sendEmptyMessage(1);
    		}
    	}
    	}	    
	    
		// Returns true for every event so that the view keeps receiving the press and release of
		// each gesture.
		return true;
	    
	    }

    /**
     * Paints one frame in design pixels. It draws the background, clouds and hearts, then each
     * piece not marked for removal, then the pause button, the lawn, any result panel, the level 1
     * hints and the help page. Any exception ends the frame where it happened.
     */
    @Override
    public void onDraw(Canvas canvas){
    	try{
    		canvas.save(); 
    		paint.setAntiAlias(true);//抗锯齿
    		canvas.setDrawFilter(pfd);
    	    // The clip is given in device pixels before scaling. With X_factor 1.5 and a
    	    // STANDARD_HEIGHT of 480, content below device row 720 is cut off, and after the scale
    	    // every coordinate is in design pixels.
    	    canvas.clipRect(0, 0, activity.ScreenWidth, ConstantUtil.STANDARD_HEIGHT*activity.X_factor);//裁剪
    		canvas.scale(activity.X_factor, activity.X_factor);


    		canvas.drawBitmap(Bmp_bg,0,0,paint);
    		for(int i=0;i<3;i++)
    			m_cloud[i].ondraw(canvas);
    
    		for(int i=0;i<12;i++)
    			m_heart[i].ondraw(canvas);
    		
        	for(int i=0;i<Part_num;i++){
        		// Faces are drawn without the removal test, since onTouchEvent never marks them.
        		if(Body_Part[i].m_userData instanceof smile_face){  
        			((smile_face)Body_Part[i].m_userData).onDraw(canvas);
        		}

        		
            if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof Soft_floor){  
    			 ((Soft_floor)Body_Part[i].m_userData).onDraw(canvas);
    		    } 
            
            if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof Ying_floor){  
       			 ((Ying_floor)Body_Part[i].m_userData).onDraw(canvas);
    		    } 
            
            if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof Qiao){ 	
                ((Qiao)Body_Part[i].m_userData).onDraw(canvas);
    		    } 
            
            if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof triangle){ 	
               ((triangle)Body_Part[i].m_userData).onDraw(canvas);
    		    } 
            
            if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof FangQiao){	
                ((FangQiao)Body_Part[i].m_userData).onDraw(canvas);
    		    } 
            
            if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof Zhuan){ 	
                ((Zhuan)Body_Part[i].m_userData).onDraw(canvas);
    		    } 
          
            if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof Round){ 	
                ((Round)Body_Part[i].m_userData).onDraw(canvas);
    		    } 
            
            if((current_del_body_id!=i) && Body_Part[i].m_userData instanceof WhiteRound){ 	
               ((WhiteRound)Body_Part[i].m_userData).onDraw(canvas);
    		    } 
            if(current_del_body_id!=i && Body_Part[i].m_userData instanceof Danbaizuo){ 
               ((Danbaizuo)Body_Part[i].m_userData).onDraw(canvas);
            }
            if(current_del_body_id!=i && Body_Part[i].m_userData instanceof Danbaituo){ 
                ((Danbaituo)Body_Part[i].m_userData).onDraw(canvas);
             }
            
             if(current_del_body_id!=i && Body_Part[i].m_userData instanceof Danbaijia){ 
                ((Danbaijia)Body_Part[i].m_userData).onDraw(canvas);
              }
          }  
        
    		canvas.drawBitmap(Bmp_pause, pause_x, pause_y, paint);//游戏暂停的按钮
    		
    		// The lawn is drawn after the pieces, 57 pixels above the bottom of the design height,
    		// so it covers anything lying low on the screen.
    		canvas.drawBitmap(Bmp_lawn,0,ConstantUtil.STANDARD_HEIGHT-57,paint);//草地
    		
    		// check has already raised current_Level by the time this panel shows. Finishing the
    		// last level therefore pushes it past Total_level, which hides the next button, adds
    		// the bg6 banner and moves sel 80 pixels left.
    		if(issurcess){//成功
    	    	
    			if(activity.current_Level<=activity.Total_level)//第25关以下
    			{
    				canvas.drawBitmap(Bmp_bg1,current_bg1_x,current_bg1_y,paint);
    				canvas.drawBitmap(Bmp_next,current_next_x,current_next_y,paint);
    				canvas.drawBitmap(Bmp_sel,current_sel_x,current_sel_y,paint);
    			}
    			else
    			{
    				canvas.drawBitmap(Bmp_bg6,current_bg1_x,current_bg1_y-80,paint);
    				canvas.drawBitmap(Bmp_bg1,current_bg1_x,current_bg1_y,paint);
    				canvas.drawBitmap(Bmp_sel,current_sel_x-80,current_sel_y,paint);
    			}
    		}

    		// The pause panel reuses the success frame, with restart in place of next.
    		if(ispuase){//暂停
    			canvas.drawBitmap(Bmp_bg1,current_bg1_x,current_bg1_y,paint);
    			canvas.drawBitmap(Bmp_restart,current_next_x-10,current_next_y,paint);
    			canvas.drawBitmap(Bmp_sel,current_sel_x,current_sel_y,paint);
    		}
    		
    		// The fail panel is skipped while paused, so pausing after a failure shows only the
    		// pause panel.
    		if(isfailed && !ispuase){//失败
    			canvas.drawBitmap(Bmp_bg5,current_bg1_x,current_bg1_y-80,paint);
    			canvas.drawBitmap(Bmp_bg1,current_bg1_x,current_bg1_y,paint);
    			canvas.drawBitmap(Bmp_restart,current_next_x-10,current_next_y,paint);
    			canvas.drawBitmap(Bmp_sel,current_sel_x,current_sel_y,paint);
    		}

    		//伸缩的玩意儿的定位
    	  if(activity.current_Level==1)
    	  {
    		// Tutorial hints at fixed design positions. Each disappears for good once onTouchEvent
    		// sets its paint's alpha to 0.
    		canvas.drawBitmap(Bmp_this1,390,120,thispaint1);
    		canvas.drawBitmap(Bmp_this2,380,220,thispaint2);
    		canvas.drawBitmap(Bmp_this3,520,140,thispaint3);
    	  }
    		
    		 // index chooses the page: 0 shows the first page, and 1 shows the second until the
    		 // next release hides the help.
    		 if(Help_Display){
    			if(index==0)
    				canvas.drawBitmap(Bmp_Help[0],select_bg_x,select_bg_y,paint);
    			else
    				canvas.drawBitmap(Bmp_Help[1],select_bg_x,select_bg_y,paint);
    		}
	
    		canvas.restore();
		}
    	catch(Exception ex){};
	}
   
    /**
     * Compares every face in the first block of success_check indices with every face in the
     * second block. With success_check=2 it tests the pairs (0,2), (0,3), (1,2) and (1,3). Matches
     * turn on hearts, and reaching success_check matches wins the level.
     */
    public void check(){
   
     for(int i=0;i<success_check;i++)
     { 
    	
    	for(int j=success_check;j<success_check*2;j++)
    	{
    		// Once a fall has set isfailed, this check no longer runs, so the failure stays in
    		// place.
    		if(!isfailed)
    		  isfailed=check_failed((smile_face)m_part[i],(smile_face)m_part[j]);


    		if ( check_peidui( (smile_face)m_part[i],  (smile_face)m_part[j]) ){
    			
    			// Uses the next heart triple only if its first heart is still in state 1. The
    			// first heart goes above the left face's centre x, 10 pixels over its top. The
    			// second goes 10 left and 15 down, the third 10 right and 30 down. For a face at
    			// (200,300) with r=20 that gives (220,290), (210,305) and (230,320).
    			if(m_heart[success_peidui*3].state==1){
			    	   if(m_part[i].x<m_part[j].x){ 
			    		   m_heart[success_peidui*3].x=(int) (m_part[i].x+m_part[i].r);
			    		   m_heart[success_peidui*3].y=(int) (m_part[i].y-10);
			    		   m_heart[success_peidui*3+1].x=m_heart[success_peidui*3].x-10;
			    		   m_heart[success_peidui*3+1].y=m_heart[success_peidui*3].y+15;
			    		   m_heart[success_peidui*3+2].x=m_heart[success_peidui*3].x+10;
			    		   m_heart[success_peidui*3+2].y=m_heart[success_peidui*3+1].y+15;
			    		   m_heart[success_peidui*3].state=2;
			    		   m_heart[success_peidui*3+1].state=2;
			    		   m_heart[success_peidui*3+2].state=2;
			    	       success_peidui++;
			    	
			    	   }
			    	   else{
			    		   m_heart[success_peidui*3].x=(int) (m_part[j].x+m_part[j].r);
			    		   m_heart[success_peidui*3].y=(int) (m_part[j].y-10);
			    		   m_heart[success_peidui*3+1].x=m_heart[success_peidui*3].x-10;
			    		   m_heart[success_peidui*3+1].y=m_heart[success_peidui*3].y+15;
			    		   m_heart[success_peidui*3+2].x=m_heart[success_peidui*3].x+10;
			    		   m_heart[success_peidui*3+2].y=m_heart[success_peidui*3+1].y+15;
			    		   m_heart[success_peidui*3].state=2;
			    		   m_heart[success_peidui*3+1].state=2;
			    		   m_heart[success_peidui*3+2].state=2;
			    	       success_peidui++;

			    	   }
    			}
		    	   // Both faces count as paired from now on. check_peidui refuses them, and
		    	   // check_failed ignores them when they fall.
		    	   m_part[i].pei_dui=true;
		    	   m_part[j].pei_dui=true;
    		     }
    	        }
       }  
    	
     // The win is handled once, guarded by issurcess, even though check runs on every frame.
     if(!(success_peidui<success_check)){//过关后的会话框
    	if(!issurcess)
    	{
	    	issurcess=true;
	    	// Raising the level right away is what makes onDraw's last-level test and the saved
	    	// progress refer to the next level.
	    	activity.current_Level++;//同时升级
    		// Saves progress only when the new level is at least the highest level stored so far.
    		// commit writes the preference before returning.
    		if(activity.current_Level>=activity.Pass_Level)
    		{
    			activity.Pass_Level=activity.current_Level;
    			SharedPreferences.Editor editor=activity.sp_pass_Level.edit();
                editor.putInt("Pass_Level",activity.Pass_Level);
                editor.commit();
    		}
    	}
     
     }
    	
    }
    
    /**
     * A face has failed when its top edge is below the design height and it has no partner. Either
     * face of the pair is enough to fail.
     */
    public boolean check_failed(smile_face part1,smile_face part2){
     
    	    boolean tmp_check=false;
    	      if(part1.y>ConstantUtil.STANDARD_HEIGHT && part1.pei_dui==false){
    		    tmp_check=true;
        	
    	      }
    	      if(part2.y>ConstantUtil.STANDARD_HEIGHT && part2.pei_dui==false){
      		    tmp_check=true;
          	
      	      }
   	  return tmp_check;
   
    } 
    
    /**
     * Faces match when their centres are closer than twice the first face's radius, neither is
     * paired yet and neither is type 3. With r=20, centres 35 pixels apart match and 40 apart do
     * not. The match sound plays whenever this returns true.
     */
    public boolean check_peidui(smile_face part1,smile_face part2){
    	boolean tmp_Check=false;
    	float tmp_Lenght=Line_Lenght(part1.x+part1.r,part1.y+part1.r,part2.x+part2.r,part2.y+part2.r);
    	if(tmp_Lenght<part1.r*2 && part1.pei_dui==false &&
    			part2.pei_dui==false && part1.type!=3 && part2.type!=3) 
     	 { 
    		if(activity.isSound==true)
			    playSound(2, 0);
    			tmp_Check=true;
     	 }
   	  return tmp_Check;
    } 
    
    /**
     * Straight-line distance between two points. For example, (0,0) to (3,4) gives 5.
     */
    public float Line_Lenght(float startx,float starty,float stopx,float stopy){
    	return (float)Math.sqrt((startx-stopx)*(startx-stopx)+(starty-stopy)*(starty-stopy));
    }

 
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}


	/**
	 * Sets the run flag before starting, so the loop's first test passes.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		thread.setFlag(true);
		thread.start();  
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	    boolean retry = true;
		// The loop stops at its next test of flag, and the join waits for a frame in progress to
		// finish before bitmaps and bodies are released.
		thread.setFlag(false);
   	    try {
			// Gives the loop a quarter second to see the flag and leave before joining.
			Thread.sleep(250);
		} catch (Exception e) {
		}
		// join is retried until it returns without being interrupted, so nothing below runs while
		// a frame may still be using the world or the bitmaps.
		while (retry) {
			try {
				thread.join();//确保线程被完全销毁
				retry = false;
			} catch (InterruptedException e) {
			} 
		}
		
   	   int i=0;
		// Joints are destroyed before the bodies they connect, so each destroyJoint still finds
		// both of its bodies in the world.
		if(Danbai_num>0)
        {
           for(i=0;i<Danbai_num;i++){
        		 world.destroyJoint(rj[i]);
        		 rj[i]=null;
        		 
        		 world.destroyJoint(pj[i]);
        		 pj[i]=null;
        		 
        		 world.destroyJoint(pj1[i]);
        		 pj1[i]=null;
        	}	
        }
 	   	Bmp_bg.recycle();
 	 	Bmp_lawn.recycle();
 	 	Bmp_bg1.recycle();
 	 	Bmp_bg5.recycle();
 	 	Bmp_bg6.recycle();
 	 	Bmp_next.recycle();
 	 	Bmp_sel.recycle();
 	 	Bmp_pause.recycle();
 	 	Bmp_restart.recycle();
 	 	// The help bitmaps are only loaded on level 1, so they are only recycled there.
 	 	if(activity.current_Level==1)
 	 	{
 	 		Bmp_Help[0].recycle();
 	 		Bmp_Help[1].recycle();
 	 	}
 	 	
 	    Bmp_this1.recycle();
 	    Bmp_this2.recycle();
 	    Bmp_this3.recycle();
 	    
 	   for(i=0;i<3;i++)
 	   {
		 	m_cloud[i].Destroyed();
		 	m_cloud[i]=null;
 	   }
       
       for(i=0;i<12;i++)
	   {
		 	m_heart[i].Destroyed();
		 	m_heart[i]=null;
	   }
       
       
 	  // Destroys every body and releases every Part, then clears both array slots so the arrays
 	  // hold no references.
 	  for(i=0;i<Part_num;i++){
 		 world.destroyBody(Body_Part[i]);
 		 Body_Part[i]=null;
 		 m_part[i].Destroyed();
 		m_part[i]=null;
 	  }
   	  // Frees the sound samples. After this, playSound cannot be used.
   	  soundPool.release();
   	  System.gc();
	}
	
	/**
	 * Frame loop for the view. It runs update, draw and rule checks in a fixed order at a target
	 * of one frame every 25 ms.
	 */
	class TutorialThread extends Thread{
		private SurfaceHolder surfaceHolder;
		private GameView m_gameView;
		/**
		 * volatile, so that a change made by setFlag on the UI thread is seen by the loop's next
		 * test.
		 */
		private volatile boolean flag=false;  
		/**
		 * The frame period in milliseconds: 1/40 s × 1000 = 25.
		 */
		private float span = stepTime*1000;  //1秒40帧
		
		public TutorialThread(SurfaceHolder surfaceHolder, GameView m_gameView){
			this.surfaceHolder = surfaceHolder;
			this.m_gameView=m_gameView;	
		}
		
		public void setFlag(boolean flag){
			this.flag=flag;
			}		
		
		public void run(){
			while(flag){
				long start = System.currentTimeMillis();
				 Canvas c = null;
				try {
					// lockCanvas returns null when the surface is not ready. onDraw then fails
					// inside its own try and draws nothing.
					c = surfaceHolder.lockCanvas(null);
					// The whole frame runs while holding the holder's lock.
					synchronized(surfaceHolder)
					{
						for(int i=0;i<3;i++)
			    			m_cloud[i].movethread();
						for(int i=0;i<12;i++)
			    			m_heart[i].movethread();
						
						// Physics, drawing and the win and fail checks run on every frame,
						// including while a panel is showing. A result found by check appears on
						// screen in the next frame.
						Logic();
				        // Draws only while the activity is showing this view. Even when it does
				        // not draw, the frame still steps the world and runs check.
				        if(activity.currentview == m_gameView) 	
							m_gameView.onDraw(c);
					    check();
					    
					  // Slides the panel and both buttons down 25 pixels per frame while any
					  // result panel is up, clamping each at its resting y.
					  if(issurcess || ispuase || isfailed)
					  {
						  	current_bg1_y+=25;
						  	if(current_bg1_y>=bg1_y)
						  		current_bg1_y=bg1_y;
						  	
						  	current_next_y+=25;
						  	if(current_next_y>=next_y)
						  		current_next_y=next_y;
						  	
						  	current_sel_y+=25;
						  	if(current_sel_y>=sel_y)
						  		current_sel_y=sel_y;
					  }
					    

					}
				} catch (Exception e) {
				}
				finally{
					// The canvas is posted in finally, so a frame that threw still releases the
					// surface lock.
					if(c != null){
						surfaceHolder.unlockCanvasAndPost(c);
					}
				}
				
				try{    
					long end=System.currentTimeMillis();
					// Sleeps for the rest of the 25 ms period. A frame that took 10 ms sleeps 15
					// ms, and one that took 25 ms or more does not sleep.
					if(end-start<span)
						Thread.sleep((long)(span-(end-start)));
				}catch(Exception e){
					e.printStackTrace();}
			}			
		}
	}

}
