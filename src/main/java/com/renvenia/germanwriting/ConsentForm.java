/*
 * Holds one shared static ConsentInformation reference that other classes can read or replace.
 */
package com.renvenia.germanwriting;

import com.google.android.ump.ConsentInformation;

public class ConsentForm {
    public static ConsentInformation consentInformation;
}
