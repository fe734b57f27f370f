// Stand-in for the cooperative's server, reached only on this machine: its small data set (users, accounts, transactions, slider, images, pending OTPs, dashboard features, news, offers, messages, cashback).
package standin;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in knows. The server reads and changes it only while holding the lock of
 * this object, so a test that changes it while calls may be in flight should do the same
 * ({@code synchronized (server.data()) { ... }}). Between calls, plain access is fine.
 */
public final class StandInData {

    /** A member of a cooperative who uses mobile banking. */
    public static final class User {
        public String mobile;
        public String pin;
        public String username;
        public String customercode;
        public String cooperative;
        public final List<Account> accounts = new ArrayList<>();
        /** Device bound by the last registration or re-registration (null until then). */
        public String imei;
        public String installationId;
        /** Commission earned on payments made through the app, oldest first. */
        public final List<Cashback> cashback = new ArrayList<>();

        User(String mobile, String pin, String username, String customercode, String cooperative, Account... accounts) {
            this.mobile = mobile;
            this.pin = pin;
            this.username = username;
            this.customercode = customercode;
            this.cooperative = cooperative;
            this.accounts.addAll(Arrays.asList(accounts));
        }

        public Account account(String number) {
            for (Account a : accounts) {
                if (a.number.equals(number)) {
                    return a;
                }
            }
            return null;
        }

        /** The account picked by an access code (any case), or null. */
        public Account accountByCode(String accessCode) {
            for (Account a : accounts) {
                if (a.accessCode != null && !a.accessCode.isEmpty() && a.accessCode.equalsIgnoreCase(accessCode.trim())) {
                    return a;
                }
            }
            return null;
        }
    }

    /** A deposit account; the access code is the letter the app uses to pick it. */
    public static final class Account {
        public String number;
        public String type;
        public String accessCode;
        public BigDecimal balance;
        /** Entries of this account, oldest first; the last one leaves {@link #balance}. */
        public final List<Transaction> transactions = new ArrayList<>();

        Account(String number, String type, String accessCode, String balance) {
            this.number = number;
            this.type = type;
            this.accessCode = accessCode;
            this.balance = new BigDecimal(balance);
        }

        /** The balance just after the given entry of this account (failed entries move no money). */
        public BigDecimal balanceAfter(Transaction t) {
            BigDecimal b = balance;
            for (int i = transactions.size() - 1; i >= 0 && transactions.get(i) != t; i--) {
                if (transactions.get(i).succeeded()) {
                    b = b.subtract(transactions.get(i).amount);
                }
            }
            return b;
        }
    }

    /** An entry of an account. Payments made through the app carry the action code of their service. */
    public static final class Transaction {
        public String id;
        public LocalDate date;
        public String description;
        /** Positive for a credit, negative for a debit. */
        public BigDecimal amount;
        /** Action code of the service (see {@link #services}), or null for an entry that is not an app payment. */
        public String service;
        /** What the payment was for (phone number, customer id, ...); "" for other entries. */
        public String target;
        public String status;

        public Transaction(String id, LocalDate date, String description, String amount, String service, String target, String status) {
            this.id = id;
            this.date = date;
            this.description = description;
            this.amount = new BigDecimal(amount);
            this.service = service;
            this.target = target;
            this.status = status;
        }

        public boolean succeeded() {
            return "Success".equals(status);
        }
    }

    /** A payment service of the app, as listed in the transaction filter. */
    public static final class Service {
        public String actionCode;
        public String description;

        public Service(String actionCode, String description) {
            this.actionCode = actionCode;
            this.description = description;
        }
    }

    /**
     * An entry of the dashboard feature list: type "1" main grid, "2" second grid, "3" fonepay on,
     * "5" with key bank-to-cooperative-fund-transfer turns bank-to-cooperative transfer on.
     */
    public static final class Feature {
        public String id;
        public String title;
        /** Name of an entry in {@link #pictures}. */
        public String icon;
        public String type;
        public String key;

        public Feature(String id, String title, String icon, String type, String key) {
            this.id = id;
            this.title = title;
            this.icon = icon;
            this.type = type;
            this.key = key;
        }
    }

    /** A news item, event or advertisement (typeId "1" news, "2" advertisement, "3" event). */
    public static final class News {
        public String id;
        public String typeId;
        public String categoryId;
        public String title;
        public String description;
        /** Name of an entry in {@link #pictures}. */
        public String image;
        public LocalDate date;
        public boolean active;

        public News(String id, String typeId, String categoryId, String title, String description, String image, LocalDate date, boolean active) {
            this.id = id;
            this.typeId = typeId;
            this.categoryId = categoryId;
            this.title = title;
            this.description = description;
            this.image = image;
            this.date = date;
            this.active = active;
        }
    }

    /** A merchant offer; members who opened it are in seenBy. */
    public static final class Offer {
        public String id;
        public String category;
        public String title;
        public final Set<String> seenBy = new HashSet<>();

        public Offer(String id, String category, String title) {
            this.id = id;
            this.category = category;
            this.title = title;
        }
    }

    /** A message of the inbox; recipient null means every member. */
    public static final class Message {
        public String id;
        public String recipient;
        public String subject;
        public String text;
        public String textNep;
        public LocalDate date;

        public Message(String id, String recipient, String subject, String text, String textNep, LocalDate date) {
            this.id = id;
            this.recipient = recipient;
            this.subject = subject;
            this.text = text;
            this.textNep = textNep;
            this.date = date;
        }
    }

    /** A "new feature" message shown after login until the member marks it seen. */
    public static final class LoginMessage {
        public String messageId;
        public String message;
        public String messageNep;
        /** Name of an entry in {@link #pictures}, or null for a message without image. */
        public String picture;
        public final Set<String> seenBy = new HashSet<>();

        public LoginMessage(String messageId, String message, String messageNep, String picture) {
            this.messageId = messageId;
            this.message = message;
            this.messageNep = messageNep;
            this.picture = picture;
        }
    }

