package com.evrelin.module.step;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Counts the steps of a sport session from the phone's step counter sensor, which reports the steps
 * since boot. Steps taken while paused ({@link #setRunning(boolean) setRunning(false)}) are not
 * counted; {@link #setCounterStep(int)} seeds the count with a resumed session's steps.
 */
public class StepCounter implements SensorEventListener {

    /** Steps counted before the current running stretch. */
    private int counterStep = 0;
    /** Sensor value at the start of the current running stretch; -1 until a reading comes. */
    private float baseValue = -1;
    /** The latest sensor value; -1 until a reading comes. */
    private float lastValue = -1;
    private int currentStep = 0;
    private boolean running = true;

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        float value = event.values[0];
        lastValue = value;
        if (!running) {
            return;
        }
        if (baseValue < 0 || value < baseValue) {
            // first reading of this stretch, or the counter restarted (reboot)
            counterStep = currentStep;
            baseValue = value;
        }
        currentStep = counterStep + (int) (value - baseValue);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Pauses (false) or continues (true) the count. */
    public synchronized void setRunning(boolean running) {
        if (this.running == running) {
            return;
        }
        this.running = running;
        counterStep = currentStep;
        // a new stretch starts from the latest reading, or from the next one
        baseValue = running ? lastValue : -1;
    }

    /** Starts the count at this many steps. */
    public synchronized void setCounterStep(int step) {
        counterStep = step;
        currentStep = step;
        baseValue = lastValue;
    }

    /** Back to no steps, counting. */
    public synchronized void resetData() {
        counterStep = 0;
        currentStep = 0;
        baseValue = -1;
        lastValue = -1;
        running = true;
    }

    public synchronized int getCurrentStep() {
        return currentStep;
    }
}
