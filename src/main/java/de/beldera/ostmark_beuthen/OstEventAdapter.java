/*
 * Turns a list of OstEvent objects into list_item rows, copying each event's strings into five
 * text views and its logo ID into an image view. A row view is inflated only when the ListView
 * passes no convertView; otherwise the recycled view is refilled.
 */
package de.beldera.ostmark_beuthen;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class OstEventAdapter extends ArrayAdapter<OstEvent> {
    public OstEventAdapter(Activity context, ArrayList<OstEvent> ostEvents){
        // Resource ID 0 is passed because getView is overridden and inflates list_item itself, so
        // ArrayAdapter's own layout inflation is never used.
        super(context, 0, ostEvents);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        View listItemView = convertView;
        if (listItemView == null){
            // attachToRoot is false because the ListView adds the returned row to itself.
            listItemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_item, parent, false);
        }

        // Every field below is overwritten on each call, so a recycled view keeps nothing from the
        // event it showed before.
        OstEvent currentOstEvent = getItem(position);

        TextView dayTextView = listItemView.findViewById(R.id.day_text_view);
        dayTextView.setText(currentOstEvent.getDay());

        TextView dateTextView = listItemView.findViewById(R.id.date_text_view);

        dateTextView.setText(currentOstEvent.getDate());

        TextView timeTextView = listItemView.findViewById(R.id.time_text_view);
        timeTextView.setText(currentOstEvent.getTime());

        TextView statusTextView = listItemView.findViewById(R.id.status_text_view);
        statusTextView.setText(currentOstEvent.getStatus());

        TextView descriptionTextView = listItemView.findViewById(R.id.description_text_view);
        descriptionTextView.setText(currentOstEvent.getDescription());

        ImageView logoImageView = listItemView.findViewById(R.id.logo_image_view);
        logoImageView.setImageResource(currentOstEvent.getLogoResourceId());

        return listItemView;

    }

}
