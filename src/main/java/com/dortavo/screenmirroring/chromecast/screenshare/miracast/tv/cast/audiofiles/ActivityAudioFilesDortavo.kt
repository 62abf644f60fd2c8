package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles

import androidx.appcompat.app.AppCompatActivity

/**
 * Audio files screen, opened from the home screen's audio tile.
 */
class ActivityAudioFilesDortavo : AppCompatActivity()
