/*
 * Presents January's events and lets a tap start an inquiry e-mail. onCreateView creates the
 * OstEvent list, binds it to the layout's ListView via OstEventAdapter, and registers a listener.
 * The listener and the adapter read one shared final list, so a row's position identifies its
 * event. Each tap shows a dialog whose button launches a mail app if one is installed.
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

public class JanuarFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ost_event_list, container, false);

        // Create a list of events
        final ArrayList<OstEvent> januarEvents = new ArrayList<>();
        // Rows follow this insertion order. The hour text combines a number with the R.string.ct
        // or R.string.st resource.
        januarEvents.add(new OstEvent("Mi", "11.01.", "19 " + getString(R.string.ct), "o", "Convente (AC/BC)", R.drawable.convent, 1506589200));
        januarEvents.add(new OstEvent("Do", "12.01.", "19 " + getString(R.string.ct), "o", "Gemeinsames Abendessen mit anschließendem Fuxenvortrag von Bb Jonas Probe", R.drawable.vortrag, 1506589200));
        januarEvents.add(new OstEvent("Sa", "14.01.", "10 " + getString(R.string.ct), "o", "Haus- und Gartentag", R.drawable.haus_und_gartentag, 1506589200));
        januarEvents.add(new OstEvent("Do", "19.01.", "19 " + getString(R.string.ct), "o", "Gemeinsames Abendessen mit anschließendem Ostmarkabend", R.drawable.oma, 1506589200));
        // The escaped quotation marks remain in the description and carry into the dialog title
        // and e-mail subject.
        januarEvents.add(new OstEvent("Sa", "21.01.", "19 " + getString(R.string.st), "io", "\"Tastingabend\" (um Anmeldung wird gebeten)", R.drawable.kneipe, 1506589200));
        januarEvents.add(new OstEvent("Do", "26.01.", "19 " + getString(R.string.ct), "io", "Bowlingabend in der Libori Galerie (um Anmeldung wird gebeten)", R.drawable.wandern, 1506589200));

        // Create an {@link OstEventAdapter}, whose data source is a list of {@link OstEvent}s. The
        // adapter knows how to create list items for each item in the list.
        OstEventAdapter itemsAdapter = new OstEventAdapter(getActivity(), januarEvents);

        // Get a reference to the ListView, and attach the adapter to the listView.
        ListView listView = rootView.findViewById(R.id.list);
        listView.setAdapter(itemsAdapter);

        // Set a click listener on each item of the list
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For position 5 this yields the Bowlingabend entry, the sixth one added.
                final OstEvent ostEvent = januarEvents.get(position);

                // A new dialog is built on every tap; the previous one is not reused.
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("Du möchtest dich anmelden, oder hast Rückfragen?");
                alertDialog.setTitle(ostEvent.getDescription());
                // The neutral slot holds the dialog's only button, whose listener sends the
                // e-mail.
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "E-Mail senden", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:vorstand@verbindung.example"));
                        // With the Haus- und Gartentag entry the subject becomes "Haus- und
                        // Gartentag am " followed by its getDate() value.
                        intent.putExtra(Intent.EXTRA_SUBJECT, ostEvent.getDescription() + " am " + ostEvent.getDate());
                        // Without an app for mailto, startActivity would throw
                        // ActivityNotFoundException, so the launch is skipped.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        // Dismissal happens in both outcomes of the check above.
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });

        return rootView;
    }
}
