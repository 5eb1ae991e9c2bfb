// Small stand-in for the sensors_plus plugin: keeps the sampling period asked for each sensor.
package dev.fluttercommunity.plus.sensors;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;

public final class SensorsPlugin {
    /** Sampling period by sensor name, as set by set<Sensor>SamplingPeriod. */
    public final Map<String, Object> samplingPeriods = new HashMap<>();

    public static void handleMethodCall(SensorsPlugin plugin, MethodCall call, MethodChannel.Result result) {
        String method = call.method;
        if (method.startsWith("set") && method.endsWith("SamplingPeriod")) {
            plugin.samplingPeriods.put(method.substring(3, method.length() - 14), call.arguments);
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
