/*
 * Stand-in for Material Components' Slider, on the framework's SeekBar: a value from
 * android:valueFrom to android:valueTo in steps of android:stepSize, and change listeners that
 * hear every change of the value.
 */
package com.google.android.material.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Slider extends SeekBar {
    private static final int[] ATTRS = sorted(android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.stepSize);

    private final List<OnChangeListener> changeListeners = new ArrayList<>();
    private final float valueFrom;
    private final float stepSize;

    /** Hears each change of the slider's value. */
    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            valueFrom = a.getFloat(Arrays.binarySearch(ATTRS, android.R.attr.valueFrom), 0f);
            float valueTo = a.getFloat(Arrays.binarySearch(ATTRS, android.R.attr.valueTo), 1f);
            // The step defaults to 1 here; Material's Slider defaults to 0, which makes it
            // continuous.
            stepSize = a.getFloat(Arrays.binarySearch(ATTRS, android.R.attr.stepSize), 1f);
            setMax(Math.round((valueTo - valueFrom) / stepSize));
        } finally {
            a.recycle();
        }
        setProgress(0);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                for (OnChangeListener listener : new ArrayList<>(changeListeners)) {
                    listener.onValueChange(Slider.this, getValue(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private static int[] sorted(int... ids) {
        Arrays.sort(ids);
        return ids;
    }

    private float getValue() {
        return valueFrom + getProgress() * stepSize;
    }

    public void setValue(float value) {
        // Rounds to the nearest step and lets SeekBar clamp to 0..max, where Material's Slider
        // rejects a value outside its range or off a step.
        setProgress(Math.round((value - valueFrom) / stepSize));
    }

    public void addOnChangeListener(OnChangeListener listener) {
        changeListeners.add(listener);
    }
}
