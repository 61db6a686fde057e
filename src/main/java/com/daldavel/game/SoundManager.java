/*
 * Holds a sound pool of up to eight music-stream sounds. StopAll pauses them all and, if asked,
 * releases the pool.
 */
package com.daldavel.game;

import android.media.AudioManager;
import android.media.SoundPool;

/** The game's sounds. */
public class SoundManager {

	private final SoundPool soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);

	/** Stops every sound that plays; with release, lets the sounds go for good. */
	public void StopAll(boolean release) {
		soundPool.autoPause();
		if (release)
			soundPool.release();
	}
}
