/*
 * Shows the April events as a list and lets the user send an e-mail about a tapped event.
 * onCreateView fills a fixed list of OstEvent objects and hands it to an OstEventAdapter on the
 * layout's ListView. It then registers a click listener that reads from that same list. Each tap
 * builds a dialog titled with the event's description, whose only button opens a mail app with a
 * prefilled subject.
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

public class AprilFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.ost_event_list, container, false);

        // Create a list of events
        final ArrayList<OstEvent> aprilEvents = new ArrayList<>();
        // Entries are shown in the order they are added. Each hour string is a number followed by
        // the R.string.st or R.string.ct resource text, resolved here through the fragment's
        // attached context.
        aprilEvents.add(new OstEvent("Mi", "5. April,", "19 " + getString(R.string.st), "o", "Convente (AC/BC)", R.drawable.convent, 1506589200));
        aprilEvents.add(new OstEvent("Sa", "15. April,", "20 " + getString(R.string.st), "o", "Kreuzkneipe mit der K.D.St.V Guestfalo-Silesia", R.drawable.kneipe, 1506589200));
        aprilEvents.add(new OstEvent("Sa", "22. April,", "10 " + getString(R.string.ct), "io", "1. Haus- und Gartentag", R.drawable.haus_und_gartentag, 1506589200));
        // The embedded line break stays in the description, so it also appears in the dialog title
        // and the e-mail subject.
        aprilEvents.add(new OstEvent("So", "30. April,", "n.n. ", "io", "Altherrentag \n(Der genaue Ablauf und die Zeiten werden per separater Einladung bekannt gegeben.)", R.drawable.zirkel, 1506589200));
        aprilEvents.add(new OstEvent("So", "30. April,", "20 " + getString(R.string.ct), "o", "Maikneipe", R.drawable.kneipe, 1506589200));

        // Create an {@link OstEventAdapter}, whose data source is a list of {@link OstEvent}s. The
        // adapter knows how to create list items for each item in the list.
        OstEventAdapter itemsAdapter = new OstEventAdapter(getActivity(), aprilEvents);

        // Get a reference to the ListView, and attach the adapter to the listView.
        ListView listView = rootView.findViewById(R.id.list);
        listView.setAdapter(itemsAdapter);

        // Set a click listener on each item of the list
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter shows, so tapping the third row
                // (position 2) yields the Haus- und Gartentag entry.
                final OstEvent ostEvent = aprilEvents.get(position);
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("Du möchtest dich anmelden, oder hast Rückfragen?");
                alertDialog.setTitle(ostEvent.getDescription());
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "E-Mail senden", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:vorstand@verbindung.example"));
                        // The subject joins the description, " am " and getDate(), so a tap on
                        // Maikneipe gives "Maikneipe am " plus that event's date.
                        intent.putExtra(Intent.EXTRA_SUBJECT, ostEvent.getDescription() + " am " + ostEvent.getDate());
                        // startActivity throws ActivityNotFoundException when no app handles
                        // mailto, so without a match nothing is launched.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        // Dismissal runs whether or not a mail app was found.
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });

        // The view is returned unattached because inflate got attachToRoot false; the fragment
        // framework adds it to the container.
        return rootView;
    }
}
