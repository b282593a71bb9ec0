/*
 * Loops the raw no_kill audio resource for as long as the service lives: onCreate builds a looping
 * player, each start request starts playback on a new thread, and onDestroy stops and releases it.
 */
package com.evsatro.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.example.runfastpeisong.R;
import com.evsatro.application.RunFastApplication;

public class PlayerMusicService extends Service {
    private MediaPlayer mMediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMediaPlayer = MediaPlayer.create(RunFastApplication.getAppInstance(), R.raw.no_kill);
        mMediaPlayer.setLooping(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            new Thread(this::startPlaySong).start();
        } catch (Exception ignored) {
        }

        return START_STICKY;
    }

    private void startPlaySong() {
        // The player is null only after stopPlaySong released it, so this recreates it when
        // needed.
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(RunFastApplication.getAppInstance(), R.raw.no_kill);
        }
        mMediaPlayer.start();
    }

    private void stopPlaySong() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            // Clearing the field after release marks the player as gone for the null check in
            // startPlaySong.
            mMediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlaySong();
    }
}
