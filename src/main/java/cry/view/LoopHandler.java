package cry.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Calls du() every delay milliseconds on the main thread while the loop is on.
 */
public abstract class LoopHandler extends Handler {
	private final long delay;
	private boolean loop = false;

	public LoopHandler(long delay) {
		super(Looper.getMainLooper());
		this.delay = delay;
	}

	/**
	 * Turning the loop on while it already runs keeps the running schedule.
	 */
	public void setLoop(boolean loop) {
		if (loop && !this.loop) {
			removeMessages(0);
			sendEmptyMessageDelayed(0, delay);
		} else if (!loop) {
			removeMessages(0);
		}
		this.loop = loop;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!loop)
			return;
		du();
		// du() may have turned the loop off.
		if (loop)
			sendEmptyMessageDelayed(0, delay);
	}

	public abstract void du();
}
