// Stand-in for the Aliyun short-video SDK's project file (this stand-in's own format): a JSON file
// {"width", "height", "clips": [{"source", "startTime", "endTime"}]} that the import and the
// recorder write and the editor and composer read.
package com.aliyun.qupai.import_core;

import android.content.Context;

import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class AliyunProject {
    private AliyunProject() {}

    public static File write(Context context, AliyunVideoParam param, List<String> sources, List<long[]> times) {
        try {
            JSONObject o = new JSONObject();
            o.put("width", param == null ? 0 : param.getOutputWidth());
            o.put("height", param == null ? 0 : param.getOutputHeight());
            JSONArray clips = new JSONArray();
            for (int i = 0; i < sources.size(); i++) {
                JSONObject c = new JSONObject();
                c.put("source", sources.get(i));
                c.put("startTime", times.get(i)[0]);
                c.put("endTime", times.get(i)[1]);
                clips.put(c);
            }
            o.put("clips", clips);
            File dir = new File(context.getFilesDir(), "aliyun_projects");
            dir.mkdirs();
            File f = new File(dir, System.currentTimeMillis() + "-" + System.nanoTime() % 1000 + ".json");
            Files.write(f.toPath(), o.toString().getBytes(StandardCharsets.UTF_8));
            return f;
        } catch (JSONException | IOException e) {
            throw new IllegalStateException("cannot write project", e);
        }
    }

    static File write(Context context, AliyunVideoParam param, List<AliyunClip> clips) {
        List<String> sources = new ArrayList<>();
        List<long[]> times = new ArrayList<>();
        for (AliyunClip c : clips) {
            sources.add(c.getSource());
            times.add(new long[]{c.getStartTime(), c.getEndTime()});
        }
        return write(context, param, sources, times);
    }

    /** The clip source paths of a project file, or just the path itself when it is a media file. */
    public static List<String> sources(String path) throws IOException {
        List<String> out = new ArrayList<>();
        if (path == null || !new File(path).isFile()) throw new IOException("no project at " + path);
        if (!path.endsWith(".json")) {
            out.add(path);
            return out;
        }
        try {
            JSONArray clips = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8)).getJSONArray("clips");
            for (int i = 0; i < clips.length(); i++) out.add(clips.getJSONObject(i).getString("source"));
        } catch (JSONException e) {
            throw new IOException("bad project " + path, e);
        }
        return out;
    }
}
