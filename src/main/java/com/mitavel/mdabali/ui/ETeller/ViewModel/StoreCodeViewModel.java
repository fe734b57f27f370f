/*
 * Wraps a Room database named "e_teller_codes", which the constructor builds once per view model
 * instance. Inserts and deletes are queued on Room's query executor and return before the write
 * finishes. Reads come back as LiveData from the DAO and are emitted again when a write changes
 * the table.
 */
package com.mitavel.mdabali.ui.ETeller.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.mitavel.mdabali.ui.ETeller.Data.ETellerCodeModel;
import com.mitavel.mdabali.ui.ETeller.Data.PaymentRequestCodeModel;
import com.mitavel.mdabali.ui.ETeller.Data.StoreCodeDatabase;

import java.util.List;

/** Keeps the payment codes the screens receive; writes run off the main thread. */
public class StoreCodeViewModel extends AndroidViewModel {

    private final StoreCodeDatabase database;

    public StoreCodeViewModel(@NonNull Application application) {
        super(application);
        database = Room.databaseBuilder(application, StoreCodeDatabase.class, "e_teller_codes").build();
    }

    public void insertETellerCode(ETellerCodeModel model) {
        database.getQueryExecutor().execute(() -> database.storeCodeDao().insertETellerCode(model));
    }

    /**
     * Passes the payment-request code to the same insertETellerCode DAO call that the e-Teller
     * code uses.
     */
    public void insert(PaymentRequestCodeModel model) {
        database.getQueryExecutor().execute(() -> database.storeCodeDao().insertETellerCode(model));
    }

    public LiveData<List<ETellerCodeModel>> getETellerCodes() {
        return database.storeCodeDao().getETellerCodes();
    }

    public void delete(ETellerCodeModel model) {
        database.getQueryExecutor().execute(() -> database.storeCodeDao().delete(model));
    }
}
