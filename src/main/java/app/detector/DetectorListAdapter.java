/*
 * Feeds a list of DetectorItem rows to a list widget. It inflates the row layout only when no
 * recycled row is offered, then fills in the image and the title; the subtitle is not displayed.
 */
package app.detector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import keum.daniel25.metaldetector.R;

public final class DetectorListAdapter extends BaseAdapter {
    /**
     * Raw list whose elements must all be DetectorItem, because getItem and getView cast them.
     */
    public final ArrayList items;
    public final int itemLayoutId;
    public final LayoutInflater inflater;

    public DetectorListAdapter(Context context, ArrayList items) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        itemLayoutId = R.layout.listview_item;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        DetectorItem detectorItem = (DetectorItem) items.get(position);
        return detectorItem.title;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order.
        return position;
    }

    @Override
    public View getView(int position, @Nullable View convertView, ViewGroup parent) {
        // A recycled row is kept as it is, and only its image and text are bound again.
        if (convertView == null)
            convertView = inflater.inflate(itemLayoutId, parent, false);
        DetectorItem detectorItem = (DetectorItem) items.get(position);
        ImageView imageView = convertView.findViewById(R.id.list_imageview);
        imageView.setImageResource(detectorItem.imageResId);
        TextView textView = convertView.findViewById(R.id.list_textview);
        textView.setText(detectorItem.title);
        return convertView;
    }
}
