/*
 * Holds game-wide constants read statically: level count, an 854x480 reference screen size,
 * cooldown spans in milliseconds, menu label texts with their positions, map slicing and spacing
 * values, and mission briefing lines; the one mutable member is the shared Map grid.
 */
package com.pelvolin.face;

/**
 * 游戏数据常量类
 * 
 * 
 */
public class ConstantUtil {
	// 等级数
	public static final int Total_level = 25;

	// 标准屏幕宽度
	public static final float STANDARD_WIDTH = 854;
	// 标准屏幕高度
	public static final float STANDARD_HEIGHT = 480;

	// 补给冷却时间：毫秒
	public static final long Bullet1_spanTime = 50;

	/**
	 * Spans are in milliseconds, so this one is one second and the next is two seconds.
	 */
	public static final long Bullet2_spanTime = 1000;

	public static final long Bullet3_spanTime = 2000;

	public static final int blood_endless = 10000;

	
	public static final float Oil_depot_injure = 80;

	// 总菜单界面文字
	// 消灭敌人
	public static final String Total_message1="消灭敌人:";
	public static final float Total_message1_x=300;
	public static final float Total_message1_y=160;
	// 剩余血量
	public static final String Total_message2="剩余血量:";
	public static final float Total_message2_x=300;
	public static final float Total_message2_y=240;
	// 荣誉等级
	public static final String Total_message3="荣誉等级:";
	public static final float Total_message3_x=300;
	public static final float Total_message3_y=320;

	// 数值:3.1415926
	public static final float PI = 3.1415926f;
	
	// 首页地图的切片数设置
	public static final int map_flex_width = 2;
	public static final int map_flex_height = 5;
	
	// 首页地图的切片块列间距
	public static final int Level_col_space = 70;
	//  行
	public static final int Level_row_space = 35;
	
	/**
	 * Not final and shared by the whole process; its 960 x 427 = 409,920 Byte slots start as null
	 * until assigned.
	 */
	public static Byte[][] Map = new Byte[960][427];
	
    // 每页显示关卡数
	public static final int Page_count = 12;
	
	/**
	 * Twelve briefing lines, indexed 0 to 11, as many as Page_count.
	 */
	public static final String[] INTRODUCTIONVIEW = new String[] { "消灭敌人的全部有生力量！",
			"偷袭敌方的新兵训练营！", "保护我方前线指挥部！",
			"消灭敌人,并击毁敌方全部燃油储罐！", "干掉敌方指挥部,歼灭全部敌人！",
			"确保我方火车站的安全！", "消灭丛林中的敌人！",
			"消灭敌人,并摧毁敌方毒气罐！", "尽全力保护我方的燃油储罐！",
			"消灭敌人,并摧毁敌方一架运输机！", "保护运送伤员的卡车突围敌战区！",
			"抵挡住敌人疯狂的进攻！" };
}
