/*
 * Binds the main screen layout: the constructor looks up each button and the native ad
 * TemplateView once under the LinearLayout root. inflate is the only way to build the binding,
 * since the constructor is private.
 */
package keum.daniel25.metaldetector.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.TemplateView;

import keum.daniel25.metaldetector.R;

/** View binding of layout activity_main (hand-written in the shape of a generated one). */
public final class ActivityMainBinding {
    public final LinearLayout rootView;
    public final Button metalDetector1;
    public final Button metalDetector2;
    public final Button visualDetector;
    public final Button compassDetector;
    public final TemplateView templateView;

    private ActivityMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        metalDetector1 = rootView.findViewById(R.id.metal_detector1);
        metalDetector2 = rootView.findViewById(R.id.metal_detector2);
        visualDetector = rootView.findViewById(R.id.visual_detector);
        compassDetector = rootView.findViewById(R.id.compass_detector);
        templateView = rootView.findViewById(R.id.template_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout. An id missing from the layout
        // leaves its field null.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
