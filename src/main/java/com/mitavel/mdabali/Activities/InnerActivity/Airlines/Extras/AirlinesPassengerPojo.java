/*
 * A wrapper whose only member is the inner class passengerList, which holds one passenger's names,
 * type, title and gender, all set once in its constructor.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

/** The passengers of a booking as the booking request sends them. */
public class AirlinesPassengerPojo {

    /**
     * This is a non-static inner class, so creating one needs an enclosing instance, as in
     * outer.new passengerList(...).
     */
    public class passengerList {
        private String firstname;
        private String lastname;
        private String type;
        private String title;
        private String gender;

        public passengerList(String firstname, String lastname, String type, String title, String gender) {
            this.firstname = firstname;
            this.lastname = lastname;
            this.type = type;
            this.title = title;
            this.gender = gender;
        }
    }
}
