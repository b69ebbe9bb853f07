/*
 * Stands in for a Google Mobile Ads SDK type known only by its short name; only its name is used.
 */
package com.google.android.gms.ads;

public class e_2 {
}