    /** Commission on one payment and the tax withheld on it. */
    public static final class Cashback {
        public LocalDate date;
        public String description;
        public BigDecimal commission;
        public BigDecimal tax;

        public Cashback(LocalDate date, String description, String commission, String tax) {
            this.date = date;
            this.description = description;
            this.commission = new BigDecimal(commission);
            this.tax = new BigDecimal(tax);
        }
    }

    /** One page of the welcome slider; icon and image are names of entries in {@link #pictures}. */
    public static final class SliderItem {
        public String text;
        public String textNep;
        public String icon;
        public String image;

        public SliderItem(String text, String textNep, String icon, String image) {
            this.text = text;
            this.textNep = textNep;
            this.icon = icon;
            this.image = image;
        }
    }

    /** A generated solid-colour PNG. */
    public static final class Picture {
        public int rgb;
        public int width;
        public int height;

        public Picture(int rgb, int width, int height) {
            this.rgb = rgb;
            this.width = width;
            this.height = height;
        }
    }

    /** Users by mobile number. */
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<SliderItem> sliderItems = new ArrayList<>();
    /** Pictures by name; served as /mobilebanking/uploads/{name}.png. */
    public final Map<String, Picture> pictures = new LinkedHashMap<>();
    /** Picture name by screen_type (1 register, 2 login, 3 re-register). */
    public final Map<String, String> screenImages = new LinkedHashMap<>();
    /** OTPs sent and not yet used, by mobile number. */
    public final Map<String, String> pendingOtps = new LinkedHashMap<>();
    /** Cooperatives whose login and re-registration need an OTP. */
    public final Set<String> otpCooperatives = new HashSet<>();
    /** The dashboard feature list, in the order the server sends it. */
    public final List<Feature> features = new ArrayList<>();
    /** Payment services by action code. */
    public final Map<String, Service> services = new LinkedHashMap<>();
    public final List<News> news = new ArrayList<>();
    public final List<Offer> offers = new ArrayList<>();
    public final List<Message> internalMessages = new ArrayList<>();
    public final List<Message> externalMessages = new ArrayList<>();
    public final List<LoginMessage> loginMessages = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();
    private int nextCustomer;
    private int nextAccount;

    public StandInData() {
        reset();
    }

