package com.mitavel.mdabali.Activities.CityExpressRemit.Model.PurposeOfRemit;

import java.util.List;

/** Reply listing the purposes a remittance can be sent for. */
public class CityExpressPurposeOfRemitResponse {
    private String status;
    private String message;
    /**
     * Items keep the reply's order. Each one carries the label shown and the value sent.
     */
    private List<CityExpressPurposeOfRemitDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CityExpressPurposeOfRemitDataItem> getData() {
        return data;
    }
}
