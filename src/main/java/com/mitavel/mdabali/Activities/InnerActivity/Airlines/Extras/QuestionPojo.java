/*
 * Holds one passenger: the constructor sets the first name, last name, type, title and gender, and
 * only getters follow, with no setters. MainFragment passes trimmed names, "Adult" or "Child" as
 * the type, and the spinner texts as the title and gender.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

/** What the passenger form holds for one passenger. */
public class QuestionPojo {
    private String firstname;
    private String lastname;
    private String type;
    private String title;
    private String gender;

    public QuestionPojo(String firstname, String lastname, String type, String title, String gender) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.type = type;
        this.title = title;
        this.gender = gender;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getGender() {
        return gender;
    }
}