    /** Puts back the initial data set. */
    public synchronized void reset() {
        users.clear();
        sliderItems.clear();
        pictures.clear();
        screenImages.clear();
        pendingOtps.clear();
        otpCooperatives.clear();
        features.clear();
        services.clear();
        news.clear();
        offers.clear();
        internalMessages.clear();
        externalMessages.clear();
        loginMessages.clear();

        add(new User("9841000001", "12345", "Ram Bahadur Thapa", "C0001", "866",
                new Account("00101000101", "Saving", "a", "25000.00"),
                new Account("00102000102", "Current", "b", "1200.50")));
        add(new User("9851000002", "54321", "Sita Kumari Sharma", "C0002", "866",
                new Account("00101000201", "Saving", "a", "150000.75")));
        add(new User("9801000003", "11223", "Hari Prasad Gurung", "C0003", "710",
                new Account("00101000301", "Saving", "a", "500.00"),
                new Account("00103000302", "Fixed", "c", "100000.00")));
        nextCustomer = 4;
        nextAccount = 400;

        pictures.put("slider-1-icon", new Picture(0x1E88E5, 16, 16));
        pictures.put("slider-1", new Picture(0x90CAF9, 32, 18));
        pictures.put("slider-2-icon", new Picture(0x43A047, 16, 16));
        pictures.put("slider-2", new Picture(0xA5D6A7, 32, 18));
        pictures.put("slider-3-icon", new Picture(0xFB8C00, 16, 16));
        pictures.put("slider-3", new Picture(0xFFCC80, 32, 18));
        sliderItems.add(new SliderItem("Bank anytime, anywhere", "जुनसुकै समय, जहाँसुकै बैंकिङ", "slider-1-icon", "slider-1"));
        sliderItems.add(new SliderItem("Pay bills and top up in seconds", "केही सेकेन्डमै बिल भुक्तानी र टपअप", "slider-2-icon", "slider-2"));
        sliderItems.add(new SliderItem("Your savings, safe with us", "तपाईंको बचत, हामीसँग सुरक्षित", "slider-3-icon", "slider-3"));

        pictures.put("screen-register", new Picture(0x6D4C41, 24, 24));
        pictures.put("screen-login", new Picture(0x00897B, 24, 24));
        pictures.put("screen-re-register", new Picture(0x5E35B1, 24, 24));
        screenImages.put("1", "screen-register");
        screenImages.put("2", "screen-login");
        screenImages.put("3", "screen-re-register");

        otpCooperatives.add("866");

        LocalDate today = LocalDate.now();

        for (Service service : new Service[] {
                new Service("NTC_TOPUP", "NTC Topup"),
                new Service("NCELL_TOPUP", "Ncell Topup"),
                new Service("NEA", "NEA Electricity Bill"),
                new Service("KHANEPANI", "Khanepani Bill"),
                new Service("WORLDLINK", "Worldlink Internet"),
                new Service("DISHHOME", "DishHome TV")}) {
            services.put(service.actionCode, service);
        }

        // Entries oldest first; each account's entries end at its balance above.
        Account ram = users.get("9841000001").accounts.get(0);
        ram.transactions.add(new Transaction("T1001", today.minusDays(40), "Cash deposit", "20000.00", null, "", "Success"));
        ram.transactions.add(new Transaction("T1002", today.minusDays(20), "NEA bill payment", "-1450.00", "NEA", "023.01.045", "Success"));
        ram.transactions.add(new Transaction("T1003", today.minusDays(12), "Interest credited", "312.50", null, "", "Success"));
        ram.transactions.add(new Transaction("T1004", today.minusDays(6), "NTC topup", "-200.00", "NTC_TOPUP", "9841000001", "Success"));
        ram.transactions.add(new Transaction("T1005", today.minusDays(4), "Worldlink internet payment", "-1130.00", "WORLDLINK", "ramthapa_wl", "Success"));
        ram.transactions.add(new Transaction("T1006", today.minusDays(2), "Ncell topup", "-100.00", "NCELL_TOPUP", "9801234567", "Success"));
        ram.transactions.add(new Transaction("T1007", today.minusDays(1), "Khanepani bill payment", "-432.50", "KHANEPANI", "KP-7781", "Success"));
        Account ramCurrent = users.get("9841000001").accounts.get(1);
        ramCurrent.transactions.add(new Transaction("T1101", today.minusDays(30), "Cheque deposit", "1500.00", null, "", "Success"));
        ramCurrent.transactions.add(new Transaction("T1102", today.minusDays(3), "DishHome recharge", "-800.00", "DISHHOME", "DH1200345", "Success"));
        Account sita = users.get("9851000002").accounts.get(0);
        sita.transactions.add(new Transaction("T2001", today.minusDays(15), "Salary deposit", "45000.00", null, "", "Success"));
        sita.transactions.add(new Transaction("T2002", today.minusDays(5), "NTC topup", "-500.00", "NTC_TOPUP", "9851000002", "Success"));
        sita.transactions.add(new Transaction("T2003", today.minusDays(3), "NTC topup", "-100.00", "NTC_TOPUP", "9851000002", "Failed"));
        Account hari = users.get("9801000003").accounts.get(0);
        hari.transactions.add(new Transaction("T3001", today.minusDays(9), "Cash withdrawal", "-1000.00", null, "", "Success"));

        users.get("9841000001").cashback.add(new Cashback(today.minusDays(6), "NTC topup", "4.00", "0.60"));
        users.get("9841000001").cashback.add(new Cashback(today.minusDays(4), "Worldlink internet payment", "11.30", "1.70"));
        users.get("9841000001").cashback.add(new Cashback(today.minusDays(2), "Ncell topup", "2.00", "0.30"));
        users.get("9851000002").cashback.add(new Cashback(today.minusDays(5), "NTC topup", "10.00", "1.50"));

        // Main grid (more than four, so the view-more toggle shows), second grid, then the flags.
        String[][] grid = {
                {"1", "Fund Transfer", "1", "fund-transfer"},
                {"2", "Load Wallet", "1", "load-wallet"},
                {"3", "e-Teller", "1", "e-teller"},
                {"4", "Spot Banking", "1", "spot-banking"},
                {"5", "Remittance", "1", "remittance"},
                {"6", "Digital Statement", "1", "digital-statement"},
                {"7", "Flight", "1", "flight"},
                {"8", "School Payment", "2", "school-payment"},
                {"9", "View Documents", "2", "view-documents"},
                {"10", "Loan Payment", "2", "loan-payment"},
                {"11", "Data Pack", "2", "data-pack"},
                {"12", "Fonepay", "3", "fonepay"},
                {"13", "Bank to Cooperative", "5", "bank-to-cooperative-fund-transfer"}};
        for (String[] f : grid) {
            pictures.put("feature-" + f[3], new Picture(0x3949AB, 16, 16));
            features.add(new Feature(f[0], f[1], "feature-" + f[3], f[2], f[3]));
        }

        pictures.put("ad-1", new Picture(0xE53935, 40, 16));
        pictures.put("ad-2", new Picture(0x8E24AA, 40, 16));
        pictures.put("ad-3", new Picture(0x00ACC1, 40, 16));
        pictures.put("news-1", new Picture(0x546E7A, 24, 16));
        news.add(new News("1", "2", "1", "Fixed deposit at 9% interest", "Open a fixed deposit at any branch this month.", "ad-1", today.minusDays(10), true));
        news.add(new News("2", "2", "1", "Pay bills from your phone", "Electricity, water and internet bills in a few taps.", "ad-2", today.minusDays(5), true));
        news.add(new News("3", "2", "2", "Old loan scheme", "This offer has ended.", "ad-3", today.minusDays(90), false));
        news.add(new News("4", "1", "1", "Annual general meeting", "The annual general meeting is held at the head office.", "news-1", today.minusDays(3), true));
        news.add(new News("5", "1", "2", "New branch opened", "Our new branch is now open.", "news-1", today.minusDays(8), true));
        news.add(new News("6", "3", "1", "Savings week", "Special rates during savings week.", "news-1", today.plusDays(7), true));
        news.add(new News("7", "1", "1", "Holiday notice", "Offices were closed for the festival.", "news-1", today.minusDays(60), false));

        offers.add(new Offer("1", "1", "10% off at Bhatbhateni"));
        offers.add(new Offer("2", "1", "Free delivery on Daraz"));
        offers.add(new Offer("3", "2", "Cashback on NTC topup"));
        offers.get(1).seenBy.add("9841000001");

        internalMessages.add(new Message("1", null, "Welcome", "Welcome to mobile banking.", "मोबाइल बैंकिङमा स्वागत छ।", today.minusDays(30)));
        internalMessages.add(new Message("2", "9841000001", "Loan instalment", "Your loan instalment is due next week.", "तपाईंको ऋणको किस्ता अर्को हप्ता तिर्नुपर्छ।", today.minusDays(2)));
        internalMessages.add(new Message("3", "9851000002", "KYC update", "Please update your KYC details.", "कृपया आफ्नो KYC विवरण अद्यावधिक गर्नुहोस्।", today.minusDays(4)));
        externalMessages.add(new Message("1", null, "Fonepay", "Scan any Fonepay QR to pay.", "जुनसुकै Fonepay QR स्क्यान गरेर भुक्तानी गर्नुहोस्।", today.minusDays(7)));

        pictures.put("login-message-1", new Picture(0xFDD835, 24, 12));
        pictures.put("login-message-2", new Picture(0x43A047, 24, 12));
        loginMessages.add(new LoginMessage("1", "Pay with Fonepay QR from the dashboard.", "ड्यासबोर्डबाट Fonepay QR मार्फत भुक्तानी गर्नुहोस्।", "login-message-1"));
        loginMessages.add(new LoginMessage("2", "Load your wallet straight from your account.", "आफ्नो खाताबाट सिधै वालेट लोड गर्नुहोस्।", "login-message-2"));
        loginMessages.add(new LoginMessage("3", "Fingerprint login is now available in More.", "अब More मा फिंगरप्रिन्ट लगइन उपलब्ध छ।", null));

        resetRemittanceAndMeroShare();
        // Loans, cheques and transfers (account services)
        loans.clear();
        stoppedCheques.clear();
        chequeBookRequests.clear();
        nextTransfer = 1;
        Loan ramLoan = new Loan("00201000101");
        ramLoan.entries.add(new LoanEntry(today.minusDays(60), "Loan disbursed", "P", "100000.00"));
        ramLoan.entries.add(new LoanEntry(today.minusDays(30), "Interest charged", "I", "1250.00"));
        ramLoan.entries.add(new LoanEntry(today.minusDays(29), "Principal repaid", "P", "-5000.00"));
        ramLoan.entries.add(new LoanEntry(today.minusDays(29), "Interest repaid", "I", "-1250.00"));
        ramLoan.entries.add(new LoanEntry(today.minusDays(1), "Interest charged", "I", "1187.50"));
        loans.put("9841000001", new ArrayList<>(Arrays.asList(ramLoan)));
        qrBills();
        addTransfers(today);
        resetFlights(today);
        resetETeller();
        fundTransfers();
    }

