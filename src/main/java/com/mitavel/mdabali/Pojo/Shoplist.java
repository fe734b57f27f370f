/*
 * Holds a top-level status and message plus a list of shops. Each Data entry carries its own id,
 * the id of its type, a name and an account number, all as strings read through getters.
 */
package com.mitavel.mdabali.Pojo;

import java.util.List;

/**
 * Reply listing the merchant shops of a shop type.
 */
public class Shoplist {
    private String status;
    private String message;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String shop_id;
        private String shop_type_id;
        private String shop_name;
        /**
         * Kept as text, so leading zeros in the account number survive.
         */
        private String shop_account_num;

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_type_id() {
            return shop_type_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_account_num() {
            return shop_account_num;
        }
    }
}
