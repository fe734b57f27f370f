package com.mitavel.mdabali.Activities.EsewaRemit.Model.SendMoneyResponse;

/** A sent remittance: the charge, the total taken and the PIN number the receiver collects it with. */
public class Data {
    private String SERVICECHARGE;
    private String COLLECTAMOUNT;
    /**
     * Kept as text. Do not parse it as a number, or leading zeros are lost.
     */
    private String PINNO;

    public String getSERVICECHARGE() {
        return SERVICECHARGE;
    }

    public String getCOLLECTAMOUNT() {
        return COLLECTAMOUNT;
    }

    public String getPINNO() {
        return PINNO;
    }
}
