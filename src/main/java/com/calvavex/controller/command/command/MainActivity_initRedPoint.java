/*
 * Sets up the main screen's red-point badges when executed. It builds two groups that each link a
 * parent badge id to its child badge ids, creates a RedPointManager from them and stores it on the
 * activity. It then registers the two parent ImageViews and refreshes. undo and redo do nothing.
 */
package com.calvavex.controller.command.command;

import android.widget.ImageView;

import com.calvavex.controller.command.base.Command;
import com.calvavex.controller.util.RedPointBetween;
import com.calvavex.controller.util.RedPointManager;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity_initRedPoint implements Command {
    MainActivity act = null;

    public MainActivity_initRedPoint(MainActivity act) {
        this.act = act;
    }

    @Override
    public void execute() {
        List<RedPointBetween> fatherPoints = new ArrayList<>();
        fatherPoints.add(getAssets());
        fatherPoints.add(getMore());
        // The manager must exist before the image views are registered with it below.
        act.redPointManager = new RedPointManager(act, fatherPoints);
        act.point2 = (ImageView) act.findViewById(R.id.redpoint2);
        act.point3 = (ImageView) act.findViewById(R.id.redpoint3);
        act.redPointManager.putImageView(act.point2);
        act.redPointManager.putImageView(act.point3);
        try {
            // A failure during refresh is swallowed, so setup still finishes.
            act.redPointManager.refresh();
        } catch (Exception e) {
        }
    }

    private RedPointBetween getAssets() {
        List<Integer> son2 = new ArrayList<>();
        son2.add(R.id.redpoint_hongbao);
        RedPointBetween redPointBetween2 = new RedPointBetween(R.id.redpoint2, son2);
        // Only this group is marked as tied to login; the other group sets the flag to false.
        redPointBetween2.setAboutlogin(true);
        return redPointBetween2;
    }

    private RedPointBetween getMore() {
        List<Integer> son3 = new ArrayList<>();
        son3.add(R.id.redpoint_message);
        son3.add(R.id.redpoint_yaoqing);
        son3.add(R.id.redpoint_guanyu);
        RedPointBetween redPointBetween3 = new RedPointBetween(R.id.redpoint3, son3);
        redPointBetween3.setAboutlogin(false);
        return redPointBetween3;
    }

    @Override
    public void undo() {

    }

    @Override
    public void redo() {

    }
}
