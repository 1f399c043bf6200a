package cry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Looping view type. Only declared by InitPage2, which never assigns or uses it.
 */
public class LoopView extends View {

	public LoopView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
