package com.mitavel.mdabali.RetroFitHelper;

/** Declared by MainActivity as a field type only. */
public class ResetPassword {
}