    /** A loan account; its entries are principal ("P") or interest ("I") amounts, oldest first. */
    public static final class Loan {
        public String number;
        public final List<LoanEntry> entries = new ArrayList<>();

        Loan(String number) {
            this.number = number;
        }
    }

    /** Positive amounts add to what is owed (disbursement, interest charged), negative ones are repayments. */
    public static final class LoanEntry {
        public LocalDate date;
        public String description;
        public String kind;
        public BigDecimal amount;

        public LoanEntry(LocalDate date, String description, String kind, String amount) {
            this.date = date;
            this.description = description;
            this.kind = kind;
            this.amount = new BigDecimal(amount);
        }
    }

    /** Loan accounts by the member's mobile number. */
    public final Map<String, List<Loan>> loans = new LinkedHashMap<>();
    /** Stopped cheque numbers by account number. */
    public final Map<String, Set<String>> stoppedCheques = new LinkedHashMap<>();
    /** Account numbers with a cheque book request not yet issued. */
    public final Set<String> chequeBookRequests = new HashSet<>();
    int nextTransfer;

    public synchronized User user(String mobile) {
        return mobile == null ? null : users.get(mobile);
    }

    public synchronized String pendingOtp(String mobile) {
        return pendingOtps.get(mobile);
    }

    private void add(User user) {
        users.put(user.mobile, user);
    }

    /** Creates a member with one empty saving account. */
    User register(String mobile, String pin, String cooperative) {
        String code = String.format("C%04d", nextCustomer++);
        User user = new User(mobile, pin, "Member " + mobile.substring(mobile.length() - 4), code, cooperative,
                new Account(String.format("00101%06d", nextAccount++), "Saving", "a", "0.00"));
        add(user);
        return user;
    }

