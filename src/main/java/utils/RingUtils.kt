package utils

import android.media.AudioManager
import android.media.ToneGenerator

object RingUtils {
    private val toneGenerator by lazy { ToneGenerator(AudioManager.STREAM_SYSTEM, 50) }

    /**
     * A short beep for a button press.
     */
    fun startBtnRing() {
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 100)
    }
}
