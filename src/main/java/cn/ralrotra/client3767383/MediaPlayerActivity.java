/*
 * Sets up the player screen from its layout and wires the seek bar, play button and close button
 * to listeners that each receive the activity. It then starts preparing the player asynchronously
 * from a URL built from the SourceID extra, and the prepared listener takes over once loading
 * ends. The static getters give these listeners the player, views, handler and single-thread
 * scheduler they share. onDestroy shuts the scheduler down before it releases the player.
 */
package cn.ralrotra.client3767383;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ImageUrlBuilder;
import unnamed.MediaCloseClickListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.PlayerPreparedListener;

/**
 * Plays the media file at its "SourceID" (an address on the server): it starts once ready, shows
 * its time and progress, pauses and resumes, and seeks where the bar is moved to.
 */
public class MediaPlayerActivity extends Activity {
    private final Handler handler = new Handler();
    /**
     * A single worker thread for timed tasks that other classes schedule; it is shut down in
     * onDestroy.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private MediaPlayer player;
    private ImageButton playButton;
    private View loadingView;
    private TextView timeView;
    private TextView titleView;
    private SeekBar progressBar;

    public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
        return activity.player;
    }

    public static ImageButton getPlayButton(MediaPlayerActivity activity) {
        return activity.playButton;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static TextView getTimeView(MediaPlayerActivity activity) {
        return activity.timeView;
    }

    public static TextView getTitleView(MediaPlayerActivity activity) {
        return activity.titleView;
    }

    public static SeekBar getProgressBar(MediaPlayerActivity activity) {
        return activity.progressBar;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
        return activity.scheduler;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player);
        titleView = (TextView) findViewById(R.id.media_title);
        titleView.setText(getIntent().getStringExtra("Title"));
        loadingView = findViewById(R.id.media_loading);
        timeView = (TextView) findViewById(R.id.media_time);
        progressBar = (SeekBar) findViewById(R.id.media_seek);
        progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
        playButton = (ImageButton) findViewById(R.id.media_play);
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        findViewById(R.id.media_close).setOnClickListener(new MediaCloseClickListener(this));
        player = new MediaPlayer();
        player.setOnPreparedListener(new PlayerPreparedListener(this));
        // Returning true marks the error as handled, so the player does not go on to call a
        // completion listener.
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(MediaPlayerActivity.this, R.string.media_cannot_play, Toast.LENGTH_LONG).show();
                return true;
            }
        });
        try {
            // The address comes from the same builder that images use, with both size arguments 0.
            player.setDataSource(ImageUrlBuilder.buildImageUrl(this, getIntent().getStringExtra("SourceID"), 0, 0));
            // Preparing asynchronously keeps the UI thread free; the prepared listener is called
            // once the player is ready.
            player.prepareAsync();
        } catch (Exception e) {
            ImageUrlBuilder.logError("MediaPlayer", "cannot play", e);
            Toast.makeText(this, R.string.media_cannot_play, Toast.LENGTH_LONG).show();
        }
    }

    /** A time in milliseconds as minutes and seconds, e.g. 75000 gives "01:15". */
    public String formatTime(int millis) {
        // Integer division drops the leftover milliseconds, and minutes are not capped: e.g.
        // 3725000 gives 3725 seconds, which is "62:05".
        int seconds = millis / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDestroy() {
        // The scheduler is stopped first, so none of its tasks touches the player after it is
        // released.
        scheduler.shutdownNow();
        player.release();
        super.onDestroy();
    }
}
