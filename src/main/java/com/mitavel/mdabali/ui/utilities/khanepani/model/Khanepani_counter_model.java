package com.mitavel.mdabali.ui.utilities.khanepani.model;

public class Khanepani_counter_model {
}
