/*
 * Abstract callback that receives an Android Message in onEvent and carries arg1 and an autoRemove
 * flag. The only constructor always overwrites the field defaults of -1 and true.
 */
package com.calvavex.model.event.event;

import android.os.Message;

public abstract class EventInterface {
    public int arg1 = -1;
    public boolean autoRemove = true;

    public EventInterface(int arg1,boolean autoRemove) {
        this.arg1 = arg1;
        this.autoRemove = autoRemove;
    }

    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }
    public int getArg1() {
        return arg1;
    }

    public void setAutoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
    }

    public boolean isAutoRemove() {
        return autoRemove;
    }

    public abstract void onEvent(Message event);
}
