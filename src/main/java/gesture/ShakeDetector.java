/*
 * Turns sensor readings into shake callbacks: each reading's three axes are scaled to g, their
 * vector length is compared with 2.3, and the listener set through setListener is called when it
 * is exceeded.
 */
package gesture;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Listens for shaking motions on the device.
 */
public final class ShakeDetector implements SensorEventListener {

    public static final ShakeDetector.ShakeDetectorCompanion Companion = new ShakeDetector.ShakeDetectorCompanion();
    private static final double threshold = 2.3D;
    private ShakeDetector.OnShakeListener listener;

    @Override
    public void onSensorChanged(SensorEvent event) {
        ShakeDetector.OnShakeListener now = this.listener;
        if (now != null) {
            // Dividing by standard gravity gives g, so (0, 0, 9.80665) yields 1.0 and does not
            // fire, while (20, 10, 9.80665) yields about 2.5 and does.
            double accelerationX = (double)(event.values[0] / 9.80665F);
            double acceLerationY = (double)(event.values[1] / 9.80665F);
            double acceLerationZ = (double)(event.values[2] / 9.80665F);
            double acceleration = Math.sqrt(accelerationX * accelerationX + acceLerationY * acceLerationY + acceLerationZ * acceLerationZ);
            // Every reading over the threshold fires, so one shake can call onShake several times.
            if (acceleration > threshold) {
                now.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final void setListener(ShakeDetector.OnShakeListener listener) {
        this.listener = listener;
    }

    public static final class ShakeDetectorCompanion {
        private ShakeDetectorCompanion() {
        }
    }

    public interface OnShakeListener {
        void onShake();
    }

}
