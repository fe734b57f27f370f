/*
 * Builds one passenger form from the position argument and the flightSearchInfo extra of its host
 * activity. The position is compared with the adult count to choose the passenger type and the
 * list of titles. Next checks both names, packs a QuestionPojo, then calls savePassengerDetail and
 * increaseFragment on the host. The host must be AirlinesPassengerDetailActivity and the position
 * must be a numeric string, or the cast or the parse fails.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mitavel.mdabali.Activities.InnerActivity.Airlines.AirlinesPassengerDetailActivity;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;

/**
 * The form of one passenger. Positions up to the number of adults are adults, the rest children;
 * Next hands the passenger to the host activity, which shows the next form.
 */
public class MainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_passenger, container, false);
        // The position arrives as a string argument and is parsed here; a non-numeric value throws
        // NumberFormatException.
        int position = Integer.parseInt(getArguments().getString("position"));
        FlightSearchInfo searchInfo = (FlightSearchInfo) getActivity().getIntent().getSerializableExtra("flightSearchInfo");
        // With adult "2", positions 1 and 2 are Adult and position 3 or higher is Child.
        boolean adult = position <= Integer.parseInt(searchInfo.getAdult());
        String type = adult ? "Adult" : "Child";

        ((TextView) view.findViewById(R.id.passenger_heading_tv)).setText(getString(R.string.flight_passenger, position, type));
        Spinner titleSpinner = view.findViewById(R.id.passenger_title_spinner);
        // Adults and children get different title arrays; gender uses one shared list.
        titleSpinner.setAdapter(ArrayAdapter.createFromResource(getActivity(),
                adult ? R.array.flight_adult_titles : R.array.flight_child_titles, R.layout.spinner_item_layout));
        Spinner genderSpinner = view.findViewById(R.id.passenger_gender_spinner);
        genderSpinner.setAdapter(ArrayAdapter.createFromResource(getActivity(), R.array.flight_genders, R.layout.spinner_item_layout));
        EditText firstName = view.findViewById(R.id.passenger_first_name_et);
        EditText lastName = view.findViewById(R.id.passenger_last_name_et);

        view.findViewById(R.id.passenger_next_btn).setOnClickListener(v -> {
            // The names are trimmed first, so input of only spaces counts as empty and blocks
            // Next.
            if (firstName.getText().toString().trim().isEmpty() || lastName.getText().toString().trim().isEmpty()) {
                new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
                return;
            }
            // Casts to the concrete host activity; any other host throws ClassCastException here.
            AirlinesPassengerDetailActivity host = (AirlinesPassengerDetailActivity) getActivity();
            host.savePassengerDetail(new QuestionPojo(firstName.getText().toString().trim(), lastName.getText().toString().trim(),
                    type, titleSpinner.getSelectedItem().toString(), genderSpinner.getSelectedItem().toString()));
            // The passenger is saved before increaseFragment runs, so the host has it before the
            // next form.
            host.increaseFragment();
        });
        return view;
    }
}
