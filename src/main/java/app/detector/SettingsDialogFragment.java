/*
 * Builds the settings dialog for one detector from its layout. Each control is filled from the
 * private "settings" preferences, then gets a listener that applies changes live through
 * settingsStore and saves them with a shared editor. Every control is restored before its listener
 * is attached, so restoring never writes back. The fragment tag decides which controls and preview
 * images appear, and the public fields let the listener classes reach the views and the store.
 */
package app.detector;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

import java.util.Objects;

import keum.daniel25.metaldetector.R;

import listener.FragmentClickListener;

/**
 * Settings dialog for one detector. Every preference key is suffixed with the tag, so detectors do not
 * share values in the private "settings" file.
 */
public class SettingsDialogFragment extends DialogFragment {
    /**
     * Set in onCreateDialog; the listeners look up radio buttons and preview images in it.
     */
    public View dialogView;
    /**
     * Must implement ClickAction, because every listener casts it to apply a setting live.
     */
    public SettingsStore settingsStore;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialogFragment = super.onCreateDialog(savedInstanceState);
        dialogFragment.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialogView = requireActivity()
                .getLayoutInflater()
                .inflate(R.layout.settings_dialog_fragment, null);
        SharedPreferences sharedPreferences = requireContext()
                .getSharedPreferences(
                        "settings",
                        Context.MODE_PRIVATE
                );
        // One editor shared by every listener, each of which writes and then calls apply.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Sensitivity Level Part
        Slider slider = dialogView.findViewById(
                R.id.discreteSlider
        );

        // Defaults to 0 when nothing has been saved for this tag.
        int sensorVal = sharedPreferences.getInt("sensorVal" + getTag(), 0);
        // Restore the saved sensitivity level
        switch (sensorVal) {
            // Only −2 to 2 are restored; any other stored value leaves the slider at its layout
            // value.
            case -2:
                slider.setValue(-2);
                break;
            case -1:
                slider.setValue(-1);
                break;
            case 0:
                slider.setValue(0);
                break;
            case 1:
                slider.setValue(1);
                break;
            case 2:
                slider.setValue(2);
                break;
        }

        // Save the sensitivity level whenever the slider value changes
        SensorSliderListener sensorSliderListener = new SensorSliderListener(
                this,
                editor
        );
        // Added after the restore above, so setting the saved value does not trigger a save.
        slider.addOnChangeListener(
                sensorSliderListener
        );

        // Background Select Part
        // The visual and compass detectors have no background selection
        if (
                Objects.equals(getTag(), "VisualDetector")
                        || Objects.equals(getTag(), "CompassDetector")
        ) {
            // GONE also removes the section's space, and these tags get no background listener.
            dialogView.findViewById(R.id.background_setting_layout).setVisibility(View.GONE);
        } else {
            String backgrountImage = sharedPreferences.getString(
                    "background" + getTag(), "image_01");

            RadioButton radio01 = dialogView.findViewById(R.id.radio_button_01);
            RadioButton radio02 = dialogView.findViewById(R.id.radio_button_02);
            RadioButton radio03 = dialogView.findViewById(R.id.radio_button_03);

            // The saved name defaults to image_01; a name outside the three known ones checks no
            // button.
            switch (backgrountImage) {
                case "image_01":
                    radio01.setChecked(true);
                    break;
                case "image_02":
                    radio02.setChecked(true);
                    break;
                case "image_03":
                    radio03.setChecked(true);
                    break;
            }

            // Only MetalDetector22 swaps the three previews; other tags keep the layout's images.
            // The listeners copy the preview's background, so this swap also decides what gets
            // applied.
            if (Objects.equals(getTag(), "MetalDetector22")) {
                ImageView backgroundIageView1 = dialogView.findViewById(R.id.background_image_01);
                backgroundIageView1.setBackgroundResource(
                        R.drawable.metal_surface_background01
                );
                ImageView backgroundIageView2 = dialogView.findViewById(R.id.background_image_02);
                backgroundIageView2.setBackgroundResource(
                        R.drawable.gold_surface_background01
                );
                ImageView backgroundIageView3 = dialogView.findViewById(R.id.background_image_03);
                backgroundIageView3.setBackgroundResource(
                        R.drawable.blue_wave_background01
                );
            }

            // Listen to the background selection and change the background based on it
            RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroupSelectBackgound);
            // Attached after the saved button is checked, so restoring it does not save again.
            radioGroup.setOnCheckedChangeListener(
                    new BackgroundSelectListener(this, editor)
            );
        }

        // Alarm Indicator Sound part
        MaterialSwitch sound_switch = dialogView.findViewById(R.id.sound_switch);
        // Sound and vibration both default to on when nothing has been saved.
        boolean sound = sharedPreferences.getBoolean("sound" + getTag(), true);

        sound_switch.setChecked(sound);
        // In SwitchToggleListener, type 0 handles sound and type 1 handles vibration.
        sound_switch.setOnCheckedChangeListener(
                new SwitchToggleListener(this, editor, 0)
        );

        // Alarm Indicator Vibration Part
        MaterialSwitch vibration_switch = dialogView.findViewById(R.id.vibration_switch);
        boolean vibration = sharedPreferences.getBoolean("vibration" + getTag(), true);

        vibration_switch.setChecked(vibration);
        vibration_switch.setOnCheckedChangeListener(
                new SwitchToggleListener(this, editor, 1)
        );

        //Reset Button Part
        Button reset_button = dialogView.findViewById(R.id.initialization_button);
        // The reset listener receives the slider and both switches so it can set them back to
        // their defaults directly.
        reset_button.setOnClickListener(
                new ResetClickListener(this, slider, editor, sound_switch, vibration_switch)
        );

        // Generate the dialog window
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireActivity(), R.style.SettingDialogTheme);
        alertBuilder.setView(dialogView);
        String okString = requireContext().getResources().getString(R.string.ok);
        FragmentClickListener okListener = new FragmentClickListener(3, this);
        alertBuilder.setPositiveButton(okString, okListener);
        alertBuilder.setNegativeButton("", null);
        // The fragment shows this AlertDialog, not the dialog returned by super.
        Dialog dialog = alertBuilder.create();

        return dialog;
    }
}
