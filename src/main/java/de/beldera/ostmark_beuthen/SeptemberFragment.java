/*
 * Shows a one-entry September event list through OstEventAdapter and opens a dialog when the row
 * is tapped. The dialog's title is the event's description, and its neutral button starts a mailto
 * intent whose subject joins the description and date with " am ", only if an activity can handle
 * it. The list is created in onCreateView and captured by the click listener, so the adapter and
 * the listener share it.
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

public class SeptemberFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.ost_event_list, container, false);

        // Final so the anonymous click listener can capture it; the adapter wraps this same list.
        final ArrayList<OstEvent> SeptemberEvents = new ArrayList<OstEvent>();

        // The time is "20 " followed by the st string resource, shown as one string in the row.
        SeptemberEvents.add(new OstEvent("Mi", "26.09.", "20 " + getString(R.string.st), "o", "AC/BC", R.drawable.convent, 1506589200));

        OstEventAdapter adapter = new OstEventAdapter(getActivity(), SeptemberEvents);

        final ListView listView = rootView.findViewById(R.id.list);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // With a single entry, the only position the ListView can report is 0.
                final OstEvent ostEvent = SeptemberEvents.get(position);
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("Du möchtest dich anmelden, oder hast Rückfragen?");
                alertDialog.setTitle(ostEvent.getDescription());

                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "E-Mail senden", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:" + "vorstand@verein.example"));
                        // For this entry the subject reads "AC/BC am 26.09.".
                        intent.putExtra(Intent.EXTRA_SUBJECT, ostEvent.getDescription() + " am " + ostEvent.getDate() );
                        // A null result means no app handles mailto; skipping startActivity avoids
                        // an ActivityNotFoundException.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        // Dismissal runs in both branches, so the dialog closes even when no mail
                        // app is found.
                        dialog.dismiss();
                    }

                });
                alertDialog.show();
            }
        });
        return rootView;
    }
}