    /** Creates and keeps a 4-digit OTP for the mobile number. */
    String sendOtp(String mobile) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        pendingOtps.put(mobile, otp);
        return otp;
    }

    /** A new 5-digit PIN, different from the old one. */
    String newPin(String old) {
        String pin;
        do {
            pin = String.valueOf(10000 + random.nextInt(90000));
        } while (pin.equals(old));
        return pin;
    }

    // Remittance (J48) and MeroShare/Demat renewal (J49).

    /** A payout location of a remittance agent. */
    public static final class PayoutLocation {
        public String id;
        public String agentName;
        public String locationName;

        public PayoutLocation(String id, String agentName, String locationName) {
            this.id = id;
            this.agentName = agentName;
            this.locationName = locationName;
        }
    }

    /** A remittance sent through the app; the receiver collects it at the payout location with the PIN number. */
    public static final class Remittance {
        public String pinNo;
        public String senderMobile;
        public String sourceAccount;
        public String payoutLocation;
        public String purpose;
        public String receiverName;
        public String receiverMobile;
        public BigDecimal amount;
        public BigDecimal charge;
    }

    /** A MeroShare/Demat account held with a depository participant; a renewal moves its expiry on. */
    public static final class DematAccount {
        public String userId;
        public int participantId;
        public String name;
        public LocalDate expiry;

        public DematAccount(String userId, int participantId, String name, LocalDate expiry) {
            this.userId = userId;
            this.participantId = participantId;
            this.name = name;
            this.expiry = expiry;
        }
    }

    /** Purposes of remittance: the value the app sends, and the text it shows. */
    public final Map<String, String> remitPurposes = new LinkedHashMap<>();
    public final Map<String, PayoutLocation> payoutLocations = new LinkedHashMap<>();
    /** Remittance service charge by the highest amount it applies to, in rising order; larger amounts are refused. */
    public final Map<BigDecimal, BigDecimal> remitCharges = new LinkedHashMap<>();
    public final List<Remittance> remittances = new ArrayList<>();
    /** Depository participant names by id. */
    public final Map<Integer, String> depositoryParticipants = new LinkedHashMap<>();
    public final List<DematAccount> dematAccounts = new ArrayList<>();
    /** Yearly renewal fees, and the most years one payment renews. */
    public BigDecimal dematFee;
    public BigDecimal meroShareFee;
    public int renewalYears;
    /** Renewal details looked up and not yet paid: the MeroShare user id by gateway id. */
    public final Map<String, String> renewalGateways = new LinkedHashMap<>();

    private void resetRemittanceAndMeroShare() {
        remitPurposes.clear();
        payoutLocations.clear();
        remitCharges.clear();
        remittances.clear();
        depositoryParticipants.clear();
        dematAccounts.clear();
        renewalGateways.clear();

        remitPurposes.put("1", "Family maintenance");
        remitPurposes.put("2", "Education");
        remitPurposes.put("3", "Medical treatment");
        remitPurposes.put("4", "Savings");
        for (PayoutLocation l : new PayoutLocation[] {
                new PayoutLocation("L1001", "Everest Money Transfer", "Kathmandu"),
                new PayoutLocation("L1002", "Lakeside Remit Centre", "Pokhara"),
                new PayoutLocation("L1003", "Terai Payout Point", "Butwal")}) {
            payoutLocations.put(l.id, l);
        }
        remitCharges.put(new BigDecimal("5000"), new BigDecimal("50.00"));
        remitCharges.put(new BigDecimal("25000"), new BigDecimal("100.00"));
        remitCharges.put(new BigDecimal("100000"), new BigDecimal("200.00"));

        depositoryParticipants.put(101, "Valley Capital Ltd.");
        depositoryParticipants.put(102, "Himal Securities Ltd.");
        LocalDate today = LocalDate.now();
        dematAccounts.add(new DematAccount("00012345", 101, "Hari Prasad Gurung", today.plusDays(20)));
        dematAccounts.add(new DematAccount("00067890", 102, "Ram Bahadur Thapa", today.minusDays(10)));
        dematFee = new BigDecimal("100.00");
        meroShareFee = new BigDecimal("50.00");
        renewalYears = 3;
    }

    /** A new 8-digit number, for a remittance PIN or a renewal gateway id. */
    String newReference() {
        return String.valueOf(10000000 + random.nextInt(90000000));
    }

    // QR payments, internet bill, subscription shops and my ads (J45-J47, J66, J67)

    /** A merchant's Fonepay QR: "OFFLINE" asks the payer for the amount, "ONLINE" carries it. */
    public static final class FonepayQr {
        public String merchantCode;
        public String merchantName;
        public String type;
        /** The amount an ONLINE QR carries; null for OFFLINE. */
        public BigDecimal amount;

        public FonepayQr(String merchantCode, String merchantName, String type, String amount) {
            this.merchantCode = merchantCode;
            this.merchantName = merchantName;
            this.type = type;
            this.amount = amount == null ? null : new BigDecimal(amount);
        }
    }

    /** A scanned QR waiting to be paid; an OFFLINE one gets its amount when it is validated. */
    public static final class QrPayment {
        public FonepayQr qr;
        public BigDecimal amount;
        public String remarks;

        QrPayment(FonepayQr qr) {
            this.qr = qr;
            this.amount = qr.amount;
        }
    }

    /** A WorldLink subscriber: the plain amount due for the current package, dues, and the packages offered. */
    public static final class WorldLinkUser {
        public String username;
        public String fullName;
        public String packageName;
        public BigDecimal amount;
        public BigDecimal dues;
        /** True: the packages are renew options (rate plus dues); false: plain package options (rate only). */
        public boolean renew;
        public final List<Package> packages = new ArrayList<>();
        /** Session of the last lookup; a payment must name it. */
        public String sessionId;

        public WorldLinkUser(String username, String fullName, String packageName, String amount, String dues, boolean renew, Package... packages) {
            this.username = username;
            this.fullName = fullName;
            this.packageName = packageName;
            this.amount = new BigDecimal(amount);
            this.dues = new BigDecimal(dues);
            this.renew = renew;
            this.packages.addAll(Arrays.asList(packages));
        }
    }

    public static final class Package {
        public int id;
        public String name;
        public BigDecimal rate;

        public Package(int id, String name, String rate) {
            this.id = id;
            this.name = name;
            this.rate = new BigDecimal(rate);
        }
    }

    /** A merchant shop; typeId names an entry of {@link #shopTypes}. */
    public static final class Shop {
        public String id;
        public String typeId;
        public String name;
        public String accountNo;

        public Shop(String id, String typeId, String name, String accountNo) {
            this.id = id;
            this.typeId = typeId;
            this.name = name;
            this.accountNo = accountNo;
        }
    }

    /** A member's own advertisement; status 0 new, 1 approved, 2 deleted, 3 closed. */
    public static final class Ad {
        public int id;
        public String owner;
        public int status;
        /** Name of an entry in {@link #pictures}. */
        public String picture;
        public String webAddress;

        public Ad(int id, String owner, int status, String picture, String webAddress) {
            this.id = id;
            this.owner = owner;
            this.status = status;
            this.picture = picture;
            this.webAddress = webAddress;
        }
    }

    /** Fonepay QRs by their text. */
    public final Map<String, FonepayQr> fonepayQrs = new LinkedHashMap<>();
    /** QR payments waiting to be paid, by log id. */
    public final Map<String, QrPayment> qrPayments = new LinkedHashMap<>();
    /** Cashless merchants' names by account number. */
    public final Map<String, String> cashlessMerchants = new LinkedHashMap<>();
    /** WorldLink subscribers by user name (lower case). */
    public final Map<String, WorldLinkUser> worldLinkUsers = new LinkedHashMap<>();
    /** Merchant shop type names by id. */
    public final Map<String, String> shopTypes = new LinkedHashMap<>();
    public final List<Shop> shops = new ArrayList<>();
    public final List<Ad> ads = new ArrayList<>();
    private int nextId;

    /** A new id for a payment or session. */
    String nextId(String prefix) {
        return prefix + (++nextId);
    }

    private void qrBills() {
        nextId = 0;
        fonepayQrs.clear();
        qrPayments.clear();
        fonepayQrs.put("000201010211FP-STORE-01", new FonepayQr("FP1001", "Himalayan Store", "OFFLINE", null));
        fonepayQrs.put("000201010212FP-CAFE-02", new FonepayQr("FP1002", "Everest Cafe", "ONLINE", "350.00"));
        cashlessMerchants.clear();
        cashlessMerchants.put("00109000901", "Gurung Kirana Pasal");
        worldLinkUsers.clear();
        worldLinkUsers.put("ramthapa_wl", new WorldLinkUser("ramthapa_wl", "Ram Bahadur Thapa", "Fiber 60 Mbps", "1130.00", "250.00", true,
                new Package(11, "Fiber 60 Mbps, 1 month", "1500.00"), new Package(12, "Fiber 100 Mbps, 3 months", "4200.00")));
        worldLinkUsers.put("hari_wl", new WorldLinkUser("hari_wl", "Hari Prasad Gurung", "Fiber 40 Mbps", "900.00", "0.00", false));
        shopTypes.clear();
        shopTypes.put("1", "Internet");
        shopTypes.put("2", "Cable TV");
        shopTypes.put("3", "Newspaper");
        shops.clear();
        shops.add(new Shop("101", "1", "Valley Net", "00109000101"));
        shops.add(new Shop("102", "1", "City Fiber", "00109000102"));
        shops.add(new Shop("201", "2", "Sagarmatha Cable", "00109000201"));
        ads.clear();
        pictures.put("my-ad-1", new Picture(0xF4511E, 40, 16));
        pictures.put("my-ad-2", new Picture(0x7CB342, 40, 16));
        ads.add(new Ad(1, "9801000003", 1, "my-ad-1", "http://shop.example/sale"));
        ads.add(new Ad(2, "9801000003", 0, "my-ad-2", "http://shop.example/new"));
        ads.add(new Ad(3, "9841000001", 3, "my-ad-1", "http://shop.example/old"));
    }

    // Transfers to banks and wallets and QR payments, for the bank transfer, wallet and QR histories.

    /** Whom an entry went to or came from: a bank account ("IBFT"), a wallet ("WALLET") or a QR merchant or payer ("QR"). */
    public static final class Party {
        public final String kind;
        /** Bank code, wallet service provider id or merchant code. */
        public final String code;
        public final String name;
        /** Account number at the bank, or wallet id; "" for QR. */
        public final String id;

        public Party(String kind, String code, String name, String id) {
            this.kind = kind;
            this.code = code;
            this.name = name;
            this.id = id;
        }
    }

    /** The other side of each transfer and QR entry, by entry. */
    public final Map<Transaction, Party> parties = new LinkedHashMap<>();

    /** Puts the entry among the account's entries in date order (the balance stays the account's last) with its other side, if any. */
    public synchronized void record(Account account, Transaction t, Party party) {
        int i = account.transactions.size();
        while (i > 0 && account.transactions.get(i - 1).date.isAfter(t.date)) {
            i--;
        }
        account.transactions.add(i, t);
        parties.put(t, party);
    }

    private void addTransfers(LocalDate today) {
        parties.clear();
        Account saving = users.get("9841000001").accounts.get(0);
        Party nabil = new Party("IBFT", "NABIL", "Nabil Bank", "0100100012345");
        Party esewa = new Party("WALLET", "ESEWA", "eSewa", "9841000001");
        record(saving, new Transaction("T1201", today.minusDays(10), "Transfer to Nabil Bank", "-5000.00", null, "", "Success"), nabil);
        record(saving, new Transaction("T1202", today.minusDays(5), "Transfer to Nabil Bank", "-2000.00", null, "", "Success"), nabil);
        record(saving, new Transaction("T1203", today.minusDays(3), "Transfer to Global IME Bank", "-1500.00", null, "", "Success"),
                new Party("IBFT", "GIBL", "Global IME Bank", "2201500067890"));
        record(saving, new Transaction("T1204", today.minusDays(2), "Transfer from Nabil Bank", "3000.00", null, "", "Success"), nabil);
        record(saving, new Transaction("T1211", today.minusDays(4), "eSewa wallet load", "-500.00", null, "", "Success"), esewa);
        record(saving, new Transaction("T1212", today.minusDays(2), "eSewa wallet to account", "250.00", null, "", "Success"), esewa);
        record(saving, new Transaction("T1213", today.minusDays(1), "Khalti wallet load", "-700.00", null, "", "Success"),
                new Party("WALLET", "KHALTI", "Khalti", "9801234567"));
        record(saving, new Transaction("T1221", today.minusDays(3), "QR payment", "-350.00", null, "", "Success"),
                new Party("QR", "M1001", "Bhatbhateni Store", ""));
        record(saving, new Transaction("T1222", today.minusDays(1), "QR payment", "-120.00", null, "", "Success"),
                new Party("QR", "M1002", "Himalayan Java", ""));
        // the current account takes QR payments as a merchant
        Account current = users.get("9841000001").accounts.get(1);
        record(current, new Transaction("T1231", today.minusDays(2), "QR payment received", "450.00", null, "", "Success"),
                new Party("QR", "9851000002", "Sita Kumari Sharma", ""));
    }

    // ---- flights (issue 12) ----

    /** A domestic flight flown every day; fares are for one passenger, in rupees. */
    public static final class Flight {
        public String id;
        public String airline;
        /** Name of an entry in {@link #pictures}. */
        public String logo;
        public String flightNo;
        public String classCode;
        /** "D" domestic. */
        public String type;
        public String from;
        public String to;
        public String departure;
        public String arrival;
        public BigDecimal adultFare;
        public BigDecimal childFare;
        public BigDecimal fuelSurcharge;
        public BigDecimal tax;
        public String baggage;
        public boolean refundable;
        public int seats;

        Flight(String id, String airline, String flightNo, String classCode, String from, String to, String departure, String arrival,
               String adultFare, String childFare, String fuelSurcharge, String tax, String baggage, boolean refundable, int seats) {
            this.id = id;
            this.airline = airline;
            this.logo = "airline-" + flightNo.substring(0, 2);
            this.flightNo = flightNo;
            this.classCode = classCode;
            this.type = "D";
            this.from = from;
            this.to = to;
            this.departure = departure;
            this.arrival = arrival;
            this.adultFare = new BigDecimal(adultFare);
            this.childFare = new BigDecimal(childFare);
            this.fuelSurcharge = new BigDecimal(fuelSurcharge);
            this.tax = new BigDecimal(tax);
            this.baggage = baggage;
            this.refundable = refundable;
            this.seats = seats;
        }

        /** What the given passengers pay for this flight. */
        public BigDecimal fare(int adults, int children) {
            BigDecimal extra = fuelSurcharge.add(tax);
            return adultFare.add(extra).multiply(BigDecimal.valueOf(adults)).add(childFare.add(extra).multiply(BigDecimal.valueOf(children)));
        }
    }

    /** A search the member made; its booking id lets one booking of the flights it found go through. */
    public static final class FlightSearch {
        public String bookingId;
        public String logId;
        public String mobile;
        public LocalDate date;
        /** Null for one way. */
        public LocalDate returnDate;
        public int adults;
        public int children;
        public final List<String> outbound = new ArrayList<>();
        public final List<String> inbound = new ArrayList<>();
        public boolean booked;
    }

    /** One paid flight of a member; the ticket is served once issued. */
    public static final class FlightBooking {
        public String responseId;
        public String mobile;
        public Flight flight;
        public LocalDate date;
        public BigDecimal amount;
        /** Each "Title First Last (Type, Gender)". */
        public final List<String> passengers = new ArrayList<>();
        public String contactName;
        public String contactPhone;
        public boolean ticketIssued;
    }

    /** Destination names by airport code, in the order the server sends them. */
    public final Map<String, String> destinations = new LinkedHashMap<>();
    public final List<Flight> flights = new ArrayList<>();
    /** Seats sold by flight id and date ("U4101/2026-12-13"). */
    public final Map<String, Integer> seatsSold = new LinkedHashMap<>();
    public final Map<String, FlightSearch> flightSearches = new LinkedHashMap<>();
    public final List<FlightBooking> flightBookings = new ArrayList<>();
    public final String flightGateway = "3";
    int nextFlightSearch;
    int nextTicket;

    public synchronized Flight flight(String id) {
        for (Flight f : flights) {
            if (f.id.equals(id)) {
                return f;
            }
        }
        return null;
    }

    private void resetFlights(LocalDate today) {
        destinations.clear();
        flights.clear();
        seatsSold.clear();
        flightSearches.clear();
        flightBookings.clear();
        nextFlightSearch = 1;
        nextTicket = 1;
        destinations.put("KTM", "Kathmandu");
        destinations.put("PKR", "Pokhara");
        destinations.put("BIR", "Biratnagar");
        destinations.put("BWA", "Bhairahawa");
        flights.add(new Flight("U4101", "Buddha Air", "U4101", "Y", "KTM", "PKR", "07:00", "07:25", "4500", "3400", "1200", "200", "20 KG", true, 9));
        flights.add(new Flight("YT671", "Yeti Airlines", "YT671", "Y", "KTM", "PKR", "09:30", "09:55", "4300", "3200", "1200", "200", "20 KG", false, 9));
        flights.add(new Flight("U4102", "Buddha Air", "U4102", "Y", "PKR", "KTM", "08:00", "08:25", "4500", "3400", "1200", "200", "20 KG", true, 9));
        flights.add(new Flight("N9301", "Shree Airlines", "N9301", "Y", "KTM", "BIR", "10:00", "10:40", "5200", "3900", "1500", "250", "15 KG", true, 9));
        flights.add(new Flight("N9302", "Shree Airlines", "N9302", "Y", "BIR", "KTM", "11:30", "12:10", "5200", "3900", "1500", "250", "15 KG", true, 9));
        for (Flight f : flights) {
            pictures.put(f.logo, new Picture(f.flightNo.startsWith("U4") ? 0x0D47A1 : f.flightNo.startsWith("YT") ? 0x2E7D32 : 0xC62828, 16, 16));
        }
        // Ram's trip last month (ticket issued) and next week's flight back (ticket not issued yet)
        flightBookings.add(booking(users.get("9841000001"), flight("U4101"), today.minusDays(20), true));
        flightBookings.add(booking(users.get("9841000001"), flight("U4102"), today.plusDays(7), false));
    }

    private FlightBooking booking(User user, Flight flight, LocalDate date, boolean ticketIssued) {
        FlightBooking b = new FlightBooking();
        b.responseId = String.format("TKT%05d", nextTicket++);
        b.mobile = user.mobile;
        b.flight = flight;
        b.date = date;
        b.amount = flight.fare(1, 0);
        b.passengers.add("Mr " + user.username + " (Adult, Male)");
        b.contactName = user.username;
        b.contactPhone = user.mobile;
        b.ticketIssued = ticketIssued;
        return b;
    }

    // ---- e-Teller: branch withdraw/deposit requests and payment requests (J56-J60) ----

    /** A request that returned a payment code: "Withdraw", "Deposit" or "Payment". */
    public static final class ETellerRequest {
        public final String code;
        public final String customerCode;
        public final String type;
        public final String accountNo;
        public final BigDecimal amount;
        public final LocalDate date;
        /** Withdraw/Deposit: the branch, the source of fund id and the documents' file names and sizes in bytes. */
        public String branch;
        public String sourceOfFund;
        public final Map<String, Integer> files = new LinkedHashMap<>();
        /** Payment: who may draw the amount, and for how many days. */
        public String beneficiaryName;
        public String beneficiaryMobile;
        public int validDays;

        ETellerRequest(String code, String customerCode, String type, String accountNo, BigDecimal amount, LocalDate date) {
            this.code = code;
            this.customerCode = customerCode;
            this.type = type;
            this.accountNo = accountNo;
            this.amount = amount;
            this.date = date;
        }
    }

    /** The e-Teller server's clients (password grant): password by user name, as each screen signs in. */
    public final Map<String, String> etellerClients = new LinkedHashMap<>();
    public final Set<String> etellerTokens = new HashSet<>();
    /** The cooperatives (client aliases) the e-Teller server serves. */
    public final Set<String> etellerCooperatives = new HashSet<>();
    /** Source of fund names and document types by id/code. */
    public final Map<String, String> sourcesOfFund = new LinkedHashMap<>();
    public final Map<String, String> documentTypes = new LinkedHashMap<>();
    /** A deposit above this names its source of fund. */
    public BigDecimal sourceOfFundLimit;
    public final List<ETellerRequest> etellerRequests = new ArrayList<>();

    private void resetETeller() {
        etellerClients.clear();
        etellerClients.put("ETELLER_USERNAME_PLACEHOLDER", "ETELLER_PASSWORD_PLACEHOLDER");
        etellerClients.put("<USERNAME>", "<PASSWORD>");
        etellerClients.put("admin", "YOUR_PASSWORD");
        etellerClients.put("<username>", "<password>");
        etellerTokens.clear();
        etellerCooperatives.clear();
        etellerCooperatives.add("100");
        sourcesOfFund.clear();
        sourcesOfFund.put("1", "Salary");
        sourcesOfFund.put("2", "Business income");
        sourcesOfFund.put("3", "Remittance");
        documentTypes.clear();
        documentTypes.put("CTZ", "Citizenship");
        documentTypes.put("PSP", "Passport");
        sourceOfFundLimit = new BigDecimal("100000.00");
        etellerRequests.clear();
        LocalDate today = LocalDate.now();
        ETellerRequest withdraw = new ETellerRequest("40012345", "C0001", "Withdraw", "00101000101", new BigDecimal("2000.00"), today.minusDays(3));
        withdraw.branch = "BR01";
        etellerRequests.add(withdraw);
        ETellerRequest deposit = new ETellerRequest("40012346", "C0001", "Deposit", "00101000101", new BigDecimal("15000.00"), today.minusDays(20));
        deposit.branch = "BR01";
        etellerRequests.add(deposit);
        ETellerRequest payment = new ETellerRequest("40012347", "C0001", "Payment", "00102000102", new BigDecimal("500.00"), today.minusDays(2));
        payment.beneficiaryName = "Maya Thapa";
        payment.beneficiaryMobile = "9841555666";
        payment.validDays = 3;
        etellerRequests.add(payment);
    }

    /** The user with the customer code, or null. */
    public User customer(String customerCode) {
        for (User user : users.values()) {
            if (user.customercode.equals(customerCode)) {
                return user;
            }
        }
        return null;
    }

    // fund transfer, bank to cooperative, WePay and agent settlement (J61-J65)

    /** A bank that can load a cooperative account; its logo is a picture. */
    public static final class BtcBank {
        public final String code;
        public final String name;

        public BtcBank(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    /** A transfer from a member's account to an account at a bank. */
    public static final class BankTransfer {
        public final String mobile;
        public final String bank;
        public final String receiverName;
        public final String receiverAccount;
        public final BigDecimal amount;

        public BankTransfer(String mobile, String bank, String receiverName, String receiverAccount, BigDecimal amount) {
            this.mobile = mobile;
            this.bank = bank;
            this.receiverName = receiverName;
            this.receiverAccount = receiverAccount;
            this.amount = amount;
        }
    }

    /** A payment the WePay gateway is asked to take; the gateway page completes it. */
    public static final class WePayTransaction {
        public final String mobile;
        public final BigDecimal amount;
        public final String remarks;
        public boolean returned;

        public WePayTransaction(String mobile, BigDecimal amount, String remarks) {
            this.mobile = mobile;
            this.amount = amount;
            this.remarks = remarks;
        }
    }

    /** An agent's request to settle an amount, on a day. */
    public static final class Settlement {
        public final int agentId;
        public final LocalDate date;
        public final BigDecimal amount;
        public final String status;

        public Settlement(int agentId, LocalDate date, String amount, String status) {
            this.agentId = agentId;
            this.date = date;
            this.amount = new BigDecimal(amount);
            this.status = status;
        }
    }

    public final List<BtcBank> btcBanks = new ArrayList<>();
    /** Bank-to-cooperative loads by transaction id: the bank's name and the amount. */
    public final Map<String, String> btcPayments = new LinkedHashMap<>();
    public final List<BankTransfer> bankTransfers = new ArrayList<>();
    /** WePay payments by merchant transaction id. */
    public final Map<String, WePayTransaction> wePayTransactions = new LinkedHashMap<>();
    /** Agent ids by the agent's mobile number. */
    public final Map<String, Integer> agents = new LinkedHashMap<>();
    public final List<Settlement> settlements = new ArrayList<>();

    private void fundTransfers() {
        btcBanks.clear();
        btcBanks.add(new BtcBank("NABIL", "Nabil Bank"));
        btcBanks.add(new BtcBank("NIC", "NIC Asia Bank"));
        btcBanks.add(new BtcBank("SBL", "Siddhartha Bank"));
        pictures.put("bank-NABIL", new Picture(0x2E7D32, 16, 16));
        pictures.put("bank-NIC", new Picture(0xC62828, 16, 16));
        pictures.put("bank-SBL", new Picture(0x1565C0, 16, 16));
        btcPayments.clear();
        bankTransfers.clear();
        wePayTransactions.clear();
        agents.clear();
        agents.put("9801000003", 7);
        settlements.clear();
        LocalDate today = LocalDate.now();
        settlements.add(new Settlement(7, today.minusDays(2), "5000.00", "Settled"));
        settlements.add(new Settlement(7, today.minusDays(5), "12000.00", "Pending"));
        settlements.add(new Settlement(7, today.minusDays(20), "3000.00", "Settled"));
    }
}
