/*
 * Loads a fixed set of raw sound resources into a SoundPool under the small integer ids 1 to 8 and
 * plays them on request. init builds the single shared instance, and it must run before
 * getInstance returns anything but null. Loading starts in the constructor. playWithVolume maps a
 * caller's id to the pool's sound id. It takes the playback level either from the music stream or
 * from a given 0 to 100 value.
 */
package app.contrib;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import pes.vres.R;

@SuppressWarnings("WeakerAccess")
public class SoundPlayer {
    private WeakReference<Context> contextRef;
    private SoundPool soundPool;
    private AudioManager audioManager ;
    private HashMap<Integer, Integer> soundIds;
    private static SoundPlayer instance;

    private SoundPlayer(Context context){
        contextRef = new WeakReference<>(context);

        // At most four sounds play at once, on the music stream.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC,0);
        soundIds = new HashMap<>();
        audioManager = (AudioManager) contextRef.get().getSystemService(Context.AUDIO_SERVICE);

        // Ids 1 to 8 are the keys that callers pass to playSound and playWithVolume.
        loadSound(1, R.raw.achievement_alert_3);
        loadSound(2, R.raw.clock_tick);

        // answer sounds
        loadSound(3, R.raw.the_correct_answer_01);
        loadSound(4, R.raw.the_correct_answer_02);
        loadSound(5, R.raw.the_correct_answer_03);
        loadSound(6, R.raw.the_correct_answer_04);

        loadSound(7, R.raw.you_win_jochem_weierink);
        loadSound(8, R.raw.error_sound);
    }

	/**
	 * Play the sound by id
	 * @param id the sound id.
	 * @param activate if the sound should be played.
	 * @param volume between 0 and 100
	 */
    public void playWithVolume(int id, boolean activate, Float volume) {
		if (activate) {
			float currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// With no volume given, the stream's current level is divided by its maximum, so level
			// 7 of 15 plays at about 0.47. A given volume is divided by 100, so 50 plays at 0.5.
			float maxVolume = (volume == null) ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 100.0f;

			if (volume != null)
				currVolume = volume;

			float normalizedVolume = currVolume / maxVolume;

			// Same volume left and right, priority 1, no loop, normal rate.
			soundPool.play(soundIds.get(id), normalizedVolume, normalizedVolume, 1, 0, 1.0f);
		}
	}

    public static void init(final Context context){
        instance = new SoundPlayer(context);
    }

    private void loadSound(int id, int soundResourceId){
        soundIds.put(id, soundPool.load(contextRef.get(), soundResourceId, 1));
    }

    public static SoundPlayer getInstance(){
        return instance;
    }

    /**
     * The first argument is a sound id from 1 to 8, as in playWithVolume, and the level follows
     * the music stream.
     */
    public void playSound(int soundResourceId, boolean activate){
        playWithVolume(soundResourceId, activate, null);
    }
}
