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

/**
 * August tab with one hard-coded entry. The click and email flow is the same as in the other month
 * fragments.
 */
public class AugustFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.ost_event_list, container, false);

        // Create a list of events
        final ArrayList<OstEvent> AugustEvents = new ArrayList<>();
        // The embedded newline splits the description over two lines. That full text becomes both
        // the dialog title and the start of the mail subject.
        AugustEvents.add(new OstEvent("Sa", "6. August,", "14 " + getString(R.string.st), "io", "Workshop mit AH Thomas Beispiel" + "\nThema: Präsentationen", R.drawable.vortrag, 1506589200));


        // Create an {@link OstEventAdapter}, whose data source is a list of {@link OstEvent}s. The
        // adapter knows how to create list items for each item in the list.
        OstEventAdapter itemsAdapter = new OstEventAdapter(getActivity(), AugustEvents);

        // Get a reference to the ListView, and attach the adapter to the listView.
        ListView listView = rootView.findViewById(R.id.list);
        listView.setAdapter(itemsAdapter);

        // Set a click listener on each item of the list
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Final so the listener can reach it. The position indexes the same list the
                // adapter displays.
                final OstEvent ostEvent = AugustEvents.get(position);
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("Du möchtest dich anmelden, oder hast Rückfragen?");
                alertDialog.setTitle(ostEvent.getDescription());
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "E-Mail senden", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:vorstand@verbindung.example"));
                        // The subject is the two-line description followed by " am 6. August,".
                        intent.putExtra(Intent.EXTRA_SUBJECT, ostEvent.getDescription() + " am " + ostEvent.getDate());
                        // Skips startActivity when nothing handles mailto, which avoids
                        // ActivityNotFoundException.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });

        return rootView;
    }
}
