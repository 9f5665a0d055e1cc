/*
 * Builds the July event list and an e-mail shortcut for each entry. onCreateView fills a final
 * ArrayList of OstEvent objects and shows it through an OstEventAdapter in the ListView. It then
 * sets a click listener that fetches the tapped event from the same list. The click opens a dialog
 * whose button sends a mailto intent with the event's description and date as subject.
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

public class JuliFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.ost_event_list, container, false);

        // Declared final so the anonymous click listener can read it after onCreateView returns.
        final ArrayList<OstEvent> juliEvents = new ArrayList<>();
        juliEvents.add(new OstEvent("Mi", "5. Juli,", "19 " + getString(R.string.st), "o", "Convente (AC/BC)", R.drawable.convent, 1506589200));
        juliEvents.add(new OstEvent("Sa", "8. Juli", "10 " + getString(R.string.ct), "io", "3. Haus und Gartentag", R.drawable.zirkel, 1506589200));
        juliEvents.add(new OstEvent("Sa", "15. Juli,", "20 " + getString(R.string.ct), "o", "Semester-Ex-Kneipe", R.drawable.kneipe, 1506589200));
        juliEvents.add(new OstEvent("Mi", "19. Juli,", "19 " + getString(R.string.st), "o", "Convente (AC/BC)", R.drawable.convent, 1506589200));
        // This entry passes empty strings for the hour and the fourth argument. It joins several
        // agenda items with line breaks into one description, which then becomes the multi-line
        // dialog title and subject.
        juliEvents.add(new OstEvent("Sa", "22. Juli", "", "", "Cumulativ Convent (o)\n" + "Altherrenconvent (io)\n" + "Convent des Hausbauvereins\n" + "Altherrentag (io)\n" + "(Der genaue Ablauf und die Zeiten werden per separater Einladung bekannt gegeben.)", R.drawable.convent, 1506589200));


        OstEventAdapter itemsAdapter = new OstEventAdapter(getActivity(), juliEvents);

        // Get a reference to the ListView, and attach the adapter to the listView.
        ListView listView = rootView.findViewById(R.id.list);
        listView.setAdapter(itemsAdapter);


        // Set a click listener on each item of the list
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 4 returns this multi-item entry; positions match insertion order
                // because the adapter wraps the same list.
                final OstEvent ostEvent = juliEvents.get(position);
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("Du möchtest dich anmelden, oder hast Rückfragen?");
                alertDialog.setTitle(ostEvent.getDescription());
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "E-Mail senden", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:vorstand@verbindung.example"));
                        // The subject is description + " am " + getDate(); for example,
                        // "Semester-Ex-Kneipe am " plus that entry's date.
                        intent.putExtra(Intent.EXTRA_SUBJECT, ostEvent.getDescription() + " am " + ostEvent.getDate());
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            // Started only when an app resolves the mailto intent, which avoids
                            // ActivityNotFoundException.
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });

        // The inflated view is returned unattached, as inflate got attachToRoot false.
        return rootView;
    }
}
