// Stand-in for Google Mobile Ads (not served by the registries here): the type of a load error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
