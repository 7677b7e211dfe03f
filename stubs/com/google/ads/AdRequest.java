// Stand-in for the ad service's SDK (stubs/, see README): a request for an ad.
package com.google.ads;

public class AdRequest {
}
