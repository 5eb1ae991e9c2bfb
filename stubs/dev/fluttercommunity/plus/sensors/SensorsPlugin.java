// Small stand-in for the sensors_plus plugin: keeps the sampling period asked for each sensor.
package dev.fluttercommunity.plus.sensors;

import channel.MethodInvocation;
import io.flutter.embedding.engine.systemchannels.u;
import java.util.HashMap;
import java.util.Map;

public final class SensorsPlugin {
    /** Sampling period by sensor name, as set by set<Sensor>SamplingPeriod. */
    public final Map<String, Object> samplingPeriods = new HashMap<>();

    public static void a(SensorsPlugin plugin, MethodInvocation call, u result) {
        String method = call.a;
        if (method.startsWith("set") && method.endsWith("SamplingPeriod")) {
            plugin.samplingPeriods.put(method.substring(3, method.length() - 14), call.b);
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
