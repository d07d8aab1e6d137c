/*
 * Parses a plain-text key/value configuration, from an asset file or a byte array, into a
 * hashtable and then serves typed lookups. load reads one line per '\n' and keeps a dotted prefix
 * of the keys whose value opened a '{' block. It stores each assignment under prefix.key as an
 * Integer, a Double or else a String, trying them in that order. The scalar getters fall back to a
 * default when the key is missing or the stored type does not fit, and the array getters split the
 * stored text on commas.
 */
package com.pelvolin.face;

import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import org.apache.http.util.EncodingUtils;

public class MyConfig
{	
	/**
	 * Returned by the one-argument getters when a key is absent or unusable; getShort casts it to
	 * short, which keeps -911.
	 */
	public static int DEFAULT_VALUE = -911;
	private static final String ENCODING = "UTF-8";
	
	private MyConfig()
	{
		
	}
	int count;
	public MyConfig(Face_Activity father, String url)
	{
		InputStream dis = null; 
        Resources r = father.getResources();
        byte[] buf = null;
        try{
	      	dis = r.getAssets().open(url);
	      	buf = new byte[dis.available()];
	      	dis.read(buf);
	      	EncodingUtils.getString(buf, ENCODING);
        } catch(IOException e) {
        	System.err.println("Could not read file " + url);
        } finally {
        	if(dis != null) {
        		try {
        			dis.close();
        		} catch (IOException e) {
        			//NOTE: do nothing
        		}
        	}
       }
		load(buf);
	}
	
	public MyConfig(byte[] buf)
	{
		load(buf);
	}
	
	/**
	 * 数据格式:
	 *             content = 
               {
                  connect_time = 5       //与电信局进行连接时,连接的最大时间(默认连接5秒)
                  login_time = 20        //与电信局连接成功后,进行登陆的最大时间
         			<br>
         			key1 = ""             //注意: 每个key-value对都用回车分行
         		}         		
         		
	 */
	
	private Hashtable contentTable = new Hashtable();
	//存储key的链
	//示例: path = "content.connect"
	private StringBuffer keyPrefix = new StringBuffer();
	
	/**
	 * Only bytes up to the last '\n' are parsed; text after it is not read. Each line is decoded
	 * from [start, start+count) with the platform charset and trimmed, which also drops a trailing
	 * '\r'.
	 */
	private void load(byte[] buf)
	{
		//line	一行, 因为一个key-value对占一行(行之间的分隔是回车)
		int i , start;
		// count is the length of the current line in bytes, reset after each newline.
		short count = 0;
		String line, key, value;
		start = 0;
		//indexOfDoubleSlash	双斜杠在line中的位置
		int indexOfDoubleSlash;
		//indexOfEqual	等于号在line中的位置
		int indexOfEqual;
		for(i = 0 ; i < buf.length ; ++i) {
			if(buf[i] != '\n') {
				++count;
				continue;
			}
			else {
				//此时已找到了一个子串,范围为: [start,count]
				line = new String(buf , start , count);
				//去掉行前和行尾的空格
				line = line.trim();
				
				//处理case p
				//case p to: [a,b]
				// bbb = 
                // {
                	// key = 5
                    // way = 5
                // }
                //处理过程存储进hashTable为:[bbb.key = "5" , bbb.way = '5']
				
				//p.如果line是"}",就抵消掉keyPrefix中最后一个"."及其后的所有字符,已达到处理时的key头变化
				if(line.indexOf('}') != -1) {
					// Any '}' on the line, even inside a value or after //, closes the innermost
					// block, and the rest of the line is ignored; for example, prefix
					// "content.net" becomes "content".
					deleteLastKey(keyPrefix);
				}
				else if(!line.startsWith("//")) {
					//不是属性赋值的行
					//去掉双斜杠后的注释部份(p.双斜杠后的注释不允许进contentTable)
					indexOfDoubleSlash = line.indexOf("//");
					if(indexOfDoubleSlash != -1) {
						// Text after a trailing // is cut off before the '=' search, so "a = 5 //
						// note" gives value 5.
						line = line.substring(0 , indexOfDoubleSlash);
						line = line.trim();
					}
					indexOfEqual = line.indexOf('=');
					if(indexOfEqual != -1) {
						//p.这行是属性赋值的行,line为"key0 = value0"的格式.
						//接下来将key-value对存进contentTable中
						
						//1.取出key-value串
						key = line.substring(0 , indexOfEqual);
						//去掉key串的空格
						key = key.trim();
						
						value = line.substring(indexOfEqual + 1);
						//去掉value串的空格
						value = value.trim();
						
						//2.存进contentTable中
						if(value.indexOf('{') != -1) {
							//p.这是一个花括号的属性赋值
							if(keyPrefix.length() != 0) {
								// A nested block joins its key with '.', so "content = {" followed
								// by "net = {" gives prefix "content.net"; a '{' anywhere in the
								// value opens a block.
								keyPrefix.append('.');
							}
							keyPrefix.append(key);
						}
						else {
							//p.这是一个普通的key-value属性赋值,类型为int、double或String
							if(keyPrefix.length() != 0) {
								//很关键,把前缀加到key前面,为将key-value对存进contentTable中做准备
								key = keyPrefix + "." + key;
							}
							//1.先尝试成数字
							try {
								// Parsing order matters: "5" is stored as Integer 5 and "5.0" as
								// Double 5.0, while "1,2" or a quoted "kitty" stay Strings with
								// their quotes kept; a repeated key overwrites the earlier value.
								contentTable.put(key, Integer.parseInt(value));
							}
							catch(NumberFormatException e) {
								//不是整数,尝试解成double
								try {
									contentTable.put(key, Double.parseDouble(value));
								}
								//不是数字,也不是double,就直接按String处理
								catch(NumberFormatException e1) {
									contentTable.put(key, value);
								}								
							}
						}
					}
					//没有等号,即这是一行非法数据,不进行任何处理
				}
				//下一行从换行符之后开始
				start = i + 1;
				count = 0;
			}
		}
			
	}
	


