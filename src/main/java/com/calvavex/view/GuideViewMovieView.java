/*
 * Guide that plays a video full-screen. When the video finishes or the skip button is tapped, it
 * opens MainActivity and finishes the host activity. The inflated view is cached in movie, so a
 * repeated show reuses it and starts playback again.
 */
package com.calvavex.view;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.calvavex.shark.R;
import com.calvavex.shark.activity.MainActivity;

public class GuideViewMovieView extends GuideViewBase {

	VideoView videoView = null;
	boolean isShow = false;
	View movie = null;
	
	public GuideViewMovieView(Activity context, LinearLayout ll) {
		super(context, ll);
	}

	@Override
	protected View show() {
		if (movie == null)
			movie = LayoutInflater.from(con).inflate(R.layout.dialog_movie_guide, null);

		videoView = (VideoView)movie.findViewById(R.id.video);
		// Together with all four edge rules, the video fills its parent.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		videoView.setLayoutParams(params);

		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				Click();
			}
		});
		
		videoView.requestFocus();
		videoView.start();
		Button bt = (Button) movie.findViewById(R.id.button_skip);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Click();
			}
		});
		
		isShow =true;
		return movie;
	}
	
	/**
	 * Restarts playback only after show has run; before that, isShow is false and the call does
	 * nothing.
	 */
	public void RestPlay() {
		if (isShow)
		videoView.start();
	}

	/**
	 * Both video completion and the skip button end here. If starting MainActivity throws, the
	 * exception is swallowed and finish is skipped, so the host activity stays open.
	 */
	private void Click() {
		try {
		videoView = null;
		con.startActivity(new Intent(con, MainActivity.class));
		con.finish();
		}catch(Exception e) {}
	}
}
