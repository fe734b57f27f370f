/*
 * It has only getters and no constructor or setters, so its fields are filled only by code that
 * writes private fields directly; otherwise each getter returns null.
 */
package com.mitavel.mdabali.ui.ETeller;

/** A branch's e-Teller QR: the branch and its cooperative. */
public class ETellerQrModel {
    private String branch_id;
    private String branch_name;
    private String branch_address;
    private String cooperative_id;

    public String getBranch_id() {
        return branch_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getBranch_address() {
        return branch_address;
    }

    public String getCooperative_id() {
        return cooperative_id;
    }
}
