/*
 * Keeps a queue of songs and drives one MediaPlayer through it. Callers act through the binder.
 * play() resets the player, persists the chosen song and prepares it asynchronously, and the
 * prepared callback starts playback only if playing is still set. On completion the player
 * advances by nextIndex, or repeats the song in single-loop mode. State changes reach registered
 * listeners through onPlay and onPause, and a main-thread runnable reports progress once a second
 * from onCreate until onDestroy removes it.
 */
package com.pelnotra.app.music.player;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.app.main.MainApplication;
import com.valviria.util.JsonUtils;
import com.valviria.util.PrefsStore;
import com.zalrato.edsg.SongListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the queue of songs (audiourl) with one MediaPlayer; started and bound by MainActivity.
 * The current song is kept as JSON under PrefsStore "currentMusic", the play mode under "play_mode".
 */
public class MusicService extends Service {

    // Play modes; MainActivity sets MODE_LIST_LOOP when none is stored.
    public static final int MODE_LIST_LOOP = 4212;
    public static final int MODE_SINGLE_LOOP = 4213;

    private final MusicServiceBinder binder = new MusicServiceBinder();
    private final List<OnStateChangeListenr> listeners = new ArrayList<>();
    private final List<SongListResponse.Data> playingList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private SongListResponse.Data currentMusic;
    /**
     * Index of the current song in playingList; -1 until a song is chosen.
     */
    private int position = -1;
    private int playMode = MODE_LIST_LOOP;
    /**
     * playing is the wanted state and is set before preparation ends; prepared is true only from
     * the prepared callback until the next play() call clears it.
     */
    private boolean playing;
    private boolean prepared;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (playing && prepared) {
                // Listeners are iterated over a copy so one may unregister during its own callback
                // without a ConcurrentModificationException.
                for (OnStateChangeListenr l : new ArrayList<>(listeners)) {
                    l.onPlayProgressChange(player.getCurrentPosition(), player.getDuration());
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    public interface OnStateChangeListenr {
        void onPlay(SongListResponse.Data item);

        void onPause();

        void onPlayProgressChange(long played, long duration);
    }

    public class MusicServiceBinder extends Binder {

        public SongListResponse.Data getCurrentMusic() {
            return currentMusic;
        }

        public boolean isPlaying() {
            return playing;
        }

        public List<SongListResponse.Data> getPlayingList() {
            // Returns the live queue, not a copy; removing rows from it changes what nextIndex and
            // play see.
            return playingList;
        }

        public void playOrPause() {
            // Three cases: pause while playing; resume a prepared but paused player; otherwise
            // prepare the current position from scratch, as after refreshPlayList or a failed
            // start.
            if (playing) {
                pause();
            } else if (prepared) {
                player.start();
                playing = true;
                notifyPlay();
            } else if (position >= 0 && position < playingList.size()) {
                play(position);
            }
        }

        public void playNext() {
            play(nextIndex(1));
        }

        public void playPre() {
            play(nextIndex(-1));
        }

        /** Makes the list the queue and plays the song at position. */
        public void addPlayList(int position, List<SongListResponse.Data> list) {
            setList(list);
            play(position);
        }

        /** Makes the list the queue; the song at position becomes current without playing. */
        public void refreshPlayList(int position, List<SongListResponse.Data> list) {
            setList(list);
            // When a song is already playing it keeps playing, and position may then differ from
            // that song until nextIndex realigns it by indexOf.
            MusicService.this.position = position;
            if (!playing) {
                // position must lie inside the new list here, or List.get throws
                // IndexOutOfBoundsException.
                currentMusic = playingList.get(position);
                prepared = false;
            }
        }

        public void registerOnStateChangeListener(OnStateChangeListenr l) {
            listeners.add(l);
        }

        public void unregisterOnStateChangeListener(OnStateChangeListenr l) {
            listeners.remove(l);
        }

        public void setPlayMode(int mode) {
            // Only MODE_SINGLE_LOOP changes behaviour; any other value advances through the list
            // on completion.
            playMode = mode;
            PrefsStore.setInt("play_mode", mode);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            // If the user paused while preparing, playing is false and the prepared track stays
            // stopped until playOrPause resumes it.
            if (playing) {
                mp.start();
            }
        });
        // Advancing wraps from the last song to the first, so list playback never ends on its own.
        player.setOnCompletionListener(mp -> play(playMode == MODE_SINGLE_LOOP ? position : nextIndex(1)));
        player.setOnErrorListener((mp, what, extra) -> {
            Log.e("MusicService", "play error " + what + "/" + extra);
            pause();
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        handler.post(progress);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Callbacks are removed before release so the progress runnable never queries a released
        // player.
        handler.removeCallbacks(progress);
        player.release();
        super.onDestroy();
    }

    private void setList(List<SongListResponse.Data> list) {
        // Copying first keeps the songs when list is playingList itself, as returned by
        // getPlayingList; clearing first would empty both.
        List<SongListResponse.Data> copy = new ArrayList<>(list);
        playingList.clear();
        playingList.addAll(copy);
    }

    private int nextIndex(int step) {
        int size = playingList.size();
        // -1 on an empty queue, which play() ignores.
        if (size == 0) {
            return -1;
        }
        // Rows removed from the queue (PlayListDialog) move the current song.
        if (playingList.indexOf(currentMusic) >= 0) {
            position = playingList.indexOf(currentMusic);
        }
        // Adding size before the second modulo keeps negative steps in range: with 5 songs,
        // position 0 and step -1 give (-1 + 5) % 5 = 4; position 4 and step 1 give 0.
        return ((position + step) % size + size) % size;
    }

    private void play(int index) {
        // Out-of-range indexes, including -1, are ignored and leave the current state as it is.
        if (index < 0 || index >= playingList.size()) {
            return;
        }
        position = index;
        currentMusic = playingList.get(index);
        PrefsStore.set("currentMusic", JsonUtils.objectToString(currentMusic));
        // Cleared before reset so the progress runnable, playOrPause and pause() leave the player
        // alone until the new prepare finishes.
        prepared = false;
        String url = currentMusic.getAudiourl();
        try {
            player.reset();
            // Remote URLs go through the proxy from MainApplication; local paths are played
            // directly.
            player.setDataSource(url.startsWith("http")
                    ? MainApplication.StaticParams.INSTANCE.getProxy(this).getProxyUrl(url) : url);
            player.prepareAsync();
        } catch (Exception e) {
            Log.e("MusicService", "cannot play " + url, e);
            pause();
            return;
        }
        // Set before preparation completes so the prepared listener starts playback.
        playing = true;
        notifyPlay();
    }

    private void pause() {
        // The player is only paused when it was prepared and running; otherwise only the flag and
        // the listeners change.
        if (prepared && player.isPlaying()) {
            player.pause();
        }
        playing = false;
        for (OnStateChangeListenr l : new ArrayList<>(listeners)) {
            l.onPause();
        }
    }

    private void notifyPlay() {
        for (OnStateChangeListenr l : new ArrayList<>(listeners)) {
            l.onPlay(currentMusic);
        }
    }
}
