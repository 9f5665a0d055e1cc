/*
 * Builds a fixed list of four festival events, shows them in the layout's ListView through
 * OstEventAdapter, and reacts to a tap on an event. The tap opens a dialog whose button composes
 * an email about that event. The click listener looks events up by list position in the same list
 * the adapter was given, so the list's order must match what is displayed.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class StiftungsfestFragment extends Fragment {

    public StiftungsfestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment machinery, not here.
        View rootView = inflater.inflate(R.layout.ost_event_list, container, false);

        // Declared final so the anonymous click listener below can read it.
        final ArrayList<OstEvent> stiftungsfestEvents = new ArrayList<>();

        // One variable is reused for every event, so each construction must be followed by add()
        // or the previous event is overwritten before being stored.
        OstEvent stiftungsfestEvent = new OstEvent(
                "Fr",
                "23. Juni,",
                "20 " + getString(R.string.ct),
                "o",
                "Antrunk",
                R.drawable.kneipe,
                1506589200
        );

        stiftungsfestEvents.add(stiftungsfestEvent);

        // The time is an empty string here because the schedule is announced separately, as the
        // description says.
        stiftungsfestEvent = new OstEvent(
                "Sa",
                "24. Juni",
                "",
                "io",
                "Altherrentag " +
                        "(Der genaue Ablauf und die Zeiten werden per separater Einladung bekannt " +
                        "gegeben.)",
                R.drawable.zirkel,
                1506589200
        );

        stiftungsfestEvents.add(stiftungsfestEvent);

        stiftungsfestEvent = new OstEvent(
                "Sa",
                "24. Juni,",
                "20 " + getString(R.string.ct),
                "ho",
                "Kommers",
                R.drawable.kneipe,
                1506589200
        );

        stiftungsfestEvents.add(stiftungsfestEvent);

        stiftungsfestEvent = new OstEvent(
                "So",
                "25. Juni,",
                "11 " + getString(R.string.st),
                "io",
                "Frühstück",
                R.drawable.barbecue,
                1506589200
        );

        stiftungsfestEvents.add(stiftungsfestEvent);

        // The adapter receives this same list instance, which keeps adapter positions aligned with
        // stiftungsfestEvents.get(position).
        final OstEventAdapter adapter = new OstEventAdapter(getActivity(), stiftungsfestEvents);
        ListView ostmarkEventListView = rootView.findViewById(R.id.list);
        ostmarkEventListView.setAdapter(adapter);

        // Set up the item click listener
        ostmarkEventListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // get the OstEvent associated with the list item that has been clicked
                final OstEvent currentEvent = stiftungsfestEvents.get(position);

                // create() builds the dialog first, and the message, title and button are set on
                // it before show().
                AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                dialog.setMessage("Du möchtest dich anmelden, oder hast Rückfragen?");
                dialog.setTitle(currentEvent.getDescription());
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "E-Mail senden", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle
                        // email.
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:vorstand@studentenverbindung.example"));
                        // Example: tapping the third event gives the subject "Kommers am 24.
                        // Juni," including the trailing comma stored in the date.
                        intent.putExtra(Intent.EXTRA_SUBJECT, currentEvent.getDescription() + " am "+ currentEvent.getDate());

                        // Without an app that can handle the intent, startActivity would throw, so
                        // the email is silently skipped.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }

                        // The dialog closes whether or not an email app was launched.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        return rootView;
    }
}
