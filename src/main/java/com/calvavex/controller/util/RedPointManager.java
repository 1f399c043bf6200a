/*
 * Tracks whether each registered red-dot ImageView should show, keeping each dot's flag in DaoUtil
 * storage under a key built from the current user key and the dot id. Callers register views with
 * putImageView, change flags with setPointVisible, then call refresh, which walks the registered
 * views and sets each to VISIBLE or GONE. A view whose id matches a RedPointBetween root shows
 * when any son id of that group is visible. Groups marked aboutlogin read as hidden, and ignore
 * writes, while no user key is available.
 */
package com.calvavex.controller.util;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.model.entity.table.Table_RedPoint;
import com.calvavex.model.entity.user;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * an eazy tool to solve red point 's check error
 * @par usually used anywhere
 *
 */
public class RedPointManager {
	Context con=null;
	/**record point and status*/
	Map<String,ImageView> points=new HashMap<String,ImageView>();
	/**
	 * Prefix of the per-point marker key; until a point is first written this marker reads true,
	 * and getPointVisible then reports the point visible whatever its stored flag.
	 */
	final String first="redpoint_first:";
	/**list of fathers*/
	List<RedPointBetween> fatherPoints=new ArrayList<RedPointBetween>();
	/**
	 * A null group list keeps the empty default list; init opens the storage that every get and
	 * set call reads through du.
	 */
	public RedPointManager(Context con,List<RedPointBetween> RPBs){
		this.con=con;
		if(RPBs!=null)
			this.fatherPoints=RPBs;
		init(con);
	}
	/**
	 *init storage
	 **/
	DaoUtil du=null;
	private void init(Context con){
		du=new DaoUtil(con, Table_RedPoint.class);
	}
	/**
	 * Starts from the point's own stored flag, then for every group whose root id equals sonID
	 * replaces it with whether any son is visible. Example: root 5 with sons [7,8], where 7 is
	 * false and 8 is true, gives true.
	 */
	private boolean checkRedPointVisible(String sonID) {
		boolean status=getPointVisible(sonID);
		for(int i=0;i<fatherPoints.size();i++){
			if(sonID.equals(fatherPoints.get(i).getRootId()+"")){
				status=checkHavePoint(fatherPoints.get(i).getSon());
			}
		}
		return status;
	}
	public RedPointManager setPointVisible(int ID,boolean visb){
		setPointVisible(ID+"", visb);
		return this;
	}
	/**
	 * Scans the groups containing the id: an aboutlogin group with no user key aborts the write,
	 * and a group without login drops the key prefix to empty. Integer.parseInt throws on a
	 * non-numeric id whenever any group exists.
	 */
	private RedPointManager setPointVisible(String ID,boolean visb){
		String usk=getUserkey();
		for(int i=0;i<fatherPoints.size();i++){
			if(fatherPoints.get(i).checkHaveId(Integer.parseInt(ID))){
				if(fatherPoints.get(i).aboutlogin){
					if(getUserkey().equals("")){
						return this;
					}
				}
				else{
					/**point does not depend on login, store it without user key*/
					usk="";
				}
			}
		}
		// The first write clears the marker so later reads use the stored flag. With user key "u1"
		// and id 12, the flag key is "u1:12" and the marker key is "redpoint_first:u1:12".
		if(getisFirstRedPoint(ID,usk))
			du.saveData(first+usk+":"+ID, false);
		du.saveData(usk+":"+ID, visb);
		return this;
	}
	public boolean getPointVisible(String ID){
		String usk=getUserkey();
		for(int i=0;i<fatherPoints.size();i++){
			if(fatherPoints.get(i).checkHaveId(Integer.parseInt(ID))){
				if(fatherPoints.get(i).aboutlogin){
					if(getUserkey().equals("")){
						return false;
					}
				}
				else{
					/**point does not depend on login, read it without user key*/
					usk="";
				}
			}
		}
		if(getisFirstRedPoint(ID,usk)) return true;
		// A flag that was never stored defaults to true.
		return du.getBoolean(usk+":"+ID, true);
	}
	public boolean getisFirstRedPoint(String ID,String usk){
		return du.getBoolean(first+usk+":"+ID, true);
	}
	/**
	 * Any failure to load the user, or no stored user, gives the empty key, which login-bound
	 * groups treat as logged out.
	 */
	public String getUserkey(){
		String usk="";
		user us=null;
		try {
			us=new UserUtil(con).getUser();
		} catch (Exception e) {
		}
		if(us==null) usk="";
		else
			try {
				usk=""+us.getUserKey();
			} catch (Exception e) {
				
			}
		return usk;
	}
	private boolean checkHavePoint(List<Integer> sons) {
		for(int b=0;b<sons.size();b++){
			if(getPointVisible(""+sons.get(b))){
				return true;
			}
		}
		return false;
	}
	public void refresh(){
		int count=0;
	try {
	// Each entry is handled in its own try, so a failure on one view still lets the rest be
	// updated.
	for(Map.Entry<String,ImageView>en:points.entrySet()){
		count++;
		try{
			boolean status=checkRedPointVisible(en.getKey());
			if(status){
				en.getValue().setVisibility(ImageView.VISIBLE);
			}
			else{
				en.getValue().setVisibility(ImageView.GONE);
			}
		}catch(Exception e){}
		}
	Log.i("ds", "refresh number:"+count);
	}catch(Exception e){}
	}
	/**
	 * Views are keyed by their view id, which must match the ids used with setPointVisible and in
	 * the groups. A second view with the same id replaces the first. The view stays hidden until
	 * the next refresh.
	 */
	public RedPointManager putImageView(ImageView img){
		img.setVisibility(ImageView.GONE);
		points.put(img.getId()+"", img);
		return this;
	}
	public void showToast(String info){
		Toast.makeText(con, info, Toast.LENGTH_SHORT).show(); 
	}
}