	/** 删除keyPrefix中最后一段key(包括'.'号),没有'.'时清空 */
	private void deleteLastKey(StringBuffer sb)
	{
		//是否删除了遇到的第一个'.'号
		boolean isDeleteFirstDot = false;
		// Scans from the end for the last '.', so "a.b.c" becomes "a.b"; a prefix with no dot,
		// such as "a", is cleared.
		for(int i = sb.length() - 1 ; i >= 0 ; --i) {
			if(sb.charAt(i) == '.') {
				sb.delete(i , sb.length());
				isDeleteFirstDot = true;
				break;
			}
			else {
				continue;
			}
		}
		if(!isDeleteFirstDot) {
			sb.delete(0 , sb.length());
		}
	}

	/** 根据key获得对应的int值 */
	public int getInt(String key , int defaultValue)
	{
		Object obj = contentTableGet(key);
		if(obj != null) {
			// The stored value is passed to StringTools.parseInt as text, so an Integer 5 arrives
			// as "5" and a Double 5.0 as "5.0".
			return StringTools.parseInt(obj.toString() , defaultValue);
		}
		else {
			return defaultValue;
		}
	}
	public int getInt(String key) { return this.getInt(key, MyConfig.DEFAULT_VALUE); }
	
	/** 根据key值获取其double值 */
	public double getDouble(String key , double defaultValue)
	{
		Object obj = contentTableGet(key);
		if(obj != null) {
			// An Integer is widened to double; a String value, even one like "1,2", yields
			// defaultValue.
			if(obj instanceof Double) {
				return ((Double)obj).doubleValue();
			}
			else if(obj instanceof Integer){
				return ((Integer)obj).intValue();
			}
		}
		return defaultValue;
	}
	public double getDouble(String key) { return this.getDouble(key, MyConfig.DEFAULT_VALUE);}
	
	/**
	 * 根据key值获取字符串,此字符串包含int,double等基本类型
	 * 例如:
	 * "s = 5.0
	 * getString("s",null)为"5.0"的字符串
	 */
	public String getString(String key , String DefaultValue)
	{
		String value = getStringValue(key);
		String str = null;
		if(value != null) {
			//可能是""包含起来的字符串,例如:
			//	key = "kitty"
			//这个引号必须去掉
			
			//其它情况直接使用
			if(value.startsWith("\"")) {
				// Keeps only the text between the first pair of quotes. The stored "\"kitty\""
				// gives kitty, and anything after the closing quote is dropped; with no closing
				// quote the rest of the value is kept.
				int end = value.indexOf("\"",1);
				str = value.substring(1 , end == -1 ? value.length() : end);
			}
			else {
				str = value;
			}
		}
		else {
			//缺省方式
			if(DefaultValue != null) {
				// With no stored value and a null default, the result is null.
				str = DefaultValue;
			}			
		}
		
		return str;		
	}
	public String getString(String key) { return this.getString(key,null); }

