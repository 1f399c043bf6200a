/*
 * Works as an in-app event bus. sendEvent packs an int code and an optional object into a Message
 * and posts it to handler, which runs the built-in action for known codes and then offers the
 * message to registered listeners. Listeners are matched by arg1, and those with autoRemove set
 * are dropped after one message. The built-in actions refresh the user, notices and red points
 * through the SharkApplocation and its MainActivity, or show a toast.
 */
package com.calvavex.model.event.event;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.entity.info.Info;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetInfo;
import com.calvavex.model.runnable.templete.GetPersionCenter;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.shark.activity.AccountSettingActivity;
import com.calvavex.shark.activity.MainActivity;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SharkEvent {
	/**
	 * Registered listeners; registerEvent allows one per arg1 value, and handler reads and prunes
	 * this list.
	 */
	List<EventInterface> events = new ArrayList<EventInterface>();
	SharkApplocation shark;

	public SharkEvent(SharkApplocation shark) {
		this.shark = shark;
	}

	/**
	 * 发送一个事件
	 * 
	 * @param event
	 *            事件代表的整数
	 */
	public void sendEvent(int event) {
		sendEvent(event, null);
	}

	/**
	 * 发送一个事件
	 * 
	 * @param event
	 *            事件代表的整数
	 * @param extra
	 *            事件额外所带的数据
	 */
	public void sendEvent(int event, Object extra) {
		Message m = new Message();
		m.what = event;
		m.obj = extra;
		// sendEvent never sets arg1, so it keeps its default of 0 and only listeners whose arg1 is
		// 0 receive these messages.
		handler.sendMessage(m);
	}

	public static class Event {
		public static final int Event_Login_Success = 0;
		public final static int Event_Show_Toast = 1;
		public final static int Event_Update_User = 2;
		public final static int Event_Login_Exit = 3;
		public final static int Event_UpdateNotice = 4;
		public final static int Event_ShowLocus = 5;
		/**
		 * Event is only a holder for the code constants; its toString gives the stored code in
		 * decimal, for example "3" for Event_Login_Exit.
		 */
		private int eventCode = 0;

		Event(int eventCode) {
			this.eventCode = eventCode;
		}

		@Override
		public String toString() {
			return String.valueOf(eventCode);
		}
	}

	/**
	 * A Handler built with no Looper uses the Looper of the thread that creates this SharkEvent,
	 * so every action below runs on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Event.Event_Update_User:
				Event_Update_User();
				break;
			case Event.Event_Show_Toast:
				Event_Show_Toast(msg.obj);
				break;
			case Event.Event_Login_Success:
				Event_Login_Success();
				break;
			case Event.Event_Login_Exit:
				Event_Login_Exit();
				break;
			case Event.Event_UpdateNotice:
				UpdateNotice();
				break;
			case Event.Event_ShowLocus:
				Event_ShowLocus();
				break;
			default:
				break;
			}
			// Listeners run after the built-in action. An autoRemove listener is dropped after
			// this message whether or not its arg1 matched.
			Iterator<EventInterface> itr = events.iterator();
			while (itr.hasNext()) {
				EventInterface e = itr.next();
				if (msg.arg1 == e.arg1)
					e.onEvent(msg);
				if (e.autoRemove) {
					itr.remove();
				}
			}
			super.handleMessage(msg);
		}
	};

	private void Event_Login_Exit() {
		UpdateRedPoint();
		UpdateNotice();
		UpdateRedPoint();
	}

	private void Event_ShowLocus() {
		try {
			// If the account settings activity cannot be reached, the exception is ignored.
			shark.getActivity(AccountSettingActivity.class).closeDialog();
		} catch (Exception e) {
		}
	}

	private void Event_Show_Toast(Object obj) {
		// Concatenating with "" turns the extra into text through toString, so a null extra shows
		// as "null".
		Toast.makeText(shark, obj + "", Toast.LENGTH_LONG).show();
	}

	private void Event_Login_Success() {
		Event_Update_User();
		UpdateNotice();
		UpdateRedPoint();
		// The push alias is added on the app's pool thread with type "EXTERNAL", the same type
		// MainOnClick removes on logout.
		shark.getPool().execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					PushAgent mPushAgent = PushAgent.getInstance(shark);
					String external = new UserUtil(shark).getUser().getExternal();
					Log.i("ds", "external:"+external);
					mPushAgent.addAlias(external, "EXTERNAL");
				} catch (Exception e) {
				}
			}
		});
		try {
			// The flag is set before checkGuideDialog runs, so the guide check happens again for
			// the new login.
			shark.getActivity(MainActivity.class).needCheckGuide = true;
			shark.getActivity(MainActivity.class).checkGuideDialog();
		} catch (Exception e) {
		}
	}

	private void UpdateRedPoint() {
		try {
			shark.getActivity(MainActivity.class).redPointManager.refresh();
		} catch (Exception e) {
		}
	}

	private void UpdateNotice() {
		try {
			new GetInfo().getTemplete(shark.getApplicationContext(),
					new RunnableInteface<Info>() {

						@Override
						public void getData(Info data) {
							try {

							// A null announcement leaves the main screen unchanged; other errors,
							// including a failed request, are ignored.
							if (data.getAnnouncement() == null) {
								return;
							}
							MainActivity con = shark
									.getActivity(MainActivity.class);

							con.UpdateInfo(data.getAnnouncement());
							} catch (Exception e) {
							}
						}

					

						@Override
						public void error() {
						}
					}).execute();
		} catch (Exception e) {
		}
	}

	private void Event_Update_User() {
		try {
			new GetPersionCenter().getTemplete(
					shark.getApplicationContext(),
					new GetPersionCenter.DefaultInterface(shark)).execute();
		} catch (Exception e) {
		}
	}

	public void registerEvent(EventInterface e) {
		// Any listener with the same arg1 is removed first, so the new one takes its place.
		unRegisterEvent(e.arg1);
		events.add(e);
	}

	public void unRegisterEvent(int event_arg1) {
		try {

			// Removes listeners whose arg1 equals the argument; exceptions while doing so are
			// ignored.
			for (int i = 0; i < events.size(); i++) {
				if (event_arg1 == events.get(i).arg1) {
					events.remove(i);
				}
			}
		} catch (Exception e) {
		}
	}
}
