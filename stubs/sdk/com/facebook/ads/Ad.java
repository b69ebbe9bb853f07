package com.facebook.ads;

/**
 * Stands in for the Audience Network SDK: an ad, as its listeners receive it.
 */
public interface Ad {
}