	/**
	 * 根据key值获取对应的short值
	 */
	public short getShort(String key , short defaultValue)
	{
		Object value = contentTableGet(key);
		short result;
		if(value != null) {
			if(value instanceof Integer) {
				// The cast keeps the low 16 bits, so Integer 70000 becomes 4464; a Double is
				// truncated toward zero, so 3.9 gives 3; a String gives defaultValue.
				result = (short)((Integer)value).intValue();
			}
			else if(value instanceof Double){
				result = (short)(((Double)value).doubleValue());
			}
			else {
				result = defaultValue;
			}
		}
		else {
			result = defaultValue;
		}
		return result;
	}
	public short getShort(String key) { return this.getShort(key, (short)MyConfig.DEFAULT_VALUE); }
	
	
	/**
	 * 根据key值获取对应的float值
	 */
	public float getFloat(String key , float defaultValue)
	{
		Object value = contentTableGet(key);
		float result;
		if(value != null) {
			if(value instanceof Double) {
				// Only Double and Integer convert; a String value falls back to defaultValue.
				result = (float)((Double)value).doubleValue();
			}
			else if(value instanceof Integer) {
				result = ((Integer)value).intValue();
			}
			else {
				result = defaultValue;
			}
		}
		else {
			result = defaultValue;
		}
		
		return result;
	}
	public float getFloat(String key) { return this.getFloat(key, MyConfig.DEFAULT_VALUE); } 
	
	
	/**
	 * 根据key值获取字符串
	 */
	private String getStringValue(String key)
	{
		Object value = contentTableGet(key);
		if(value != null) {
			return value.toString();
		}
		else {
			return null;
		}
		
	}
	/**
	 * 获得一组int值,int之间的分隔符为','
	 * 说明: 
	 * 			此方法只是对getDoubles(key)的一个变换(更适合int,short,float等小类型)
	 */
	public int[] getInts(String key)
	{
		double []data = getDoubles(key);
		int []results;	
		if(data == null) {
			results = null;
		}
		else {
			results = new int[data.length];
			for(int i = 0 ; i < data.length ; ++i) {
				// round sends halves away from zero, so 2.5 gives 3 and -2.5 gives -3, whereas
				// getShorts truncates them to 2 and -2.
				results[i] = round(data[i]);			
			}
		}
		return results;
	}
	
	private int round(double x)
	{
		if(x < 0) {
			return (int)(x - 0.5);
		}
		else {
			return (int)(x + 0.5);
		}
	}
	/**
	 * 获得一组float值,float之间的分隔符为','
	 * 说明: 
	 * 			此方法只是对getDoubles(key)的一个变换(更适合int,short,float等小类型)
	 */
	public float[] getFloats(String key)
	{
		double []data = getDoubles(key);
		float []results;		
		if(data == null) {
			results = null;
		}
		else {
			results = new float[data.length];
			for(int i = 0 ; i < data.length ; ++i) {
				results[i] = (float)data[i];	
			}
		}
		return results;
	}
	/**
	 * 获得一组double值,double之间的分隔符为','
	 */
	public double[] getDoubles(String key)
	{
		String content = getStringValue(key);
		// load stored a list such as "1.5,2,3" as a String, because neither number parse accepts
		// the commas, and its text is split here; a missing key passes null to StringTools.split.
		String strings[] = StringTools.split(content,',');
		if(strings != null) {
			//数组结构中和strings一样,只是内部弄成是double对应的类型
			double datas[] = new double[strings.length];
			for(int i = 0 ; i < datas.length ; ++i) {
				// Double.parseDouble throws NumberFormatException for any piece that is not a
				// number, and this method does not catch it.
				datas[i] = Double.parseDouble(strings[i]);
			}
			return datas;
		}
		else {
			return null;
		}
	
	}
	/**
	 * 获得一组short值,short之间的分隔符为','
	 * 说明: 
	 * 			此方法只是对getDoubles(key)的一个变换(更适合int,short,float等小类型)
	 */
	public short[] getShorts(String key)
	{
		double[] data = getDoubles(key);
		short[] results;
		if(data == null) {
			results = null;
		}
		else {
			results = new short[data.length];
			for(int i = 0 ; i < data.length ; ++i) {
				results[i] = (short)data[i];
			}
		}
		return results;
	}
	/**
	 * 获得一组字符串值
	 */
	public String[] getStrings(String key)
	{
		return StringTools.splitStrings(getStringValue(key));
	}
	
	private Object contentTableGet(String key) 
	{
		return contentTable.get(key);
	}

}
