package com.mitavel.mdabali.ui.utilities.khanepani.model;

public class Khanepani_Bill_model {
}
