/*
 * Hosts a CameraFragment full-screen and lets the volume-down key act as its shutter, but only
 * while that fragment is the one in the content container.
 */
package com.bramerel.cards.camera;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Hosts CameraFragment; the volume-down key takes the picture. The fragment returns the photo's
 * path under the extra "intent_captured_photo".
 */
public final class CameraActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding one here
        // again would stack a second.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new CameraFragment())
                    .commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Returning true consumes the key, so the volume does not change while the camera shows;
        // other keys, and volume-down over another fragment such as ImageFragment, fall through.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && fragment instanceof CameraFragment) {
            ((CameraFragment) fragment).pressShutter();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
