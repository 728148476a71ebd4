/*
 * Builds a dialog with a list of music files and a mix bar, and turns each user action into an
 * EffectInfo of type AUDIO_MIX. onCreateView gets the paths from musicPaths and shows only their
 * file names. A tapped row is mapped back to the path at the same index. Row taps go to the
 * OnItemClickListener and bar moves go to the OnEffectChangeListener. Both listeners are read when
 * each event happens, not when the view is created.
 */
package com.ralvinia.quavorio.shortvideo.audiomix;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.shortvideo.Common;
import com.ralvinia.quavorio.shortvideo.caption.EffectInfo;
import com.ralvinia.quavorio.shortvideo.caption.OnEffectChangeListener;
import com.ralvinia.quavorio.shortvideo.caption.UIEditorPage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor's music chooser: the music shipped with the editor resources and the audio on the
 * device; a tap chooses one, the bar sets the mix between the video's own sound and the music.
 */
public class AudioMixChooserMediator extends DialogFragment {
    /**
     * Optional; when it is null, a tap just dismisses the dialog.
     */
    private OnItemClickListener onItemClickListener;
    private OnEffectChangeListener onEffectChangeListener;

    public static AudioMixChooserMediator newInstance() {
        return new AudioMixChooserMediator();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnEffectChangeListener(OnEffectChangeListener listener) {
        onEffectChangeListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_audio_mix, container, false);
        final List<String> paths = musicPaths();
        List<String> names = new ArrayList<>();
        for (String p : paths) names.add(new File(p).getName());
        ListView list = root.findViewById(R.id.lv_music);
        list.setEmptyView(root.findViewById(R.id.tv_music_empty));
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        // Names were built from paths in the same order, so position picks the matching path. The
        // listener's return value decides dismissal: true closes the dialog, and false keeps it
        // open for another choice.
        list.setOnItemClickListener((parent, view, position, id) -> {
            EffectInfo info = new EffectInfo();
            info.type = UIEditorPage.AUDIO_MIX;
            info.setPath(paths.get(position));
            // id is the row index, so it follows the list order: shipped music first, then device
            // audio by title.
            info.id = position;
            if (onItemClickListener == null || onItemClickListener.onItemClick(info, position)) dismiss();
        });
        SeekBar mix = root.findViewById(R.id.sb_music_weight);
        // Every progress change, whether from the user or from code, sends a new EffectInfo
        // flagged isAudioMixBar. It carries only the raw progress as musicWeight, from 0 to the
        // bar's max.
        mix.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onEffectChangeListener == null) return;
                EffectInfo info = new EffectInfo();
                info.type = UIEditorPage.AUDIO_MIX;
                info.isAudioMixBar = true;
                info.musicWeight = progress;
                onEffectChangeListener.onEffectChange(info);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return root;
    }

    /**
     * The shipped music comes from Common.getMusicList. That list is empty unless Common.copyAll
     * has run in this process, because the root it reads is set only there. Device audio rows are
     * kept only when their DATA path names an existing file.
     */
    private List<String> musicPaths() {
        List<String> out = new ArrayList<>(Common.getMusicList());
        // A query that throws a RuntimeException, such as a SecurityException when read access is
        // missing, leaves only the shipped music. A null cursor adds no rows, and
        // try-with-resources closes the cursor.
        try (Cursor c = requireContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA}, null, null, MediaStore.Audio.Media.TITLE)) {
            while (c != null && c.moveToNext()) {
                String p = c.getString(0);
                if (p != null && new File(p).isFile()) out.add(p);
            }
        } catch (RuntimeException e) {
            // no access to the device's audio: the shipped music only
        }
        return out;
    }
}
