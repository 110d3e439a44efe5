/*
 * Runs a CameraX camera with preview, still capture and per-frame luminosity analysis, and hands
 * one photo back to the hosting activity. onViewCreated asks for the process camera provider and
 * runs CameraSetupTask on the main thread when it is ready. hasBackCamera, hasFrontCamera and
 * bindCameraUseCases read cameraProvider, so they can only run after it has been assigned.
 * bindCameraUseCases creates the imageCapture that takePhoto needs, and a saved capture is scanned
 * into the media store, loaded as the thumbnail, set as the activity's result and ends the
 * activity. newestPhoto scans HomeViewModel.photoDirectory for both the thumbnail and the
 * full-screen view.
 */
package com.bramerel.cards.camera;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bramerel.cards.R;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Executor;

import app.cutout.ButtonResetRunnable;
import app.cutout.CutoutInsetsListener;
import app.cutout.CutoutPadder;
import app.photos.camera.CameraSetupTask;
import app.photos.camera.ImageExtensions;
import app.photos.camera.ImageFragment;
import app.photos.camera.LuminosityAnalyzer;
import app.photos.camera.MediaScanListener;
import app.photos.camera.ThumbnailLoader;
import app.photos.home.HomeViewModel;
import l.t.a.l_2;

/**
 * Takes a photo into the photo directory, shows it as the thumbnail and returns its path to the
 * calling activity under "intent_captured_photo".
 */
public final class CameraFragment extends Fragment {

