package com.mitavel.mdabali.ui.ETeller.Data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** The payment codes kept on the phone. */
@Database(entities = {ETellerCodeModel.class}, version = 1, exportSchema = false)
public abstract class StoreCodeDatabase extends RoomDatabase {
    // Any change to ETellerCodeModel's columns needs the version raised from 1.
    public abstract StoreCodeDao storeCodeDao();
}
