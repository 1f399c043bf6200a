/*
 * An empty Handler subclass that adds nothing to Handler itself.
 */
package com.calvavex.model.event.event;

import android.os.Handler;

public class SharkServiceEvent extends Handler {
}
