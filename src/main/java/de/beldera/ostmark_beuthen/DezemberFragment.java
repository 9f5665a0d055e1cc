/*
 * Lists the December events and turns a tap on one into an optional e-mail. onCreateView inflates
 * the event-list layout, builds a fixed ArrayList of OstEvent objects, binds it to the ListView
 * through an OstEventAdapter, and attaches a click listener. The listener looks up the tapped
 * event in that same list. It then shows a dialog whose single button opens a mail app prefilled
 * with the event's description and date.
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

public class DezemberFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ost_event_list, container, false);

        // Create a list of events
        final ArrayList<OstEvent> dezemberEvents = new ArrayList<>();
        // The list is final so the anonymous click listener below can capture it. Entries keep
        // their insertion order, which is the order of the rows.
        dezemberEvents.add(new OstEvent("Do", "01.12.", "19 " + getString(R.string.ct), "o", "Gemeinsames Abendessen mit anschließendem Fuxenvortrag von Bb Lukas Muster", R.drawable.vortrag, 1506589200));
        // The inner quotation marks are escaped and stay part of the description, so they also
        // show up in the dialog title and mail subject.
        dezemberEvents.add(new OstEvent("Sa", "03.12.", "10 " + getString(R.string.ct), "o", "Besuch des \"Mittelalterliches Lichter Weihnachtsmarktes\" in Dortmund", R.drawable.wandern, 1506589200));
        dezemberEvents.add(new OstEvent("Mi", "07.12.", "19 " + getString(R.string.st), "o", "Convente (AC/BC)", R.drawable.convent, 1506589200));
        dezemberEvents.add(new OstEvent("Do", "08.12.", "19 " + getString(R.string.ct), "o", "Gemeinsames Abendessen mit anschließendem Ostmarkabend", R.drawable.oma, 1506589200));
        dezemberEvents.add(new OstEvent("Fr", "09.12.", "20 " + getString(R.string.ct), "io", "Nikohausparty", R.drawable.kneipe, 1506589200));
        dezemberEvents.add(new OstEvent("Do", "15.12.", "19 " + getString(R.string.ct), "io", "Gemeinsames Abendessen mit anschließendem Ostmarkabend", R.drawable.oma, 1506589200));
        dezemberEvents.add(new OstEvent("Fr", "16.12.", "20 " + getString(R.string.ct), "o", "Feuerzangenbowle", R.drawable.zirkel, 1506589200));

        // Create an {@link OstEventAdapter}, whose data source is a list of {@link OstEvent}s. The
        // adapter knows how to create list items for each item in the list.
        OstEventAdapter itemsAdapter = new OstEventAdapter(getActivity(), dezemberEvents);

        // Get a reference to the ListView, and attach the adapter to the listView.
        ListView listView = rootView.findViewById(R.id.list);
        // Rows come from the adapter alone; the listener only needs the position to find the event
        // again.
        listView.setAdapter(itemsAdapter);

        // Set a click listener on each item of the list
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 4 is the fifth row, the Nikohausparty entry, because the list and the
                // adapter share one order.
                final OstEvent ostEvent = dezemberEvents.get(position);
                // The dialog is created from the builder and then configured directly, with no
                // positive or negative button set.
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("Du möchtest dich anmelden, oder hast Rückfragen?");
                alertDialog.setTitle(ostEvent.getDescription());
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "E-Mail senden", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:vorstand@verbindung.example"));
                        // For Feuerzangenbowle the subject reads "Feuerzangenbowle am " followed
                        // by whatever getDate() returns.
                        intent.putExtra(Intent.EXTRA_SUBJECT, ostEvent.getDescription() + " am " + ostEvent.getDate());
                        // The mailto intent is started only when some app handles it; otherwise
                        // the tap ends without a mail screen.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        // Closing the dialog here also covers the case where no mail app was
                        // found.
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });

        return rootView;
    }
}
