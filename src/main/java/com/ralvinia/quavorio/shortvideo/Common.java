package com.ralvinia.quavorio.shortvideo;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;

import com.aliyun.common.utils.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The editor's effect resources: the assets folder "DouPingEditor" (filter/, animation_effects/,
 * music/) is copied to the cache folder that the record and edit screens read, and each effect is
 * one sub-folder there.
 */
public class Common {
    public static final String DIR = "DouPingEditor";
    private static String root;

    /** The folder the resources are copied to: cache/DouPingEditor. */
    public static String getRoot(Context context) {
        return new File(StorageUtils.getCacheDirectory(context), DIR).getAbsolutePath();
    }

    /**
     * Copies the resources; runs off the UI thread. The tip view is the caller's "preparing" hint
     * and is left to the caller to hide.
     */
    public static void copyAll(Context context, View tip) {
        root = getRoot(context);
        try {
            copy(context.getAssets(), DIR, new File(root));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copy(AssetManager assets, String path, File to) throws IOException {
        String[] children = assets.list(path);
        if (children == null || children.length == 0) {
            if (to.exists()) return;
            to.getParentFile().mkdirs();
            try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(to)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (FileNotFoundException e) {
                // an empty asset folder: nothing to copy
            } catch (IOException e) {
                to.delete();
                throw e;
            }
            return;
        }
        to.mkdirs();
        for (String c : children) copy(assets, path + "/" + c, new File(to, c));
    }

    public static List<String> getColorFilterList() {
        return folders("filter");
    }

    public static List<String> getAnimationFilterList() {
        return folders("animation_effects");
    }

    public static List<String> getMusicList() {
        List<String> out = new ArrayList<>();
        File[] files = root == null ? null : new File(root, "music").listFiles();
        if (files != null) for (File f : files) if (f.isFile()) out.add(f.getAbsolutePath());
        return out;
    }

    private static List<String> folders(String kind) {
        List<String> out = new ArrayList<>();
        File[] files = root == null ? null : new File(root, kind).listFiles(File::isDirectory);
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) out.add(f.getAbsolutePath());
        }
        return out;
    }
}
