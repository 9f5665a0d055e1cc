/*
 * Lists three May events through OstEventAdapter and opens a dialog on tap whose single neutral
 * button starts a mail intent. The event list is local to onCreateView and captured by the click
 * listener, so the adapter's rows and the listener's lookups use the same list. The subject is the
 * event's description joined to its date with " am ", and the intent is started only if the
 * package manager finds a handler.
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

public class MaiFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.ost_event_list, container, false);

        final ArrayList<OstEvent> maiEvents = new ArrayList<OstEvent>();

        maiEvents.add(new OstEvent("Mo", "1. Mai,", "11 " + getString(R.string.st), "o", "Maiwanderung", R.drawable.wandern, 1506589200));

        maiEvents.add(new OstEvent("Mi", "3. Mai,", "19 " + getString(R.string.st), "o", "Convente (AC/BC)", R.drawable.convent, 1506589200));

        // A time of a single space and an empty status appear as blank fields in the row; neither
        // is part of the mail subject.
        maiEvents.add(new OstEvent("Fr-Sa", "19.-20. Mai", " ", "", "Aktiventag in Würzburg", R.drawable.convent, 1506589200));

        OstEventAdapter adapter = new OstEventAdapter(getActivity(), maiEvents);

        final ListView listView = rootView.findViewById(R.id.list);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // get(position) returns the tapped event only because the ListView's adapter wraps
                // maiEvents; reordering one without the other would break this mapping.
                final OstEvent ostEvent = maiEvents.get(position);
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("Du möchtest dich anmelden, oder hast Rückfragen?");
                alertDialog.setTitle(ostEvent.getDescription());

                // The neutral button is the only button set, so the dialog offers just this action
                // and closes on outside touch or back.
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "E-Mail senden", new DialogInterface.OnClickListener() {

                  public void onClick(DialogInterface dialog, int which) {
                   Intent intent = new Intent(Intent.ACTION_SENDTO);
                     intent.setData(Uri.parse("mailto:" + "vorstand@verein.example"));
                      // Example: the first row gives the subject "Maiwanderung am 1. Mai,",
                      // including the comma stored in the date.
                      intent.putExtra(Intent.EXTRA_SUBJECT, ostEvent.getDescription() + " am " + ostEvent.getDate() );
                     if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                          startActivity(intent);
                       }
                        // Runs whether or not a mail app was found, so the dialog closes in both
                        // cases.
                        dialog.dismiss();
                    }
          });
                alertDialog.show();
            }
                });
        return rootView;
    }
}
