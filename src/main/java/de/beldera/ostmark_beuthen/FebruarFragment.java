/*
 * Shows the February events in a list and offers an e-mail about any tapped entry. The events are
 * hard-coded in onCreateView, displayed through an OstEventAdapter, and looked up again by
 * position when a row is clicked. A click opens a dialog titled with the event's description. Its
 * button sends a mailto intent whose subject names the event and its date.
 */
package de.beldera.ostmark_beuthen;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class FebruarFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.ost_event_list, container, false);

        // Create a list of events
        final ArrayList<OstEvent> februarEvents = new ArrayList<>();
        // The hour strings are built with getString, which needs the fragment attached to its
        // activity, as it is during onCreateView.
        februarEvents.add(new OstEvent("Mi", "01.02.", "19 " + getString(R.string.ct), "o", "Convente (AC/DC/PC/BC)", R.drawable.convent, 1506589200));
        februarEvents.add(new OstEvent("Do", "02.02.", "19 " + getString(R.string.ct), "io", "Gemeinsames Abendessen mit anschließendem Ostmarkabend", R.drawable.oma, 1506589200));
        februarEvents.add(new OstEvent("Sa", "04.02.", "20 " + getString(R.string.ct), "o", "Semesterabschlusskneipe (mit dem K.St.V. Osning zu Münster und Bielefeld)", R.drawable.kneipe, 1506589200));
        // This entry's hour is the literal text "nn " with no resource string appended.
        februarEvents.add(new OstEvent("Do", "23.02.", "nn ", "io", "Besichtigung bei Arvato Systems (um Anmeldung wird gebeten, Alternativtermin im März)", R.drawable.wandern, 1506589200));

        // Create an {@link OstEventAdapter}, whose data source is a list of {@link OstEvent}s. The
        // adapter knows how to create list items for each item in the list.
        OstEventAdapter itemsAdapter = new OstEventAdapter(getActivity(), februarEvents);

        // Get a reference to the ListView, and attach the adapter to the listView.
        ListView listView = rootView.findViewById(R.id.list);
        listView.setAdapter(itemsAdapter);

        // Set a click listener on each item of the list
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position maps straight to the list index; position 0 is the Convente entry.
                final OstEvent ostEvent = februarEvents.get(position);
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("Du möchtest dich anmelden, oder hast Rückfragen?");
                alertDialog.setTitle(ostEvent.getDescription());
                // The neutral button is the only one added to this dialog.
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "E-Mail senden", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:vorstand@verbindung.example"));
                        // The subject is the description, then " am ", then the date. For example,
                        // the first entry gives "Convente (AC/DC/PC/BC) am " plus its date.
                        intent.putExtra(Intent.EXTRA_SUBJECT, ostEvent.getDescription() + " am " + ostEvent.getDate());
                        // resolveActivity returns null when no app accepts mailto, and starting
                        // the intent then would throw, so the launch is skipped.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });

        // Returned unattached because inflate was called with attachToRoot false; the fragment
        // framework adds it to its container.
        return rootView;
    }
}
