/*
 * Holds a TV top-up lookup result as read-only values: a status, a gateway id and a Data object
 * carrying a code, purse, name, status, session id, the current Topup and a list of Package_List
 * entries. Only MeroTvModel and Topup have constructors, and no setters exist, so the other fields
 * stay null unless something assigns them directly.
 */
package com.mitavel.mdabali.ui.topup.Tv.MeroTv;

import java.io.Serializable;
import java.util.ArrayList;

public class MeroTvModel {
    private String status;
    private String gateway_id;
    Data data;

    public MeroTvModel(String status, String gateway_id, Data data) {
        this.status = status;
        this.gateway_id = gateway_id;
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public String getGateway_id() {
        return gateway_id;
    }

    public Data getData() {
        return data;
    }

    /**
     * Data, Package_List and Topup are inner (non-static) classes, so each instance keeps a
     * reference to its enclosing object and can only be created through one.
     */
    public class Data implements Serializable {
        private String code;
        private String purse;
        private String name;
        private String status;
        private String session_id;
        Topup topup;
        ArrayList<Package_List> package_list;

        /**
         * Returns the list field itself rather than a copy, so changes a caller makes to it are
         * seen by every other holder of this Data.
         */
        public ArrayList<Package_List> getPackage_list() {
            return package_list;
        }

        public class Package_List implements Serializable {
            private String id;
            private String name;
            private String price;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }
        }

        public class Topup implements Serializable {
            private String id;
            private String name;
            private String price;

            public Topup(String name, String id, String price) {
                this.name = name;
                this.id = id;
                this.price = price;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }
        }

        public String getCode() {
            return code;
        }

        public String getPurse() {
            return purse;
        }

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getSession_id() {
            return session_id;
        }

        public Topup getTopup() {
            return topup;
        }
    }
}
