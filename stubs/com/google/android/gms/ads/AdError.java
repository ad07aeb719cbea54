// Stand-in for Google Mobile Ads (not served by the registries here): the type of an ad error.
package com.google.android.gms.ads;

public class AdError {
}
