/*
 * Holds a subscriber lookup reply in three layers. The top layer has the status, message and
 * gateway id. Data has the session id, subscriber names, current package, renewal flag, amounts
 * and two package lists. Each entry of those lists is a PackageOption. Amounts and rates are
 * doubles and the package id is an int; the class only stores these values and checks none of
 * them.
 */
package com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkResponse;

import java.util.List;

/**
 * Reply of a WorldLink subscriber lookup: the subscriber, the amount due and the packages the
 * subscriber can renew with or choose.
 */
public class WLinkResponse {
    private String status;
    private String message;
    private String gatewayId;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String sessionId;
        private String username;
        private String fullName;
        private String subscribedPackageName;
        private String message;
        /**
         * This is a primitive, so it reads false when never set.
         */
        private boolean renewOption;
        private double amount;
        private double dueAmountTillNow;
        /**
         * Both lists hold the same PackageOption type, and either stays null when nothing fills
         * it.
         */
        private List<PackageOption> availableRenewOptions;
        private List<PackageOption> packageOptions;

        public String getSessionId() {
            return sessionId;
        }

        public String getUsername() {
            return username;
        }

        public String getFullName() {
            return fullName;
        }

        public String getSubscribedPackageName() {
            return subscribedPackageName;
        }

        public String getMessage() {
            return message;
        }

        public boolean isRenewOption() {
            return renewOption;
        }

        public double getAmount() {
            return amount;
        }

        public double getDueAmountTillNow() {
            return dueAmountTillNow;
        }

        public List<PackageOption> getAvailableRenewOptions() {
            return availableRenewOptions;
        }

        public List<PackageOption> getPackageOptions() {
            return packageOptions;
        }
    }

    /** A package; the spinners show its name. */
    public static class PackageOption {
        private int packageId;
        private String packageName;
        private double packageRate;

        public int getPackageId() {
            return packageId;
        }

        public double getPackageRate() {
            return packageRate;
        }

        /**
         * packageName has no getter, so toString is the only way to read it, and it returns null
         * when the name was never set.
         */
        @Override
        public String toString() {
            return packageName;
        }
    }
}
