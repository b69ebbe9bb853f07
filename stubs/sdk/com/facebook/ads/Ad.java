/*
 * Stands in for the Audience Network SDK: an ad, as its listeners receive it.
 */
package com.facebook.ads;

/**
 * Empty here, unlike the SDK's Ad, which declares methods such as destroy.
 */
public interface Ad {
}
