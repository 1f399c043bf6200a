/*
 * Holds the timing and flags that Control_LocusViewDialog.check reads to decide whether to show
 * its dialog. Each of the three start methods stamps lasttime with the current time and sets run.
 * They differ only in the flag raised: restStart clears both, nextStart marks the screen as
 * locked, and backStart marks a pause.
 */
package com.calvavex.controller.view_controller;

public class LocusStatus {
    private boolean run = false;
    private boolean paused = false;
    private boolean screenLocked = false;
    /**
     * Stays 0 until a start method or setLasttime runs.
     */
    private long lasttime = 0;
    /**
     * Pause timeout in milliseconds: 5*60*1000 = 300000, five minutes.
     */
    private long time  =5*60*1000;
    
    
    
	public LocusStatus(){
		
	}
	
	public boolean isRun() {
		return run;
	}
	public void setRun(boolean run) {
		this.run = run;
	}
	public boolean isPaused() {
		return paused;
	}
	public void setPaused(boolean paused) {
		this.paused = paused;
	}
	public boolean isScreenLocked() {
		return screenLocked;
	}
	public void setScreenLocked(boolean screenLocked) {
		this.screenLocked = screenLocked;
	}
	public long getLasttime() {
		return lasttime;
	}
	public void setLasttime(long lasttime) {
		this.lasttime = lasttime;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	
	public void restStart(){
		lasttime = System.currentTimeMillis();
		paused = false;
		screenLocked = false;
		run = true;
	}
	public void nextStart(){
		lasttime = System.currentTimeMillis();
		paused = false;
		screenLocked = true;;
		run = true;
	}
	public void backStart(){
		lasttime = System.currentTimeMillis();
		paused = true;
		screenLocked = false;;
		run = true;
	}
    
	
}
