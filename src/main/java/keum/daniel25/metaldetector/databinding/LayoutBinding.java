/*
 * Reuses ActivityBinding's lookups on the compass layout and adds the CompassView.
 */
package keum.daniel25.metaldetector.databinding;

import android.view.LayoutInflater;
import android.view.View;

import keum.daniel25.metaldetector.R;
import keum.daniel25.metaldetector.utils.CompassView;

/** View binding of activity_compass_detector.xml: the visual screen's views and the compass. */
public final class LayoutBinding extends ActivityBinding {
    public final CompassView compassView;

    private LayoutBinding(View root) {
        // The superclass casts this root to DrawerLayout, so the compass layout's root must be
        // one.
        super(root);
        compassView = root.findViewById(R.id.compass_view);
    }

    public static LayoutBinding inflate(LayoutInflater inflater) {
        return new LayoutBinding(inflater.inflate(R.layout.activity_compass_detector, null, false));
    }
}
