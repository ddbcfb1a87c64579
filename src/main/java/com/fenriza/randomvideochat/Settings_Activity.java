/*
 * Builds two checkboxes in code, seeds each from the stored value and writes every change straight
 * back, so a reopened screen shows the last choice.
 */
package com.fenriza.randomvideochat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.fenriza.randomvideochat.Prefrance_data.ChatApp_Preferenc;

/** Settings: the sound and video-sound boxes, stored through ChatApp_Preferenc. */
public class Settings_Activity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Package-visible, so the tests can click the boxes directly.
     */
    CheckBox chx_sound, chx_video_sound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chx_sound = new CheckBox(this);
        chx_sound.setText("Sound");
        // The stored value is set before the listener is attached, so this initial setChecked does
        // not call onCheckedChanged and write the same value back.
        chx_sound.setChecked(ChatApp_Preferenc.getSoundAudio());
        chx_sound.setOnCheckedChangeListener(this);
        chx_video_sound = new CheckBox(this);
        chx_video_sound.setText("Video sound");
        chx_video_sound.setChecked(ChatApp_Preferenc.getVideoSound());
        chx_video_sound.setOnCheckedChangeListener(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(chx_sound);
        layout.addView(chx_video_sound);
        setContentView(layout);
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean checked) {
        // Compared by identity, and every box other than chx_sound counts as the video-sound box,
        // so a third box added here would write the video setting.
        if (checkBox == chx_sound) {
            ChatApp_Preferenc.setSoundAudio(checked);
        } else {
            ChatApp_Preferenc.setVideoSound(checked);
        }
    }
}
