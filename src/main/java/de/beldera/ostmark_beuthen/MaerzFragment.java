/*
 * Shows a one-entry March event list through OstEventAdapter and offers an e-mail dialog for that
 * entry. Unlike the other month lists, the dialog opens on a long press rather than a tap, through
 * an item long-click listener. The mail intent is built the same way: the subject is the
 * description plus " am " plus the date, and the intent starts only when an activity can handle
 * it.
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

public class MaerzFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.ost_event_list, container, false);

        final ArrayList<OstEvent> maerzEvents = new ArrayList<OstEvent>();

        // This entry passes "nn" as its time and a date without a trailing comma, and the row
        // shows these strings exactly as given.
        maerzEvents.add(new OstEvent("Mi", "01.03.", "nn", "io", "Besichtigung bei Arvato Systems " +
                "(um Anmeldung wird gebeten, Alternativtermin im Februar)", R.drawable.wandern, 1506589200));

        OstEventAdapter adapter = new OstEventAdapter(getActivity(), maerzEvents);

        final ListView listView = rootView.findViewById(R.id.list);

        listView.setAdapter(adapter);

        // Only a long press opens the dialog; a normal tap does nothing because no item click
        // listener is set.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                final OstEvent ostEvent = maerzEvents.get(position);
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("Du möchtest dich anmelden, oder hast Rückfragen?");
                alertDialog.setTitle(ostEvent.getDescription());

                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "E-Mail senden", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:" + "vorstand@verein.example"));
                        // For this entry the subject is the full description, including its
                        // parenthesized note, followed by " am 01.03.".
                        intent.putExtra(Intent.EXTRA_SUBJECT, ostEvent.getDescription() + " am " + ostEvent.getDate() );
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }

                });
                alertDialog.show();
                // Returning true marks the long press as consumed, so the ListView does not also
                // handle it as a click.
                return true;
            }
        });
        return rootView;
    }
}
