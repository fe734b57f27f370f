/*
 * Room access to table e_teller_codes: insert, list and delete.
 */
package com.mitavel.mdabali.ui.ETeller.Data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface StoreCodeDao {
    @Insert
    void insertETellerCode(ETellerCodeModel model);

    @Query("SELECT * FROM e_teller_codes ORDER BY id DESC")
    LiveData<List<ETellerCodeModel>> getETellerCodes();

    @Delete
    void delete(ETellerCodeModel model);
}
