/*
 * Runs a resend countdown on a Button. The Timer calls run() on its own thread, which counts down
 * from 60 and posts messages to a Handler that updates the button. While counting, the button is
 * disabled and shows the remaining seconds. At zero the timer is cancelled and the button is
 * re-enabled with a click listener that starts a new countdown and calls restSend(). The
 * no-argument Handler binds to the Looper of the thread that constructs RunTimer, so construction
 * must happen on the UI thread.
 */
package com.calvavex.model.runnable.task;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

public class RunTimer extends TimerTask {
    Button time;
    Timer timer;
    /**
     * Trace: successive ticks show 59 down to 0, and the tick after i reaches 0 sends the reset
     * message.
     */
    int i = 60;

    public RunTimer(Button time, Timer timer) {
        this.time = time;
        this.timer = timer;
    }

    Handler hand=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1){
                case 0:
                    time.setEnabled(false);
                    time.setText("重发("+msg.arg2+")");
                    break;
                case 1:
                    // A cancelled Timer cannot schedule again, so the next countdown makes a fresh
                    // one when the user taps.
                    timer.cancel();
                    time.setEnabled(true);
                    time.setText("重发验证码");
                    time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The new RunTimer's restSend delegates to this one, so an overriding
                            // restSend keeps working across repeated countdowns.
                            final RunTimer last = RunTimer.this;
                            timer=new Timer();
                            timer.schedule(new RunTimer(time,timer){
                                @Override
                                protected void restSend(){
                                    last.restSend();
                                }
                            },1000,1000);
                            // The listener is cleared so taps during the new countdown cannot
                            // start another timer.
                            time.setOnClickListener(null);
                            restSend();
                        }
                    });
                    break;
            }
            super.handleMessage(msg);
        }
    };



    @Override
    public void run() {
        if (i != 0) {
            i--;
            Log.i("ds","time:"+i);
            Message msg=new Message();
            msg.arg1=0;
            msg.arg2=i;
            hand.sendMessage(msg);
        } else {
            Message msg=new Message();
            msg.arg1=1;
            msg.arg2=0;
            hand.sendMessage(msg);
        }
    }
    /**
     * Hook called on each resend tap; subclasses override it to resend, and the default does
     * nothing.
     */
    protected void restSend(){

    }
}