    /**
     * Null until assigned from outside this class; the methods that use it dereference it without
     * a check.
     */
    public ProcessCameraProvider cameraProvider;
    /**
     * Read only when bindCameraUseCases builds its selector, so a change takes effect at the next
     * bind.
     */
    public int lensFacing = CameraSelector.LENS_FACING_BACK;
    /**
     * Stays null until bindCameraUseCases runs, and takePhoto ignores presses until then.
     */
    public ImageCapture imageCapture;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Cutout insets exist from Android P (API 28); on older versions the controls get no
        // insets listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View controls = view.findViewById(R.id.camera_ui_container);
            controls.setOnApplyWindowInsetsListener(new CutoutInsetsListener(new CutoutPadder(controls)));
        }
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(requireContext());
        // The main executor makes the setup task run on the UI thread once the provider future
        // completes.
        future.addListener(new CameraSetupTask(this, future), mainExecutor());
    }

    public boolean hasBackCamera() {
        return cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA);
    }

    public boolean hasFrontCamera() {
        return cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
    }

    /** Wires the capture button and the thumbnail, which shows the newest photo. */
    public void updateCameraUi() {
        View view = requireView();
        view.findViewById(R.id.camera_capture_button).setOnClickListener(v -> takePhoto());
        ImageButton thumbnail = view.findViewById(R.id.photo_view_button);
        thumbnail.setOnClickListener(v -> showNewestPhoto());
        File newest = newestPhoto();
        // With no photo in the folder the thumbnail keeps its layout image; otherwise the load is
        // posted to the view's queue and runs after the current pass.
        if (newest != null) {
            thumbnail.post(new ThumbnailLoader(this, thumbnail, Uri.fromFile(newest)));
        }
    }

    public static void bindCameraUseCases(CameraFragment fragment) {
        CameraSelector selector = new CameraSelector.Builder().requireLensFacing(fragment.lensFacing).build();
        Preview preview = new Preview.Builder().build();
        // Each call builds fresh use cases and replaces fragment.imageCapture, so a capture object
        // from an earlier bind is no longer used.
        fragment.imageCapture = new ImageCapture.Builder().build();
        ImageAnalysis analysis = new ImageAnalysis.Builder().build();
        // Frames are analysed on the main thread, because the analyzer is given the main executor.
        analysis.setAnalyzer(fragment.mainExecutor(), new LuminosityImageAnalyzer(LuminosityAnalyzer.INSTANCE));
        // Clearing earlier bindings first lets a repeated call swap the use cases rather than add
        // to them; binding to the fragment's lifecycle starts and stops the camera with it.
        fragment.cameraProvider.unbindAll();
        fragment.cameraProvider.bindToLifecycle(fragment, selector, preview, fragment.imageCapture, analysis);
    }

    /** The volume-down key: clicks the capture button and shows it pressed for a moment. */
    public void pressShutter() {
        ImageButton shutter = requireView().findViewById(R.id.camera_capture_button);
        // performClick runs the listener set in updateCameraUi but draws no pressed state, hence
        // setPressed and invalidate.
        shutter.performClick();
        shutter.setPressed(true);
        shutter.invalidate();
        shutter.postDelayed(new ButtonResetRunnable(shutter), 50);
    }

    private void takePhoto() {
        if (imageCapture == null) {
            return;
        }
        File folder = new File(HomeViewModel.photoDirectory);
        folder.mkdirs();
        // Locale.US keeps the digits ASCII under any device locale; the millisecond field keeps
        // shots taken within one second apart.
        String name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Calendar.getInstance().getTime());
        File photo = new File(folder, name + ".jpg");
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(photo).build();
        // The callback runs on the main executor, so it can touch views and the activity directly.
        imageCapture.takePicture(options, mainExecutor(), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(ImageCapture.OutputFileResults results) {
                // Scanning makes the new JPEG visible to other apps through the media store.
                MediaScannerConnection.scanFile(requireContext(), new String[]{photo.getAbsolutePath()},
                        new String[]{"image/jpeg"}, MediaScanListener.INSTANCE);
                ImageButton thumbnail = requireView().findViewById(R.id.photo_view_button);
                // Run directly rather than posted, since this callback is already on the main
                // thread.
                new ThumbnailLoader(CameraFragment.this, thumbnail, Uri.fromFile(photo)).run();
                Activity activity = requireActivity();
                // The caller receives the absolute path under "intent_captured_photo", and the
                // activity closes as soon as the photo is saved.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("intent_captured_photo", photo.getAbsolutePath()));
                activity.finish();
            }

            @Override
            public void onError(ImageCaptureException exception) {
                // A failed capture only logs; no result is set and the activity stays open.
                Log.e("CameraXBasic", "Photo capture failed: " + exception.getMessage(), exception);
            }
        });
    }

    private void showNewestPhoto() {
        File newest = newestPhoto();
        if (newest == null) {
            return;
        }
        // ImageFragment takes the path under "file_name" and replaces the camera in the same
        // container; the back stack entry lets Back return to the camera.
        ImageFragment fragment = new ImageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("file_name", newest.getAbsolutePath());
        fragment.setArguments(arguments);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    /** The most recently changed photo in the photo directory, or null. */
    public static File newestPhoto() {
        File[] files = new File(HomeViewModel.photoDirectory).listFiles(file -> {
            String name = file.getName();
            // The part after the last dot, upper-cased in the root locale, is compared with
            // ImageExtensions.EXTENSIONS, so "a.b.jpg" yields "JPG"; a name without a dot is
            // compared whole, since lastIndexOf gives -1 and substring starts at 0.
            String extension = name.substring(name.lastIndexOf('.') + 1).toUpperCase(Locale.ROOT);
            return Arrays.asList(ImageExtensions.EXTENSIONS).contains(extension);
        });
        File newest = null;
        // listFiles returns null when the directory is missing or unreadable; the empty array then
        // makes the method return null.
        for (File file : files == null ? new File[0] : files) {
            // The strict comparison keeps the first-listed file when two share a modification
            // time.
            if (newest == null || file.lastModified() > newest.lastModified()) {
                newest = file;
            }
        }
        return newest;
    }

    private Executor mainExecutor() {
        return ContextCompat.getMainExecutor(requireContext());
    }

    /** Computes each frame's average luminosity from its first plane and hands it on. */
    public static final class LuminosityImageAnalyzer implements ImageAnalysis.Analyzer {
        public final l_2 listener;

        public LuminosityImageAnalyzer(l_2 listener) {
            this.listener = listener;
        }

        @Override
        public void analyze(ImageProxy image) {
            // Only the first plane is read; the result is the mean of its unsigned byte values.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            // Rewinding resets the position to 0, so the whole plane is counted even if it was
            // read before.
            buffer.rewind();
            long sum = 0;
            int count = buffer.remaining();
            while (buffer.hasRemaining()) {
                // Masking with 0xFF turns the signed byte into 0 to 255: bytes 0x10 and 0xF0 add
                // up to 16 + 240 = 256, an average of 128.0 over two.
                sum += buffer.get() & 0xFF;
            }
            // An empty buffer gives 0.0 instead of NaN from dividing by zero.
            listener.b(count == 0 ? 0.0 : (double) sum / count);
            // The frame must be closed, or ImageAnalysis stops delivering new ones.
            image.close();
        }
    }
}
