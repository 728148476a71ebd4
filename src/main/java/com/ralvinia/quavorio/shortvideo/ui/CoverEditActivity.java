/*
 * Reads the video path from the intent, samples evenly spaced frames as thumbnails, and lets a tap
 * or a bar drag replace both the preview and the chosen bitmap. One MediaMetadataRetriever is
 * opened in onCreate, used by frame for thumbnails and selections, and released in onDestroy. done
 * writes the chosen bitmap to the app's external files folder. Cancel finishes with no result.
 */
package com.ralvinia.quavorio.shortvideo.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvinia.quavorio.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 选择封面: shows frames of the video "vidseo_path"; the one tapped (or found with the bar) is the
 * cover. Done saves it as a JPEG and returns RESULT_OK with its path under "thumbnail".
 */
public class CoverEditActivity extends AppCompatActivity {
    /**
     * Frame i is sampled at duration * i / FRAME_COUNT, so the last sample is at five sixths of
     * the video, never at its end.
     */
    private static final int FRAME_COUNT = 6;
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private ImageView preview;
    /**
     * The bitmap that done saves; it is null until a frame is decoded, and done does nothing while
     * it is null.
     */
    private Bitmap selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cover_edit);
        preview = findViewById(R.id.iv_cover_preview);
        findViewById(R.id.tv_cover_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_cover_done).setOnClickListener(v -> done());
        // Stays 0 when setDataSource or the parse throws, or when the video has no duration
        // metadata.
        long duration = 0;
        try {
            retriever.setDataSource(getIntent().getStringExtra("vidseo_path"));
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (d != null) duration = Long.parseLong(d);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        LinearLayout frames = findViewById(R.id.ll_cover_frames);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        // With a zero duration only i = 0 runs, giving one frame at time 0. A duration of 12000
        // gives samples at 0, 2000, 4000, 6000, 8000 and 10000 ms. Frames that fail to decode are
        // skipped, so fewer than six thumbnails can appear.
        for (int i = 0; i < FRAME_COUNT && (i == 0 || duration > 0); i++) {
            final long time = duration * i / FRAME_COUNT;
            Bitmap frame = frame(time);
            if (frame == null) continue;
            ImageView thumb = new ImageView(this);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setImageBitmap(frame);
            thumb.setOnClickListener(v -> select(time));
            frames.addView(thumb, new ViewGroup.LayoutParams(size, size));
        }
        SeekBar bar = findViewById(R.id.sb_cover);
        // One bar step is one millisecond of the video, and with a zero duration the bar has a
        // single position.
        bar.setMax((int) duration);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user select a frame; progress set from code is ignored.
                if (fromUser) select(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // With no decoded frame there is nothing to choose, so the screen closes with a toast and
        // sets no result.
        if (frames.getChildCount() == 0) {
            Toast.makeText(this, R.string.video_cover_no_frame, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Selects the earliest decoded thumbnail, so a cover is chosen before any tap.
        frames.getChildAt(0).performClick();
    }

    private Bitmap frame(long timeMs) {
        try {
            // Times here are in ms while the retriever takes µs, hence the factor 1000.
            // OPTION_CLOSEST_SYNC returns the nearest sync frame, so nearby times can give the
            // same picture. Decoding errors return null.
            return retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A null frame leaves the previous choice and preview unchanged.
     */
    private void select(long timeMs) {
        Bitmap frame = frame(timeMs);
        if (frame == null) return;
        selected = frame;
        preview.setImageBitmap(frame);
    }

    private void done() {
        if (selected == null) return;
        File file = new File(getExternalFilesDir(null), "cover-" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. If the write fails, the screen stays open with a toast and no
            // result is set.
            selected.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, R.string.video_cover_no_frame, Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("thumbnail", file.getAbsolutePath()));
        finish();
    }

    @Override
    protected void onDestroy() {
        // release is wrapped because it can throw, and any failure is ignored since the activity
        // is ending.
        super.onDestroy();
        try {
            retriever.release();
        } catch (IOException | RuntimeException ignored) {
        }
    }
}
