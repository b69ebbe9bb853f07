package com.google.android.gms.ads;

/**
 * Stands in for a Google Mobile Ads SDK type known only by its short name; only its name is used.
 */
public class e_2 {
}
