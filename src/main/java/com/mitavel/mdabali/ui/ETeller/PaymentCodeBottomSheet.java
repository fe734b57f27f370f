/*
 * Shows the stored payment codes in a bottom sheet and passes deletions back to storage.
 * onCreateView starts the adapter with an empty list, then observes the activity-scoped
 * StoreCodeViewModel. Each list the database emits refills the adapter and shows or hides the
 * empty-state text. The adapter calls delete on this sheet, which hands the model to the same view
 * model.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.ETeller.Adapter.ETellerCodesAdapter;
import com.mitavel.mdabali.ui.ETeller.Data.ETellerCodeModel;
import com.mitavel.mdabali.ui.ETeller.ViewModel.StoreCodeViewModel;

import java.util.ArrayList;

/** The payment codes kept on the phone; a code whose expiry day has come is deleted as it shows. */
public class PaymentCodeBottomSheet extends BottomSheetDialogFragment implements ETellerCodesAdapter.DeleteInterface {

    private StoreCodeViewModel storeCodeViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_code_bottom_sheet, container, false);
        View emptyTv = view.findViewById(R.id.payment_code_empty_tv);
        RecyclerView codesRv = view.findViewById(R.id.payment_code_rv);
        codesRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        ETellerCodesAdapter adapter = new ETellerCodesAdapter(requireActivity(), new ArrayList<>(), this);
        codesRv.setAdapter(adapter);
        // Activity scope gives the sheet and its host activity one shared view model instance.
        storeCodeViewModel = ViewModelProviders.of(requireActivity()).get(StoreCodeViewModel.class);
        // Tied to the view lifecycle, so the observer is removed along with the sheet's view.
        storeCodeViewModel.getETellerCodes().observe(getViewLifecycleOwner(), codes -> {
            emptyTv.setVisibility(codes.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.updateData(codes);
        });
        return view;
    }

    /**
     * Needs onCreateView to have run first, because that is where storeCodeViewModel is assigned.
     */
    @Override
    public void delete(ETellerCodeModel model) {
        storeCodeViewModel.delete(model);
    }
}
