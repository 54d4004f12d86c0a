/*
 * update is throttled by the uptime clock: it calls readLoad at most once per READ_PERIOD_MS,
 * caches the formatted text in load, and passes it to show on every call. readLoad keeps the
 * previous tick totals in fields, so each reading covers the interval since the last one, and the
 * first covers the time since boot.
 */
package welnelix.andengine.textinfo;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.SystemClock;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * "CPU nn%": the busy share of the CPU time in /proc/stat since the last read, read about once a
 * second, near the bottom of the screen.
 */
public class TextCPUInfo extends TextInfo {
    static final long READ_PERIOD_MS = 1000;
    long lastRead;
    long prevTotal;
    long prevIdle;
    String load;

    public TextCPUInfo(HUD hud, int fontSize, String fontType, VertexBufferObjectManager vbom, Engine engine,
                       AssetManager assets, Context context, boolean isDay) {
        super(hud, fontSize, fontType, vbom, engine, assets, isDay);
    }

    public void update(int fontSize, String fontType, int scrWidth, int scrHeight, boolean isDay) throws IOException {
        long now = SystemClock.uptimeMillis();
        // A null load forces a read on the first call; an IOException from readLoad leaves load
        // unchanged and reaches the caller.
        if (load == null || now - lastRead >= READ_PERIOD_MS) {
            lastRead = now;
            load = "CPU " + readLoad() + "%";
        }
        show(fontSize, fontType, scrWidth, scrHeight, isDay, load, 0.08f);
    }

    // The first line is "cpu user nice system idle iowait irq softirq steal ...", in ticks.
    int readLoad() throws IOException {
        String[] fields;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            fields = reader.readLine().trim().split("\\s+");
        }
        long total = 0;
        for (int i = 1; i <= 8 && i < fields.length; i++)
            total += Long.parseLong(fields[i]);
        // Idle time counts both idle and iowait.
        long idle = Long.parseLong(fields[4]) + Long.parseLong(fields[5]);
        long busy = total - prevTotal - (idle - prevIdle);
        long spent = total - prevTotal;
        prevTotal = total;
        prevIdle = idle;
        // With a previous total of 1000 and idle of 800, and now 1200 and 950, 200 ticks were
        // spent and 50 were busy, giving 25; integer division drops any fraction.
        return spent == 0 ? 0 : (int) (100 * busy / spent);
    }
}
